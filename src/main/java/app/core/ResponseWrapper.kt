package app.core

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleDefaults
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Dp

/**
 * The ripple node that [FetchConfig] (the material3 ripple factory) creates for an interaction
 * source, following the theme the way material3's ripples do: while a ripple configuration is
 * provided (LocalRippleConfiguration, which material3 provides by default) it draws a ripple for
 * [interactionSource], clipped to the bounds when [bounded] and with the default radius; with the
 * configuration set to null it draws none. The ripple's colour is [color]'s when that is specified,
 * else the configuration's when that is, else the local content colour; its alpha is the
 * configuration's or, without one, material3's default ripple alpha. A change of the configuration
 * read here adds or removes the ripple.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ResponseWrapper(
    private val interactionSource: InteractionSource,
    private val bounded: Boolean,
    private val color: ColorProducer,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    private var rippleNode: DelegatableNode? = null

    override fun onAttach() {
        updateConfiguration()
    }

    override fun onObservedReadsChanged() {
        updateConfiguration()
    }

    private fun updateConfiguration() {
        observeReads {
            if (currentValueOf(LocalRippleConfiguration) == null) {
                removeRipple()
            } else if (rippleNode == null) {
                attachNewRipple()
            }
        }
    }

    private fun attachNewRipple() {
        val calculateColor = ColorProducer {
            val userDefinedColor = color()
            if (userDefinedColor.isSpecified) {
                userDefinedColor
            } else {
                val configuration = currentValueOf(LocalRippleConfiguration)
                if (configuration != null && configuration.color.isSpecified) {
                    configuration.color
                } else {
                    currentValueOf(LocalContentColor)
                }
            }
        }
        val calculateRippleAlpha: () -> RippleAlpha = {
            currentValueOf(LocalRippleConfiguration)?.rippleAlpha ?: RippleDefaults.RippleAlpha
        }
        rippleNode = delegate(
            createRippleModifierNode(interactionSource, bounded, Dp.Unspecified, calculateColor, calculateRippleAlpha)
        )
    }

    private fun removeRipple() {
        rippleNode?.let { undelegate(it) }
        rippleNode = null
    }
}
