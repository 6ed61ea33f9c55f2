package app.host;

import android.os.StatFs;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Stand-in for the device's storage figures (a Robolectric shadow of StatFs, registered for every
 * run in robolectric.properties): a path's total, free and available space are those of the disk
 * of this machine that holds it, where Robolectric keeps the app's files, in blocks of
 * Robolectric's block size. Robolectric's own StatFs reports no space at all.
 */
@Implements(StatFs.class)
public class DeviceStorage extends ShadowStatFs {
    private File path = new File("/");

    @Implementation
    @Override
    protected void restat(String path) {
        this.path = new File(path);
    }

    @Implementation
    @Override
    protected long getBlockCountLong() {
        return path.getTotalSpace() / BLOCK_SIZE;
    }

    @Implementation
    @Override
    protected long getFreeBlocksLong() {
        return path.getFreeSpace() / BLOCK_SIZE;
    }

    @Implementation
    @Override
    protected long getAvailableBlocksLong() {
        return path.getUsableSpace() / BLOCK_SIZE;
    }
}
