/*
 * Builds the ordered array of extractors to try for a URI. a() first adds the extractor for the
 * type ed.p gives for the first Content-Type header value, then the one ed.q gives for the URI,
 * then every other type in extractorOrder, skipping both. addExtractorForType turns each type
 * number into zero, one or two extractors, reading the shared flags, ignoreSeekIndex and
 * extractorOutput fields and, for types 4 and 15, the static loaders. a() is synchronized;
 * addExtractorForType is not.
 */
package o;

import android.net.Uri;

import app.core.ExtractorExtensionLoader;
import app.core.ContextKey;
import com.google.common.collect.ImmutableList;
import app.core.ImageEncoder;
import app.core.ImageFormatSniffer;
import app.core.WeakRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.core.Extractor;

public final class hu implements lC {
    /**
     * Types tried after the header and URI types; it lists 21 of the numbers 0 to 21, leaving out
     * 13, which also has no case in the switch.
     */
    public static final int[] extractorOrder;
    /**
     * Loaders consulted by types 4 and 15; a null result is handled per case.
     */
    public static final ExtractorExtensionLoader primaryExtractorFactory;
    public static final ExtractorExtensionLoader secondaryExtractorFactory;
    public ImmutableList timestampAdjuster;
    /**
     * When true, several extractors lose a seek-index setting: mode 0 instead of 2 for type 6, no
     * 32 or 16 bit for type 8, and 0 instead of 1 for types 11 and 16.
     */
    public boolean ignoreSeekIndex;
    public ContextKey extractorOutput;
    /**
     * Bits 1 and 2 become 32 and 128 for the J10 extractor of type 8; for NF the whole value goes
     * through NF.h.
     */
    public int flags;
    public int subtitleFlags;
    public int mpegFlags;

    static {
        int[] order = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
        extractorOrder = order;
        primaryExtractorFactory = new ExtractorExtensionLoader(new Et(12));
        secondaryExtractorFactory = new ExtractorExtensionLoader(new Et(13));
    }

    @Override
    public final synchronized Extractor[] a(Uri uri, Map map) {
        int[] order;
        order = extractorOrder;
        ArrayList extractors = new ArrayList(order.length);
        List contentTypes = (List) map.get("Content-Type");
        // A missing or empty header list passes null to ed.p; -1 means no type, and nothing is
        // added ahead of the URI type.
        int headerType = ed.p(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
        if (headerType != -1) {
            addExtractorForType(extractors, headerType);
        }
        int uriType = ed.q(uri);
        // Skipped when equal to the header type, so one type is not added twice.
        if (uriType != -1 && uriType != headerType) {
            addExtractorForType(extractors, uriType);
        }
        for (int i : order) {
            // With header type 8 and URI type 11 the array starts NF, J10, jF0, then WD, the type
            // 4 extractor, rJ0, O3 and so on, with 8 and 11 left out.
            if (i != headerType && i != uriType) {
                addExtractorForType(extractors, i);
            }
        }
        // Type 15 with no loaded extractor adds nothing and type 8 adds two, so the array length
        // need not equal the number of types.
        return (Extractor[]) extractors.toArray(new Extractor[0]);
    }

    /**
     * Numbers without a case, such as 13, fall through the switch and add nothing.
     */
    public final void addExtractorForType(ArrayList extractors, int i) {
        switch (i) {
            case 0:
                extractors.add(new K0());
                return;
            case 1:
                extractors.add(new N0());
                return;
            case 2:
                extractors.add(new p3());
                return;
            case 3:
                extractors.add(new O3());
                return;
            case 4:
                ExtractorExtensionLoader cameraDeviceHolder = primaryExtractorFactory;
                // The loader is called with the single argument 0; a null result falls back to dD.
                Object[] args = {0};
                Extractor extractor = (Extractor) cameraDeviceHolder.getExtractor(args);
                if (extractor != null) {
                    extractors.add(extractor);
                    return;
                } else {
                    extractors.add(new dD());
                    return;
                }
            case 5:
                extractors.add(new WD());
                return;
            case 6:
                Object staticState = qX.r0;
                ContextKey extractorOutput = this.extractorOutput;
                // Mode 2 by default, 0 when the seek index is ignored.
                int mode = 2;
                if (this.ignoreSeekIndex) {
                    mode = 0;
                }
                extractors.add(new qX(extractorOutput, mode));
                return;
            case 7:
                extractors.add(new B10());
                return;
            case 8:
                Object staticState2 = NF.P;
                // NF always gets bit 512, and NF and J10 share the same extractorOutput.
                extractors.add(new NF(this.extractorOutput, NF.h(this.flags) |
                        512 | (this.ignoreSeekIndex ? 0 : 32), null, ImmutableList.of(), null));
                extractors.add(new J10(this.extractorOutput, ((1 & this.flags) != 0 ? 32 : 0) |
                        ((2 & this.flags) != 0 ? 128 : 0) |
                        (!this.ignoreSeekIndex ? 16 : 0)));
                return;
            case 9:
                extractors.add(new A50());
                return;
            case 10:
                extractors.add(new Sj0());
                return;
            case 11:
                // Set once to an empty ImmutableList and then reused by every later call.
                if (this.timestampAdjuster == null) {
                    this.timestampAdjuster = ImmutableList.of();
                }
                // The seek-index argument is 1 or 0, and each call builds a new KC0 starting at 0.
                extractors.add(new jF0(1, !this.ignoreSeekIndex ? 1 : 0, this.extractorOutput, new KC0(0L), new qv(0, this.timestampAdjuster)));
                return;
            case 12:
                rJ0 newInstance = new rJ0();
                newInstance.c = 0;
                newInstance.d = -1L;
                newInstance.f = -1;
                newInstance.g = -1L;
                extractors.add(newInstance);
                return;
            case 14:
                // Types 14 and 20 both build YH, with subtitleFlags and 1 versus mpegFlags and 0.
                extractors.add(new YH(this.subtitleFlags, 1));
                return;
            case 15:
                // Unlike type 4, a null result here adds nothing.
                Extractor extractor2 = (Extractor) secondaryExtractorFactory.getExtractor();
                if (extractor2 != null) {
                    extractors.add(extractor2);
                    return;
                }
                return;
            case 16:
                extractors.add(new Hc(!this.ignoreSeekIndex ? 1 : 0, this.extractorOutput));
                return;
            case 17:
                // Types 17 and 19 share ImageEncoder, and types 18 and 21 share
                // ImageFormatSniffer, differing only in the 1 or 0 argument.
                extractors.add(new ImageEncoder(1));
                return;
            case 18:
                extractors.add(new ImageFormatSniffer(1));
                return;
            case 19:
                extractors.add(new ImageEncoder(0));
                return;
            case 20:
                extractors.add(new YH(this.mpegFlags, 0));
                return;
            case 21:
                extractors.add(new ImageFormatSniffer(0));
                return;
        }
    }
}
