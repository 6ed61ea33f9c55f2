/*
 * A restart lambda for two composables, chosen by kind. Kind 0 redraws a ThumbnailOwner's
 * thumbnail and kind 1 a VideoItem's video thumbnail. Each call passes the captured modifier, the
 * long value and the changed flags with the lowest bit set. Each constructor fixes its own kind,
 * so the item's type always matches its branch.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RetainedContentLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final long value;
    public final Modifier modifier;
    /**
     * Changed flags from the original call, reused with the lowest bit set when the lambda runs
     * again.
     */
    public final int changed;

    public RetainedContentLambda(ThumbnailOwner thumbnailOwner, Modifier modifier, long j, int i) {
        this.kind = 0;
        this.item = thumbnailOwner;
        this.modifier = modifier;
        this.value = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                long j = this.value;
                VideoThumbnailKt.renderThumbnail((ThumbnailOwner) this.item, modifier, j, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 passes the long before the modifier, matching videoThumb's parameter
                // order.
                LocalVideosPageKt.videoThumb((VideoItem) this.item, this.value, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public RetainedContentLambda(VideoItem videoItem, long j, Modifier modifier, int i) {
        this.kind = 1;
        this.item = videoItem;
        this.value = j;
        this.modifier = modifier;
        this.changed = i;
    }
}
