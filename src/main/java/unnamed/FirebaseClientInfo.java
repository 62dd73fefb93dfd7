/*
 * Value object for a client description whose type is fixed at ANDROID_FIREBASE, so equality,
 * hashing and text depend only on the wrapped androidClientInfo.
 */
package unnamed;

public final class FirebaseClientInfo extends dl0 {
    public final bq androidClientInfo;

    public FirebaseClientInfo(bq androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof dl0)) {
            return false;
        }
        dl0 other = (dl0) obj;
        cl0 clientType = cl0.ANDROID_FIREBASE;
        clientType.equals(clientType);
        return this.androidClientInfo.equals(((FirebaseClientInfo) other).androidClientInfo);
    }

    @Override
    public final int hashCode() {
        cl0 clientType = cl0.ANDROID_FIREBASE;
        // The constant type hash is XORed with 1000003, multiplied by 1000003 and XORed with the
        // wrapped info's hash, so two instances with equal infos hash alike.
        return this.androidClientInfo.hashCode() ^ ((clientType.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + cl0.ANDROID_FIREBASE + ", androidClientInfo=" + String.valueOf(this.androidClientInfo) + "}";
    }
}
