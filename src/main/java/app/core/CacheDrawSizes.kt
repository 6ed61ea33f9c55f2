@file:JvmName("CacheDrawSizes")

package app.core

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size

/**
 * The size of the area [scope] draws into, as the packed Size long the Java draw code reads.
 * Java can't call CacheDrawScope's own size getter, whose name the Size value class mangles.
 */
@JvmName("sizeOf")
fun sizeOf(scope: CacheDrawScope): Size = scope.size
