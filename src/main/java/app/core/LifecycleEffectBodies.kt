package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * The disposable-effect bodies of lifecycle-compose's LifecycleEventEffect, LifecycleStartEffect and
 * LifecycleResumeEffect, for Java lambda classes that run them inside their own DisposableEffect.
 * Each adds an observer to the owner's lifecycle and removes it again when the effect is disposed.
 */
object LifecycleEffectBodies {
    /**
     * Runs the current `() -> Unit` held in [onEvent] each time the owner's lifecycle reaches [event].
     */
    @JvmStatic
    fun eventEffect(owner: LifecycleOwner, event: Lifecycle.Event, onEvent: State<*>, scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, e ->
            @Suppress("UNCHECKED_CAST")
            if (e == event) (onEvent.value as () -> Unit)()
        }
        owner.lifecycle.addObserver(observer)
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }

    /**
     * Runs [effects] on every ON_START and the stop part it returns on the next ON_STOP; the stop
     * part of the last start also runs when the effect is disposed.
     */
    @JvmStatic
    fun startStopEffect(
        owner: LifecycleOwner,
        effectScope: LifecycleStartStopEffectScope,
        effects: LifecycleStartStopEffectScope.() -> LifecycleStopOrDisposeEffectResult,
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        var result: LifecycleStopOrDisposeEffectResult? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> result = effectScope.effects()
                Lifecycle.Event.ON_STOP -> result?.runStopOrDisposeEffect()
                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
            result?.runStopOrDisposeEffect()
        }
    }

    /**
     * Runs [effects] on every ON_RESUME and the pause part it returns on the next ON_PAUSE; the pause
     * part of the last resume also runs when the effect is disposed.
     */
    @JvmStatic
    fun resumePauseEffect(
        owner: LifecycleOwner,
        effectScope: LifecycleResumePauseEffectScope,
        effects: LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult,
        scope: DisposableEffectScope,
    ): DisposableEffectResult {
        var result: LifecyclePauseOrDisposeEffectResult? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> result = effectScope.effects()
                Lifecycle.Event.ON_PAUSE -> result?.runPauseOrOnDisposeEffect()
                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
            result?.runPauseOrOnDisposeEffect()
        }
    }
}
