/*
 * Draws Android EdgeEffect overscroll glows onto a draw scope in one of two modes, chosen by the
 * constructor. Mode 0 holds PaddingValues: it calls drawScope.a(), then draws each active edge
 * glow on the native canvas, rotated and translated by the padding. Mode 1 records glows and
 * drawScope.a() into a lazily created RenderNode, enlarged on the axes that have glows, and draws
 * that node. On a software canvas, mode 1 instead finishes every effect. Both modes first pass the
 * canvas size to the OverscrollController and call controller.invalidate() when any
 * EdgeEffect.draw returns true. EdgeEffects supplies the effects and creates missing ones on
 * demand.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

import app.core.DP;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.math.MathKt;

public final class EdgeEffectDrawer extends DelegatingNode implements DrawNode {
    /**
     * 0 selects the padding path in draw, and any other value (the constructors only set 1)
     * selects the RenderNode path.
     */
    public final int mode;
    /**
     * Receives the canvas size on every draw, provides the packed pointer position used for the
     * secondary pulls, and is invalidated when a glow wants another frame.
     */
    public final OverscrollController stateHolder;
    /**
     * Primary edge effects are read directly or made through getOrCreate*; the secondary effects
     * are created here through create(Orientation) when their field is null.
     */
    public final EdgeEffects edgeEffects;
    // Holds the padding values in mode 0 and the cached RenderNode in mode 1.
    public Object cachedNode;

    @Override
    public final void h0() {
        int mode = this.mode;
    }

    /**
     * Mode 1 leaves cachedNode null, so getRenderNode creates the RenderNode on the first
     * hardware-accelerated draw and reuses it afterwards. The inner node is delegated so it
     * becomes part of this node.
     */
    public EdgeEffectDrawer(InnerNode innerNode, OverscrollController stateHolder, EdgeEffects edgeEffects) {
        super();
        this.mode = 1;
        this.stateHolder = stateHolder;
        this.edgeEffects = edgeEffects;
        delegate(innerNode);
    }

    /**
     * Mode 0 keeps the padding in cachedNode. getRenderNode is reached only from the mode-1 path,
     * so this PaddingValues is never cast to RenderNode.
     */
    public EdgeEffectDrawer(InnerNode innerNode, OverscrollController stateHolder, EdgeEffects edgeEffects, PaddingValues padding) {
        super();
        this.mode = 0;
        this.stateHolder = stateHolder;
        this.edgeEffects = edgeEffects;
        this.cachedNode = padding;
        delegate(innerNode);
    }

    @Override
    public final void draw(DP drawScope) {
        switch (this.mode) {
            case 0:
                {
                    CanvasDrawScope context = drawScope.e;
                    long size = context.getDrawContext().getSize();
                    OverscrollController controller = this.stateHolder;
                    // The size is passed to the controller before the empty check, so it is
                    // updated even when nothing but drawScope.a() runs.
                    controller.updateSize(size);
                    // An empty size skips every glow and calls only drawScope.a(); needsRedraw is
                    // never computed and no invalidation happens.
                    if (PackedPair.isEmpty(context.getDrawContext().getSize())) {
                        drawScope.a();
                    } else {
                        drawScope.a();
                        controller.redrawSignal.getValue_2();
                        Canvas nativeCanvas = CanvasBridge.toNative(context.getDrawContext().getCanvas());
                        EdgeEffects effects = this.edgeEffects;
                        // needsRedraw starts from the left glow's draw result, and each later edge
                        // ORs its own result in. One glow that still needs frames is enough to
                        // invalidate the controller.
                        boolean leftActive = EdgeEffects.isActive(effects.left);
                        PaddingValues padding = (PaddingValues) this.cachedNode;
                        boolean defaultResult = false;
                        boolean needsRedraw;
                        if (leftActive) {
                            EdgeEffect effect = effects.getOrCreateLeft();
                            // The left glow is rotated 270° and then translated in the rotated
                            // axes by (−low half of drawScope.e(), drawScope.y of the start
                            // padding for the layout direction). For example, a low half of 800
                            // and a padding of 16 give the offset (−800, 16).
                            float x = -Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL));
                            float y = drawScope.y(PaddingValuesBridge.left(padding, drawScope.getLayoutDirection()));
                            long xBits = Float.floatToRawIntBits(x);
                            // The offset long holds x's raw float bits in the high 32 bits and y's
                            // in the low 32 bits. Masking y with 0xffffffffL stops a negative y
                            // from sign-extending over x. drawEdgeRotated splits it the same way.
                            needsRedraw = drawEdgeRotated(270.0F, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32, effect, nativeCanvas);
                        } else {
                            needsRedraw = false;
                        }
                        if (EdgeEffects.isActive(effects.top)) {
                            EdgeEffect effect = effects.getOrCreateTop();
                            float y = drawScope.y(PaddingValuesBridge.top(padding));
                            // The top glow needs no rotation; it is shifted down by drawScope.y of
                            // the top padding, with x fixed at 0.
                            if (!drawEdgeRotated(0.0F,
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(y) & 0xffffffffL, effect, nativeCanvas) && !needsRedraw) {
                                needsRedraw = false;
                            } else {
                                needsRedraw = true;
                            }
                        }
                        if (EdgeEffects.isActive(effects.right)) {
                            EdgeEffect effect = effects.getOrCreateRight();
                            // The high half of drawScope.e() is rounded to an int before it is
                            // subtracted. For example, 1080.4 becomes 1080, so a padding value of
                            // 16 gives a y offset of −1064 after the 90° rotation.
                            int width = MathKt.roundToInt(Float.intBitsToFloat((int) (drawScope.e() >> 32)));
                            float y = drawScope.y(PaddingValuesBridge.right(padding, drawScope.getLayoutDirection())) + -(float) width;
                            long xBits = Float.floatToRawIntBits(0.0F);
                            if (!drawEdgeRotated(90.0F, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32, effect, nativeCanvas) && !needsRedraw) {
                                needsRedraw = false;
                            } else {
                                needsRedraw = true;
                            }
                        }
                        if (EdgeEffects.isActive(effects.bottom)) {
                            EdgeEffect effect = effects.getOrCreateBottom();
                            float y = drawScope.y(PaddingValuesBridge.bottom(padding));
                            // The bottom glow is rotated 180° and translated by (−high half, −low
                            // half + bottom padding). For example, halves of 1080 and 800 with
                            // padding 16 give (−1080, −784).
                            float x = -Float.intBitsToFloat((int) (drawScope.e() >> 32));
                            float offsetY = -Float.intBitsToFloat((int) (drawScope.e() & 0xffffffffL)) + y;
                            // The ternary parses as (this edge || earlier edges) ? true :
                            // defaultResult, and defaultResult is always false.
                            needsRedraw = drawEdgeRotated(180.0F,
                                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL,
                                    effect, nativeCanvas) || needsRedraw ? true : defaultResult;
                        }
                        if (needsRedraw) {
                            controller.invalidate();
                        }
                    }
                    return;
                }
            default:
                {
                    CanvasDrawScope context = drawScope.e;
                    long size = context.getDrawContext().getSize();
                    OverscrollController controller = this.stateHolder;
                    // As in mode 0, the size reaches the controller before any early return.
                    controller.updateSize(size);
                    Canvas nativeCanvas = CanvasBridge.toNative(context.getDrawContext().getCanvas());
                    controller.redrawSignal.getValue_2();
                    DrawTarget target = context.getDrawContext();
                    if (PackedPair.isEmpty(target.getSize())) {
                        drawScope.a();
                    } else {
                        // The RenderNode path runs only on a hardware-accelerated canvas.
                        // Otherwise, all eight primary and secondary effects that exist are
                        // finished, so no glow carries over, and drawScope.a() is called alone.
                        boolean hardwareAccelerated = nativeCanvas.isHardwareAccelerated();
                        EdgeEffects effects = this.edgeEffects;
                        if (!hardwareAccelerated) {
                            EdgeEffect top = effects.top;
                            if (top != null) {
                                top.finish();
                            }
                            EdgeEffect bottom = effects.bottom;
                            if (bottom != null) {
                                bottom.finish();
                            }
                            EdgeEffect left = effects.left;
                            if (left != null) {
                                left.finish();
                            }
                            EdgeEffect right = effects.right;
                            if (right != null) {
                                right.finish();
                            }
                            EdgeEffect topSecondary = effects.topSecondary;
                            if (topSecondary != null) {
                                topSecondary.finish();
                            }
                            EdgeEffect bottomSecondary = effects.bottomSecondary;
                            if (bottomSecondary != null) {
                                bottomSecondary.finish();
                            }
                            EdgeEffect leftSecondary = effects.leftSecondary;
                            if (leftSecondary != null) {
                                leftSecondary.finish();
                            }
                            EdgeEffect rightSecondary = effects.rightSecondary;
                            if (rightSecondary != null) {
                                rightSecondary.finish();
                            }
                            drawScope.a();
                        } else {
                            // inset is drawScope.y applied to TimeConstants.defaultSeekSeconds.
                            // Rounded and doubled, it enlarges the RenderNode on one axis and
                            // offsets the content by the same amount.
                            float inset = drawScope.y(TimeConstants.defaultSeekSeconds);
                            // An axis counts as having a glow if either primary is active or
                            // either secondary is visible. Top and bottom make the vertical axis;
                            // left and right make the horizontal one.
                            boolean hasVertical = EdgeEffects.isActive(effects.top) || EdgeEffects.isVisible(effects.topSecondary)
                                    || EdgeEffects.isActive(effects.bottom) || EdgeEffects.isVisible(effects.bottomSecondary);
                            boolean hasHorizontal = EdgeEffects.isActive(effects.left) || EdgeEffects.isVisible(effects.leftSecondary)
                                    || EdgeEffects.isActive(effects.right) || EdgeEffects.isVisible(effects.rightSecondary);
                            // The node size depends on which axes have glows. With both, it
                            // matches the canvas. With only vertical, the width grows by twice the
                            // rounded inset; for example, width 1080 with inset 16.4 gives 1112.
                            // With only horizontal, the height grows instead. With neither,
                            // drawScope.a() runs without recording.
                            if (hasVertical && hasHorizontal) {
                                RenderNodes.setSize(getRenderNode(), nativeCanvas.getWidth(), nativeCanvas.getHeight());
                            } else if (hasVertical) {
                                RenderNode node = getRenderNode();
                                int width = nativeCanvas.getWidth();
                                RenderNodes.setSize(node, MathKt.roundToInt(inset) * 2 + width, nativeCanvas.getHeight());
                            } else {
                                if (!hasHorizontal) {
                                    drawScope.a();
                                    return;
                                }
                                RenderNode node = getRenderNode();
                                int width = nativeCanvas.getWidth();
                                int height = nativeCanvas.getHeight();
                                RenderNodes.setSize(node, width, MathKt.roundToInt(inset) * 2 + height);
                            }
                            // From here until endRecording, every glow and drawScope.a() target
                            // recordingCanvas, not the native canvas.
                            RecordingCanvas recordingCanvas = getRenderNode().beginRecording();
                            // A visible secondary is drawn at the opposite rotation (90° for left)
                            // and then finished. It therefore shows for one frame unless the
                            // primary's pull below sets it again for the next frame.
                            if (EdgeEffects.isVisible(effects.leftSecondary)) {
                                EdgeEffect leftSecondary = effects.leftSecondary;
                                if (leftSecondary == null) {
                                    leftSecondary = effects.create(Orientation.Horizontal);
                                    effects.leftSecondary = leftSecondary;
                                }
                                drawEdge(90.0F, leftSecondary, recordingCanvas);
                                leftSecondary.finish();
                            }
                            boolean needsRedraw;
                            // Unlike mode 0, the primary glows here are only rotated and never
                            // translated by padding.
                            if (EdgeEffects.isActive(effects.left)) {
                                EdgeEffect effect = effects.getOrCreateLeft();
                                needsRedraw = drawEdge(270.0F, effect, recordingCanvas);
                                // While the left glow is visible, its pull distance is copied into
                                // leftSecondary with displacement 1 − pointer y, taken from the
                                // low half of controller.pointerPosition(). For example, pointer y
                                // 0.25 gives 0.75.
                                if (EdgeEffects.isVisible(effects.left)) {
                                    float pointerY = Float.intBitsToFloat((int) (controller.pointerPosition() & 0xffffffffL));
                                    EdgeEffect leftSecondary = effects.leftSecondary;
                                    if (leftSecondary == null) {
                                        leftSecondary = effects.create(Orientation.Horizontal);
                                        effects.leftSecondary = leftSecondary;
                                    }
                                    int sdk = Build.VERSION.SDK_INT;
                                    float distance;
                                    // EdgeEffect.getDistance and onPullDistance exist only from
                                    // API 31. Below that, distance is 0, so onPull adds no pull.
                                    if (sdk >= 31) {
                                        distance = EdgeEffectApi31.getDistance(effect);
                                    } else {
                                        distance = 0.0F;
                                    }
                                    float displacement = 1 - pointerY;
                                    if (sdk >= 31) {
                                        EdgeEffectApi31.onPullDistance(leftSecondary, distance, displacement);
                                    } else {
                                        leftSecondary.onPull(distance, displacement);
                                    }
                                }
                            } else {
                                needsRedraw = false;
                            }
                            if (EdgeEffects.isVisible(effects.topSecondary)) {
                                EdgeEffect topSecondary = effects.topSecondary;
                                if (topSecondary == null) {
                                    topSecondary = effects.create(Orientation.Vertical);
                                    effects.topSecondary = topSecondary;
                                }
                                drawEdge(180.0F, topSecondary, recordingCanvas);
                                topSecondary.finish();
                            }
                            // The top primary draws at 0° and mirrors its distance into
                            // topSecondary at the pointer's x unchanged, taken from the high half
                            // of pointerPosition(). Unlike left and bottom, the displacement is
                            // not reflected.
                            if (EdgeEffects.isActive(effects.top)) {
                                EdgeEffect effect = effects.getOrCreateTop();
                                needsRedraw = drawEdge(0.0F, effect, recordingCanvas) || needsRedraw;
                                if (EdgeEffects.isVisible(effects.top)) {
                                    float pointerX = Float.intBitsToFloat((int) (controller.pointerPosition() >> 32));
                                    EdgeEffect topSecondary = effects.topSecondary;
                                    if (topSecondary == null) {
                                        topSecondary = effects.create(Orientation.Vertical);
                                        effects.topSecondary = topSecondary;
                                    }
                                    int sdk = Build.VERSION.SDK_INT;
                                    float distance;
                                    if (sdk >= 31) {
                                        distance = EdgeEffectApi31.getDistance(effect);
                                    } else {
                                        distance = 0.0F;
                                    }
                                    if (sdk >= 31) {
                                        EdgeEffectApi31.onPullDistance(topSecondary, distance, pointerX);
                                    } else {
                                        topSecondary.onPull(distance, pointerX);
                                    }
                                }
                            }
                            // rightSecondary is drawn at 270°, opposite to the right primary's
                            // 90°, and then finished like the other secondaries.
                            if (EdgeEffects.isVisible(effects.rightSecondary)) {
                                EdgeEffect rightSecondary = effects.rightSecondary;
                                if (rightSecondary == null) {
                                    rightSecondary = effects.create(Orientation.Horizontal);
                                    effects.rightSecondary = rightSecondary;
                                }
                                drawEdge(270.0F, rightSecondary, recordingCanvas);
                                rightSecondary.finish();
                            }
                            // The right glow pulls rightSecondary at pointer y unchanged, while
                            // the left side uses 1 − pointer y.
                            if (EdgeEffects.isActive(effects.right)) {
                                EdgeEffect effect = effects.getOrCreateRight();
                                needsRedraw = drawEdge(90.0F, effect, recordingCanvas) || needsRedraw;
                                if (EdgeEffects.isVisible(effects.right)) {
                                    float pointerY = Float.intBitsToFloat((int) (controller.pointerPosition() & 0xffffffffL));
                                    EdgeEffect rightSecondary = effects.rightSecondary;
                                    if (rightSecondary == null) {
                                        rightSecondary = effects.create(Orientation.Horizontal);
                                        effects.rightSecondary = rightSecondary;
                                    }
                                    int sdk = Build.VERSION.SDK_INT;
                                    float distance;
                                    if (sdk >= 31) {
                                        distance = EdgeEffectApi31.getDistance(effect);
                                    } else {
                                        distance = 0.0F;
                                    }
                                    if (sdk >= 31) {
                                        EdgeEffectApi31.onPullDistance(rightSecondary, distance, pointerY);
                                    } else {
                                        rightSecondary.onPull(distance, pointerY);
                                    }
                                }
                            }
                            // bottomSecondary is drawn unrotated, opposite to the bottom primary's
                            // 180°.
                            if (EdgeEffects.isVisible(effects.bottomSecondary)) {
                                EdgeEffect bottomSecondary = effects.bottomSecondary;
                                if (bottomSecondary == null) {
                                    bottomSecondary = effects.create(Orientation.Vertical);
                                    effects.bottomSecondary = bottomSecondary;
                                }
                                drawEdge(0.0F, bottomSecondary, recordingCanvas);
                                bottomSecondary.finish();
                            }
                            // The bottom glow pulls bottomSecondary with displacement 1 − pointer
                            // x. For example, pointer x 0.3 gives 0.7.
                            if (EdgeEffects.isActive(effects.bottom)) {
                                EdgeEffect effect = effects.getOrCreateBottom();
                                needsRedraw = drawEdge(180.0F, effect, recordingCanvas) || needsRedraw;
                                if (EdgeEffects.isVisible(effects.bottom)) {
                                    float pointerX = Float.intBitsToFloat((int) (controller.pointerPosition() >> 32));
                                    EdgeEffect bottomSecondary = effects.bottomSecondary;
                                    if (bottomSecondary == null) {
                                        bottomSecondary = effects.create(Orientation.Vertical);
                                        effects.bottomSecondary = bottomSecondary;
                                    }
                                    int sdk = Build.VERSION.SDK_INT;
                                    float distance;
                                    if (sdk >= 31) {
                                        distance = EdgeEffectApi31.getDistance(effect);
                                    } else {
                                        distance = 0.0F;
                                    }
                                    float displacement = 1 - pointerX;
                                    if (sdk >= 31) {
                                        EdgeEffectApi31.onPullDistance(bottomSecondary, distance, displacement);
                                    } else {
                                        bottomSecondary.onPull(distance, displacement);
                                    }
                                }
                            }
                            // Only the primaries' draw results feed needsRedraw; secondary draw
                            // results are ignored.
                            if (needsRedraw) {
                                controller.invalidate();
                            }
                            // The content shifts by inset only along the axis that was enlarged.
                            // With only vertical glows, insetX is inset and the y shift is 0. With
                            // only horizontal glows, it is the reverse. With both, both shifts are
                            // 0.
                            float insetX;
                            if (hasHorizontal) {
                                insetX = 0.0F;
                            } else {
                                insetX = inset;
                            }
                            if (hasVertical) {
                                inset = 0.0F;
                            }
                            LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                            // The wrapper lets the draw context use recordingCanvas while
                            // drawScope.a() runs. The context's density, layout direction, canvas,
                            // size and layer are saved first, so the finally block can put them
                            // all back.
                            CanvasWrapper wrapper = new CanvasWrapper();
                            wrapper.canvas = recordingCanvas;
                            long targetSize = target.getSize();
                            DrawTarget current = context.getDrawContext();
                            DrawParams params = ((CanvasDrawScope) current.owner).getDrawParams();
                            DensityProvider previousDensity = params.density;
                            LayoutDirection previousDirection = params.layoutDirection;
                            DrawCanvas previousCanvas = current.getCanvas();
                            long previousSize = context.getDrawContext().getSize();
                            DrawTarget drawTarget = context.getDrawContext();
                            LayerHandle previousLayer = (LayerHandle) drawTarget.layer;
                            drawTarget.setDensity(drawScope);
                            drawTarget.setLayoutDirection(layoutDirection);
                            drawTarget.setCanvas(wrapper);
                            drawTarget.setSize(targetSize);
                            // The layer is cleared for the recording and restored from
                            // previousLayer in the finally block.
                            drawTarget.layer = null;
                            wrapper.save();
                            float translateX;
                            float translateY;
                            // The translate is undone whether drawScope.a() returns or throws, and
                            // the finally block restores the context in either case. Without this,
                            // a throwing draw would leave the shared context pointing at the
                            // recording canvas.
                            try {
                                ((DrawTransform) context.getDrawContext().getTransform()).translate(insetX, inset);
                                try {
                                    drawScope.a();
                                } catch (Throwable th) {
                                    ((DrawTransform) context.getDrawContext().getTransform()).translate(-insetX, -inset);
                                    throw th;
                                }
                                DrawTransform listener = (DrawTransform) context.getDrawContext().getTransform();
                                // translateX and translateY are the negated insets, reused below
                                // so the enlarged node is drawn shifted back. For example, an
                                // inset of 16 with only vertical glows draws the node at x −16.
                                translateX = -insetX;
                                translateY = -inset;
                                listener.translate(translateX, translateY);
                            } finally {
                                wrapper.restore();
                                DrawTarget restored = context.getDrawContext();
                                restored.setDensity(previousDensity);
                                restored.setLayoutDirection(previousDirection);
                                restored.setCanvas(previousCanvas);
                                restored.setSize(previousSize);
                                restored.layer = previousLayer;
                            }
                            // The recording ends only after the context is restored. The native
                            // canvas draws the node inside a save/restoreToCount pair, so the
                            // translate does not leak to later drawing.
                            getRenderNode().endRecording();
                            int save = nativeCanvas.save();
                            nativeCanvas.translate(translateX, translateY);
                            nativeCanvas.drawRenderNode(getRenderNode());
                            nativeCanvas.restoreToCount(save);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Rotates about the canvas origin, skipping the save/rotate at 0°, and returns
     * EdgeEffect.draw's result, which is true while the effect needs more frames.
     */
    public static boolean drawEdge(float degrees, EdgeEffect edgeEffect, Canvas canvas) {
        if (degrees == 0.0f) {
            return edgeEffect.draw(canvas);
        }
        int save = canvas.save();
        canvas.rotate(degrees);
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    /**
     * Rotation comes before translation, so the offset (x from the high 32 bits, y from the low
     * 32) moves the effect along the rotated axes.
     */
    public static boolean drawEdgeRotated(float degrees, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(degrees);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        boolean draw = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return draw;
    }

    private final void clearEdgeCache() {
    }

    private final void clearEdgeState() {
    }

    /**
     * Creates the RenderNode on first use and caches it in cachedNode. It is only called on the
     * mode-1 path, where cachedNode is null or a RenderNode.
     */
    public RenderNode getRenderNode() {
        RenderNode renderNode = (RenderNode) this.cachedNode;
        if (renderNode == null) {
            RenderNode created = RenderNodes.create();
            this.cachedNode = created;
            return created;
        }
        return renderNode;
    }
}
