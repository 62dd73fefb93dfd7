package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Header data (version, flags, size and timestamp) that is stored in a file.
 */
public final class FileHeader {
    public final int flags;
    public final long size;
    public final long timestamp;
    public final int version;

    public FileHeader(final int version, final int flags, final long size, final long timestamp) {
        this.version = version;
        this.flags = flags;
        this.size = size;
        this.timestamp = timestamp;
    }

    /**
     * Reads the header data from the specified file
     *
     * @param file The file that contains the header information
     * @return The file header
     * @throws IOException if the file can't be read
     */
    public static FileHeader read(final File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            final int version = dataInputStream.readInt();
            final int flags = dataInputStream.readInt();
            final long size = dataInputStream.readLong();
            final long timestamp = dataInputStream.readLong();
            return new FileHeader(version, flags, size, timestamp);
        }
    }

    /**
     * Saves the header information to the specified file, replacing any existing file
     *
     * @param file The file
     * @throws IOException if the file can't be saved
     */
    public final void write(final File file) throws IOException {
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(version);
            dataOutputStream.writeInt(flags);
            dataOutputStream.writeLong(size);
            dataOutputStream.writeLong(timestamp);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (!(o instanceof FileHeader))) {
            return false;
        }
        final FileHeader that = (FileHeader) o;
        return (this.flags == that.flags) && (this.size == that.size) && (this.version == that.version) && (this.timestamp == that.timestamp);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(flags, size, version, timestamp);
    }
}
