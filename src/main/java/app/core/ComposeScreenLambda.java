/*
 * Acts as a two-argument function whose behaviour is picked by an integer tag, with every branch
 * sharing one MutableState. Tag 0 takes two Rects and stores in the state the centre of their
 * overlap, as a fraction of the second rect's width and height. Tags 1, 2, 4 and any other value
 * are composable bodies. Each remembers one action object built around the state and hands it,
 * with a fixed content lambda, to dt.g. Tag 3 is a composable that shows one of two labels
 * depending on the Boolean in the state, and makes the label clickable through a remembered action
 * over the same state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.ComposerKt;
import android.graphics.Rect;
import androidx.compose.ui.geometry.OffsetKt;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Shared state: tag 0 writes an offset into it while tag 3 reads it as a Boolean, so the type
     * of value it must hold depends on the tag the instance was built with.
     */
    public final MutableState $zoomFocus$delegate;
    /**
     * Chooses the branch in invoke; any value other than 0 to 3 falls through to the default
     * composable branch.
     */
    public final int $arity;

    public ComposeScreenLambda(MutableState mutableState, int i) {
        this.$arity = i;
        this.$zoomFocus$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        switch (this.$arity) {
            case 0: {
                Rect rect = (Rect) composer;
                Rect recentArea = (Rect) obj;
                int i = rect.right;
                int i2 = recentArea.left;
                // Starts at 1 so that a recent area lying entirely above rect keeps a vertical
                // fraction of 1; every other vertical case overwrites it.
                float f3 = 1.0f;
                float f2;
                // Horizontal position of the overlap centre within the recent area
                if (i2 < i) {
                    int recentRight = recentArea.right;
                    int rectLeft = rect.left;
                    if (recentRight <= rectLeft) {
                        f2 = 1.0f;
                    } else if (recentArea.width() != 0) {
                        int recentLeft = recentArea.left;
                        int max = Math.max(rectLeft, recentLeft);
                        // The overlap ends are summed and halved in integer arithmetic before
                        // conversion to float, so odd sums round toward zero. Example: rect
                        // (0,0,100,100) and recent area (50,20,150,120) give overlap 50..100,
                        // midpoint 75, 75 − 50 = 25, 25 / 100 = 0.25.
                        f2 = (float) ((Math.min(rect.right, recentRight) + max) / 2 - recentLeft) / recentArea.width();
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                // Vertical position of the overlap centre within the recent area
                int i3 = recentArea.top;
                int i4 = rect.bottom;
                // Same scheme as horizontally: an area starting at or below rect's bottom gives 0,
                // one ending at or above rect's top keeps the initial 1, and a zero height gives
                // 0.
                if (i3 < i4) {
                    int recentBottom = recentArea.bottom;
                    int rectTop = rect.top;
                    if (recentBottom > rectTop) {
                        if (recentArea.height() != 0) {
                            int max = Math.max(rectTop, i3);
                            // Continuing the example: overlap 20..100, (100 + 20) / 2 = 60, 60 −
                            // 20 = 40, 40 / 100 = 0.4, so the stored offset is (0.25, 0.4).
                            f3 = (float) ((Math.min(i4, recentBottom) + max) / 2 - i3) / recentArea.height();
                        } else {
                            f3 = 0.0f;
                        }
                    }
                } else {
                    f3 = 0.0f;
                }
                // The Compose Offset is wrapped by Offsets.offsetOf before being stored, and Unit
                // is returned because Function2 must return an object.
                this.$zoomFocus$delegate.setValue(Offsets.offsetOf(OffsetKt.Offset(f2, f3)));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) obj;
                // Low two flag bits equal to 2 mean no parameter changed, which lets the composer
                // skip the body; skipToGroupEnd then moves past the group's slots so the slot
                // table stays in step.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tracing happens only while a trace is in progress, and each traceEventStart
                    // in this method is paired with traceEventEnd before the branch returns.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1349216285, changed, -1,
                                "com.lannoro.ui.HomePage.<anonymous> (HomePage.kt:304)");
                    }
                    Object rememberedValue = composer2.rememberedValue();
                    MutableState mutableState = this.$zoomFocus$delegate;
                    // The action is created only when the slot still holds the Empty marker, on
                    // first composition, and reused afterwards, so the callback keeps one identity
                    // across recompositions.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateAction(mutableState, 10);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Tags 1, 2, 4 and the default differ only in the remembered action and the
                    // content lambda; every other argument to dt.g is identical.
                    dt.g((Function0) rememberedValue, null, false, null, null, null, ComposableLambdas.lambda1, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composer;
                int changed = (Integer) obj;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(731494038, changed, -1,
                                "com.lannoro.BrowserScreen.<anonymous> (MainActivity.kt:2189)");
                    }
                    Object rememberedValue2 = composer3.rememberedValue();
                    MutableState mutableState2 = this.$zoomFocus$delegate;
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same pattern as tag 1, but the remembered action is a LongClickAction
                        // over the shared state.
                        rememberedValue2 = new LongClickAction(mutableState2, 0);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    dt.g((Function0) rememberedValue2, null, false, null, null, null, ComposableSingletons.lambda2, composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composer;
                int changed = (Integer) obj;
                if (composer4.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1782845834, changed, -1,
                                "com.lannoro.ui.PasswordEditDialog.<anonymous>.<anonymous>.<anonymous> (PagePassword.kt:624)");
                    }
                    // A null in the state would throw here when unboxed.
                    String str = ((Boolean) this.$zoomFocus$delegate.getValue()).booleanValue() ? "隐藏" : "显示";
                    FontFamily color2 = FontFamilies.sourceHanSansFamily;
                    long sp = TextUnitKt.getSp(12);
                    // Builds a 12 sp style in the source font family; the other style arguments
                    // are passed as zero or null.
                    TextStyle textStyle = TextStyles.create(0L, sp, null, color2, 0L, 0, 0L, 16777181);
                    long color = BookmarkExporter.resolveColor(composer4);
                    Modifier modifier = ModifierBridges.padding(Modifier.Companion, 7);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Remembered like the actions in the other tags, so the click handler over
                        // the state is created once per call site.
                        rememberedValue3 = new CancelFactory(this.$zoomFocus$delegate, 24);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    // The text's modifier chain is the padded base modifier, the clickable
                    // carrying the remembered action, then one further padding.
                    MaterialTextComposables.Text(str, ModifierBridges.padding(Clickables.clickable(15, null, (Function0) rememberedValue3, modifier, false), 9, 12), color, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, textStyle, composer4, 0, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composer;
                int changed = (Integer) obj;
                if (composer5.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-966888657, changed, -1,
                                "com.lannoro.ui.player.PlayerLayer.<anonymous> (PlayerLayer.kt:6865)");
                    }
                    Object rememberedValue4 = composer5.rememberedValue();
                    MutableState mutableState3 = this.$zoomFocus$delegate;
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Tag 4 and the default both use PlayerAction over the state, differing
                        // only in its integer argument (1 or 2) and the content lambda passed on.
                        rememberedValue4 = new PlayerAction(mutableState3, 1);
                        composer5.updateRememberedValue(rememberedValue4);
                    }
                    dt.g((Function0) rememberedValue4, null, false, null, null, null, PlayerLambdas.lambda1, composer5, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) composer;
                int changed = (Integer) obj;
                if (composer6.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-270350832, changed, -1,
                                "com.lannoro.ui.player.PlayerLayer.<anonymous> (PlayerLayer.kt:6907)");
                    }
                    Object rememberedValue5 = composer6.rememberedValue();
                    MutableState mutableState4 = this.$zoomFocus$delegate;
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new PlayerAction(mutableState4, 2);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    dt.g((Function0) rememberedValue5, null, false, null, null, null, PlayerLambdas.lambda2, composer6, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
