/*
 * Immutable record of a server's serial, host, port, HTTPS flag and hash string, with
 * field-by-field equality, a matching hash code and a readable form.
 */
package unnamed;

public final class NasConnectionInfo {
    public final String serial;
    public final String host;
    public final int port;
    public final boolean isHttps;
    public final String fnv1aHash;

    /**
     * serial, host and fnv1aHash are checked non-null through Intrinsics; the port is not
     * range-checked.
     */
    public NasConnectionInfo(String serial, String host, int port, boolean isHttps, String fnv1aHash) {
        Intrinsics.checkNotNullParameter(serial, "serial");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(fnv1aHash, "fnv1aHash");
        this.serial = serial;
        this.host = host;
        this.port = port;
        this.isHttps = isHttps;
        this.fnv1aHash = fnv1aHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NasConnectionInfo)) {
            return false;
        }
        NasConnectionInfo nasConnectionInfo = (NasConnectionInfo) obj;
        if (!Intrinsics.areEqual(this.serial, nasConnectionInfo.serial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, nasConnectionInfo.host)) {
            return false;
        }
        if (this.port != nasConnectionInfo.port) {
            return false;
        }
        if (this.isHttps != nasConnectionInfo.isHttps) {
            return false;
        }
        return Intrinsics.areEqual(this.fnv1aHash, nasConnectionInfo.fnv1aHash);
    }

    @Override
    public final int hashCode() {
        // Folds serial, host, port and isHttps through helpers, passing 31 to each, then adds
        // fnv1aHash's hash, so it covers the same fields that equals compares.
        return this.fnv1aHash.hashCode() + ApiServiceFactory.combine(Boolean.hashCode(this.isHttps), ApiServiceFactory.hashWithInt(this.port, FloatUtils.mixHash(this.serial.hashCode() * 31, 31, this.host), 31), 31);
    }

    @Override
    public final String toString() {
        // The printed label is VelvezaQR rather than the class name; anything parsing this output
        // depends on that prefix.
        StringBuilder s = ErrorFactory.startBuilder("VelvezaQR(serial=", this.serial, ", host=", this.host, ", port=");
        // Port and flag are appended raw, for example port=8080, isHttps=true.
        s.append(this.port);
        s.append(", isHttps=");
        s.append(this.isHttps);
        s.append(", fnv1aHash=");
        return ApiServiceFactory.appendAndClose(s, this.fnv1aHash, ')');
    }
}
