/*
 * Coroutine body that divides a file into count chunks of chunkSize bytes and starts one
 * ChunkDownloadJob for each chunk that still needs data. Chunks already covered by a range
 * recorded in the download record are skipped, and a saved per-chunk offset lets a chunk resume
 * part way through. The loop itself never suspends: each chunk job is started through i5.E in the
 * given scope. All chunk jobs share the same channel, AtomicLong counter, progress task, flags and
 * Ref holders, so they report into common state.
 */
package app.core;

import java.io.File;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RangeLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope the chunk jobs are launched in; invokeSuspend casts it back to
     * CoroutineScope.
     */
    public Object scope;
    public final int count;
    public final long chunkSize;
    public final FileInfo fileInfo;
    public final Ref.ObjectRef downloadRef;
    public final Ref.ObjectRef offsetRef;
    public final String url;
    public final String host;
    public final String name;
    public final FileChannel channel;
    public final AtomicLong written;
    public final ProgressTask progress;
    public final String key;
    public final CancelFlags flags;
    public final Ref.LongRef state;
    public final File tempFile;
    public final Ref.LongRef resultState;
    public final Ref.ObjectRef slotRef;
    public final long totalBytes;
    public final Ref.LongRef holder;
    public final String label;
    public final String token;
    public final Ref.ObjectRef offsetsRef;
    public final File destFile;

    public RangeLoadJob(int count, long chunkSize, FileInfo fileInfo, Ref.ObjectRef downloadRef, Ref.ObjectRef offsetRef, String url, String host, String name, FileChannel channel, AtomicLong written, ProgressTask progress, String key, CancelFlags flags, Ref.LongRef state, File tempFile, Ref.LongRef resultState, Ref.ObjectRef slotRef, long totalBytes, Ref.LongRef holder, String label, String token, Ref.ObjectRef offsetsRef, File destFile, Continuation completion) {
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
    public final Continuation create(Object scope, Continuation completion) {
        Ref.ObjectRef offsetsRef = this.offsetsRef;
        File destFile = this.destFile;
        RangeLoadJob job = new RangeLoadJob(this.count, this.chunkSize, this.fileInfo, this.downloadRef, this.offsetRef, this.url, this.host, this.name, this.channel, this.written, this.progress, this.key, this.flags, this.state, this.tempFile, this.resultState, this.slotRef, this.totalBytes, this.holder, this.label, this.token, offsetsRef, destFile, completion);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RangeLoadJob job = (RangeLoadJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, since the body only
        // launches jobs and itself returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any chunk is started.
        ResultKt.throwOnFailure($result);
        int index = 0;
        while (true) {
            int total = this.count;
            if (index >= total) {
                return Unit.INSTANCE;
            }
            long size = this.chunkSize;
            // index is an int but the product is a long, so large offsets do not overflow; with
            // chunkSize 100, chunk 2 starts at 200.
            long start = index * size;
            // The last chunk runs to the final byte of the file, so any remainder is included:
            // count 4, chunkSize 100 and size 350 give the ranges 0-99, 100-199, 200-299 and
            // 300-349.
            long end = index == total - 1 ? this.fileInfo.size - 1L : (index + 1) * size - 1L;
            DownloadRecord record = (DownloadRecord) this.downloadRef.element;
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
                                // Leaving the found block jumps straight to index++, which skips
                                // the launch below.
                                break found;
                            }
                        }
                    }
                }
                Ref.ObjectRef offsetsRefLocal = this.offsetRef;
                long[] offsets = (long[]) offsetsRefLocal.element;
                // Resume from the saved offset when it lies inside this chunk
                long resumeFrom;
                if (offsets != null) {
                    // The offsets array is indexed by chunk, so it needs an entry for every chunk.
                    long offset = offsets[index];
                    Long boxed = new Long(offset);
                    long savedOffset = boxed.longValue();
                    // An offset outside the chunk is treated as absent: for chunk 100-199, a saved
                    // 150 resumes at 150, a saved 50 restarts at 100, and a saved 199 resumes at
                    // the last byte.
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
                Ref.LongRef state = this.state;
                File tempFile = this.tempFile;
                Ref.LongRef resultState = this.resultState;
                Ref.ObjectRef slotRef = this.slotRef;
                Ref.LongRef holder = this.holder;
                String label = this.label;
                String token = this.token;
                Ref.ObjectRef offsetsRef = this.offsetsRef;
                File destFile = this.destFile;
                String url = this.url;
                String host = this.host;
                String name = this.name;
                FileChannel channel = this.channel;
                String key = this.key;
                long totalBytes = this.totalBytes;
                // Each chunk job receives both the resume point and the chunk start, as well as
                // both offset refs. It is launched with context xu.e and the argument 2, and the
                // loop does not wait for it.
                i5.E(scope, context, new ChunkDownloadJob(url, host, name, channel, resumeFrom, end, written, progress, index, key, flags, state, tempFile, resultState, slotRef, totalBytes, holder, label, token, offsetsRefLocal, offsetsRef, start, destFile, null), 2);
            }
            index++;
        }
    }
}
