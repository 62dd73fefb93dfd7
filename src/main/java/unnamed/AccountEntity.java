/*
 * Immutable value holding an account's name, a modification time and an optional icon URL;
 * equality, hashing and the text form are all built from those three fields.
 */
package unnamed;

public final class AccountEntity {
    public final String name;
    public final long modifiedTime;
    public final String iconUrl;

    /**
     * A null name is rejected by the Kotlin null check, while iconUrl may be null.
     */
    public AccountEntity(String str, long j, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.modifiedTime = j;
        this.iconUrl = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountEntity)) {
            return false;
        }
        AccountEntity accountEntity = (AccountEntity) obj;
        // All three fields are compared with null-aware equality, so two entries whose iconUrl is
        // null are equal when name and modifiedTime match.
        return Intrinsics.areEqual(this.name, accountEntity.name) && this.modifiedTime == accountEntity.modifiedTime && Intrinsics.areEqual(this.iconUrl, accountEntity.iconUrl);
    }

    @Override
    public final int hashCode() {
        int hash = ErrorFactory.hashLong(this.modifiedTime, this.name.hashCode() * 31, 31);
        String str = this.iconUrl;
        // A null iconUrl contributes 0 before the final multiply by 31.
        return (hash + (str == null ? 0 : str.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "AccountEntity(name=" + this.name + ", modifiedTime=" + this.modifiedTime + ", iconUrl=" + this.iconUrl + ", elapsedTime=)";
    }
}
