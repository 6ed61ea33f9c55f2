/*
 * Immutable record of two ints and two longs that round-trips through a file. write deletes the
 * file and then writes major, minor, createdAt and expiresAt with DataOutputStream, and read reads
 * them back in the same order. equals and hashCode both use all four fields.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

// Four values stored in a file as two ints followed by two longs.
public final class FileHeader {
    public final int major;
    public final int minor;
    public final long createdAt;
    public final long expiresAt;

    public FileHeader(int major, int minor, long createdAt, long expiresAt) {
        this.major = major;
        this.minor = minor;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }

    /**
     * Reads exactly 24 bytes (4+4+8+8) in big-endian order. A shorter file throws EOFException,
     * extra trailing bytes are ignored, and try-with-resources closes the stream in every case.
     */
    public static FileHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            // The field order here must match the order read uses, because the format has no tags
            // or lengths to tell fields apart.
            dataOutputStream.writeInt(this.major);
            dataOutputStream.writeInt(this.minor);
            dataOutputStream.writeLong(this.createdAt);
            dataOutputStream.writeLong(this.expiresAt);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof FileHeader)) {
            FileHeader fileHeader = (FileHeader) obj;
            return this.minor == fileHeader.minor && this.createdAt == fileHeader.createdAt && this.major == fileHeader.major && this.expiresAt == fileHeader.expiresAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same four fields that equals compares, so equal headers always
        // produce equal hashes.
        return Objects.hash(Integer.valueOf(this.minor), Long.valueOf(this.createdAt), Integer.valueOf(this.major), Long.valueOf(this.expiresAt));
    }
}
