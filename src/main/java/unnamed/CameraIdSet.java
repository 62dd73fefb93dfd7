/*
 * Keeps the caller's raw Set of ids by reference, publicly readable.
 */
package unnamed;

import java.util.Set;

public final class CameraIdSet implements ConstantsHolder {
    public final Set ids;

    public CameraIdSet(Set set) {
        this.ids = set;
    }
}
