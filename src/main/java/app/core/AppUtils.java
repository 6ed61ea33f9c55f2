/*
 * Static helpers of several unrelated kinds: Vorbis header and comment-packet parsing,
 * pointer-change tests and deltas, remembered pager fling and nested-scroll objects, lazily built
 * vector icons, step alignment, main-thread checks and dispatch, lenient message formatting and
 * coroutine block execution. The Vorbis readers share one ParsableByteArray and read it strictly
 * in stream order, so each call advances the position the next one starts from. The icon getters
 * use static fields as a cache with no locking; each is filled on the first call.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.ResultKt;
import androidx.core.util.Preconditions;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;

public abstract class AppUtils {
    public static ImageVector cachedIcon;
    public static ImageVector otherCachedIcon;
    /**
     * Cache for getPictureInPictureAltIcon; null until its first call.
     */
    public static ImageVector pictureInPictureAltIcon;
    /**
     * Cache for getShareIcon; null until its first call.
     */
    public static ImageVector shareIcon;

    /**
     * Checks a Vorbis common header: a type byte equal to headerType followed by the six bytes v,
     * o, r, b, i, s. With quiet set, any failure returns false instead of throwing Wa0. The read
     * position is left wherever reading stopped, so a failed check is not rewound.
     */
    public static boolean checkVorbisHeader(int headerType, ParsableByteArray header, boolean quiet)
            throws Wa0 {
        // Seven bytes is one type byte plus six letters; checking first means every read below has
        // data.
        if (header.bytesLeft() < 7) {
            if (!quiet) {
                throw Wa0.a(
                        "too short header: " + header.bytesLeft(), null);
            }
            return false;
        }
        if (header.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw Wa0.a(
                        "expected header type " + Integer.toHexString(headerType), null);
            }
            return false;
        }
        // Each readUnsignedByte() reads the next byte, so the letters are checked in order and reading stops at
        // the first mismatch.
        if ((header.readUnsignedByte() != 'v')
                || (header.readUnsignedByte() != 'o')
                || (header.readUnsignedByte() != 'r')
                || (header.readUnsignedByte() != 'b')
                || (header.readUnsignedByte() != 'i')
                || (header.readUnsignedByte() != 's')) {
            if (!quiet) {
                throw Wa0.a(
                        "expected characters 'vorbis'", null);
            }
            return false;
        }
        return true;
    }

    /**
     * The fM0 element is added after the modifier's existing elements, since then appends to the
     * chain.
     */
    public static final Modifier applyScale(Modifier modifier, float scale) {
        return modifier.then(new fM0(scale));
    }

    /**
     * Matcher.find(i) resets the matcher and searches from index i. The result is null when
     * nothing matches from there; otherwise it is a gX built from the matcher, now positioned on
     * the match, and s.
     */
    public static final gX findMatch(Matcher matcher, int i, String s) {
        if (!matcher.find(i)) {
            return null;
        }
        return new gX(matcher, s);
    }

    /**
     * True only for an unconsumed change that went from not pressed to pressed.
     */
    public static final boolean isAtEndEdge(PointerInputChange pointerInputChange) {
        return !pointerInputChange.isConsumed() && !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    /**
     * The same press transition as isAtEndEdge, but a consumed change still counts.
     */
    public static final boolean isAtStartEdge(PointerInputChange pointerInputChange) {
        return !pointerInputChange.previousPressed && pointerInputChange.pressed;
    }

    /**
     * True only for an unconsumed release: pressed before, not pressed now.
     */
    public static final boolean isOutsideEnd(PointerInputChange pointerInputChange) {
        return !pointerInputChange.isConsumed() && pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    /**
     * The same release transition, regardless of consumption.
     */
    public static final boolean isOutsideStart(PointerInputChange pointerInputChange) {
        return pointerInputChange.previousPressed && !pointerInputChange.pressed;
    }

    public static void checkMainThread() {
        // Preconditions.checkState throws IllegalStateException with this message when called from
        // any other thread.
        Preconditions.checkState(isMainThread(), "Not in application's main thread");
    }

    public static void requireNonNegative(String varName, long value) {
        // Zero passes. For example, requireNonNegative("n", -1) throws with the message "n (-1)
        // must be >= 0".
        if (value < 0) {
            throw new IllegalArgumentException(varName + " (" + value + ") must be >= 0");
        }
    }

    public static void requireExactRounding(boolean unnecessary) {
        // The flag must be true; false throws ArithmeticException.
        if (!unnecessary) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Returns a remembered au0 built from a SnapLayoutInfoProvider for pagerState, the decay spec
     * and the snap spec. It is rebuilt when nothing is remembered yet, or when the composer
     * reports a change in pagerState, decay, snapSpec, pager, density or the layout direction's
     * ordinal.
     */
    public static au0 rememberPagerFlingBehavior(final Lu pagerState, Composer composer, final int changedFlags) {
        final ja0 pager = new ja0();
        final ft decay = Lv0.a(composer);
        final Object unusedDefault = bJ0.a;
        final Ov0 snapSpec = vF0.k0(0.0f, 400.0f, 1.0f, 1);
        // Trace events are emitted only while tracing is active; the matching end is below.
        if (qp.isTraceInProgress()) {
            qp.traceEventStart(1559769181, changedFlags, -1, "androidx.compose.foundation.pager.PagerDefaults.flingBehavior (Pager.kt:386)");
        }
        final Density density = (Density) composer.consume(Wp.h);
        final LayoutDirection layoutDirection = (LayoutDirection) composer.consume(Wp.n);
        // The bits under 0xE describe pagerState. (changedFlags & 0x6) == 0x4 counts as changed
        // without asking the composer. Otherwise composer.changed is consulted only when
        // ((changedFlags & 0xE) ^ 0x6) > 4. For example, flags 0 give 6 > 4, so the composer is
        // asked. Flags 2 give 4, which is not > 4, and 2 & 6 is 2, so the state counts as
        // unchanged.
        final boolean stateChanged = (((changedFlags & 0xE) ^ 0x6) > 0x4 && composer.changed(pagerState)) || (changedFlags & 0x6) == 0x4;
        final boolean inputsChanged = composer.changed(decay) | (stateChanged | composer.changed(snapSpec));
        // The same test for the next parameter slot under 0x70; (changedFlags & 0x30) == 0x20
        // counts as changed.
        final boolean pagerChanged = (((changedFlags & 0x70) ^ 0x30) > 0x20 && composer.changed(pager)) || (changedFlags & 0x30) == 0x20;
        // The non-short-circuit | makes every composer.changed call run on each composition. This
        // keeps the composer's recorded comparisons in the same order every time.
        final boolean anyChanged = inputsChanged | (pagerChanged | composer.changed(density)) | composer.changed(layoutDirection.ordinal());
        Object rememberedValue = composer.rememberedValue();
        if (anyChanged || rememberedValue == Composer.Companion.getEmpty()) {
            final Yq snapLambda = new Yq(6, pagerState, layoutDirection);
            final SnapLayoutInfoProvider layoutInfoProvider = PagerSnapLayoutInfoProviderKt.SnapLayoutInfoProvider(pagerState, pager, snapLambda);
            final float unusedThreshold = du0.a;
            rememberedValue = new au0(layoutInfoProvider, decay, snapSpec);
            composer.updateRememberedValue(rememberedValue);
        }
        final au0 pagerFlingBehavior = (au0) rememberedValue;
        if (qp.isTraceInProgress()) {
            qp.traceEventEnd();
        }
        return pagerFlingBehavior;
    }

    /**
     * Returns whatever config.e.d(key) gives; the null branch only reassigns null, so the result
     * is that value or null.
     */
    public static final Object lookupOrNull(final Xq0 config, final SemanticsPropertyKey key) {
        Object value;
        if ((value = config.e.d(key)) == null) {
            value = null;
        }
        return value;
    }

    /**
     * Builds the 24x24 filled icon on the first call and stores it in pictureInPictureAltIcon;
     * later calls return the same instance.
     */
    public static final ImageVector getPictureInPictureAltIcon() {
        if (AppUtils.pictureInPictureAltIcon != null) {
            return AppUtils.pictureInPictureAltIcon;
        }
        final ImageVector.Builder builder = new ImageVector.Builder("Filled.PictureInPictureAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        final int defaultValue = CH0.a;
        final SolidColor fill = SolidColors.solidColor(xm.b);
        final PathBuilder db = new PathBuilder();
        // This subpath is the 8x6 rectangle spanning x 11 to 19 and y 11 to 17.
        db.moveTo(19.0f, 11.0f);
        db.horizontalLineToRelative(-8.0f);
        db.verticalLineToRelative(6.0f);
        db.horizontalLineToRelative(8.0f);
        db.verticalLineToRelative(-6.0f);
        db.close();
        // This subpath is the outer frame from (1,3) to (23,21) with rounded corners.
        db.moveTo(23.0f, 19.0f);
        db.lineTo(23.0f, 4.98f);
        db.curveTo(23.0f, 3.88f, 22.1f, 3.0f, 21.0f, 3.0f);
        db.lineTo(3.0f, 3.0f);
        db.curveToRelative(-1.1f, 0.0f, -2.0f, 0.88f, -2.0f, 1.98f);
        db.lineTo(1.0f, 19.0f);
        db.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        db.horizontalLineToRelative(18.0f);
        db.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        db.close();
        // This subpath is the inner area from (3,4.97) to (21,19.02).
        db.moveTo(21.0f, 19.02f);
        db.lineTo(3.0f, 19.02f);
        db.lineTo(3.0f, 4.97f);
        db.horizontalLineToRelative(18.0f);
        db.verticalLineToRelative(14.05f);
        db.close();
        ImageVectorPaths.addPath(builder, db.getNodes(), fill);
        return AppUtils.pictureInPictureAltIcon = builder.build();
    }

    // Last value reached when stepping from start towards end by the given step.
    public static final int alignToStep(final int start, final int end, final int step) {
        // A worked case: start 0, end 10, step 3 gives endRem 1, startRem 0 and diff 1, so the
        // result is 9, matching 0, 3, 6, 9.
        if (step > 0) {
            if (start >= end) {
                // When start is already at or past end, no step is taken and end itself is
                // returned.
                return end;
            }
            final int endMod = end % step;
            // Java % keeps the dividend's sign, so a negative remainder is shifted into 0..step-1.
            // For example, -7 % 3 is -1 and becomes 2.
            final int endRem = endMod < 0 ? endMod + step : endMod;
            final int startMod = start % step;
            final int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
            return end - (diff < 0 ? diff + step : diff);
        } else {
            // This branch also receives step 0, which is rejected here.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start <= end) {
                return end;
            }
            // A descending case: start 10, end 0, step -3 gives modulus 3, startRem 1 and diff 1,
            // so the result is 1, matching 10, 7, 4, 1.
            final int modulus = -step;
            final int startMod = start % modulus;
            final int startRem = startMod < 0 ? startMod + modulus : startMod;
            final int endMod = end % modulus;
            final int diff = (startRem - (endMod < 0 ? endMod + modulus : endMod)) % modulus;
            return (diff < 0 ? diff + modulus : diff) + end;
        }
    }

    /**
     * Cached like getPictureInPictureAltIcon, but in shareIcon.
     */
    public static final ImageVector getShareIcon() {
        if (AppUtils.shareIcon != null) {
            return AppUtils.shareIcon;
        }
        final ImageVector.Builder builder = new ImageVector.Builder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        final int defaultValue = CH0.a;
        final SolidColor fill = SolidColors.solidColor(xm.b);
        final PathBuilder db = new PathBuilder();
        db.moveTo(18.0f, 16.08f);
        db.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
        db.lineTo(8.91f, 12.7f);
        db.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        db.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
        db.lineToRelative(7.05f, -4.11f);
        db.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        db.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
        db.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
        db.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
        db.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        db.lineTo(8.04f, 9.81f);
        db.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
        db.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        db.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
        db.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
        db.lineToRelative(7.12f, 4.16f);
        db.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        db.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        db.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
        db.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
        db.close();
        ImageVectorPaths.addPath(builder, db.getNodes(), fill);
        return AppUtils.shareIcon = builder.build();
    }

    /**
     * Counts unsigned right shifts until value reaches 0. For example, 5 (binary 101) gives 3 and
     * 0 gives 0. Any negative input also gives 0, because the loop runs only while value > 0.
     */
    public static int bitLength(int value) {
        int bits;
        for (bits = 0; value > 0; value >>>= 1, ++bits) {}
        return bits;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Position and padding each pack two floats, x in the high 32 bits and y in the low 32; size
     * packs two ints. Padding widens the box only when type is 1; any other type uses zero
     * padding. For example, size 100x50, padding (10,10) and type 1: x = 105 is inside, while x =
     * 111 is outside, since 111 > 110.
     */
    public static final boolean isOutOfBounds(final PointerInputChange pointerInputChange, final long size, final long padding) {
        final int touchFactor = pointerInputChange.type == 1 ? 1 : 0;
        final long position = pointerInputChange.position;
        final float x = Float.intBitsToFloat((int)(position >> 32));
        final float y = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL));
        final float paddingX = Float.intBitsToFloat((int)(padding >> 32)) * touchFactor;
        final float paddingY = Float.intBitsToFloat((int)(padding & 0xFFFFFFFFL)) * touchFactor;
        return x > (int)(size >> 32) + paddingX | x < -paddingX | y < -paddingY | y > (int)(size & 0xFFFFFFFFL) + paddingY;
    }

    /**
     * Replaces each %s in template with the next argument, left to right. Arguments left without a
     * placeholder are appended as " [a, b]". A null template becomes "null". For example, ("%s of
     * %s", 1) gives "1 of %s", and ("x", 1, 2) gives "x [1, 2]".
     */
    public static String formatMessage(String template, final Object... args) {
        template = String.valueOf(template);
        for (int i = 0; i < args.length; ++i) {
            final Object arg = args[i];
            String s;
            if (arg == null) {
                s = "null";
            }
            else {
                try {
                    s = arg.toString();
                }
                catch (Exception ex) {
                    // When toString throws, the argument's class name and identity hash stand in
                    // for it and a warning is logged, so formatting never fails on a bad argument.
                    final String string = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(string), ex);
                    s = "<" + string + " threw " + ex.getClass().getName() + ">";
                }
            }
            // The caller's args array is overwritten in place with each argument's string form.
            args[i] = s;
        }
        // The capacity assumes about 16 characters per argument; the StringBuilder grows if more
        // are needed.
        final StringBuilder sb = new StringBuilder(template.length() + args.length * 16);
        int start = 0;
        int j;
        int index;
        // The loop stops when either the arguments or the placeholders run out; the rest of the
        // template is copied next.
        for (j = 0; j < args.length && (index = template.indexOf("%s", start)) != -1; start = index + 2) {
            sb.append(template, start, index);
            sb.append(args[j]);
            ++j;
        }
        sb.append(template, start, template.length());
        if (j < args.length) {
            sb.append(" [");
            sb.append(args[j++]);
            while (j < args.length) {
                sb.append(", ");
                sb.append(args[j++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static ArrayList newArrayList(Object... elements) {
        final int length = elements.length;
        JW.l(length, "arraySize");
        // JW.l checks the length under the name arraySize. The capacity is dt.h0 of length + 5 +
        // length/10, so 20 elements give dt.h0(27).
        final ArrayList list = new ArrayList<>(dt.h0(length + 5L + length / 10));
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * When enabled, this computes the layout rectangle for the mapped maximum end of value.b and
     * moves its top-left corner through offsetConverter.H. It hands the result to
     * stateUpdater.b.c, but only while stateUpdater is the one currently held in stateUpdater.a.b.
     */
    public static void dispatchDrag(final wB0 value, final rA0 layoutInput, final LB0 layoutResult, final LayoutCoordinates offsetConverter, final GB0 stateUpdater, final boolean enabled, final v50 offsetMapping) {
        if (!enabled) {
            return;
        }
        int offset = offsetMapping.j(TextRanges.textRangeMax(value.b));
        final String unusedText = AA0.a;
        final Rect cursorRect;
        // An offset inside the text uses its own rectangle. An offset at or past the end uses the
        // previous character's rectangle. For empty text with offset 0, a 1-wide rectangle is
        // used, with the height from AA0.b.
        if (offset < layoutResult.a.a.b.length()) {
            cursorRect = layoutResult.b(offset);
        }
        else if (offset != 0) {
            offset--;
            cursorRect = layoutResult.b(offset);
        }
        else {
            final Density density = layoutInput.g;
            final NE fontResolver = layoutInput.h;
            final long defaultSize = AA0.b(layoutInput.b, density, fontResolver);
            cursorRect = new Rect(0.0f, 0.0f, 1.0f, (int)(defaultSize & 0xFFFFFFFFL));
        }
        final float left = cursorRect.getLeft();
        final long leftBits = Float.floatToRawIntBits(left);
        final float top = cursorRect.getTop();
        // Left and top are packed as raw float bits, high and low, to form the offset passed to H.
        final long converted = offsetConverter.H(leftBits << 32 | Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
        final float x = Float.intBitsToFloat((int)(converted >> 32));
        final float y = Float.intBitsToFloat((int)(converted & 0xFFFFFFFFL));
        final long xBits = Float.floatToRawIntBits(x);
        final long topLeft = Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
        final float width = cursorRect.getRight() - left;
        final float height = cursorRect.getBottom() - top;
        // Only the origin is converted; width and height keep the cursor rectangle's size.
        final Rect rect = wS.b(topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        if (Intrinsics.areEqual((GB0) stateUpdater.a.b.get(), stateUpdater)) {
            stateUpdater.b.c(rect);
        }
    }

    /**
     * The remembered Ku is rebuilt only when pagerState changes or nothing is remembered yet,
     * using the same flag test as rememberPagerFlingBehavior. Orientation is not compared, so a
     * change of orientation alone keeps the existing Ku.
     */
    public static Ku rememberPageNestedScroll(final Lu pagerState, final Orientation orientation, Composer composer, final int changedFlags) {
        if (qp.isTraceInProgress()) {
            qp.traceEventStart(877583120, changedFlags, -1, "androidx.compose.foundation.pager.PagerDefaults.pageNestedScrollConnection (Pager.kt:435)");
        }
        final boolean stateChanged = (((changedFlags & 0xE) ^ 0x6) > 0x4 && composer.changed(pagerState)) || (changedFlags & 0x6) == 0x4;
        Object rememberedValue = composer.rememberedValue();
        if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new Ku(pagerState, orientation);
            composer.updateRememberedValue(rememberedValue);
        }
        final Ku pageNestedScrollConnection = (Ku) rememberedValue;
        if (qp.isTraceInProgress()) {
            qp.traceEventEnd();
        }
        return pageNestedScrollConnection;
    }

    /**
     * Returns position minus previousPosition. A consumed change yields 0, unless ignoreConsumed
     * is true.
     */
    public static final long getOffsetOrZero(final PointerInputChange pointerInputChange, final boolean ignoreConsumed) {
        final long previousPosition = pointerInputChange.previousPosition;
        final long delta = Offsets.minusOffsets(pointerInputChange.position, previousPosition);
        if (ignoreConsumed || !pointerInputChange.isConsumed()) {
            return delta;
        }
        return 0L;
    }

    /**
     * Parses a Vorbis comment packet in order. First comes an optional header check for type 3,
     * then the vendor string, which is read and discarded. Next is a little-endian unsigned count
     * and that many length-prefixed UTF-8 comments. Finally, when required, a framing byte must
     * have its low bit set.
     */
    public static LC0 readVorbisComment(final ParsableByteArray data, final boolean checkHeader, final boolean requireFramingBit) throws Wa0 {
        if (checkHeader) {
            // With quiet false, a bad header throws Wa0 instead of returning false.
            checkVorbisHeader(3, data, false);
        }
        readVorbisString(data);
        final long count = data.readLittleEndianUnsignedInt();
        // Each comment needs at least its 4-byte length, so a larger count cannot fit; checking
        // before allocating keeps the array bounded. For example, 40 bytes left allow at most 10
        // comments.
        if (count > data.bytesLeft() / 4) {
            throw Wa0.a("comment count exceeds remaining data: " + count, null);
        }
        final String[] comments = new String[(int) count];
        for (int i = 0; i < count; ++i) {
            comments[i] = readVorbisString(data);
        }
        if (requireFramingBit && (data.readUnsignedByte() & 0x1) == 0x0) {
            throw Wa0.a("framing bit expected to be set", null);
        }
        return new LC0(comments, 11);
    }

    /**
     * Reads a 4-byte little-endian length, then that many bytes as UTF-8. The length check runs
     * first, so the (int) cast never sees a value larger than the remaining byte count.
     */
    private static String readVorbisString(final ParsableByteArray data) throws Wa0 {
        final long length = data.readLittleEndianUnsignedInt();
        if (length > data.bytesLeft()) {
            throw Wa0.a("string length exceeds remaining data: " + length, null);
        }
        return data.readString((int) length, StandardCharsets.UTF_8);
    }

    /**
     * Detaches the listener from both the observer saved in observerRef and the view's current
     * observer, since the two may differ, then clears both refs.
     */
    public static final void removeDrawListener(final Ref.ObjectRef listenerRef, final Ref.ObjectRef observerRef, final View view) {
        final ViewTreeObserver.OnDrawListener onDrawListener = (ViewTreeObserver.OnDrawListener) listenerRef.element;
        if (onDrawListener == null) {
            return;
        }
        // Clearing listenerRef before detaching makes any later call return at the null check
        // above.
        listenerRef.element = null;
        try {
            ViewTreeObserver observer = (ViewTreeObserver) observerRef.element;
            if (observer != null) {
                // A ViewTreeObserver that is no longer alive throws when used, so only an alive
                // one is asked to remove the listener.
                if (!observer.isAlive()) {
                    observer = null;
                }
                if (observer != null) {
                    observer.removeOnDrawListener(onDrawListener);
                }
            }
        } catch (Throwable t) {
            // A failure here is handed to ResultKt.createFailure and does not stop the removal from the view's
            // current observer below.
            ResultKt.createFailure(t);
        }
        try {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = null;
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnDrawListener(onDrawListener);
            }
        } catch (Throwable t) {
            // As with the saved observer, a failure here is handed to ResultKt.createFailure, and
            // observerRef is still cleared.
            ResultKt.createFailure(t);
        }
        observerRef.element = null;
    }

    /**
     * Runs synchronously on the main thread. Otherwise posts it, and the result of post goes to
     * Preconditions.checkState.
     */
    public static void runOnMainThread(final Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
            return;
        }
        // Handler.post returns false when the main looper is quitting, which makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(new Handler(Looper.getMainLooper()).post(runnable), "Unable to post to main thread");
    }

    /**
     * Runs block with receiver, using coroutine as its continuation, and completes coroutine with
     * the result. It returns COROUTINE_SUSPENDED if the block suspended or makeCompletingOnce
     * returns vF0.e. A wn state rethrows its throwable; any other state is returned through
     * vF0.s0.
     */
    public static final Object executeBlock(final No0 coroutine, final No0 receiver, final Function2 block) {
        try {
            Object result;
            try {
                // A pd block is invoked directly after vF0.A(2, block); any other block goes
                // through ed.K.
                if (!(block instanceof pd)) {
                    result = ed.K(receiver, coroutine, block);
                } else {
                    vF0.A(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (Throwable t) {
                // A throw from the block becomes a wn value, so it reaches the coroutine as a
                // completion instead of escaping here.
                result = new wn(t, false);
            }
            Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != outcome) {
                final Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state != vF0.e) {
                    if (state instanceof wn) {
                        throw ((wn) state).a;
                    }
                    outcome = vF0.s0(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // The rethrow helper lets checked throwables pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a view of list with function applied: a BT when list is RandomAccess, otherwise a CT.
     */
    public static AbstractList transformList(final List list, final VF function) {
        if (list instanceof RandomAccess) {
            return new BT(list, function);
        }
        return new CT(list, function);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
