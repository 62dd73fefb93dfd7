/*
 * Reacts to a data-channel peer connection for one stored NAS login. On an error or when the peer
 * closes, it shuts down the proxy server of the globally configured login strategy, if both exist,
 * and then clears the login's sid to an empty string. Opening a peer only validates the peer id.
 */
package unnamed;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class MappedLoginPeerListener implements RtcPeerConnection.PeerListener {
    public final NasLoginInfoEntity loginInfo;

    public MappedLoginPeerListener(NasLoginInfoEntity nasLoginInfoEntity) {
        this.loginInfo = nasLoginInfoEntity;
    }

    @Override // com.velveza.libraryasustordatachannel.model.RtcPeerConnection.PeerListener
    public final void onError(int i) {
        // The strategy is read from AppConfig at call time, and a null strategy or proxy skips the
        // shutdown without stopping the sid reset.
        LoginStrategy loginStrategy = AppConfig.loginStrategy;
        if (loginStrategy != null) {
            VelvezaProxyServer velvezaProxyServer = loginStrategy.proxyServer;
            if (velvezaProxyServer != null) {
                velvezaProxyServer.shutdownProxy();
            }
        }
        // The error code is not consulted, so every error clears the session the same way.
        this.loginInfo.setSid("");
    }

    @Override // com.velveza.libraryasustordatachannel.model.RtcPeerConnection.PeerListener
    public final void onPeerClosed(String peerID) {
        // A null peerID throws here, before any proxy shutdown or sid change.
        Intrinsics.checkNotNullParameter(peerID, "peerID");
        LoginStrategy loginStrategy = AppConfig.loginStrategy;
        if (loginStrategy != null) {
            VelvezaProxyServer velvezaProxyServer = loginStrategy.proxyServer;
            if (velvezaProxyServer != null) {
                velvezaProxyServer.shutdownProxy();
            }
        }
        this.loginInfo.setSid("");
    }

    @Override // com.velveza.libraryasustordatachannel.model.RtcPeerConnection.PeerListener
    public final void onPeerOpen(String peerID) {
        Intrinsics.checkNotNullParameter(peerID, "peerID");
    }

}
