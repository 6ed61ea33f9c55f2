/*
 * Vector path node that draws a path filled, stroked or both, optionally trimmed to part of its
 * length. draw rebuilds sourcePath from pathData when needsRebuild is set, and recomputes
 * destinationPath through updateTrimmedPath when either flag is set. It then fills with fillBrush
 * and strokes with strokeBrush, each only if that brush is non-null. The stroke style is cached
 * and rebuilt only when isStrokeDirty is set, and one lazily made path measure serves every trim.
 */
package app.core;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.EmptyList;
import androidx.compose.ui.text.android.LayoutIntrinsics;

import android.graphics.Path;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.PathParserKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.PathMeasure;
import kotlin.jvm.functions.Function0;

public final class TrimPathPainter extends DrawingNode {
    public Brush fillBrush;
    public float fillAlpha = 1.0f;
    /**
     * Path node list parsed into sourcePath when needsRebuild is set; it starts empty.
     */
    public Object pathData;
    public Brush strokeBrush;
    public float strokeAlpha;
    public float strokeWidth;
    public boolean isStrokeDirty;
    public ClipShape strokeStyle;
    public int strokeCap;
    public int strokeJoin;
    public float strokeMiterLimit;
    /**
     * trimStart and trimEnd are fractions of the path length, where 0 and 1 draw the whole path;
     * trimOffset shifts both and wraps past 1.
     */
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public final AndroidPath sourcePath;
    /**
     * Scratch path reused to stage the two pieces of a trim that wraps around.
     */
    public AndroidPath trimmedPathCache;
    public final Object pathMeasureState;
    /**
     * The path actually drawn: the same object as sourcePath when untrimmed, otherwise a separate
     * path holding the trimmed part.
     */
    public AndroidPath destinationPath;
    public boolean needsRebuild;
    public boolean isPathDirty;

    public TrimPathPainter() {
        int i = ConstantsHolder.DEFAULT_VALUE;
        this.pathData = EmptyList.INSTANCE;
        this.strokeAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.strokeMiterLimit = 4.0f;
        this.trimEnd = 1.0f;
        this.needsRebuild = true;
        this.isStrokeDirty = true;
        AndroidPath newPath = PathUtils.newPath();
        this.sourcePath = newPath;
        // Starts as sourcePath, which is the untrimmed case.
        this.destinationPath = newPath;
        // The measure is created on first use, without synchronisation.
        this.pathMeasureState =
                BookmarkExporter.lazy(ThreadSafetyMode.NONE,
                        (Function0<PathMeasure>) AndroidPathMeasure_androidKt::PathMeasure);
    }

    public final void updateTrimmedPath() {
        Path newPath;
        float f = this.trimStart;
        AndroidPath composePath = this.sourcePath;
        // Untrimmed, the source path is drawn directly with no copy.
        if (f == 0.0f && this.trimEnd == 1.0f) {
            this.destinationPath = composePath;
            return;
        }
        // Writing into destinationPath while it is sourcePath would overwrite the source, so a new
        // path is made. Otherwise the old path is rewound for reuse, keeping even-odd fill and
        // turning any other fill type into winding.
        if (Intrinsics.areEqual(this.destinationPath, composePath)) {
            this.destinationPath = PathUtils.newPath();
        } else {
            Path.FillType fillType = this.destinationPath.getInternalPath().getFillType();
            Path.FillType fillType2 = Path.FillType.EVEN_ODD;
            boolean evenOdd = fillType == fillType2;
            this.destinationPath.getInternalPath().rewind();
            this.destinationPath.getClass();
            this.destinationPath.getInternalPath().setFillType(
                    evenOdd ? fillType2 : Path.FillType.WINDING);
        }
        PathMeasureWrapper pathMeasureWrapper =
                (PathMeasureWrapper) ((ValueSource) this.pathMeasureState).getValue();
        if (composePath != null) {
            pathMeasureWrapper.getClass();
            newPath = composePath.getInternalPath();
        } else {
            newPath = null;
        }
        pathMeasureWrapper.measure.setPath(newPath, false);
        float length = ((PathMeasureWrapper)
                        ((ValueSource) this.pathMeasureState).getValue())
                .measure.getLength();
        float f2 = this.trimStart;
        float f3 = this.trimOffset;
        // Start and end become distances; for example, length 100, start 0.8, end 0.2 and offset
        // 0.1 give 90 and 30.
        float f4 = ((f2 + f3) % 1.0f) * length;
        float f5 = ((this.trimEnd + f3) % 1.0f) * length;
        // When start falls after end, the trim crosses the path's beginning, so start..length and
        // 0..end are each staged in trimmedPathCache and appended, such as 90..100 then 0..30. An
        // end of exactly 1 wraps to 0, so start 0.5 and end 1 take 50..100 plus an empty 0..0.
        // Otherwise a single segment goes straight into destinationPath.
        if (f4 > f5) {
            AndroidPath composePath2 = this.trimmedPathCache;
            if (composePath2 == null) {
                composePath2 = PathUtils.newPath();
                this.trimmedPathCache = composePath2;
            }
            composePath2.reset();
            ((PathMeasureWrapper) ((ValueSource) this.pathMeasureState).getValue())
                    .getSegment(f4, length, composePath2);
            LayoutIntrinsics.addPath(this.destinationPath, composePath2);
            composePath2.reset();
            ((PathMeasureWrapper) ((ValueSource) this.pathMeasureState).getValue())
                    .getSegment(0.0f, f5, composePath2);
            LayoutIntrinsics.addPath(this.destinationPath, composePath2);
        } else {
            ((PathMeasureWrapper) ((ValueSource) this.pathMeasureState).getValue())
                    .getSegment(f4, f5, this.destinationPath);
        }
    }

    @Override
    public final void draw(DrawScope2 drawScope2) {
        // A rebuild reparses pathData and then retrims, while a trim-only change just retrims;
        // both flags are cleared afterwards.
        if (this.needsRebuild) {
            PathParserKt.toPath((List) this.pathData, this.sourcePath);
            updateTrimmedPath();
        } else if (this.isPathDirty) {
            updateTrimmedPath();
        }
        this.needsRebuild = false;
        this.isPathDirty = false;
        Brush brush = this.fillBrush;
        if (brush != null) {
            // The fill is drawn first, so the stroke is drawn on top of it.
            HashUtils.drawPath(drawScope2, this.destinationPath, brush, this.fillAlpha, null, 56);
        }
        Brush brush2 = this.strokeBrush;
        if (brush2 != null) {
            ClipShape clipShape = this.strokeStyle;
            // The stroke style is rebuilt when the stroke settings changed or none is cached yet.
            if (this.isStrokeDirty || clipShape == null) {
                clipShape = new ClipShape(
                        this.strokeWidth,
                        this.strokeMiterLimit,
                        this.strokeCap,
                        this.strokeJoin,
                        null,
                        16);
                this.strokeStyle = clipShape;
                this.isStrokeDirty = false;
            }
            HashUtils.drawPath(drawScope2, this.destinationPath, brush2, this.strokeAlpha, clipShape, 48);
        }
    }

    @Override
    public final String toString() {
        // Returns the text of the source path, not the trimmed one.
        return this.sourcePath.toString();
    }
}
