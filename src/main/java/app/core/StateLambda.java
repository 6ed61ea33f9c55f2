/*
 * Packs sixteen small callbacks behind one Function1: invoke switches on kind, with cases 0 to 14
 * plus a default, and casts the four final slots to what that branch needs. Several branches run
 * on each animation frame and scroll or clamp values (0, 2, 3, 10). Others set up
 * DisposableEffects and return their disposables (1, 5, 6, 14), register lazy list or grid items
 * (7, 9), or handle a user result such as a scanned text, a new PIN or an extension zip (8, 11,
 * 12, 13). The slots cannot change, but mutable holders placed in them (Ref objects, MutableState)
 * carry state from one invoke to the next.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.LayoutOrientation;

import androidx.compose.foundation.text.LegacyTextFieldState;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.lannoro.MainActivity;
import com.lannoro.ui.AppLock;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResult;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.text.input.TextInputSession;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * One Function1 whose behaviour is chosen by kind. The four slots hold a different type for each
 * kind and are cast in invoke, so a caller must put each argument in the slot that its kind reads.
 */
public final class StateLambda implements Function1 {
    /**
     * Chooses the invoke branch; 0 to 14 each have a case, and any other value runs the default
     * branch, which only sets four states to false.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Puts context in first and function1 in second, which matches the branches that cast first to
     * Context and second to Function1, such as 11, 12 and 13.
     */
    public StateLambda(Context context, Function1 function1, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = context;
        this.second = function1;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Parameters come in the order first, third, second, fourth. The second argument therefore
     * lands in third and the third argument in second, so callers must follow this order rather
     * than the field order.
     */
    public StateLambda(Object first, Object third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Always kind 4. first is the list that receives each summed size, third is the counter,
     * second is the list whose size caps that counter, and fourth gives the orientation.
     */
    public StateLambda(ArrayList arrayList, Ref.IntRef intHolder, List list, int i, ListState listState) {
        this.kind = 4;
        this.first = arrayList;
        this.third = intHolder;
        this.second = list;
        this.fourth = listState;
    }

    @Override
    public final Object invoke(Object var) {
        int kind = this.kind;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        Object fourth = this.fourth;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                final AnimationScope animationScope = (AnimationScope) var;
                final AnimatableValue animatableValue = (AnimatableValue) first;
                final AnimationState valueTracker = (AnimationState) third;
                // Runs once per animation frame. It copies the frame into the animatable's own
                // state, then clamps the frame value to the animatable's bounds.
                Object stateFlowValue = animationScope.getValue();
                SuspendAnimationKt.updateState(animationScope, animatableValue.animationState);
                Object coerceToBounds = AnimatableValue.coerceToBounds(animatableValue, stateFlowValue);
                // The value is already within bounds, so only the optional callback in second runs
                // and the animation continues.
                if (Intrinsics.areEqual(coerceToBounds, stateFlowValue)) {
                    Function1 function1 = (Function1) second;
                    if (function1 != null) {
                        function1.invoke(animatableValue);
                    }
                } else {
                    // Out of bounds: the animatable's state and the tracker in third both take the
                    // clamped value before the callback sees it. The animation is then cancelled
                    // and the BooleanRef in fourth is set to true, which marks that it stopped at
                    // a bound.
                    animatableValue.animationState.setValue$animation_core(coerceToBounds);
                    valueTracker.setValue$animation_core(coerceToBounds);
                    Function1 function12 = (Function1) second;
                    if (function12 != null) {
                        function12.invoke(animatableValue);
                    }
                    animationScope.cancelAnimation();
                    ((Ref.BooleanRef) fourth).element = true;
                }
                return unit;
            case 1:
                DisposableEffectScope DisposableEffect = (DisposableEffectScope) var;
                LegacyTextFieldState screenState = (LegacyTextFieldState) first;
                // An inactive screen starts no session, but a NoOpDisposable is still returned
                // so the effect stays balanced.
                if (screenState.getHasFocus()) {
                    // The ref is created empty and handed to the command handler before any
                    // session exists. It is filled only once startInput returns the session.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    Function1 tracker = screenState.getOnValueChange();
                    EditCommandHandler composeEffectHandler = new EditCommandHandler(screenState.getProcessor(), tracker, sessionRef);
                    TextInputService referenceHolder = (TextInputService) third;
                    TextFieldValue value = (TextFieldValue) second;
                    ImeOptions imeOptions = (ImeOptions) fourth;
                    Function1 onImeAction = screenState.getOnImeActionPerformed();
                    // Starts IME input with the current value from second, the options from fourth
                    // and the state's callbacks. The new session is stored in both the ref and the
                    // text field state.
                    TextInputSession downloadManagerListener = referenceHolder.startInput(value, imeOptions, composeEffectHandler, onImeAction);
                    sessionRef.element = downloadManagerListener;
                    screenState.setInputSession(downloadManagerListener);
                }
                return new NoOpDisposable(1);
            case 2:
                final Ref.FloatRef animationConfig = (Ref.FloatRef) first;
                final Ref.FloatRef targetConfig = (Ref.FloatRef) second;
                final ScrollScope flingCurve = (ScrollScope) third;
                DefaultFlingBehavior frameClock = (DefaultFlingBehavior) fourth;
                AnimationScope animationScope2 = (AnimationScope) var;
                // Scrolls by the change since the last frame. first holds the value seen on the
                // previous frame, so a move from 10 to 25 scrolls by 15.
                float floatValue = ((Number) animationScope2.getValue()).floatValue() - animationConfig.element;
                float consumed = flingCurve.scrollBy(floatValue);
                // The last seen value and the velocity, stored in second, are updated whether or
                // not the whole delta was consumed.
                animationConfig.element = ((Number) animationScope2.getValue()).floatValue();
                targetConfig.element = ((Number) animationScope2.getVelocity()).floatValue();
                // If more than half a pixel of the delta was not consumed, the fling stops. For
                // example, a delta of 15 with 14.2 consumed leaves 0.8, which is above 0.5, so the
                // animation is cancelled.
                if (Math.abs(floatValue - consumed) > 0.5f) {
                    animationScope2.cancelAnimation();
                }
                frameClock.getClass();
                return unit;
            case 3:
                // var is the frame time in nanoseconds. A non-null State held in first overrides
                // it as the play-time source; otherwise the frame time itself is used.
                long longValue = (Long) var;
                State value_ = (State) ((MutableState) first).getValue();
                long longValue2 = value_ != null ? ((Number) value_.getValue()).longValue() : longValue;
                AnimationGroup animationGroup = (AnimationGroup) third;
                // Restarts the clock on the first frame, when startTime is still Long.MIN_VALUE,
                // or when the duration scale in the coroutine context differs from the one cached
                // in second. The start becomes this frame's time, every animation is marked as
                // animating, and the new scale is cached.
                if (animationGroup.startTime == Long.MIN_VALUE || ((Ref.FloatRef) second).element != SuspendAnimationKt.getDurationScale(((CoroutineScope) fourth).getCoroutineContext())) {
                    animationGroup.startTime = longValue;
                    Object[] elements = animationGroup.animations.content;
                    int size = animationGroup.animations.getSize();
                    for (int i1 = 0; i1 < size; i1++) {
                        ((AnimatedFloatState) elements[i1]).animating = true;
                    }
                    ((Ref.FloatRef) second).element = SuspendAnimationKt.getDurationScale(((CoroutineScope) fourth).getCoroutineContext());
                }
                float scaleFactor = ((Ref.FloatRef) second).element;
                // A scale of zero jumps every animation straight to its target value and avoids
                // dividing by zero.
                if (scaleFactor == 0.0f) {
                    Object[] elements2 = animationGroup.animations.content;
                    int size2 = animationGroup.animations.getSize();
                    for (int i2 = 0; i2 < size2; i2++) {
                        AnimatedFloatState animatedFloatState2 = (AnimatedFloatState) elements2[i2];
                        animatedFloatState2.valueState.setValue(animatedFloatState2.animation.getTargetValue());
                        animatedFloatState2.animating = true;
                    }
                } else {
                    // Adjust playtime based on the global scale factor.
                    long playTimeNanos = (long) ((longValue2 - animationGroup.startTime) / scaleFactor);
                    // For example, 2,000,000 ns since the start at a scale of 2.0 gives a play
                    // time of 1,000,000 ns.
                    Object[] elements3 = animationGroup.animations.content;
                    int size3 = animationGroup.animations.getSize();
                    boolean allFinished = true;
                    for (int i3 = 0; i3 < size3; i3++) {
                        AnimatedFloatState animatedFloatState3 = (AnimatedFloatState) elements3[i3];
                        // Only animations whose started flag is still false advance, and any such
                        // animation sets flag to false for this frame.
                        if (!animatedFloatState3.started) {
                            animationGroup.flag.setValue(Boolean.FALSE);
                            // animating marks a pending start. The first frame that sees it
                            // records the animation's own start at the current play time.
                            if (animatedFloatState3.animating) {
                                animatedFloatState3.animating = false;
                                // Use current play time as start time when animation hasn't started.
                                animatedFloatState3.frequency = playTimeNanos;
                            }
                            // Each animation samples time from its own start. A play time of
                            // 1,000,000 with frequency 400,000 samples at 600,000 ns. started then
                            // takes the finished result, so a finished animation is skipped on
                            // later frames.
                            long elapsed = playTimeNanos - animatedFloatState3.frequency;
                            animatedFloatState3.valueState.setValue(animatedFloatState3.animation.getValueFromNanos(elapsed));
                            animatedFloatState3.started = animatedFloatState3.animation.isFinishedFromNanos(elapsed);
                        }
                        allFinished = allFinished && animatedFloatState3.started;
                    }
                    // running stays true while any animation still has started false, and becomes
                    // false once all of them are set.
                    animationGroup.running.setValue(Boolean.valueOf(!allFinished));
                }
                return unit;
            case 4:
                MeasuredItems lazyItemScope = (MeasuredItems) var;
                LongStore intervalContent = lazyItemScope.sizes;
                // A null sizes store counts as zero items, so the loop does not run and the sum
                // stays 0.
                int a2 = intervalContent != null ? intervalContent.size() : 0;
                int i = 0;
                // Sum the main-axis size of every measured item.
                for (int i2 = 0; i2 < a2; i2++) {
                    long u;
                    // Each entry packs two sizes, one in the high 32 bits and one in the low 32.
                    // Vertical lists sum the low half and other orientations sum the high half.
                    // For 0x0000006400000032, a vertical list adds 50 and a horizontal one adds
                    // 100.
                    if (((ListState) fourth).orientation == LayoutOrientation.Vertical) {
                        LongStore lazyLayoutKeyIndexMap = lazyItemScope.sizes;
                        long c = lazyLayoutKeyIndexMap != null ? lazyLayoutKeyIndexMap.getLong(i2) : 0L;
                        u = c & 4294967295L;
                    } else {
                        LongStore obstacleAttributes = lazyItemScope.sizes;
                        long j = obstacleAttributes != null ? obstacleAttributes.getLong(i2) : 0L;
                        u = j >> 32;
                    }
                    i += (int) u;
                }
                List list = (ArrayList) first;
                // The total is recorded only when the list in first is non-null.
                if (list != null) list.add(Integer.valueOf(i));
                Ref.IntRef f = (Ref.IntRef) third;
                // The counter in third counts calls but never goes past the size of the list in
                // second. Once the two are equal, it stays there.
                if (f.element != ((List) second).size()) {
                    f.element++;
                }
                return unit;
            case 5:
                DisposableEffectScope DisposableEffect2 = (DisposableEffectScope) var;
                Object defaultState = null;
                LazyLayoutPrefetchState g = (LazyLayoutPrefetchState) first;
                SubcomposeLayoutState scrollHandle = (SubcomposeLayoutState) second;
                // Installs a prefetch handle provider built from the item content factory in
                // third, the subcompose state in second and the scheduler in fourth. A
                // DisposeAdapter over the prefetch state is returned as the effect's disposable.
                g.setPrefetchHandleProvider$foundation_release(new PrefetchHandleProvider((LazyLayoutItemContentFactory) third, scrollHandle, (PrefetchScheduler) fourth));
                return new DisposeAdapter(g, 9);
            case 6:
                DisposableEffectScope DisposableEffect3 = (DisposableEffectScope) var;
                MutableState j = MainActivity.sharedState;
                Context context = (Context) third;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                MutableState mutableState = (MutableState) second;
                MutableState mutableState2 = (MutableState) fourth;
                Intrinsics.checkNotNullParameter(DisposableEffect3, "$this$DisposableEffect");
                // Registers a lifecycle observer built from the context and the two states. The
                // owner and observer are returned together in a DisposableAction as the effect's
                // disposable.
                LifecycleCallback lifecycleCallback = new LifecycleCallback(context, mutableState, mutableState2, 2);
                lifecycleOwner.getLifecycle().addObserver(lifecycleCallback);
                return new DisposableAction(4, (Object) lifecycleOwner, (Object) lifecycleCallback);
            case 7:
                ConfigBuilder LazyVerticalGrid = (ConfigBuilder) var;
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                final ArrayList tabs = (ArrayList) first;
                // Adds one grid interval with an item per tab. The key factory, the list access
                // and the composable item content all read the same tabs list, so they see the
                // same count and order as the size passed here.
                LazyVerticalGrid.measurer.addInterval(tabs.size(), new LazyGridInterval(new ItemFactory(3, new KeyLookup(4), tabs), ConfigBuilder.DEFAULTS, new ListAccess(tabs, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(-1942245546, true, new LazyTabItemContent(tabs, (TabList) third, (Function1) second, (Function1) fourth, 1))));
                return unit;
            case 8:
                final String it = (String) var;
                // Order: hide the flag, dismiss the tab state, load the page, then report. Text
                // starting with "http", which includes "https", loads as is. Any other text is
                // encoded and appended to the search URL prefix.
                Intrinsics.checkNotNullParameter(it, "text");
                ((MutableState) fourth).setValue(Boolean.FALSE);
                // Text that does not start with the prefix, such as a plain word, becomes the
                // search prefix followed by its encoded form.
                String str = StringPrefixKt.startsWith(it, "http", false) ? it : Intrinsics.stringPlus("https://www.baidu.com/s?wd=", Uri.encode(it));
                ((TabState) first).clear();
                ((BrowserController) third).load(str);
                ((Function1) second).invoke("已打开扫码结果");
                return unit;
            case 9:
                LazyListScope LazyColumn2 = (LazyListScope) var;
                Intrinsics.checkNotNullParameter(LazyColumn2, "$this$LazyColumn");
                final List tabs2 = (List) first;
                // Follows the same pattern as branch 7 but for a LazyColumn: one item per tab,
                // with the count, key factory and composable content all reading the one list in
                // first.
                LazyColumn2.items(tabs2.size(), new ItemFactory(2, new CallbackDispatcher(10), tabs2), new ListIndexAction(tabs2, 0), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new LazyTabItemContent(tabs2, (MutableState) third, (Function1) second, (MutableState) fourth, 0)));
                return unit;
            case 10:
                AnimationScope animationScope3 = (AnimationScope) var;
                Ref.FloatRef animationConfig2 = (Ref.FloatRef) first;
                WheelScrollLogic scrollFlingBehavior = (WheelScrollLogic) third;
                ScrollScope animationInput2 = (ScrollScope) second;
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) fourth;
                // Delta since the last frame; first holds the position that has already been
                // applied.
                float floatValue2 = ((Number) animationScope3.getValue()).floatValue() - animationConfig2.element;
                // A negligible delta skips scrolling. Otherwise, if scrollBy leaves a
                // non-negligible remainder, the animation stops at once and the dispatcher is not
                // consulted.
                if (!ScrollDeltas.isNegligible(floatValue2)) {
                    if (!ScrollDeltas.isNegligible(floatValue2 - animationInput2.scrollBy(floatValue2))) {
                        animationScope3.cancelAnimation();
                        return unit;
                    }
                    // Only a fully consumed delta advances the stored position.
                    animationConfig2.element += floatValue2;
                }
                // The dispatcher in fourth judges the accumulated position. True cancels the
                // animation; false lets it keep running.
                boolean booleanValue = ((Boolean) actionDispatcher2.invoke(Float.valueOf(animationConfig2.element))).booleanValue();
                if (!booleanValue) {
                    return unit;
                }
                animationScope3.cancelAnimation();
                return unit;
            case 11:
                String pin = (String) var;
                Intrinsics.checkNotNullParameter(pin, "pin");
                // The result of setPin decides the path. On success the state in third is set
                // true, the confirmation message reaches second, and then the state in fourth is
                // set true. On failure only the failure message is sent.
                boolean pin2 = AppLock.INSTANCE.setPin((Context) first, pin);
                Function1 function13 = (Function1) second;
                if (pin2) {
                    ((MutableState) third).setValue(Boolean.TRUE);
                    function13.invoke("访问密码已设置，再输一次确认是你本人");
                    ((MutableState) fourth).setValue(Boolean.TRUE);
                } else {
                    function13.invoke("访问密码没设上");
                }
                return unit;
            case 12:
                ActivityResult result2 = (ActivityResult) var;
                Context context2 = (Context) first;
                Function1 function14 = (Function1) second;
                Map map = (Map) third;
                Function1 function15 = (Function1) fourth;
                Intrinsics.checkNotNullParameter(result2, "result");
                Intent intent = result2.getData();
                // A result without an Intent, or with an Intent that has no data Uri, does
                // nothing.
                Uri data = intent != null ? intent.getData() : null;
                if (data != null) {
                    Set extensionIds = ExtensionManager.extensionIds;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    InstallResult installFromZip = null;
                    try {
                        // A null stream from openInputStream yields a failure result. Any
                        // throwable from opening or installing becomes a failure result carrying
                        // its message, or a fallback text when the message is null.
                        InputStream inputStreamOpenInputStream = context2.getContentResolver().openInputStream(data);
                        if (inputStreamOpenInputStream != null) {
                            InputStream inputStream = inputStreamOpenInputStream;
                            InstallResult installResultInstallFromZip;
                            try {
                                installResultInstallFromZip = ExtensionManager.installFromZip(context2, inputStream);
                            } catch (Throwable th) {
                                // An install failure closes the stream with the original throwable
                                // attached and then rethrows to the outer catch. On success the
                                // stream is closed normally.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(inputStream, th);
                                    throw th2;
                                }
                            }
                            inputStream.close();
                            installFromZip = installResultInstallFromZip;
                        } else {
                            installFromZip = new InstallResult(null, "安装失败：文件读不出来", null, 12);
                        }
                    } catch (Throwable th3) {
                        String message = th3.getMessage();
                        if (message == null) {
                            message = "文件解不开";
                        }
                        installFromZip = new InstallResult(null, "安装失败：" + message, null, 12);
                    }
                    InstallResult installResult = installFromZip;
                    int i3 = installResult.count;
                    // A positive count takes the batch path. After the per-id check, one message
                    // reporting the count goes to second.
                    if (i3 > 0) {
                        for (String id : (List<String>) installResult.ids) {
                            // 翻译和广告拦截扩展还没开启时，装上后问一句
                            if ((Intrinsics.areEqual(id, "translate") || Intrinsics.areEqual(id, "adblock")) && !Intrinsics.areEqual(map.get(id), Boolean.TRUE)) {
                                function15.invoke(id);
                            }
                        }
                        function14.invoke("已安装全部 " + i3 + " 个扩展，马上能用");
                    } else {
                        // With no batch count, a non-null installId means a single extension. The
                        // same translate and adblock check runs, and the message then names its
                        // descriptor, which shows as null when findDescriptor finds none.
                        String str2 = installResult.installId;
                        if (str2 != null) {
                            if ((str2.equals("translate") || str2.equals("adblock")) && !Intrinsics.areEqual(map.get(str2), Boolean.TRUE)) {
                                function15.invoke(str2);
                            }
                            InfoRecord infoRecordFindDescriptor = ExtensionManager.findDescriptor(str2);
                            function14.invoke("已安装「" + (infoRecordFindDescriptor != null ? infoRecordFindDescriptor.name : null) + "」，马上能用");
                        } else {
                            // With no id at all, the error text goes to second, or a generic
                            // failure text when error is null.
                            String str3 = installResult.error;
                            if (str3 == null) {
                                str3 = "安装失败";
                            }
                            function14.invoke(str3);
                        }
                    }
                }
                return unit;
            case 13:
                String pinText = (String) var;
                Intrinsics.checkNotNullParameter(pinText, "pin");
                // Works like branch 11, but on success it sets the state in fourth and then calls
                // the Function2 in third with appLock and on before reporting.
                boolean pinSaved = AppLock.INSTANCE.setPin((Context) first, pinText);
                Function1 function16 = (Function1) second;
                if (pinSaved) {
                    ((MutableState) fourth).setValue(Boolean.TRUE);
                    ((Function2) third).invoke("appLock", "on");
                    function16.invoke("访问密码已设置，应用锁已开启");
                } else {
                    function16.invoke("访问密码没设上");
                }
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) var, "$this$DisposableEffect");
                MutableState mutableState3 = (MutableState) third;
                // Nothing is attached while the state in third is false, and a NoOpDisposable is
                // still returned for the effect.
                if (!((Boolean) mutableState3.getValue()).booleanValue()) {
                    return new NoOpDisposable(8);
                }
                MutableState mutableState4 = (MutableState) fourth;
                Activity activity = (Activity) second;
                LannoRoPlayer player = (LannoRoPlayer) first;
                // The listener gets the activity, the player and both states. The returned
                // DisposableAction pairs the player with the listener as the effect's disposable.
                PlayerStateListener listener = new PlayerStateListener(activity, player, mutableState3, mutableState4);
                player.addListener(listener);
                return new DisposableAction(10, player, listener);
            default:
                // Sets all four slot states to false; the argument only has to pass the cast to
                // Offset.
                Offset r = (Offset) var;
                ScopeAction2 scopeAction2 = PlayerLayerKt.cornerShapeSmall;
                Boolean bool = Boolean.FALSE;
                ((MutableState) first).setValue(bool);
                ((MutableState) third).setValue(bool);
                ((MutableState) second).setValue(bool);
                ((MutableState) fourth).setValue(bool);
                return unit;
        }
    }
}
