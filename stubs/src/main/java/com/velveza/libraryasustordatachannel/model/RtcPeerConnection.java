// Stand-in for the P2P data-channel library's peer connection (WebRTC with native code, not
// served here): only the listener type the app implements. No peer ever opens.
package com.velveza.libraryasustordatachannel.model;

public final class RtcPeerConnection {
    private RtcPeerConnection() {
    }

    public interface PeerListener {
        void onError(int code);

        void onPeerClosed(String peerID);

        void onPeerOpen(String peerID);
    }
}
