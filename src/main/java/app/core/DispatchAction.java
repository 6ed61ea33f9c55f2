/*
 * A single Function0 that runs one of many small UI callbacks, chosen by the kind code fixed at
 * construction and applied to the two captured objects first and second. Each case casts those
 * objects to the types it expects, so the kind must match what was captured or invoke throws
 * ClassCastException. Most cases return Unit. Others return a computed value: Boolean.TRUE, a
 * boxed offset, a presenter, a state holder, or a delegated result. The second constructor takes
 * the pair in reverse order and only reorders it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lannoro.ui.Translate;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.CompositionLocal;
import kotlin.ResultKt;
import androidx.compose.material3.SheetValue;
import androidx.core.util.Consumer;
import androidx.compose.material3.TooltipState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.ranges.IntRange;
import java.util.Map;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class DispatchAction implements Function0 {

    /**
     * Selects the case in invoke; any value outside 0 to 28 falls to the default run-once case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        Unit arg = Unit.INSTANCE;
        Object a = first;
        Object b = second;
        switch (kind) {
            // Runs the first callback before passing a fixed registration address to the second.
            case 0: {
                ((Function0)a).invoke();
                ((Function1)b).invoke("https://portal.example/auth/register");
                return arg;
            }
            case 1: {
                // The supplier's result goes into the ObjectRef so that the caller can read it
                // after invoke returns.
                Object invoke = ((Function0)a).invoke();
                ((Ref.ObjectRef)b).element = invoke;
                return arg;
            }
            case 2: {
                ((Consumer)a).accept(b);
                return arg;
            }
            case 3:
                ((CallbackHolder)b).callback = ((Function0)a);
                return arg;
            case 4: {
                DrawNode node = (DrawNode)a;
                Shape shape = node.drawResult;
                DrawScope scope = (DrawScope)b;
                // Rebuilds the cached outline from the node's shape using the scope's current size
                // and layout direction, so the outline follows those values each time this runs.
                node.cachedResult = ShapeOutlines.createOutline(shape, DrawScopeValues.sizeOf(scope), scope.getLayoutDirection(), scope);
                return arg;
            }
            case 5:
                EditorValue editorValue = (EditorValue)a;
                MutableState editorState = (MutableState)b;
                // The new editor value is written only when its selection or its composition
                // differs from the stored one. An update that changes neither is dropped, even if
                // its other fields differ.
                if (Position.same(editorValue.selection, ((EditorValue)editorState.getValue()).selection)) {
                    if (Intrinsics.areEqual(editorValue.composition, ((EditorValue)editorState.getValue()).composition)) {
                        return arg;
                    }
                }
                editorState.setValue(editorValue);
                return arg;
            case 6: {
                CoroutineScope scope = (CoroutineScope)a;
                TooltipState controller = (TooltipState)b;
                LockLaunchBlock block = new LockLaunchBlock(controller, null);
                // Launches the tooltip block in the given scope. This case always returns TRUE.
                BuildersKt.launch(scope, null, block, 3);
                return Boolean.TRUE;
            }
            case 7: {
                ((Function0)a).invoke();
                ((ActionItem)b).action.invoke();
                return arg;
            }
            case 8:
                return ValueProducer.produce((ValueProducer)a, b);
            case 9: {
                Function0 provider = (Function0)a;
                // Reads the coordinates from the provider at call time, maps them through the
                // PositionMapper, rounds the result and returns it boxed.
                LayoutCoordinates coordinates = (LayoutCoordinates)provider.invoke();
                long offset = OffsetRounding.round(((PositionMapper)b).mapPosition(coordinates));
                return OffsetRounding.boxIntOffset(offset);
            }
            case 10:
                TextContextMenuItem menuItem = (TextContextMenuItem)a;
                Function1 onClick = menuItem.onClick;
                ResourceHandle handle = (ResourceHandle) b;
                // Hands the resource handle to the menu item's click callback.
                onClick.invoke(handle);
                return arg;
            case 11:
                Composer composer = (Composer)b;
                CompositionLocal compositionLocal = LocalValues.primary;
                // Reads the primary composition local through the composer and stores it in the
                // ObjectRef.
                Object localValue = composer.consume(compositionLocal);
                ((Ref.ObjectRef)a).element = localValue;
                return arg;
            case 12: {
                return LayoutCache.apply((LayoutCache)a, (Measurement)b);
            }
            case 13: {
                Shortcut shortcut = (Shortcut)a;
                String text = shortcut.text;
                ((Function1)b).invoke(text);
                return arg;
            }
            case 14: {
                Shortcut shortcut = ((ShortcutEntry)a).shortcut;
                ((Function1)b).invoke(shortcut);
                return arg;
            }
            case 15: {
                // Both states are read at call time. The key-index map spans the host's current
                // content range over the current interval content, and the presenter is built from
                // the host, the content and that map.
                LazyLayoutIntervalContent config = (LazyLayoutIntervalContent)((State)a).getValue();
                ViewerHost host = (ViewerHost)b;
                IntRange size = (IntRange)host.controller.contentSize.getValue();
                NearestRangeKeyIndexMap content = new NearestRangeKeyIndexMap(size, config);
                ContentPresenter presenter = new ContentPresenter(host, config, content);
                return presenter;
            }
            case 16: {
                KeyedItemNode item = (KeyedItemNode)((State)a).getValue();
                RetryPolicy policy = (RetryPolicy)b;
                // Same pattern as case 15, but the range comes from the policy host's measured
                // size and the content from the KeyedItemNode state.
                IntRange size = (IntRange)((SizeStateHolder)policy.host.measuredSize).getValue();
                NearestRangeKeyIndexMap content = new NearestRangeKeyIndexMap(size, item);
                ItemPresenter presenter = new ItemPresenter(policy, item, content);
                return presenter;
            }
            case 17:
                Map alignment = MapsKt.emptyMap();
                SaveableStateRegistry registry = (SaveableStateRegistry)a;
                SaveableStateHolder holder = (SaveableStateHolder)b;
                // Wraps the registry and the holder together with an empty map into a new
                // RegistryStateHolder.
                RegistryStateHolder registryHolder = new RegistryStateHolder(registry, alignment, holder);
                return registryHolder;
            case 18: {
                return SizeTracker.resize((SizeTracker)a, (Measurement)b);
            }
            case 19: {
                ActivityResultLauncher launcher = (ActivityResultLauncher)a;
                // Builds a speech-recognition intent with the free-form language model and a fixed
                // prompt.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PROMPT", "\u8bf4\u8981\u641c\u4ec0\u4e48");
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                Object result;
                // Any throwable from launch is caught and turned into a failure result instead of
                // propagating. In that case the error callback receives a fixed message, and on
                // success nothing else happens.
                try {
                    launcher.launch(intent);
                    result = arg;
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }
                if (!(Results.exceptionOrNull(result) != null)) {
                    return arg;
                }
                Function1 onError = (Function1)b;
                onError.invoke("\u8fd9\u53f0\u8bbe\u5907\u6ca1\u6709\u8bed\u97f3\u8bc6\u522b\uff08\u8bf4\u4e0d\u4e86\u8bdd\uff09");
                return arg;
            }
            case 20: {
                PageLink link = (PageLink)b;
                // Opens the link's URL through ModalSheetHost.openVideo, tagged with the WEB_PAGE
                // launch source.
                BrowserLaunchRequest request = new BrowserLaunchRequest(link.url, 0L, null, LaunchSource.WEB_PAGE);
                ModalSheetHost.openVideo((Context)a, request);
                return arg;
            }
            case 21: {
                ((TabList)b).addTab();
                ((Function0)a).invoke();
                return arg;
            }
            case 22: {
                ((MutableState)b).setValue(null);
                ((ReadyUpdate)a).file.delete();
                return arg;
            }
            case 23: {
                ((TabState)a).clear();
                Boolean done = Boolean.TRUE;
                ((MutableState)b).setValue(done);
                return arg;
            }
            case 24: {
                // Clears the state flag and the translation state first. The task is finished and
                // removed only when the context is an Activity; for any other context those first
                // two steps are all that happens.
                BrowserHelpers.setStateFlag((MutableState)b, false);
                Translate.INSTANCE.clearForExit();
                Activity activity = null;
                if ((Context)a instanceof Activity) {
                    activity = (Activity)(Context)a;
                }
                android.app.Activity activity2 = (Activity)activity;
                if (activity2 != null) {
                    activity2.finishAndRemoveTask();
                }
                return arg;
            }
            case 25: {
                WebView webView = ((BrowserController)a).webView;
                if (webView != null) {
                    BrowserController controller = (BrowserController)a;
                    // The field is cleared before stopLoading and destroy, so later reads of
                    // controller.webView already see no view. Each teardown call has its own try,
                    // so a throw from stopLoading still lets destroy run.
                    controller.webView = null;
                    try {
                        webView.stopLoading();
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    try {
                        webView.destroy();
                    } catch (Throwable error) {
                        ResultKt.createFailure(error);
                    }
                    // A built-in URL restores its PageEntry from pagesByUrl and drops pendingUrl.
                    // Any other URL except about:blank becomes pendingUrl, and about:blank leaves
                    // both fields unchanged.
                    if (BuiltinUrls.isBuiltinUrl(controller.getCurrentUrl())) {
                        controller.pendingPage = (PageEntry)controller.pagesByUrl.get(controller.getCurrentUrl());
                        controller.pendingUrl = null;
                    } else if (!Intrinsics.areEqual(controller.getCurrentUrl(), "about:blank")) {
                        controller.pendingUrl = controller.getCurrentUrl();
                    }
                    controller.sslWarningState.setValue(false);
                    controller.setCanGoBack(false);
                    controller.setCanGoForward(false);
                    MutableState counter = controller.linkCount;
                    // Increments linkCount by one after resetting the SSL warning and the back and
                    // forward flags.
                    counter.setValue(((Number)counter.getValue()).intValue() + 1);
                }
                ((Function1)b).invoke("\u7f51\u9875\u6e32\u67d3\u8fdb\u7a0b\u5d29\u4e86\uff0c\u5df2\u91cd\u65b0\u52a0\u8f7d\u8fd9\u4e00\u9875");
                return arg;
            }
            case 26: {
                SheetState sheetState = (SheetState)a;
                // Asks the sheet's confirm callback whether PartiallyExpanded is allowed, and
                // launches the expand task only if it returns true. The case returns TRUE either
                // way.
                Object confirmed = sheetState.getConfirmValueChange$material3().invoke(SheetValue.PartiallyExpanded);
                if ((Boolean)confirmed) {
                    PartialExpandTask task = new PartialExpandTask(sheetState, null);
                    CoroutineScope scope = (CoroutineScope)b;
                    BuildersKt.launch(scope, null, task, 3);
                }
                return Boolean.TRUE;
            }
            case 27:
                ModalHost modalHost = (ModalHost)b;
                Function0 action = (Function0)a;
                // Delegates to ModalHost.runAction and returns its result.
                return ModalHost.runAction(modalHost, action);
            case 28: {
                Activity activity = (Activity)a;
                LannoRoPlayer lannoRoPlayer = (LannoRoPlayer)b;
                FrameLayout frameLayout = PlayerFloatWindow.overlayRoot;
                // Nothing happens while an expand transition is in progress.
                if (PlayerFloatWindow.isExpandTransition()) {
                    return arg;
                }
                // onDone is captured before hideOverlay, so the callback that is invoked is the
                // one that was set when this case started.
                Function0 onDone = PlayerFloatWindow.onDone;
                PlayerFloatWindow.hideOverlay((Activity)activity, (LannoRoPlayer)lannoRoPlayer, true);
                if (onDone != null) {
                    onDone.invoke();
                }
                return arg;
            }
            default: {
                Ref.BooleanRef anchorState = (Ref.BooleanRef)b;
                // The ran flag makes the action run at most once per Ref.BooleanRef.
                if (!anchorState.element) {
                    anchorState.element = true;
                    ((Function0)a).invoke();
                }
            }
        }
        return arg;
    }

    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean is not used; this constructor only swaps the order of the two objects.
     */
    public DispatchAction(int kind, Object second, boolean swapped, Object first) {
        this(kind, first, second);
    }
}
