// Stand-in for the P2P data-channel library's peer registry (WebRTC with native code, not served
// here). No peer is ever connected: mapping a listener keeps it until the peer is closed, and
// closing a peer tells its listener that it closed.
package com.velveza.libraryasustordatachannel.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RtcRepository {
    private static final Map<String, RtcPeerConnection.PeerListener> LISTENERS = new ConcurrentHashMap<>();

    private RtcRepository() {
    }

    public static void mappedPeerListener(String peerId, RtcPeerConnection.PeerListener listener) {
        LISTENERS.put(peerId, listener);
    }

    public static void closePeer(String peerId) {
        RtcPeerConnection.PeerListener listener = LISTENERS.remove(peerId);
        if (listener != null) {
            listener.onPeerClosed(peerId);
        }
    }
}
