/*
 * Wraps content in a full-size Box. While the activity is in landscape outside multi-window mode,
 * the Box is laid out and turned so the content stays in portrait. A display listener refreshes
 * the remembered rotation, which decides the direction of the turn. The result is stored in
 * AppFlags.worldRotation and provided through LocalOrientation. Children also get the last
 * unrotated configuration and player settings whose font scale is clamped.
 */
package app.core

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import kotlin.Unit

/**
 * Turn direction given to content: 0 when the frame is not rotated, otherwise 1 or -1. Reads
 * outside a provider get 0.
 */
val LocalOrientation: ProvidableCompositionLocal<Int> = compositionLocalOf<Int> { 0 }

@Composable
fun WorldPortraitFrame(
    activity: Activity,
    content: @Composable () -> Unit
) {
    val configuration: Configuration = LocalConfiguration.current

    val densityDpiState = remember { mutableIntStateOf(AppFlags.displayRotation(activity)) }

    // Keeps the remembered display rotation up to date while the frame is shown
    DisposableEffect(activity) {
        val displayManager = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}

            override fun onDisplayRemoved(displayId: Int) {}

            override fun onDisplayChanged(displayId: Int) {
                densityDpiState.intValue = AppFlags.displayRotation(activity)
            }
        }
        displayManager.registerDisplayListener(listener, null)
        onDispose {
            displayManager.unregisterDisplayListener(listener)
        }
    }

    val densityDpi: Int = densityDpiState.intValue
    // Read again whenever the configuration or the listener-updated value changes, so a rotation
    // change yields a fresh value.
    val screenDp: Int = remember(configuration, densityDpi) {
        AppFlags.displayRotation(activity)
    }
    val orientation: Int = configuration.orientation

    // In landscape outside multi-window mode the frame is turned back to portrait;
    // the direction depends on the display rotation (3 = 270 degrees)
    val needsRotation: Int = if (orientation == 2 && (Build.VERSION.SDK_INT < 24 || !activity.isInMultiWindowMode)) {
        if (screenDp == 3) 1 else -1
    } else {
        0
    }

    AppFlags.worldRotation = needsRotation

    // One-slot holder that survives recomposition. It is refreshed only on unrotated passes, so if
    // the first pass is already rotated it stays null and the live configuration is used instead.
    val cachedConfig: Array<Configuration?> = remember { arrayOfNulls<Configuration>(1) }
    if (needsRotation == 0) {
        cachedConfig[0] = Configuration(configuration)
    }
    // While rotated, children keep seeing the last unrotated configuration
    val config: Configuration = (if (needsRotation != 0) cachedConfig[0] else null) ?: configuration

    val playerConfig: Controller2 = LocalPlayerConfig.current

    val adjustedConfig: DensityValues = remember(
        playerConfig.density,
        playerConfig.fontScale
    ) {
        val dpiFactor: Float = playerConfig.density
        // Font scale is held to 0.85..1.15, so 1.3 becomes 1.15, while density passes through
        // unchanged. The values are computed again only when either input changes.
        val constrainedFactor: Float = BrowserUtils.coerceInFloat(playerConfig.fontScale, 0.85f, 1.15f)
        DensityValues(dpiFactor, constrainedFactor)
    }

    var frameModifier: Modifier = Modifier
    val boxModifier: Modifier = Modifier.fillMaxSize()

    // The layout step and the orientation modifier are added only when turning, so an unrotated
    // frame is just a full-size Box.
    if (needsRotation != 0) {
        frameModifier = BookmarkExporter.withOrientation(
            frameModifier.layout(
                @Suppress("UNCHECKED_CAST")
                (ComposeLambda9(22) as MeasureScope.(Measurable, Constraints) -> MeasureResult)
            ),
            OrientationModifier(
                needsRotation
            )
        )
    }

    val boxComposable = boxModifier.then(frameModifier)

    Box(modifier = boxComposable) {
        CompositionLocalProvider(
            LocalOrientation.provides(needsRotation),
            LocalConfiguration.provides(config),
            LocalPlayerConfig.provides(adjustedConfig)
        ) {
            content()
        }
    }
}
