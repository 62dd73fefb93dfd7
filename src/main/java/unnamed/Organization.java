/*
 * Value type pairing a required name with an optional url. Equality, hash and text are all built
 * from both fields.
 */
package unnamed;

public final class Organization {
    public static final OrganizationCompanion Companion;
    public final String name;
    public final String url;

    static {
        Companion = new OrganizationCompanion();
    }

    public Organization(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Organization)) {
            return false;
        }
        // areEqual accepts nulls, so two organizations with a null url and the same name are
        // equal.
        if(!Intrinsics.areEqual(this.name, ((Organization)other).name)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((Organization)other).url);
    }

    @Override
    public final int hashCode() {
        int v = this.name.hashCode();
        String s = this.url;
        // name must be non-null because its hashCode is called directly. A null url adds nothing
        // to the hash, so name "a" (hash 97) gives 3007.
        return s == null ? v * 0x1F : v * 0x1F + s.hashCode();
    }

    @Override
    public final String toString() {
        return FloatUtils.concat("Organization(name=", this.name, ", url=", this.url, ")");
    }
}
