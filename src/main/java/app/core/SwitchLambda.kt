/*
 * Bundles many unrelated one-argument callbacks into one Function1 that switches on kind. Each
 * branch casts the stored target and the call argument to the types it expects, so a wrong type
 * fails with a ClassCastException at the cast. Branches cover collection and map string rendering,
 * semantics and layer property setters, effect disposers, a border drawer that caches its path and
 * bitmap on the border node, scroll-delta consumption for list and grid states, file existence
 * checks, queue building and stepper updates. The callback keeps no state of its own besides
 * target and kind. Every kind outside 0 to 28 falls through to element-descriptor formatting.
 */
package app.core
import androidx.compose.material3.TooltipState

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.File
import kotlin.math.abs
import androidx.compose.runtime.DisposableEffectScope
import kotlin.Unit

@Suppress("ktlint", "detekt")
class SwitchLambda(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Binds va as the target of kind 26, the stepper branch.
     */
    constructor(va: StepperState, gp: ScrollConfig?) : this(va, 26)

    /**
     * Returns the chosen branch's value; branches that only cause side effects return Unit.
     */
    override fun invoke(value: Any?): Any? {
        val x = target
        val outcome: Any? = when (kind) {
            0 -> {
                // Substitutes a marker when an element is the collection itself, so rendering a
                // collection that contains itself does not recurse through its own toString.
                if (value === x) "(this Collection)" else value.toString()
            }
            1 -> {
                // Renders an entry as key=value and marks either side that is the map itself in
                // the same way.
                val e = value as Map.Entry<*, *>
                val k = e.key
                val v = e.value
                (if (k === x) "(this Map)" else k.toString()) + '=' + if (v === x) "(this Map)" else v.toString()
            }
            2 -> {
                val layoutScope = value as LayoutScope
                (x as SubcomposeHost)
                // Runs the host's content with the layout scope and the host's current value of a
                // composition local, then returns Unit.
                x.content.invoke(layoutScope, NodeLocals.currentValueOf(x, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            3 -> {
                val ke = value as SnapshotState
                // Copies the animated float into the layer's horizontal scale each time the block
                // runs.
                ke.setScaleX(((x as AnimatedFloatState).valueState.getValue() as Number).toFloat())
                Unit
            }
            4 -> {
                val receiver = value as SemanticsReceiver
                // Publishes a cursor selection handle at the key's position, anchored in the
                // middle, into the semantics receiver.
                receiver.set(SemanticsKeys.selectionHandle, HandleInfo(HandleType.Cursor, (x as TextLayoutKey).position(), HandleAnchor.Middle, true))
                Unit
            }
            5 -> {
                val effectScope = value as DisposableEffectScope
                // Effect branches 5, 6, 16 and 17 each build an EffectDisposer from the target and
                // a fixed disposer kind.
                EffectDisposer(x as EffectOwner, 4)
            }
            6 -> {
                val effectScope = value as DisposableEffectScope
                EffectDisposer(x as TooltipState, 5)
            }
            7 -> {
                val scope = value as DrawCacheScope
                val ue = x as BorderNode
                val borderSize: Float = ue.width
                val result: DrawOutcome
                // Draws nothing unless the scaled border width is non-negative and the area has a
                // positive shortest side; otherwise the NoOpDraw path is taken.
                if (scope.density() * borderSize >= 0f && PackedPair.minDimension(scope.drawTarget.size()) > 0f) {
                    // A width of exactly zero still draws a one-pixel hairline; any other width is
                    // converted to pixels and rounded up, so 1.5 at density 2 gives 3.
                    val borderSizePx: Float = if (FloatUtils.isEqual(ue.width, 0.0f)) {
                        1f
                    } else {
                        val density = scope.density()
                        kotlin.math.ceil(ue.width * density).toFloat()
                    }
                    // The pixel width is capped at half the shortest side, rounded up. With a 40
                    // by 60 area the cap is ceil(20) = 20, so a 3 px border keeps 3 and
                    // secondaryCornerRadius becomes 1.5.
                    val primaryCornerRadius: Float = kotlin.math.min(borderSizePx, kotlin.math.ceil(PackedPair.minDimension(scope.drawTarget.size()) / 2f))
                    val secondaryCornerRadius = primaryCornerRadius / 2f
                    // Two floats packed into one long: x in the high half, y in the low half.
                    val cornerOffset = (secondaryCornerRadius.toRawBits().toLong() shl 32) or (secondaryCornerRadius.toRawBits().toLong() and 0xFFFFFFFFL)
                    // Each inset dimension is the draw size minus the pixel width, so 40 by 60
                    // with 3 px gives 37 by 57, which is then repacked into insetSize.
                    val insetWidth = java.lang.Float.intBitsToFloat((scope.drawTarget.size() shr 32).toInt()) - primaryCornerRadius
                    val insetHeight = java.lang.Float.intBitsToFloat((scope.drawTarget.size() and 0xFFFFFFFFL).toInt()) - primaryCornerRadius
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                    // strokeWidth is twice the pixel width, 6 for a 3 px border. isSmall marks
                    // areas whose shortest side is narrower than that, and each outline branch
                    // handles that case separately.
                    val strokeWidth = primaryCornerRadius * 2f
                    val isSmall = strokeWidth > PackedPair.minDimension(scope.drawTarget.size())
                    // The outline is resolved for the current size and layout direction on every
                    // call. Any outline type other than path, rounded or rect throws
                    // UnmatchedBranchException.
                    val outline = ue.shape.createOutline(scope.drawTarget.size(), scope.drawTarget.getLayoutDirection(), scope)

                    when (outline) {
                        is PathOutline -> {
                            val gradient = ue.brush

                            if (isSmall) {
                                result = scope.drawWith(OutlineDraw(6, outline, gradient))
                            } else {
                                val outlineColorValue: TintFilter?
                                val bitmapConfig: Int
                                // When the brush passes DrawUtils.isSet, its value is copied at
                                // full alpha into a tint filter and bitmap config 1 is requested;
                                // otherwise config 0 is requested with no tint.
                                if (DrawUtils.isSet(gradient)) {
                                    outlineColorValue = TintFilter(Colors.copyWithAlpha(1.0f, gradient.value), 5)
                                    bitmapConfig = 1
                                } else {
                                    bitmapConfig = 0
                                    outlineColorValue = null
                                }

                                // The offscreen bitmap covers only the path's bounding box, so
                                // both its size and the translation below are derived from these
                                // bounds.
                                val background = outline.path.bounds()

                                // BorderCache on the node keeps the path, bitmap, canvas and draw
                                // scope across draws. The path is reset and rebuilt each time
                                // instead of being reallocated.
                                if (ue.cache == null) ue.cache = BorderCache()

                                val strokeFillBorder = ue.cache!!
                                val resultPath = strokeFillBorder.borderPath ?: Paths.create().also { strokeFillBorder.borderPath = it }
                                resultPath.reset()
                                PathBuilders.addRect(resultPath, background)
                                // resultPath becomes the bounds rectangle combined with the
                                // outline path through operation 0, with resultPath serving as
                                // both operand and destination.
                                resultPath.op(resultPath, outline.path, 0)

                                val bitmapRef = BitmapRef(0)
                                // The bitmap size is the bounds rounded up on each axis and packed
                                // as width-high, height-low; bounds of 10.2 by 30 give 11 by 30.
                                val imageSize = (kotlin.math.ceil(background.right - background.left).toInt().toLong() shl 32) or
                                    (kotlin.math.ceil(background.bottom - background.top).toInt().toLong() and 0xFFFFFFFFL)
                                var strokeFillTexturePaint = strokeFillBorder.imageBitmap
                                var bitmapCanvas = strokeFillBorder.canvas

                                val existingConfig = if (strokeFillTexturePaint != null) {
                                    BitmapConfig(strokeFillTexturePaint.config())
                                } else {
                                    null
                                }

                                // A cached bitmap whose config value is 0 counts as compatible
                                // with any request. Any other cached config must pass isSet and
                                // equal bitmapConfig, or a new bitmap is made.
                                val compatibleConfig = if (existingConfig == null || existingConfig.value != 0) {
                                    val currentConfig = if (strokeFillTexturePaint != null) {
                                        BitmapConfig(strokeFillTexturePaint.config())
                                    } else {
                                        null
                                    }
                                    DrawUtils.isSet(currentConfig) && bitmapConfig == currentConfig!!.value
                                } else {
                                    true
                                }

                                // Reuse the cached bitmap only if it is large enough and of a fitting config.
                                if (strokeFillTexturePaint == null || bitmapCanvas == null ||
                                    (imageSize shr 32).toInt() > strokeFillTexturePaint.bitmap.width ||
                                    (imageSize and 0xFFFFFFFFL).toInt() > strokeFillTexturePaint.bitmap.height ||
                                    !compatibleConfig
                                ) {
                                    // A replaced bitmap and its canvas are stored back on the
                                    // cache, so later draws of equal or smaller bounds reuse them.
                                    strokeFillTexturePaint = Bitmaps.create((imageSize shr 32).toInt(), (imageSize and 0xFFFFFFFFL).toInt(), bitmapConfig)
                                    strokeFillBorder.imageBitmap = strokeFillTexturePaint
                                    bitmapCanvas = Canvases.of(strokeFillTexturePaint)
                                    strokeFillBorder.canvas = bitmapCanvas
                                }

                                var dm = strokeFillBorder.drawScope

                                if (dm == null) {
                                    dm = OffscreenScope()
                                    strokeFillBorder.drawScope = dm
                                }

                                val neededArea = SizeConversions.toSize(imageSize)
                                val layoutDirection = scope.drawTarget.getLayoutDirection()
                                // The offscreen scope's density, direction, canvas and size are
                                // swapped to target the bitmap canvas. They are put back after
                                // drawing because the same scope object stays in the cache.
                                val oldWorkingSpace = dm!!.drawParams
                                val oldDensity = oldWorkingSpace.density
                                val oldLayoutDirection = oldWorkingSpace.layoutDirection
                                val oldCanvas = oldWorkingSpace.canvas
                                val oldSize = oldWorkingSpace.size
                                oldWorkingSpace.density = scope
                                oldWorkingSpace.layoutDirection = layoutDirection
                                oldWorkingSpace.canvas = bitmapCanvas
                                oldWorkingSpace.size = neededArea

                                bitmapCanvas!!.save()

                                // The needed area is filled before the paths are drawn, which
                                // covers whatever a reused bitmap held in that region.
                                DrawUtils.fillRect(0.0f, 58, Colors.black, neededArea, dm)

                                // Translating by minus the bounds origin maps the bounds' top-left
                                // corner to the bitmap's origin. The outer finally block undoes
                                // the translation.
                                val dx = -background.left
                                val dy = -background.top

                                val drawContext = dm.drawContext

                                (drawContext.transform as CanvasTransform).translate(dx, dy)

                                try {
                                    DrawUtils.drawPath(dm, outline.path, gradient, 0.0f, StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 52)
                                    // These factors grow the drawing by one pixel per axis about
                                    // the center, for example (100 + 1) / 100 = 1.01 for a 100 px
                                    // width. They apply only to the resultPath draw.
                                    val sizeScaleX: Float = (java.lang.Float.intBitsToFloat((drawContext.size() shr 32).toInt()) + 1.0f) / java.lang.Float.intBitsToFloat((drawContext.size() shr 32).toInt())
                                    val sizeScaleY: Float = (java.lang.Float.intBitsToFloat((drawContext.size() and 0xFFFFFFFFL).toInt()) + 1.0f) / java.lang.Float.intBitsToFloat((drawContext.size() and 0xFFFFFFFFL).toInt())
                                    val currentCenter = dm.center()
                                    val oldDrawContextSize = drawContext.size()

                                    // The nested save/restore and the size reset confine that
                                    // scale to the resultPath draw and leave the context size as
                                    // it was.
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as CanvasTransform).scale(sizeScaleX, sizeScaleY, currentCenter)
                                        DrawUtils.drawPath(dm, resultPath, gradient, 0.0f, null, 28)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(oldDrawContextSize)
                                    }

                                } finally {
                                    (drawContext.transform as CanvasTransform).translate(-dx, -dy)
                                }

                                // Restores the canvas state saved before filling, then the scope
                                // parameters swapped in above.
                                bitmapCanvas.restore()
                                oldWorkingSpace.density = oldDensity
                                oldWorkingSpace.layoutDirection = oldLayoutDirection
                                oldWorkingSpace.canvas = oldCanvas
                                oldWorkingSpace.size = oldSize

                                // prepareToDraw asks Android to build the bitmap's drawing cache
                                // ahead of use. bitmapRef then carries the finished bitmap into
                                // CachedBorderDraw along with the bounds, size and tint.
                                strokeFillTexturePaint!!.bitmap.prepareToDraw()
                                bitmapRef.value = strokeFillTexturePaint

                                result = scope.drawWith(CachedBorderDraw(background, bitmapRef, imageSize, outlineColorValue))
                            }
                        }
                        is RoundedOutline -> {
                            val gradient = ue.brush
                            val roundBox = outline.roundRect
                            // Round rects that RoundRects.isSimple accepts are drawn directly from
                            // the precomputed radii, offset and inset size. All others are built
                            // into a path.
                            if (RoundRects.isSimple(roundBox)) {
                                result = scope.drawWith(RoundedBorderDraw(isSmall, gradient, roundBox.topLeftRadius, secondaryCornerRadius, primaryCornerRadius, cornerOffset, insetSize, StrokeStyle(primaryCornerRadius, 0.0f, 0, 0, null, 30)))
                            } else {
                                if (ue.cache == null) ue.cache = BorderCache()

                                val strokeFillBorder = ue.cache!!

                                val resultPath = strokeFillBorder.borderPath ?: Paths.create().also { strokeFillBorder.borderPath = it }

                                resultPath.reset()
                                PathBuilders.addRoundRect(resultPath, roundBox)

                                // Unless the border is small, a second round rect is combined with
                                // the outer one through operation 0. The inner rect is inset by
                                // the pixel width, with each corner shrunk by Corners.shrink, so a
                                // 100 by 50 box with 3 px spans 3,3 to 97,47.
                                if (!isSmall) {
                                    val other = Paths.create()

                                    val right = roundBox.width() - primaryCornerRadius
                                    val bottom = roundBox.height() - primaryCornerRadius
                                    val topLeftCorner = Corners.shrink(primaryCornerRadius, roundBox.topLeftRadius)
                                    val topRightCorner = Corners.shrink(primaryCornerRadius, roundBox.topRightRadius)
                                    val bottomLeftCorner = Corners.shrink(primaryCornerRadius, roundBox.bottomLeftRadius)
                                    val bottomRightCorner = Corners.shrink(primaryCornerRadius, roundBox.bottomRightRadius)

                                    PathBuilders.addRoundRect(other, RoundBox(primaryCornerRadius, primaryCornerRadius, right, bottom, topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner))
                                    resultPath.op(resultPath, other, 0)
                                }

                                result = scope.drawWith(OutlineDraw(5, resultPath, gradient))
                            }

                        }
                        is RectOutline -> {
                            val gradient = ue.brush
                            // When small, rect outlines fill the whole area at offset 0. Otherwise
                            // they stroke with the pixel width on a rect at cornerOffset of size
                            // insetSize: a 3 px stroke centered on 37 by 57 at 1.5,1.5 spans
                            // exactly 0 to 40 and 0 to 60.
                            result = scope.drawWith(RectBorderDraw(gradient, if (isSmall) 0L else cornerOffset, if (isSmall) scope.drawTarget.size() else insetSize, if (isSmall) FillStyle.instance else StrokeStyle(primaryCornerRadius, 0.0f, 0, 0, null, 30)))
                        }
                        else -> throw UnmatchedBranchException(0)
                    }
                } else {
                    result = scope.drawWith(NoOpDraw(3))
                }

                result
            }
            8 -> {
                val node = value as TraversableNode

                val parent = node as SemanticsParentNode
                // Marks the node applied, writes its properties into the target receiver and then
                // invalidates the node; the branch returns false.
                parent.applied = true
                parent.properties.invoke(x as SemanticsReceiver)
                SemanticsUpdates.invalidate(parent)
                false
            }
            9 -> {
                val str = value as String
                val cr = x as ContentResolver
                // Any exception from the query becomes false through runCatching, and a null
                // cursor also yields false.
                runCatching {
                    val projection = arrayOf(MediaStore.Downloads._ID)
                    val selection = "${MediaStore.Downloads.DISPLAY_NAME}=? AND ${MediaStore.Downloads.RELATIVE_PATH}=?"
                    // RELATIVE_PATH is matched against the downloads directory with a trailing
                    // slash, the form in which MediaStore stores relative paths. A row counts only
                    // when both the name and the folder match.
                    val selectionArgs = arrayOf(str, Environment.DIRECTORY_DOWNLOADS + "/")
                    cr.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)?.use { cursor ->
                        cursor.count > 0
                    } ?: false
                }.getOrDefault(false)
            }
            10 -> {
                val str = value as String
                val dir = x as File
                // Only existence is tested, so a directory with that name also returns true.
                File(dir, str).exists()
            }
            11 -> {
                val action = x as () -> Any?
                action.invoke()
                Unit
            }
            12 -> {
                val input = value as IconSpec
                // The lookup key drops drawableResId and keeps the other fields, so specs that
                // differ only in resource id share one cached state.
                val modifier = IconSpec(drawableResId = null, size = input.size, overlayDrawable = input.overlayDrawable, backgroundColor = input.backgroundColor, circleBackgroundColor = input.circleBackgroundColor)
                (x as IconStateCache).stateFor(modifier).getValue()
            }
            13 -> {
                val receiver = value as SemanticsReceiver
                SemanticsProps.setContentDescription(receiver, "删除 " + (x as LabeledItem).label)
                Unit
            }
            14 -> {
                val index = value as Int
                val lookup = x as ItemLookup
                lookup.itemAt(index)
            }
            15 -> {
                // The delta is negated on entry and the consumed amount is negated on return. A
                // delta toward a side that cannot scroll consumes 0 and leaves pendingScroll
                // untouched.
                var deltaFloat = -(value as Float)

                val listState = x as ListScrollState
                val consumed3 = if ((deltaFloat < 0.0f && !listState.canScrollForward()) || (deltaFloat > 0.0f && !listState.canScrollBackward())) {
                    0.0f
                } else {
                    // pendingScroll must be within half a pixel on entry; a larger leftover amount
                    // raises illegalState.
                    if (!(abs(listState.pendingScroll) <= 0.5f)) {
                        Preconditions.illegalState("entered drag with non-zero pending scroll")
                    }
                    listState.pendingScroll += deltaFloat
                    val offset = listState.pendingScroll
                    // Only offsets beyond half a pixel move content, and smaller ones stay in
                    // pendingScroll for the next call. 10.4 rounds to 10.
                    if (abs(offset) > 0.5f) {
                        val roundedOffset: Int = Rounding.roundToInt(offset)
                        val measureResult = listState.measureResultState.getValue() as ListMeasureResult
                        // First tries to shift the current measure result in place. If a lookahead
                        // result exists it must shift too; otherwise the shift is dropped and a
                        // remeasure is forced instead.
                        var newResult = measureResult.shiftedBy(roundedOffset, !listState.isLookingAhead)
                        if (newResult != null && listState.lookaheadResult != null) {
                            val otherNewResult = listState.lookaheadResult!!.shiftedBy(roundedOffset, true)
                            if (otherNewResult != null) {
                                listState.lookaheadResult = otherNewResult
                            } else {
                                newResult = null
                            }
                        }
                        if (newResult != null) {
                            listState.applyResult(newResult, listState.isLookingAhead, true)
                            listState.scrollTrigger.setValue(Unit)
                            // notifyScroll receives the part of offset that applying the result
                            // removed from pendingScroll.
                            listState.notifyScroll(offset - listState.pendingScroll, newResult)
                        } else {
                            listState.remeasurement?.forceRemeasure()
                            listState.notifyScroll(offset - listState.pendingScroll, listState.layoutResult())
                        }
                    }
                    // Whatever is still pending after the update counts as unconsumed. A request
                    // of 10 with 3 still pending reports 7 consumed, returned as -7, and
                    // pendingScroll is cleared.
                    if (!(abs(listState.pendingScroll) <= 0.5f)) {
                        val requested: Float = deltaFloat
                        val pending: Float = listState.pendingScroll
                        deltaFloat = requested - pending
                        listState.pendingScroll = 0.0f
                    }
                    deltaFloat
                }
                -consumed3
            }
            16 -> {
                val effectScope = value as DisposableEffectScope
                EffectDisposer(x as EffectSource, 8)
            }
            17 -> {
                val effectScope = value as DisposableEffectScope
                EffectDisposer(x as EffectTarget, 10)
            }
            18 -> {
                val index = value as Int
                val resolver = x as IndexResolver
                resolver.resolve(index, resolver.fallback)
            }
            19 -> {
                var deltaFloat = -(value as Float)

                val gridState = x as GridScrollState
                val consumed2 = if ((deltaFloat < 0.0f && !gridState.canScrollForward()) || (deltaFloat > 0.0f && !gridState.canScrollBackward())) {
                    0.0f
                } else {
                    if (!(abs(gridState.pendingScroll) <= 0.5f)) {
                        Preconditions.illegalState("entered drag with non-zero pending scroll")
                    }
                    // Unlike the list branch, the grid sets scrolledByUser before the delta is
                    // accumulated. The remaining steps mirror the list branch, including the
                    // half-pixel thresholds.
                    gridState.scrolledByUser = true
                    gridState.pendingScroll += deltaFloat
                    val offset = gridState.pendingScroll
                    if (abs(offset) > 0.5f) {
                        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
                        val roundedOffset: Int = Math.round(offset)
                        val lazyLayoutIntervalContent = gridState.measureResultState.getValue() as GridMeasureResult
                        var newLazyLayoutIntervalContent = lazyLayoutIntervalContent.shiftedBy(roundedOffset, !gridState.isLookingAhead)
                        if (newLazyLayoutIntervalContent != null && gridState.lookaheadResult != null) {
                            val otherNewLazyLayoutIntervalContent = gridState.lookaheadResult!!.shiftedBy(roundedOffset, true)
                            if (otherNewLazyLayoutIntervalContent != null) {
                                gridState.lookaheadResult = otherNewLazyLayoutIntervalContent
                            } else {
                                newLazyLayoutIntervalContent = null
                            }
                        }
                        if (newLazyLayoutIntervalContent != null) {
                            gridState.applyResult(newLazyLayoutIntervalContent, gridState.isLookingAhead, true)
                            gridState.scrollTrigger.setValue(Unit)
                            gridState.notifyScroll(offset - gridState.pendingScroll, newLazyLayoutIntervalContent)
                        } else {
                            gridState.remeasurement?.forceRemeasure()
                            gridState.notifyScroll(offset - gridState.pendingScroll, gridState.layoutResult())
                        }
                    }
                    if (!(abs(gridState.pendingScroll) <= 0.5f)) {
                        val requested: Float = deltaFloat
                        val pending: Float = gridState.pendingScroll
                        deltaFloat = requested - pending
                        gridState.pendingScroll = 0.0f
                    }
                    deltaFloat
                }
                -consumed2
            }
            20 -> {
                val v = value
                val registry = x as StateSaverRegistry?
                if (registry != null) registry.canBeSaved(v) else true
            }
            21 -> {
                val ke = value as SnapshotState
                val animatableValue = x as AnimatableValue
                val dl = (animatableValue.currentValue() as Number).toFloat()

                // Vertical scale is the target extent over the current extent, so extents of 50
                // and 100 give 0.5. A zero current extent would divide by zero, so scale 1 is used
                // instead.
                val v = if (LayerScale.currentExtent(ke, dl) != 0.0f) LayerScale.targetExtent(ke, dl) / LayerScale.currentExtent(ke, dl) else 1.0f
                ke.setScaleY(v)
                ke.setTransformOrigin(LayerScale.origin)
                Unit
            }
            22 -> {
                val effectScope = value as DisposableEffectScope
                val dialog = x as Dialog
                // The dialog is shown when the effect enters, and the returned disposer is bound
                // to that same dialog.
                dialog.show()
                EffectDisposer(dialog, 13)
            }
            23 -> {
                val input = value as MeasureInput
                MeasureHelpers.measure(x as MeasureOwner, input)
            }
            24 -> {
                val serializationContext = value as SerialClassBuilder
                Unit
            }
            25 -> {
                val u = value as LocalVideoItem
                val store = QueueBuilder.store
                // Each video becomes a queue entry of title, uri string and mime type. The chosen
                // item is passed to the builder by its uri string.
                val entries = (x as List<LocalVideoItem>).map {
                    QueueEntry(it.title, it.uri.toString(), it.mimeType)
                }
                val selected = u.uri.toString()
                QueueBuilder.build(entries, selected)
            }
            26 -> {
                val floatValue = value as Float
                val va = x as StepperState
                // Converts a drag distance into whole steps: 45 with step size 20 gives
                // round(2.25) = 2, which is added to the current step and clamped. A step size of
                // 0 adds no steps before clamping.
                val intValue = Rounding.roundToInt(if (va.model.stepSize() != 0) floatValue / va.model.stepSize() else 0.0f)
                val intValue2 = va.model.clamp(va.model.currentStep() + intValue)
                va.model.stepState.setIntValue(intValue2)
                Unit
            }
            27 -> {
                val effectScope = value as DisposableEffectScope
                val window = x as Window
                // Returns a window disposer built from the window and this effect scope.
                WindowEffectDisposer(window, effectScope)
            }
            28 -> {
                val context = value as Context
                PlayerSurface(context).also {
                    val player = x as LannoRoPlayer
                    // The surface is always stored on the player but is attached only while
                    // PlayerContainer is not ready.
                    player.surface = it
                    val frame: FrameLayout = PlayerContainer.frame
                    if (!PlayerContainer.isReady()) player.attach(it)
                }
            }
            else -> {
                // Every kind not handled above lands here, so the argument must be an Int index.
                // The result is the element's name and serial name joined by a colon.
                val index = value as Int
                val descriptors = x as ElementDescriptors
                "${descriptors.names[index]}: ${descriptors.elementAt(index).serialName()}"
            }
        }

        return outcome
    }
}
