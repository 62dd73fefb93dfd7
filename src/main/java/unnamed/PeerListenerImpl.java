/*
 * Turns peer-connection events into a single result on the callback: whichever of open, close or
 * error arrives first completes it, and later events return early because the shared handled flag
 * is already set.
 */
package unnamed;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;

public final class PeerListenerImpl implements RtcPeerConnection.PeerListener {

    /** Set once a result has been delivered, so only the first event counts. */
    public final BoolRef handled;

    public final er4 callback;

    public PeerListenerImpl(BoolRef boolRef, er4 callback, RtcConnector rtcConnector) {
        this.handled = boolRef;
        this.callback = callback;
    }

    @Override
    public final void onError(int i) {
        BoolRef boolRef = this.handled;
        if (boolRef.value) {
            return;
        }
        // The flag is set before completing, so an event raised from inside callback.complete is
        // ignored.
        boolRef.value = true;
        er4 callback = this.callback;
        // Codes 9219, 9222 and 9223 keep their own code and message, while any other code, say
        // 5000, is reported as 9217 "Peer failed".
        if (i == 9219) {
            callback.complete(new ErrorResult2(9219, "Set remote description failed"));
        } else if (i == 9222) {
            callback.complete(new ErrorResult2(9222, "Signal failed after signalled"));
        } else if (i != 9223) {
            callback.complete(new ErrorResult2(9217, "Peer failed"));
        } else {
            callback.complete(new ErrorResult2(9223, "Unknown error"));
        }
    }

    @Override
    public final void onPeerClosed(String peerID) {
        ni2.f(peerID, "peerID");
        BoolRef boolRef = this.handled;
        if (boolRef.value) {
            return;
        }
        boolRef.value = true;
        // A closed peer is reported with the same 9217 code as an unrecognised error.
        ErrorResult2 errorResult2 = new ErrorResult2(9217, "peer closed");
        this.callback.complete(errorResult2);
    }

    @Override
    public final void onPeerOpen(String peerID) {
        ni2.f(peerID, "peerID");
        BoolRef boolRef = this.handled;
        if (boolRef.value) {
            return;
        }
        boolRef.value = true;
        // On success the result carries the opened peer's ID.
        ActionSuccess apiSuccess2 = new ActionSuccess(peerID);
        this.callback.complete(apiSuccess2);
    }
}
