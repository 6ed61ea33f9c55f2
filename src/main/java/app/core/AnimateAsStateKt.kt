/*
 * Animates a float or a generic value toward a target inside composition and returns observable
 * state for the current value. animateFloatAsState resolves its defaulted arguments from
 * defaultMask, replaces the shared default spring with a remembered spring that uses a 0.01
 * visibility threshold, and then delegates to animateValueAsState. animateValueAsState keeps its
 * state holder, animatable, channel and effect lambdas in composer slots. A side effect hands each
 * new target to the channel, and a launched effect runs the animation coroutine. The remembered
 * slots are read by position, so the order of the rememberedValue calls must not change between
 * compositions.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Shared default spring. Its identity is what animateFloatAsState compares against to detect that
 * the caller left the spec at its default.
 */
val defaultSpring: SpringAnimationSpec = SharedFunctions.springSpec()

fun animateFloatAsState(
    targetValue: Float,
    animationSpec: BoundedAnimationSpec?,
    label: String?,
    finishedListener: ((Float) -> Unit)?,
    composer: GroupComposer,
    changed: Int,
    defaultMask: Int,
): ObservedState {
    val defaultSpec = defaultSpring
    // Each defaultMask bit marks an argument left at its default. For example, a mask of 0x12
    // selects defaultSpec and drops finishedListener, while the label is kept.
    var spec: BoundedAnimationSpec? = if ((defaultMask and 2) != 0) defaultSpec else animationSpec
    val resolvedLabel = if ((defaultMask and 8) != 0) "FloatAnimation" else label
    val listener = if ((defaultMask and 0x10) != 0) null else finishedListener
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventStart(
            668842840, changed, -1,
            "androidx.compose.animation.core.animateFloatAsState (AnimateAsState.kt:74)"
        )
    }
    // The check is by identity, so a caller passing its own equal spring keeps that spring
    // unchanged.
    if (spec === defaultSpec) {
        // The shared default spring is swapped for a remembered one using the float visibility threshold.
        composer.startReplaceGroup(1144115775)
        val thresholdChanged = composer.changed(0.01f)
        var remembered = composer.rememberedValue()
        // The spring is built on the first composition, when the slot is Empty, or when the
        // threshold argument reports a change. Otherwise the remembered instance is reused.
        if (thresholdChanged || remembered === GroupComposer.Empty) {
            remembered = SharedFunctions.springSpec(visibilityThreshold = 0.01f)
            composer.updateRememberedValue(remembered)
        }
        spec = remembered as SpringAnimationSpec
        composer.endReplaceGroup()
    } else {
        composer.startReplaceGroup(1144225701)
        composer.endReplaceGroup()
    }
    // The shift and mask move the caller's change flags into the bit positions the callee reads. A
    // bit at position 10 ends up at position 13.
    val state = animateValueAsState(
        targetValue, VectorConverters.floatConverter, spec, null, resolvedLabel, listener,
        composer, (changed shl 3) and 0x7e000, 0
    )
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventEnd()
    }
    return state
}

fun animateValueAsState(
    targetValue: Any?,
    typeConverter: AnimationContext,
    animationSpec: AnimationSpec?,
    visibilityThreshold: Float?,
    label: String?,
    finishedListener: ((Nothing) -> Unit)?,
    composer: GroupComposer,
    changed: Int,
    defaultMask: Int,
): ObservedState {
    // Bit 8 in defaultMask means the caller passed no threshold, so neither the animatable nor the
    // spring copy receives one.
    val threshold = if ((defaultMask and 8) != 0) null else visibilityThreshold
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventStart(
            -1994373980, changed, -1,
            "androidx.compose.animation.core.animateValueAsState (AnimateAsState.kt:407)"
        )
    }
    var stateSlot = composer.rememberedValue()
    if (stateSlot === GroupComposer.Empty) {
        stateSlot = MutableStateFactory.mutableStateOf(null)
        composer.updateRememberedValue(stateSlot)
    }
    val animationState = stateSlot as MutableState<Any?>
    var animatableSlot = composer.rememberedValue()
    if (animatableSlot === GroupComposer.Empty) {
        // The animatable starts at the first target it sees, and the non-null assertion throws if
        // that target is null. Later targets reach it only through the channel.
        animatableSlot = AnimatableValue(targetValue!!, typeConverter, threshold)
        composer.updateRememberedValue(animatableSlot)
    }
    val animatable = animatableSlot as AnimatableValue
    // rememberUpdatedState returns the same State object on every composition and only updates its
    // value. Because of this, the change check for the effect lambda stays false while the running
    // coroutine still reads the newest listener.
    val listenerState = MutableStateFactory.rememberUpdatedState(finishedListener, composer, (changed shr 15) and 0xe)

    // A spring with a different visibility threshold is copied so that it uses the requested one.
    val resolvedSpec =
        if (threshold != null && animationSpec is SpringAnimationSpec && animationSpec.visibilityThreshold != threshold) {
            // For example, a spring carrying threshold 0.5 with a requested 0.01 becomes a new
            // spring that keeps its primary and secondary values and uses 0.01.
            SpringAnimationSpec(animationSpec.primary, animationSpec.secondary, threshold)
        } else {
            animationSpec
        }
    val specState = MutableStateFactory.rememberUpdatedState(resolvedSpec, composer, 0)
    var channelSlot = composer.rememberedValue()
    if (channelSlot === GroupComposer.Empty) {
        channelSlot = ChannelFactory.channel(-1)
        composer.updateRememberedValue(channelSlot)
    }
    val targetChannel = channelSlot as UpdateInfo
    val targetChanged = composer.changedInstance(targetChannel) or composer.changedInstance(targetValue)
    var sendSlot = composer.rememberedValue()
    // The send thunk captures the current target and is rebuilt only when the channel or target
    // instance changes. SideEffect then runs it after each composition that commits.
    if (targetChanged || sendSlot === GroupComposer.Empty) {
        sendSlot = PairedThunk(2, targetChannel, targetValue)
        composer.updateRememberedValue(sendSlot)
    }
    EffectsKt.SideEffect(sendSlot as () -> Unit, composer, 0)
    val inputsChanged = composer.changedInstance(targetChannel) or
        composer.changedInstance(animatable) or
        composer.changed(specState) or
        composer.changed(listenerState)
    var effectSlot = composer.rememberedValue()
    if (inputsChanged || effectSlot === GroupComposer.Empty) {
        effectSlot = AnimateToTargetCoroutine(targetChannel, animatable, specState, listenerState, null)
        composer.updateRememberedValue(effectSlot)
    }
    // LaunchedEffect is keyed only on targetChannel, so a rebuilt effectSlot does not restart the
    // running coroutine. The coroutine is launched once per channel instance.
    EffectsKt.LaunchedEffect(targetChannel, effectSlot as suspend CoroutineScope.() -> Unit, composer, 0)
    // When the holder is still null, the result is the animatable's own current-value state.
    val result = (animationState.value as ObservedState?) ?: animatable.currentValueState
    if (ComposeTracing.isTraceInProgress()) {
        ComposeTracing.traceEventEnd()
    }
    return result
}
