/*
 * Collects HTTP header lines in one flat list of alternating names and values and turns them into
 * ParsedHeaders. add validates both name and value, addUnsafe only the name and addLenient
 * neither; all three append through HeaderValidator.addHeaderLine. getCustom reuses the same list
 * as a registry, scanning it for TypeAdapterEntry elements.
 */
package unnamed;

import java.util.ArrayList;

public final class HeadersBuilder {
    /**
     * Even indexes hold names and odd ones hold values, so [Host, a, Accept, b] stores two
     * headers.
     */
    public final ArrayList namesAndValues;

    /**
     * Variant 1 uses the default capacity; any other value presizes the list for 20 elements,
     * which is ten header pairs.
     */
    public HeadersBuilder(int variant) {
        switch (variant) {
            case 1:
                this.namesAndValues = new ArrayList();
                break;
            default:
                this.namesAndValues = new ArrayList(20);
                break;
        }
    }

    public void add(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        HeaderValidator.validateName(name);
        HeaderValidator.validateValue(value, name);
        HeaderValidator.addHeaderLine(this, name, value);
    }

    public void addLenient(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        HeaderValidator.addHeaderLine(this, name, value);
    }

    public void addUnsafe(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        HeaderValidator.validateName(name);
        addLenient(name, value);
    }

    public ParsedHeaders build() {
        String[] empty = new String[0];
        // toArray allocates a fresh String[] of the list's size, so later builder changes do not
        // reach this array.
        String[] array = (String[]) this.namesAndValues.toArray(empty);
        return new ParsedHeaders(array);
    }

    /**
     * Holding the builder's lock, returns the adapter of the first entry whose type is
     * adapterClass or a supertype of it, or null if no entry matches.
     */
    public OrderedItem getCustom(Class adapterClass) {
        synchronized (this) {
            int size = this.namesAndValues.size();
            for (int i = 0; i < size; i++) {
                if (!(this.namesAndValues.get(i) instanceof TypeAdapterEntry)) {
                    continue;
                }
                TypeAdapterEntry entry = (TypeAdapterEntry) this.namesAndValues.get(i);
                if (entry.type.isAssignableFrom(adapterClass)) {
                    return entry.adapter;
                }
            }
            return null;
        }
    }

    public void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList list = this.namesAndValues;
            if (i < list.size()) {
                // Names and values are stored in pairs; drop both entries.
                if (name.equalsIgnoreCase((String) list.get(i))) {
                    list.remove(i);
                    list.remove(i);
                    // Stepping back by 2 before the usual step leaves i unchanged, so the pair
                    // that shifted into place is checked too; removing a from [A,1,a,2] empties
                    // the list.
                    i -= 2;
                }
                i += 2;
            } else {
                return;
            }
        }
    }
}
