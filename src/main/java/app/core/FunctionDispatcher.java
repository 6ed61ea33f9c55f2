/*
 * Serves several small callback interfaces from one class, where the int kind picks the behaviour
 * inside each method. apply turns caption data into a Bundle and back, reads single fields, or
 * names an extractor's delegate. transform maps a double through sRGB-style formulas or
 * ColorCurves functions, invoke reacts to audio output and metrics events, and onChanged hands a
 * surface sink a new Surface. Kinds 19 and 20 are the two directions of one Bundle layout and
 * share the CaptionData and span keys and the span type codes 1 to 4. The only state is the final
 * kind, so one instance can be reused for any number of calls.
 */
package app.core;
import androidx.media3.common.util.ListenerSet;
import com.google.common.util.concurrent.MoreExecutors;
import androidx.compose.ui.text.AnnotationSpan;
import androidx.media3.decoder.Buffer;
import androidx.media3.extractor.Extractor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class FunctionDispatcher
        implements ListenerSet.Event,
        ListTransform2,
        ResultListener,
        DoubleTransform,
        CurveFunction {
    /**
     * Kinds 0 to 3 match no case in apply, transform or invoke, so these shared instances always
     * take each method's default branch.
     */
    public static final FunctionDispatcher TYPE_0 = new FunctionDispatcher(0);
    public static final FunctionDispatcher TYPE_1 = new FunctionDispatcher(1);
    public static final FunctionDispatcher TYPE_2 = new FunctionDispatcher(2);
    public static final FunctionDispatcher TYPE_3 = new FunctionDispatcher(3);
    /**
     * Set once in the constructor and never changed; a kind with no case in a method falls to that
     * method's default branch.
     */
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    public void doNothing() {
    }

    @Override
    public Object apply(Object object) {
        switch (this.kind) {
            case 10:
                // Gives only the simple class name of whatever getDelegate returns, with no
                // package.
                return ((Extractor) object).getDelegate().getClass().getSimpleName();
            case 19: {
                // Rebuilds a CaptionData from a Bundle in the layout that kind 20 writes: text
                // with its spans, the bitmap, then each layout field read with a fallback.
                Bundle bundle = (Bundle) object;
                CharSequence text = bundle.getCharSequence(CaptionData.KEY_TEXT);
                if (text != null) {
                    ArrayList spanBundles = bundle.getParcelableArrayList(CaptionData.KEY_SPANS);
                    // Spans are restored only when both the text and the span list are present;
                    // text with no list stays a plain CharSequence.
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        text = spannable;
                        for (int i = 0; i < spanBundles.size(); i++) {
                            Bundle spanBundle = (Bundle) spanBundles.get(i);
                            int start = spanBundle.getInt(SpanBundleKeys.KEY_START);
                            int end = spanBundle.getInt(SpanBundleKeys.KEY_END);
                            int flags = spanBundle.getInt(SpanBundleKeys.KEY_FLAGS);
                            // A span bundle with no type key reads as -1, which matches no case
                            // below and is skipped.
                            int type = spanBundle.getInt(SpanBundleKeys.KEY_TYPE, -1);
                            Bundle params = spanBundle.getBundle(SpanBundleKeys.KEY_PARAMS);
                            switch (type) {
                                case 1:
                                    // Types 1, 2 and 4 read from params, so a missing params
                                    // bundle or a missing family or value string throws
                                    // NullPointerException here.
                                    spannable.setSpan(new FontSpan(Objects.requireNonNull(params.getString(FontSpan.KEY_FAMILY)), params.getInt(FontSpan.KEY_SIZE)), start, end, flags);
                                    break;
                                case 2:
                                    spannable.setSpan(new ColorSpan(params.getInt(ColorSpan.KEY_RED), params.getInt(ColorSpan.KEY_GREEN), params.getInt(ColorSpan.KEY_BLUE)), start, end, flags);
                                    break;
                                case 3:
                                    spannable.setSpan(new BoldSpan(), start, end, flags);
                                    break;
                                case 4:
                                    spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_VALUE))), start, end, flags);
                                    break;
                                // Unknown type codes are ignored, so a span this code cannot
                                // rebuild is dropped and the others are still applied.
                                default:
                                    break;
                            }
                        }
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CaptionData.KEY_ALIGNMENT);
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(CaptionData.KEY_MULTI_ROW_ALIGNMENT);
                // A bitmap caption carries no text.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CaptionData.KEY_BITMAP);
                // A parcelable bitmap is preferred; the PNG bytes are decoded only when it is
                // absent. Text is cleared once the bytes exist, even if decodeByteArray returns
                // null for bytes it cannot decode.
                if (bitmap == null) {
                    byte[] bitmapBytes = bundle.getByteArray(CaptionData.KEY_BITMAP_BYTES);
                    if (bitmapBytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                        text = null;
                    }
                } else {
                    text = null;
                }
                float line;
                int lineType;
                // Line and line type are read only as a pair. With KEY_LINE = 0.9 but no
                // KEY_LINE_TYPE, both fall back, so line becomes -3.4028235E38f and the 0.9 is
                // discarded. Size and size type below follow the same rule.
                if (bundle.containsKey(CaptionData.KEY_LINE) && bundle.containsKey(CaptionData.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(CaptionData.KEY_LINE);
                    lineType = bundle.getInt(CaptionData.KEY_LINE_TYPE);
                } else {
                    // -3.4028235E38f equals -Float.MAX_VALUE; it and Integer.MIN_VALUE are the
                    // fallbacks for every absent float and int field that has no other default.
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                int lineAnchor = bundle.containsKey(CaptionData.KEY_LINE_ANCHOR) ? bundle.getInt(CaptionData.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(CaptionData.KEY_POSITION) ? bundle.getFloat(CaptionData.KEY_POSITION) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(CaptionData.KEY_POSITION_ANCHOR) ? bundle.getInt(CaptionData.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float size;
                int sizeType;
                if (bundle.containsKey(CaptionData.KEY_SIZE) && bundle.containsKey(CaptionData.KEY_SIZE_TYPE)) {
                    size = bundle.getFloat(CaptionData.KEY_SIZE);
                    sizeType = bundle.getInt(CaptionData.KEY_SIZE_TYPE);
                } else {
                    size = -3.4028235E38f;
                    sizeType = Integer.MIN_VALUE;
                }
                float width = bundle.containsKey(CaptionData.KEY_WIDTH) ? bundle.getFloat(CaptionData.KEY_WIDTH) : -3.4028235E38f;
                float textSize = bundle.containsKey(CaptionData.KEY_TEXT_SIZE) ? bundle.getFloat(CaptionData.KEY_TEXT_SIZE) : -3.4028235E38f;
                int windowColor;
                boolean hasWindowColor;
                if (bundle.containsKey(CaptionData.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(CaptionData.KEY_WINDOW_COLOR);
                    hasWindowColor = true;
                } else {
                    // -16777216 is 0xFF000000, the colour kept when no window colour key exists.
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // The set flag holds only when the colour itself is also present, so a bundle with
                // KEY_WINDOW_COLOR_SET true but no colour yields false.
                boolean windowColorSet = bundle.getBoolean(CaptionData.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                int backgroundColor = bundle.containsKey(CaptionData.KEY_BACKGROUND_COLOR) ? bundle.getInt(CaptionData.KEY_BACKGROUND_COLOR) : Integer.MIN_VALUE;
                float textSizeFraction = bundle.containsKey(CaptionData.KEY_TEXT_SIZE_FRACTION) ? bundle.getFloat(CaptionData.KEY_TEXT_SIZE_FRACTION) : 0.0f;
                int shear = bundle.containsKey(CaptionData.KEY_SHEAR) ? bundle.getInt(CaptionData.KEY_SHEAR) : 0;
                // Kind 20 always writes all of these keys, so the fallbacks above only matter for
                // bundles from elsewhere. Note that the constructor takes sizeType before size.
                return new CaptionData(text, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, sizeType, size, width, textSize, windowColorSet, windowColor, backgroundColor, textSizeFraction, shear);
            }
            case 20: {
                // Writes a CaptionData into a Bundle that kind 19 can read back.
                CaptionData captionData = (CaptionData) object;
                Bundle bundle = new Bundle();
                CharSequence text = captionData.text;
                if (text != null) {
                    bundle.putCharSequence(CaptionData.KEY_TEXT, text);
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        ArrayList spanBundles = new ArrayList();
                        // Spans are gathered one class at a time (font, colour, bold, annotation),
                        // tagged with the type codes 1 to 4 that kind 19 switches on. Span classes
                        // not listed here are not written.
                        for (FontSpan span : spanned.getSpans(0, spanned.length(), FontSpan.class)) {
                            Bundle params = new Bundle();
                            params.putString(FontSpan.KEY_FAMILY, span.family);
                            params.putInt(FontSpan.KEY_SIZE, span.size);
                            spanBundles.add(SpanBundleKeys.toBundle(spanned, span, 1, params));
                        }
                        for (ColorSpan span : spanned.getSpans(0, spanned.length(), ColorSpan.class)) {
                            Bundle params = new Bundle();
                            params.putInt(ColorSpan.KEY_RED, span.red);
                            params.putInt(ColorSpan.KEY_GREEN, span.green);
                            params.putInt(ColorSpan.KEY_BLUE, span.blue);
                            spanBundles.add(SpanBundleKeys.toBundle(spanned, span, 2, params));
                        }
                        for (BoldSpan span : spanned.getSpans(0, spanned.length(), BoldSpan.class)) {
                            // Bold spans carry no parameters, and kind 19's case 3 reads none.
                            spanBundles.add(SpanBundleKeys.toBundle(spanned, span, 3, null));
                        }
                        for (AnnotationSpan span : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            Bundle params = new Bundle();
                            params.putString(AnnotationSpan.KEY_VALUE, span.value);
                            spanBundles.add(SpanBundleKeys.toBundle(spanned, span, 4, params));
                        }
                        // The list key is left out when no span was found, so kind 19 then
                        // restores the text without spans.
                        if (!spanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(CaptionData.KEY_SPANS, spanBundles);
                        }
                    }
                }
                bundle.putSerializable(CaptionData.KEY_ALIGNMENT, captionData.alignment);
                bundle.putSerializable(CaptionData.KEY_MULTI_ROW_ALIGNMENT, captionData.multiRowAlignment);
                // Every layout field is written on every call, sentinel values included, so a
                // round trip through kind 19 gives back the same values.
                bundle.putFloat(CaptionData.KEY_LINE, captionData.line);
                bundle.putInt(CaptionData.KEY_LINE_TYPE, captionData.lineType);
                bundle.putInt(CaptionData.KEY_LINE_ANCHOR, captionData.lineAnchor);
                bundle.putFloat(CaptionData.KEY_POSITION, captionData.position);
                bundle.putInt(CaptionData.KEY_POSITION_ANCHOR, captionData.positionAnchor);
                bundle.putInt(CaptionData.KEY_SIZE_TYPE, captionData.sizeType);
                bundle.putFloat(CaptionData.KEY_SIZE, captionData.size);
                bundle.putFloat(CaptionData.KEY_WIDTH, captionData.width);
                bundle.putFloat(CaptionData.KEY_TEXT_SIZE, captionData.textSize);
                bundle.putBoolean(CaptionData.KEY_WINDOW_COLOR_SET, captionData.windowColorSet);
                bundle.putInt(CaptionData.KEY_WINDOW_COLOR, captionData.windowColor);
                bundle.putInt(CaptionData.KEY_BACKGROUND_COLOR, captionData.backgroundColor);
                bundle.putFloat(CaptionData.KEY_TEXT_SIZE_FRACTION, captionData.textSizeFraction);
                bundle.putInt(CaptionData.KEY_SHEAR, captionData.shear);
                Bitmap bitmap = captionData.bitmap;
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is stored as PNG bytes, never as a parcelable; PNG is lossless,
                    // and Android ignores the quality argument for it. The result of compress goes
                    // to StateChecks.check.
                    StateChecks.check(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream));
                    // Kind 19 reaches these bytes through its fallback branch, because KEY_BITMAP
                    // is never written here.
                    bundle.putByteArray(CaptionData.KEY_BITMAP_BYTES, stream.toByteArray());
                }
                return bundle;
            }
            case 21:
                return ((CaptionData) object).shear;
            case 22: {
                long l = ((TimeRange2) object).endUs;
                // An end of -9223372036854775807L is reported as 0, and any other value is passed
                // through unchanged: 5000000 gives 5000000.
                return l == -9223372036854775807L ? 0L : l;
            }
            default:
                // Every kind not listed above, including 0 to 3, treats the input as a
                // TextWrapper.
                return ConstantsHolder2.normalize(((TextWrapper) object).text);
        }
    }

    @Override
    public double transform(double d) {
        switch (this.kind) {
            case 13: {
                // sRGB encoding of the magnitude, sign kept.
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // Below the threshold the value is divided by 0.0773993808, which is the same as
                // multiplying by 12.92: -0.002 becomes -0.02584. Above it, 0.214 gives pow(0.214,
                // 1/2.4) ≈ 0.5260, then (0.5260 - 0.0521) / 0.9479 ≈ 0.5.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, d);
            }
            case 14: {
                // sRGB decoding of the magnitude, sign kept.
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // The inverse of kind 13: 0.5 gives (0.9479 × 0.5 + 0.0521)^2.4 = 0.52607^2.4 ≈
                // 0.214, and a value below 0.04045 is multiplied by 0.0774.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * magnitude, d);
            }
            // Kinds 15 to 17 and the default pass the input straight to ColorCurves with that
            // class's fixed parameter sets.
            case 15:
                return ColorCurves.curveEncode(ColorCurves.CURVE_PARAMS, d);
            case 16:
                return ColorCurves.curveDecode(ColorCurves.CURVE_PARAMS, d);
            case 17:
                return ColorCurves.altCurveEncode(ColorCurves.ALT_CURVE_PARAMS, d);
            // Kind 18 and any other kind not matched above, 0 to 3 included, decode with the
            // alternate curve.
            default:
                return ColorCurves.altCurveDecode(ColorCurves.ALT_CURVE_PARAMS, d);
        }
    }

    @Override
    public void cancel() {
        // Cancelling only calls Noop.doNothing, and no state changes.
        Noop.doNothing();
    }

    @Override
    public void onChanged(SurfaceSink surfaceSink) {
        // Makes a new SurfaceTexture and a Surface over it for each change, with buffers sized to
        // the sink view's current width and height.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceSink.view.getWidth(), surfaceSink.view.getHeight());
        // Detached right after construction, so the texture is not bound to the GL context of the
        // calling thread.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The direct executor runs the releaser on whichever thread signals the sink; both the
        // surface and its texture are passed to the releaser.
        surfaceSink.setOutput(surface, MoreExecutors.directExecutor(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            case 5: {
                // Acts only if the event is still the output's current one and a listener is
                // attached; events that have been replaced are ignored.
                PlayerEvent event = (PlayerEvent) object;
                AudioOutput output = event.output;
                if (event.equals(output.currentEvent) && output.listener != null) {
                    OutputConfig config = output.config;
                    int channels = config.channels;
                    long bufferDurationUs;
                    if (channels != -1) {
                        // Frames are the buffer size divided by the channel count, using integer
                        // division: size 8193 with 2 channels gives 4096 frames. A channel count
                        // of -1 skips this and uses the -9223372036854775807L duration instead.
                        long frames = config.buffer.size / channels;
                        TrackHolder audioTrack = output.audioTrack;
                        bufferDurationUs = BinarySearchUtil.framesToDurationUs(audioTrack.track.getSampleRate(), frames);
                    } else {
                        bufferDurationUs = -9223372036854775807L;
                    }
                    // Elapsed time is measured on the elapsedRealtime clock against
                    // output.startTimeMs, so both must come from that clock.
                    long elapsedSinceStartMs = SystemClock.elapsedRealtime() - output.startTimeMs;
                    OutputListener listener = output.listener;
                    Buffer buffer = output.config.buffer;
                    long bufferDurationMs = BinarySearchUtil.usToMs(bufferDurationUs);
                    EventDispatcher eventDispatcher = ((PlayerImpl) listener.owner).eventDispatcher;
                    Handler handler = eventDispatcher.handler;
                    // The report is posted to the dispatcher's handler rather than delivered on
                    // this thread; without a handler it is dropped.
                    if (handler != null) {
                        handler.post(new PlaybackEventTask(eventDispatcher, buffer.size, bufferDurationMs, elapsedSinceStartMs));
                    }
                }
                return;
            }
            case 6: {
                // Unlike kinds 5, 7 and 8, this kind does not check whether the event is the
                // current one, only whether a listener is attached.
                OutputListener listener = ((PlayerEvent) object).output.listener;
                if (listener != null) {
                    VerticalAlignment alignment = new VerticalAlignment(22);
                    EventDispatcher eventDispatcher = ((PlayerImpl) listener.owner).eventDispatcher;
                    Handler handler = eventDispatcher.handler;
                    if (handler != null) {
                        handler.post(new PlaybackEventTask(eventDispatcher, alignment, 0));
                    }
                }
                return;
            }
            case 7: {
                PlayerEvent event = (PlayerEvent) object;
                AudioOutput output = event.output;
                if (event.equals(output.currentEvent)) {
                    OutputListener listener = output.listener;
                    if (listener != null && output.isReady) {
                        // The pending task runs synchronously on the calling thread, and only when
                        // the event is current, a listener exists and the output is ready.
                        PendingTask pendingTask = ((PlayerImpl) listener.owner).pendingTask;
                        if (pendingTask != null) {
                            pendingTask.run();
                        }
                    }
                }
                return;
            }
            case 8: {
                PlayerEvent event = (PlayerEvent) object;
                AudioOutput output = event.output;
                // Only flags the output for a reset; nothing here performs the reset.
                if (event.equals(output.currentEvent) && output.isPrepared) {
                    output.shouldReset = true;
                }
                return;
            }
            case 9: {
                OutputListener listener = ((MediaErrorTracker) object).output.listener;
                if (listener != null) {
                    BaseRenderer renderer = (PlayerImpl) listener.owner;
                    RendererClock mediaClock;
                    // The clock reference is read under the renderer's lock but used after the
                    // lock is released.
                    synchronized (renderer.lock) {
                        mediaClock = renderer.mediaClock;
                    }
                    if (mediaClock != null) {
                        mediaClock.target.getClass();
                    }
                }
                return;
            }
            // Kinds 24 to 28 and every unmatched kind only cast the object to MediaMetricsTracker
            // and call getClass. A null or differently typed object throws; otherwise nothing
            // happens.
            case 24: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
            case 25: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
            case 26: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
            case 27: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
            case 28: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
            default: {
                ((MediaMetricsTracker) object).getClass();
                return;
            }
        }
    }
}
