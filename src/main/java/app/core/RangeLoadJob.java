package app.core;

import java.io.File;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Splits the file into count chunks of chunkSize bytes and launches one ChunkDownloadJob for each
 * chunk that no recorded range already covers.
 */
public final class RangeLoadJob extends Cy0 implements WF {
    public Object scope;
    public final int count;
    public final long chunkSize;
    public final FileInfo fileInfo;
    public final Tk0 downloadRef;
    public final Tk0 offsetRef;
    public final String url;
    public final String host;
    public final String name;
    public final FileChannel channel;
    public final AtomicLong written;
    public final ProgressTask progress;
    public final String key;
    public final CancelFlags flags;
    public final Sk0 state;
    public final File tempFile;
    public final Sk0 resultState;
    public final Tk0 slotRef;
    public final long totalBytes;
    public final Sk0 holder;
    public final String label;
    public final String token;
    public final Tk0 offsetsRef;
    public final File destFile;

    public RangeLoadJob(int count, long chunkSize, FileInfo fileInfo, Tk0 downloadRef, Tk0 offsetRef, String url, String host, String name, FileChannel channel, AtomicLong written, ProgressTask progress, String key, CancelFlags flags, Sk0 state, File tempFile, Sk0 resultState, Tk0 slotRef, long totalBytes, Sk0 holder, String label, String token, Tk0 offsetsRef, File destFile, gr completion) {
        super(2, completion);
        this.count = count;
        this.chunkSize = chunkSize;
        this.fileInfo = fileInfo;
        this.downloadRef = downloadRef;
        this.offsetRef = offsetRef;
        this.url = url;
        this.host = host;
        this.name = name;
        this.channel = channel;
        this.written = written;
        this.progress = progress;
        this.key = key;
        this.flags = flags;
        this.state = state;
        this.tempFile = tempFile;
        this.resultState = resultState;
        this.slotRef = slotRef;
        this.totalBytes = totalBytes;
        this.holder = holder;
        this.label = label;
        this.token = token;
        this.offsetsRef = offsetsRef;
        this.destFile = destFile;
    }

    @Override
    public final gr create(Object scope, gr completion) {
        Tk0 offsetsRef = this.offsetsRef;
        File destFile = this.destFile;
        // Copies every captured field into a new job bound to the given completion. The scope is
        // set afterwards because the constructor does not take it.
        RangeLoadJob job = new RangeLoadJob(this.count, this.chunkSize, this.fileInfo, this.downloadRef, this.offsetRef, this.url, this.host, this.name, this.channel, this.written, this.progress, this.key, this.flags, this.state, this.tempFile, this.resultState, this.slotRef, this.totalBytes, this.holder, this.label, this.token, offsetsRef, destFile, completion);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body runs straight through and always returns the unit value, never the suspended
        // marker.
        RangeLoadJob job = (RangeLoadJob) create((Wr) scope, (gr) completion);
        AG0 unit = AG0.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Wr scope = (Wr) this.scope;
        Xr suspended = Xr.COROUTINE_SUSPENDED;
        QQ.w($result);
        int index = 0;
        while (true) {
            int total = this.count;
            if (index >= total) {
                return AG0.a;
            }
            long size = this.chunkSize;
            // index is widened to long before the multiply, so large offsets do not overflow int.
            long start = index * size;
            // Bounds are inclusive, and the last chunk takes the remainder. With size 10,
            // chunkSize 3 and count 4, the chunks are 0-2, 3-5, 6-8 and 9-9.
            long end = index == total - 1 ? this.fileInfo.size - 1L : (index + 1) * size - 1L;
            DownloadRecord record = (DownloadRecord) this.downloadRef.e;
            // A chunk fully covered by an already recorded range is not downloaded again
            found:
            {
                search:
                {
                    if (record != null) {
                        DownloadMeta meta = record.meta;
                        if (meta != null) {
                            List ranges = meta.ranges;
                            if (ranges != null && !ranges.isEmpty()) {
                                Iterator iterator = ranges.iterator();
                                List list;
                                do {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                    list = (List) iterator.next();
                                } while (list.size() < 2 || ((Number) list.get(0)).longValue() > start || ((Number) list.get(1)).longValue() < end);
                                // A covered chunk goes straight to the next index and launches
                                // nothing.
                                break found;
                            }
                        }
                    }
                }
                Tk0 offsetsRefLocal = this.offsetRef;
                // offsets is indexed by chunk index, so it must have at least count entries when
                // present.
                long[] offsets = (long[]) offsetsRefLocal.e;
                // Resume from the saved offset when it lies inside this chunk
                long resumeFrom;
                if (offsets != null) {
                    long offset = offsets[index];
                    Long boxed = new Long(offset);
                    long savedOffset = boxed.longValue();
                    // A saved offset outside [start, end] is discarded, and the chunk restarts
                    // from start.
                    if (start > savedOffset || savedOffset > end) {
                        boxed = null;
                    }
                    if (boxed != null) {
                        resumeFrom = boxed;
                    } else {
                        resumeFrom = start;
                    }
                } else {
                    resumeFrom = start;
                }
                Pu dispatcher = Gw.a;
                xu context = xu.e;
                AtomicLong written = this.written;
                ProgressTask progress = this.progress;
                CancelFlags flags = this.flags;
                Sk0 state = this.state;
                File tempFile = this.tempFile;
                Sk0 resultState = this.resultState;
                Tk0 slotRef = this.slotRef;
                Sk0 holder = this.holder;
                String label = this.label;
                String token = this.token;
                Tk0 offsetsRef = this.offsetsRef;
                File destFile = this.destFile;
                String url = this.url;
                String host = this.host;
                String name = this.name;
                FileChannel channel = this.channel;
                String key = this.key;
                long totalBytes = this.totalBytes;
                // The chunk job gets both the resume point and the chunk's original start, along
                // with both offset refs.
                i5.E(scope, context, new ChunkDownloadJob(url, host, name, channel, resumeFrom, end, written, progress, index, key, flags, state, tempFile, resultState, slotRef, totalBytes, holder, label, token, offsetsRefLocal, offsetsRef, start, destFile, null), 2);
            }
            index++;
        }
    }
}
