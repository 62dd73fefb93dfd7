/*
 * Pairs a client key with a Feature as an immutable value: equality and hashing cover both fields,
 * and toString names them.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class KeyFeaturePair {

    public final ClientKey key;
    public final Feature feature;

    public KeyFeaturePair(ClientKey clientKey, Feature feature) {
        this.key = clientKey;
        this.feature = feature;
    }

    public final boolean equals(Object obj) {
        // A null or non-KeyFeaturePair argument returns false; otherwise both fields must match
        // through ObjectsUtil.equal.
        if (obj != null) {
            if (obj instanceof KeyFeaturePair) {
                KeyFeaturePair other = (KeyFeaturePair) obj;
                if (ObjectsUtil.equal(this.key, other.key) && ObjectsUtil.equal(this.feature, other.feature)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    public final String toString() {
        ResourceHolder2 helper = new ResourceHolder2(this);
        // The key is added first and the feature second, which fixes their order in the resulting
        // string.
        helper.addPair(this.key, "key");
        helper.addPair(this.feature, "feature");
        return helper.toString();
    }
}
