/*
 * Holds fields keyed by SortableEntry in a SortedFieldMap, which keeps some entries in an indexed
 * array part and the rest in overflow maps. makeImmutable freezes the set once: nested messages
 * are made immutable and the map's overflow maps are wrapped read-only. clone rebuilds a fresh,
 * mutable set by re-adding every entry through putField, while equals and hashCode depend only on
 * the map contents.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FieldSet {
    /**
     * Shared empty instance, frozen at construction.
     */
    public static final FieldSet EMPTY = new FieldSet(0);
    /**
     * Set by makeImmutable and never cleared; once true, later calls to makeImmutable return at
     * once.
     */
    public boolean immutable;
    public final SortedFieldMap fields;

    public static boolean isInitializedEntry(Map.Entry entry) {
        ((SortableEntry) entry.getKey()).getClass();
        throw null;
    }

    public final void verifyEntry(Map.Entry entry) {
        SortableEntry sortableEntry = (SortableEntry) entry.getKey();
        Object value = entry.getValue();
        sortableEntry.getClass();
        throw null;
    }

    public FieldSet() {
        this.fields = new SortedFieldMap();
    }

    /**
     * The int is ignored and only selects this frozen form; the second makeImmutable call returns
     * at once because the flag is already set.
     */
    public FieldSet(int i) {
        this.fields = new SortedFieldMap();
        makeImmutable();
        makeImmutable();
    }

    public final void putField(SortableEntry sortableEntry, Object obj) {
        sortableEntry.getClass();
        Charset charset = ProtoUtil.CHARSET;
        obj.getClass();
        ProtoFieldType protoFieldType = ProtoFieldType.GROUP;
        ProtoJavaType protoJavaType = ProtoJavaType.INT;
        throw null;
    }

    public static int validateField(SortableEntry sortableEntry, Object obj) {
        sortableEntry.getClass();
        WireFormat.makeTag(0 << 3);
        if (ProtoFieldType.GROUP == null) {
            AbstractProtoMessage abstractProtoMessage = (AbstractProtoMessage) obj;
            Charset charset = ProtoUtil.CHARSET;
        }
        ProtoJavaType protoJavaType = ProtoJavaType.INT;
        throw null;
    }

    /**
     * An empty map yields the shared empty iterator; otherwise iteration goes through the map's
     * SortedEntrySet.
     */
    public final Iterator entryIterator() {
        SortedFieldMap sortedFieldMap = this.fields;
        return sortedFieldMap.isEmpty() ? Collections.emptyIterator() : ((SortedEntrySet) sortedFieldMap.entrySet()).iterator();
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedFieldMap sortedFieldMap = this.fields;
        int size = sortedFieldMap.size;
        // Walks only the array part of the map; each nested GeneratedMessageLite is frozen through
        // its schema and then marked immutable.
        for (int i = 0; i < size; i++) {
            Object value = sortedFieldMap.getEntry(i).value;
            if (value instanceof GeneratedMessageLite) {
                GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) value;
                generatedMessageLite.getClass();
                SchemaRegistry.INSTANCE.getSchema(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
                generatedMessageLite.markImmutable();
            }
        }
        // getClass on each key, array part first and then overflow, fails with
        // NullPointerException on a null key before the maps are wrapped.
        if (!sortedFieldMap.immutable) {
            for (int i = 0; i < sortedFieldMap.size; i++) {
                ((SortableEntry) sortedFieldMap.getEntry(i).key).getClass();
            }
            Iterator it = sortedFieldMap.getOverflowEntries().iterator();
            while (it.hasNext()) {
                ((SortableEntry) ((Map.Entry) it.next()).getKey()).getClass();
            }
        }
        if (!sortedFieldMap.immutable) {
            // Empty overflow maps become Collections.EMPTY_MAP and the others become unmodifiable
            // views, so later writes through them throw UnsupportedOperationException.
            sortedFieldMap.overflowEntries = sortedFieldMap.overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(sortedFieldMap.overflowEntries);
            sortedFieldMap.descendingOverflowEntries = sortedFieldMap.descendingOverflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(sortedFieldMap.descendingOverflowEntries);
            sortedFieldMap.immutable = true;
        }
        // Set last, so a failure above leaves this set still marked mutable.
        this.immutable = true;
    }

    @Override
    public final FieldSet clone() {
        // The copy starts mutable whatever this set's state, and entries are re-added in array
        // order, then in overflow order.
        FieldSet fieldSet = new FieldSet();
        SortedFieldMap sortedFieldMap = this.fields;
        int size = sortedFieldMap.size;
        for (int i = 0; i < size; i++) {
            SortedMapEntry entry = sortedFieldMap.getEntry(i);
            fieldSet.putField((SortableEntry) entry.key, entry.value);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) sortedFieldMap.getOverflowEntries()) {
            fieldSet.putField((SortableEntry) entry2.getKey(), entry2.getValue());
        }
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        // The immutable flag is not compared: a frozen set and a mutable set with the same entries
        // are equal.
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    /**
     * Returns false at the first failing entry, checking the array part first; an empty set counts
     * as initialized.
     */
    public final boolean isInitialized() {
        SortedFieldMap sortedFieldMap = this.fields;
        int size = sortedFieldMap.size;
        for (int i = 0; i < size; i++) {
            if (!isInitializedEntry(sortedFieldMap.getEntry(i))) {
                return false;
            }
        }
        Iterator it = sortedFieldMap.getOverflowEntries().iterator();
        while (it.hasNext()) {
            if (!isInitializedEntry((Map.Entry) it.next())) {
                return false;
            }
        }
        return true;
    }

    public static final int hashEntry(Map.Entry entry) {
        SortableEntry sortableEntry = (SortableEntry) entry.getKey();
        Object value = entry.getValue();
        sortableEntry.getClass();
        throw null;
    }
}
