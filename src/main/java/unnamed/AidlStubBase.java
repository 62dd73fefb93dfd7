/*
 * Abstract Binder base implementing AidlInterface; defaultCode is zero.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlStubBase extends Binder implements AidlInterface {
    public static final int defaultCode = 0;
}
