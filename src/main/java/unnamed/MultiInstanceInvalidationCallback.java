package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** Multi-instance invalidation callback interface. */
public interface MultiInstanceInvalidationCallback extends IInterface {

  /**
   * The '$' characters are replaced with '.', which gives the dotted Binder interface descriptor.
   * It must match the descriptor used on the other side of the connection.
   */
  String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

  /** Invoked with the names of invalidated tables. */
  void onInvalidation(String[] tables) throws RemoteException;
}
