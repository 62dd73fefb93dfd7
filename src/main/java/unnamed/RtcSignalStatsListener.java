/*
 * Routes two callbacks for one peer connection: signaling text from the WebSocket goes to
 * RtcPeerConnection.handleSignalMessage, and each WebRTC stats report goes to
 * RtcPeerConnection$open$3.deliverStats, both with the stored connection as first argument.
 */
package unnamed;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustordatachannel.model.RtcPeerConnection$open$3;
import com.velveza.libraryasustordatachannel.model.RtcWebSocket;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class RtcSignalStatsListener implements RtcWebSocket.SignalMessageListener, RTCStatsCollectorCallback {

    /**
     * Fixed at construction; both callbacks act on this same connection.
     */
    public final RtcPeerConnection connection;

    public RtcSignalStatsListener(RtcPeerConnection rtcPeerConnection) {
        this.connection = rtcPeerConnection;
    }

    @Override
    public void onSignalMessage(String str) {
        RtcPeerConnection.handleSignalMessage(this.connection, str);
    }

    @Override
    public void onStatsDelivered(RTCStatsReport rTCStatsReport) {
        RtcPeerConnection$open$3.deliverStats(this.connection, rTCStatsReport);
    }
}
