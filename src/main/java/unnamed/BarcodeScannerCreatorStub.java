/*
 * Binder stub for a scanner creator. asInterface gives callers a BarcodeScannerCreator for an
 * IBinder: the local object when one exists, a BarcodeScannerProxy otherwise. dispatchTransact
 * serves transaction 1 by reading a wrapped object and scanner options, asking the subclass's
 * newBarcodeScanner for a scanner and replying with its binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzba;

// Класс - заглушка для создания сканера штрих-кодов
public abstract class BarcodeScannerCreatorStub extends AidlStub implements BarcodeScannerCreator {

    // Функция преобразования объекта в интерфейс
    public static BarcodeScannerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A non-null result comes only when the binder's object lives in this process under this
        // descriptor, so it can be used directly with no proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (queryLocalInterface instanceof BarcodeScannerCreator) {
            return (BarcodeScannerCreator) queryLocalInterface;
        }
        return new BarcodeScannerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code returns false, reporting it as not handled here.
        if (i == 1) {
            WrappedObject wrappedObject = ObjectWrapperUtils.asInterface(parcel.readStrongBinder());
            zzba scannerOptions = (zzba) ParcelUtils.readParcelable(parcel, zzba.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            RemoteBarcodeScanner barcodeScanner = newBarcodeScanner(wrappedObject, scannerOptions);
            parcel2.writeNoException();
            if (barcodeScanner == null) {
                parcel2.writeStrongBinder(null);
                return true;
            }
            parcel2.writeStrongBinder(((AidlStub) barcodeScanner).asBinder());
            return true;
        }
        return false;
    }

    public BarcodeScannerCreatorStub(String str) {
        super(str);
    }
}
