/*
 * Decodes one row of a one-dimensional barcode by trying a list of readers in order and returning
 * the first result that does not throw ReaderException; if all of them fail, decodeRow throws the
 * shared CachedException. The readers are chosen in the constructor from the POSSIBLE_FORMATS
 * hint. In the general mode, one nested mode-1 instance covers the whole UPC/EAN family and sits
 * alongside the readers for the other formats. reset forwards to each held reader in the general
 * mode.
 */
package app.core;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.DecodeHintType;
import com.google.zxing.oned.OneDReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Mode 0 tries each configured one-dimensional reader in turn; mode 1 combines the UPC/EAN readers.
 */
public final class MultiFormatReader extends OneDimensionalReader {

    /**
     * Empty arrays passed to toArray so that it returns an array of the matching element type.
     */
    public static final OneDReader[] EMPTY_ONE_D_READERS = new OneDReader[0];
    public static final OneDimensionalReader[] EMPTY_READERS = new OneDimensionalReader[0];

    /**
     * Try order for decodeRow, fixed by the add order in the constructor.
     */
    public final OneDimensionalReader[] readers;
    public final int mode;

@Override
    public final DecodeResult decodeRow(int rowNumber, ExpressionContext row, Map hints) throws CachedException {
        switch (mode) {
            default: {
                // The start guard is located once per row and shared by every UPC/EAN reader, so
                // the readers do not each rescan for it.
                int[] startRange = OneDReader.findStartRange(row);
                for (OneDReader reader : (OneDReader[])readers) {
                    try {
                        DecodeResult result = reader.decodeRowInRange(rowNumber, row, startRange, hints);
                        // An EAN-13 result whose first digit is 0 is reported as UPC-A with that 0
                        // dropped, unless the hints list possible formats that exclude UPC-A. For
                        // example, "0012345678905" becomes "012345678905" with format UPC_A, and
                        // the metadata is copied onto the new result.
                        if (result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0') {
                            Collection collection = null;
                            if (hints == null) {
                                collection = null;
                            } else {
                                collection = (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                            }
                            boolean z2 = true;
                            if (collection == null || collection.contains(BarcodeFormat.UPC_A)) {
                                z2 = true;
                            } else {
                                z2 = false;
                            }
                            if (z2) {
                                String substring = result.text.substring(1);
                                DecodeResult resultPoint = new DecodeResult(substring, result.rawBytes, result.resultPoints, BarcodeFormat.UPC_A);
                                resultPoint.putAllMetadata(result.metadata);
                                return resultPoint;
                            }
                        }
                        // The first reader that does not throw wins, and later readers are never
                        // tried for this row.
                        return result;
                    } catch (ReaderException unused) {
                        continue;
                    }
                }
                throw CachedException.getInstance();
            }
            case 0: {
                for (OneDimensionalReader reader : readers) {
                    try {
                        // Each sub-reader, including the nested UPC/EAN instance, decodes the
                        // whole row on its own. Only ReaderException is caught, so any other
                        // exception stops the loop and propagates.
                        return reader.decodeRow(rowNumber, row, hints);
                    }
                    catch (ReaderException ignored) {}
                }
                throw CachedException.getInstance();
            }
        }
    }

    public MultiFormatReader(Map hints, int mode) {
        this.mode = mode;
        switch (mode) {
            default: {
                // The mere presence of this hint key turns on the Code 39 check digit, whatever
                // value it holds.
                boolean assumeCode39CheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;

            ArrayList readers = new ArrayList<>();
            if (hints != null) {
                Collection<BarcodeFormat> col = (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                if (col != null) {
                    // Any one of the four UPC/EAN formats adds a single nested mode-1 reader,
                    // which narrows itself to the requested formats from the same hints.
                    if (col.contains(BarcodeFormat.EAN_13) || col.contains(BarcodeFormat.UPC_A) || col.contains(BarcodeFormat.EAN_8) || col.contains(BarcodeFormat.UPC_E)) {
                        readers.add(new MultiFormatReader(hints, 1));
                    }
                    if (col.contains(BarcodeFormat.CODE_39)) {
                        readers.add(new Code39Reader(assumeCode39CheckDigit));
                    }
                    if (col.contains(BarcodeFormat.CODE_93)) {
                        readers.add(new Code93Reader());
                    }
                    if (col.contains(BarcodeFormat.CODE_128)) {
                        readers.add(new Code128Reader());
                    }
                    if (col.contains(BarcodeFormat.ITF)) {
                        readers.add(new ItfReader());
                    }
                    if (col.contains(BarcodeFormat.CODABAR)) {
                        readers.add(new CodabarReader());
                    }
                    if (col.contains(BarcodeFormat.RSS_14)) {
                        readers.add(new Rss14Reader());
                    }
                    if (col.contains(BarcodeFormat.RSS_EXPANDED)) {
                        readers.add(new RssExpandedReader());
                    }
                }
            }
            // No hints, no POSSIBLE_FORMATS entry, or a list with none of these formats falls back
            // to all eight readers. In that list Code 39 is always built with false, and Codabar
            // comes before Code 93.
            if (readers.isEmpty()) {
                readers.add(new MultiFormatReader(hints, 1));
                readers.add(new Code39Reader(false));
                readers.add(new CodabarReader());
                readers.add(new Code93Reader());
                readers.add(new Code128Reader());
                readers.add(new ItfReader());
                readers.add(new Rss14Reader());
                readers.add(new RssExpandedReader());
            }
            this.readers = (OneDimensionalReader[])readers.toArray(EMPTY_READERS);
            break;
            }
            case 1:
                Collection<BarcodeFormat> col2 = hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                ArrayList readers2 = new ArrayList();
                if (col2 != null) {
                    // EAN-13 takes priority: a UPC-A request adds the type-3 reader only when
                    // EAN-13 is not also listed, because the EAN-13 reader's results are already
                    // converted to UPC-A in decodeRow.
                    if (col2.contains(BarcodeFormat.EAN_13)) {
                        readers2.add(new UpcEanReader(0));
                    }
                    else {
                        if (col2.contains(BarcodeFormat.UPC_A)) {
                            readers2.add(new UpcEanReader(3));
                        }
                    }
                    if (col2.contains(BarcodeFormat.EAN_8)) {
                        readers2.add(new UpcEanReader(2));
                    }
                    if (col2.contains(BarcodeFormat.UPC_E)) {
                        readers2.add(new UpcEanReader(1));
                    }
                }
                // Without usable hints, the EAN-13, EAN-8 and UPC-E readers are used (types 0, 2
                // and 1). UPC-A is still covered through the EAN-13 conversion.
                if (readers2.isEmpty()) {
                    readers2.add(new UpcEanReader(0));
                    readers2.add(new UpcEanReader(2));
                    readers2.add(new UpcEanReader(1));
                }
                this.readers = (OneDReader[]) readers2.toArray(EMPTY_ONE_D_READERS);
                break;
        }
    }

    @Override
    public final void reset() {
        switch (mode) {
            default: {
                // Resetting the nested mode-1 reader lands in its branch, which does nothing.
                for (OneDimensionalReader reader : (OneDimensionalReader[])this.readers) {
                    reader.reset();
                }
                break;
            }
            case 1:
                for (OneDReader reader : (OneDReader[])this.readers) {
                    // UPC/EAN readers have nothing to reset.
                }
                break;
        }
    }
}
