/*
 * Function0 lambda that supplies a ViewModelProvider.Factory. It reads the value of the lazy
 * source, and if that value is an OwnerCarrier whose resolveOwner returns non-null, returns that
 * factory. Otherwise it falls back to the fragment owner's resolveOwner. Kind 1 and every other
 * kind, 0 included, run the same steps.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * kind only picks a switch branch, and both branches behave the same way.
     */
    public final int kind;
    public final FilePreviewFragment owner;
    public final Object source;

    public ViewModelStoreProvider(FilePreviewFragment owner, Lazy source, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        CameraPreviewSource value;
        OwnerCarrier carrier;
        ViewModelProvider.Factory result;
        switch (this.kind) {
            case 1:
                // getValue initializes the Lazy if it is not yet initialized. Its value must be a
                // CameraPreviewSource, or the cast throws.
                value = (CameraPreviewSource)((Lazy)this.source).getValue();
                if (value instanceof OwnerCarrier) {
                    carrier = (OwnerCarrier)value;
                } else {
                    carrier = null;
                }

                if (carrier != null) {
                    result = carrier.resolveOwner();
                    if (result != null) {
                        return result;
                    }
                }

                // Both a non-carrier value and a carrier returning null end up here, and the
                // owner's result is returned as is.
                result = owner.resolveOwner();
               return result;
            case 0:
            default:
               // Same lookup as kind 1: the carrier's factory first, then the owner's.
               value = (CameraPreviewSource)((Lazy)this.source).getValue();
               if (value instanceof OwnerCarrier) {
                  carrier = (OwnerCarrier)value;
               } else {
                  carrier = null;
               }

               if (carrier != null) {
                  result = carrier.resolveOwner();
                  if (result != null) {
                     return result;
                  }
               }

               result = this.owner.resolveOwner();
               return result;
        }
    }
}
