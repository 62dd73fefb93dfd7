package unnamed;

import android.os.IInterface;

/**
 * Marker type for a binder interface; it declares no methods of its own beyond IInterface.
 */
public interface RemoteServiceInterface extends IInterface {
}
