/*
 * Binder stub that lets a caller over Binder deliver a result to a local ResultReceiver.
 * Transaction 1 carries an int result code and a typed Bundle, which onResult forwards to
 * receiver.send. The interface-descriptor query is answered with DESCRIPTOR, and all other codes
 * fall through to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int TRANSACTION_NONE = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onResult(int resultCode, Bundle resultData) {
        this.receiver.send(resultCode, resultData);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // 1 to 16777215 is Binder's range of user call codes, so only these must carry the
        // matching interface token; enforceInterface throws SecurityException on a mismatch.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION code, which asks for the descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            int resultCode = data.readInt();
            // readTypedObject reads a presence marker first, so resultData is null when the sender
            // wrote a null Bundle.
            Bundle resultData = data.readTypedObject(Bundle.CREATOR);

            onResult(resultCode, resultData);
            return true;
        }
    }
}
