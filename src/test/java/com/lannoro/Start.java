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
import androidx.test.platform.app.InstrumentationRegistry;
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
        // -Dengine names the search engine the user chose earlier (the `engine` setting).
        String engine = System.getProperty("engine", "");
        if (!engine.isEmpty()) Prefs.INSTANCE.save(RuntimeEnvironment.getApplication(), Prefs.ENGINE, engine);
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
     * Starts MainActivity with [intent] on the main looper's thread, as Android would, and lets it
     * settle. The stand-in servers of stubs/ start first, and the app's settings point at them.
     */
    static ActivityController<MainActivity> launch(Intent intent) {
        StubServers.start();
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        List<ActivityController<MainActivity>> controller = new java.util.ArrayList<>();
        onMain(() -> controller.add(Robolectric.buildActivity(MainActivity.class, intent).setup()));
        settle();
        return controller.get(0);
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

    /** Runs [block] on the main looper's thread and waits for it. */
    static void onMain(Runnable block) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(block);
    }

    /** Lets three seconds of the main looper's time pass. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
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
