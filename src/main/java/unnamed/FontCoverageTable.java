/*
 * Reads one element of a binary table through offsets. accessor() follows the root table's vector
 * in field 6 to the element numbered slot and points a reusable per-thread accessor at it.
 * getCodepoint and toString then read that element's fields through it: field 16 is an int vector,
 * and field 4 is an int shown in hex. The accessor is shared by every instance on a thread, so a
 * value returned by accessor() is valid only until the next call on that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FontCoverageTable {
    /**
     * One accessor per thread, reused on every call instead of allocating a new one per read.
     */
    public static final ThreadLocal<TableAccessor> ACCESSOR_CACHE = new ThreadLocal<>();

    public volatile int version;

    public final ShareFolderListBinding binding;
    public final int slot;

    public FontCoverageTable(ShareFolderListBinding binding, int slot) {
        this.version = 0;
        this.binding = binding;
        this.slot = slot;
    }

    public final int getCodepoint(int index) {
        TableView tableView = accessor();

        int offset = tableView.fieldOffset(16);
        // A zero offset means the field is absent, and the result is then 0.
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) tableView.buffer;
            int arrayOffset = tableView.offset + offset;
            // The stored int is a relative offset to the vector, and the +4 skips its count.
            // Example: field at 100 holding 8 gives arrayStart 112, and index 2 then reads the int
            // at 120.
            int arrayStart = buffer.getInt(arrayOffset) + arrayOffset + 4;
            return buffer.getInt(arrayStart + (index * 4));
        }

        return 0;
    }

    public final TableAccessor accessor() {
        ThreadLocal<TableAccessor> cache = ACCESSOR_CACHE;
        TableAccessor accessor = cache.get();
        if (accessor == null) {
            accessor = new TableAccessor();
            cache.set(accessor);
        }

        TableRoot root = (TableRoot) binding.table;
        int tableField = root.fieldOffset(6);
        if (tableField != 0) {
            int rootOff = tableField + root.offset;
            rootOff = ((ByteBuffer) root.buffer).getInt(rootOff) + rootOff + 4;
            // Elements are 4-byte relative offsets, so slot 3 reads at rootOff + 12; adding the
            // stored value gives the absolute table start.
            int tableStart = rootOff + (slot * 4);
            tableStart = ((ByteBuffer) root.buffer).getInt(tableStart) + tableStart;

            ByteBuffer buf = (ByteBuffer) root.buffer;
            accessor.buffer = buf;
            if (buf != null) {
                accessor.offset = tableStart;
                // The table's first int is the distance back to its vtable, and the vtable's first
                // short is stored as the vtable size.
                int vtable = tableStart - buf.getInt(tableStart);
                accessor.vtableOffset = vtable;
                accessor.vtableSize = ((ByteBuffer) accessor.buffer).getShort(vtable);
            } else {
                accessor.offset = 0;
                accessor.vtableOffset = 0;
                accessor.vtableSize = 0;
            }
        }

        return accessor;
    }

    @Override
    public final String toString() {
        String base = super.toString();
        StringBuilder builder = new StringBuilder(base);
        builder.append(", id:");

        TableView tableView = accessor();
        int idOffset = tableView.fieldOffset(4);
        // The id prints as 0 when field 4 is absent.
        int id = idOffset != 0 ? ((ByteBuffer) tableView.buffer).getInt(idOffset + tableView.offset) : 0;
        String idHex = Integer.toHexString(id);

        builder.append(idHex);
        builder.append(", codepoints:");
        int index = 0;

        TableView tableView2 = accessor();
        int fieldOffset = tableView2.fieldOffset(16);
        int arrayCount;
        if (fieldOffset != 0) {
            int arrayStart = fieldOffset + tableView2.offset;
            int arrayData = ((ByteBuffer) tableView2.buffer).getInt(arrayStart) + arrayStart;
            // The vector's leading int is its element count, so the loop prints that many hex
            // codepoints, each followed by a space. An absent field prints none, e.g. "...@1a2b,
            // id:ff, codepoints:".
            arrayCount = ((ByteBuffer) tableView2.buffer).getInt(arrayData);
        } else {
            arrayCount = 0;
        }
        while (index < arrayCount) {
            int cp = this.getCodepoint(index);
            String cpHex = Integer.toHexString(cp);
            builder.append(cpHex);
            index += 1;
            builder.append(" ");
        }
        return builder.toString();
    }
}
