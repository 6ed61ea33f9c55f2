package com.lannoro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import app.core.BuiltinUrls;
import com.lannoro.ui.Prefs;
import stubserver.StubServers;

/**
 * The start command (README): launches com.lannoro.MainActivity in Robolectric as Android would,
 * with the VIEW intent of the system property "url" when one is given, lets it settle, prints the
 * texts on screen and writes the window to target/start.png. Run only on request (-Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app runs the main looper inside its own loop (CrashShield.guardMainLooper), as on a device:
// the main looper gets its own thread, so that loop has one to run on.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class Start {
    @Test
    public void start() throws Exception {
        String url = System.getProperty("url", "");
        System.out.println("== update server: " + startUpdateServer().feedUrl());
        // -Dengine names the search engine the user chose earlier (the `engine` setting).
        String engine = System.getProperty("engine", "");
        if (!engine.isEmpty()) Prefs.INSTANCE.save(RuntimeEnvironment.getApplication(), Prefs.ENGINE, engine);
        // The media library's stand-in lists the videos under -Dvideos, else those of the device's
        // shared storage.
        String videos = System.getProperty("videos", "");
        if (!videos.isEmpty()) System.setProperty(app.host.VideoLibraryProvider.FOLDER_PROPERTY, videos);
        ActivityController<MainActivity> app = launch(url.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        Activity activity = app.get();
        // -Dsearch types words into the search box and submits them, then waits for the page.
        String search = System.getProperty("search", "");
        if (!search.isEmpty()) submit(app, search);
        File png = new File("target/start.png");
        onMain(() -> {
            View root = activity.getWindow().getDecorView();
            System.out.println("== on screen ==");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Starts the update server's stand-in (stubs/app/host/UpdateServer) with the app's resource
     * package (target/resources.ap_) as the release 0.1.51, and points the app's
     * `lannoro.updates.feed` setting at it.
     */
    static app.host.UpdateServer startUpdateServer() throws Exception {
        app.host.UpdateServer server = new app.host.UpdateServer(new File("target/resources.ap_"), "0.1.51", "修复了若干问题。");
        System.setProperty("lannoro.updates.feed", server.feedUrl());
        return server;
    }

    /**
     * Starts MainActivity with [intent] on the main looper's thread, as Android would, and lets it
     * settle; the device's services Robolectric lacks are put in place first, and the stand-in
     * servers of stubs/ start, with the app's settings pointing at them. The device's audio output,
     * storage figures, the WebView's archive writer and the display's textures are the stand-ins of
     * stubs/robolectric, registered for every run in robolectric.properties.
     */
    static ActivityController<MainActivity> launch(Intent intent) {
        // The device's Android Keystore, which Robolectric lacks, is played by the stand-in.
        app.host.AndroidKeyStoreProvider.install();
        // So are its media library and Downloads collection (stubs/app/host/VideoLibraryProvider, in
        // place of Robolectric's own media provider), kept by the device from launch to launch.
        if (!(org.robolectric.shadows.ShadowContentResolver.getProvider(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI) instanceof app.host.VideoLibraryProvider)) {
            Robolectric.setupContentProvider(app.host.VideoLibraryProvider.class, "media");
        }
        // So is its video decoder (stubs/robolectric/app/host/DeviceVideoDecoder).
        app.host.DeviceVideoDecoder.install();
        // The translation services, which can't be had here, are answered by the stand-in on this
        // machine; starting it points the setting lannoro.translate.server at it.
        app.host.TranslationServer.start();
        StubServers.start();
        // The account service is played by the stand-in server of stubs/ (lannoro.accounts).
        stubserver.AccountServer.start();
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        awaitEarlierSessionSave();
        freshProcessState();
        List<ActivityController<MainActivity>> controller = new java.util.ArrayList<>();
        onMain(() -> controller.add(Robolectric.buildActivity(MainActivity.class, intent).setup()));
        settle();
        // The incognito notice comes 300 ms of the wall clock after the start: it shows now, as
        // part of the start, instead of over the toast of a later tap.
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.INSTANCE.sample();
        lastLaunchedApplication = RuntimeEnvironment.getApplication();
        return controller.get(0);
    }

    private static Object lastLaunchedApplication;

    /**
     * The tab session is saved 500 ms of wall-clock time after the tabs change (submitTabs), so an
     * earlier test's last save can still be pending. Before a test's first launch that time passes
     * and the main looper runs, while ContextHolder still names the earlier test's application:
     * the save goes to that test's files, not to the session this launch restores.
     */
    private static void awaitEarlierSessionSave() {
        if (lastLaunchedApplication == null || lastLaunchedApplication == RuntimeEnvironment.getApplication()) {
            return;
        }
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        onMain(() -> { });
    }

    /**
     * Types [text] into the first text field and submits it with the keyboard's action key, then
     * lets the main looper and the page's requests run (up to ten seconds) until the page on
     * screen is no longer the official-site lookup's searching page, and prints what the web view
     * shows.
     */
    private static void submit(ActivityController<MainActivity> app, String text) throws InterruptedException {
        Screen.INSTANCE.type(app, text, null);
        onMain(() -> {
            for (SemanticsNode node : Screen.INSTANCE.nodes(app, false)) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction())) {
                    node.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
                    break;
                }
            }
        });
        WebView web = Screen.INSTANCE.webView(app);
        for (int i = 0; i < 20 && shown(web).equals("lannoro://official-searching"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        settle();
        System.out.println("== web view: " + shown(web));
    }

    /** The address the web view shows: a web address, or the built-in address of an inline page. */
    private static String shown(WebView web) {
        String[] shown = {""};
        onMain(() -> {
            String url = web.getUrl();
            String inline = BuiltinUrls.parseInlineTarget(url);
            shown[0] = inline != null ? inline : String.valueOf(url);
        });
        return shown[0];
    }

    /**
     * The app keeps its context in process-wide holders that take it only once (ContextHolder for
     * the saved tab session, LocalStore for cb-local.json). Each test runs in an application of its
     * own while these classes stay loaded, so a launch points them at this test's application, as
     * a new process would.
     */
    private static void freshProcessState() {
        app.core.ContextHolder.appContext = RuntimeEnvironment.getApplication();
        try {
            java.lang.reflect.Field store = com.lannoro.ui.LocalStore.class.getDeclaredField("appContext");
            store.setAccessible(true);
            store.set(null, null);
            // Translate takes its cache file once and keeps its cache and the times it keeps a
            // failed translation service out for the process's life.
            Object translate = com.lannoro.ui.Translate.INSTANCE;
            for (String name : new String[] {"cacheFile", "gtxBlockedUntil", "transmartBlockedUntil", "youdaoBlockedUntil"}) {
                java.lang.reflect.Field field = com.lannoro.ui.Translate.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(translate, field.getType() == long.class ? (Object) 0L : null);
            }
            java.lang.reflect.Field cache = com.lannoro.ui.Translate.class.getDeclaredField("cache");
            cache.setAccessible(true);
            synchronized (cache.get(translate)) {
                ((java.util.Map<?, ?>) cache.get(translate)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object lastApplication;

    /**
     * The main thread's Choreographer and Compose's dispatcher on it stay loaded from test to test,
     * while Robolectric drops the frames and messages that a test leaves pending: both would then
     * wait for a frame that never comes, and nothing would lay out or recompose again. A test's
     * first block on the main thread starts them empty, as a new process would, except for the
     * tasks already due on the dispatcher: those are dispatched again, since one of them may be
     * Compose's process-wide snapshot-notification loop, without which no state written outside a
     * composition would recompose anything again.
     */
    private static void freshUiThread() {
        try {
            java.lang.reflect.Field frameScheduled = android.view.Choreographer.class.getDeclaredField("mFrameScheduled");
            frameScheduled.setAccessible(true);
            frameScheduled.setBoolean(android.view.Choreographer.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Object dispatcher = ((kotlin.coroutines.CoroutineContext) androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain())
                .get(kotlinx.coroutines.CoroutineDispatcher.Key);
        java.util.List<Runnable> due = new java.util.ArrayList<>();
        try {
            java.lang.reflect.Field lock = dispatcher.getClass().getDeclaredField("lock");
            lock.setAccessible(true);
            synchronized (lock.get(dispatcher)) {
                java.lang.reflect.Field trampolined = dispatcher.getClass().getDeclaredField("toRunTrampolined");
                trampolined.setAccessible(true);
                for (Object task : (java.util.Collection<?>) trampolined.get(dispatcher)) due.add((Runnable) task);
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch", "toRunTrampolined", "toRunOnFrame"}) {
                    java.lang.reflect.Field field = dispatcher.getClass().getDeclaredField(name);
                    field.setAccessible(true);
                    if (field.getType() == boolean.class) {
                        field.setBoolean(dispatcher, false);
                    } else {
                        ((java.util.Collection<?>) field.get(dispatcher)).clear();
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Runnable task : due) {
            ((kotlinx.coroutines.CoroutineDispatcher) dispatcher).dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
        }
        endEarlierCompositions();
    }

    /**
     * Compose keeps a window's Recomposer running until its activity is destroyed, and an earlier
     * test's activity seldom is: a state that its composition reads can wake it in a later test,
     * and an endless animation in it (made without Screen.stopInfiniteAnimations, or before it)
     * then asks for frames for ever, so the looper's clock never stops. A test's first block ends
     * the compositions of the earlier tests, as a new process would have none of them.
     */
    private static void endEarlierCompositions() {
        try {
            for (androidx.compose.runtime.RecomposerInfo info : androidx.compose.runtime.Recomposer.Companion.getRunningRecomposers().getValue()) {
                java.lang.reflect.Field recomposer = info.getClass().getDeclaredField("this$0");
                recomposer.setAccessible(true);
                ((androidx.compose.runtime.Recomposer) recomposer.get(info)).cancel();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs [block] on the main looper's thread and waits for it. Instrumentation.runOnMainSync
     * gives up when a layout's sync barrier holds the queue until the next frame; here the looper's
     * clock goes on to that frame.
     */
    static void onMain(Runnable block) {
        Throwable[] failure = {null};
        boolean[] done = {false};
        boolean firstOfTest = lastApplication != RuntimeEnvironment.getApplication();
        lastApplication = RuntimeEnvironment.getApplication();
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (firstOfTest) {
                    freshUiThread();
                }
                block.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int millis = 0; !done[0]; millis++) {
            if (millis > 10_000) {
                throw new AssertionError("the main looper never ran the block");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        } else if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
    }

    /**
     * Lets three seconds of the main looper's time pass, noting what is shown at 0.1, 0.5, 1 and
     * 2 seconds into them (Screen.seen).
     */
    static void settle() {
        Screen.INSTANCE.watchState();
        Screen.INSTANCE.getSeen().clear();
        long passed = 0;
        for (long at : new long[] {100, 500, 1000, 2000}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(at - passed));
            Screen.INSTANCE.sample();
            passed = at;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000 - passed));
    }

    /** Prints the text of every TextView and of every Compose semantics node under the view. */
    private static void printTexts(View view) {
        if (view instanceof ViewRootForTest) {
            printNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void printNode(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : (List<AnnotatedString>) config.get(SemanticsProperties.INSTANCE.getText())) {
                System.out.println(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            printNode(child);
        }
    }
}
