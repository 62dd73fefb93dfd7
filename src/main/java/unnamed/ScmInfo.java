/*
 * Holds three nullable SCM strings (connection, developer connection and URL), with value equality
 * over all three, a matching hash and a "Scm(...)" text form.
 */
package unnamed;

public final class ScmInfo {
    public static final ScmInfoCompanion Companion = new ScmInfoCompanion();
    public final String connection;
    public final String developerConnection;
    public final String url;

    public ScmInfo(String str, String str2, String str3) {
        this.connection = str;
        this.developerConnection = str2;
        this.url = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScmInfo)) {
            return false;
        }
        ScmInfo scmInfo = (ScmInfo) obj;
        // Two instances are equal only when all three fields match pairwise, and a field that is
        // null on both sides counts as matching.
        if (!Intrinsics.areEqual(this.connection, scmInfo.connection) || !Intrinsics.areEqual(this.developerConnection, scmInfo.developerConnection) || !Intrinsics.areEqual(this.url, scmInfo.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.connection;
        int i = 0;
        // Any null field adds 0. The hash is (h(connection)·31 + h(developerConnection))·31 +
        // h(url), so equal instances always hash alike, and all-null fields give 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.developerConnection;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.url;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Joins the literal pieces with the field values in order, giving the form
        // Scm(connection=…, developerConnection=…, url=…).
        return ErrorFactory.finish(ErrorFactory.builderOf("Scm(connection=", this.connection, ", developerConnection=", this.developerConnection, ", url="), this.url, ")");
    }

}
