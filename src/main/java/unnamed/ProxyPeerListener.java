/*
 * Handles events from an RTC peer connection. onError and onPeerClosed run the same steps: shut
 * down the current login strategy's proxy server if one exists, reset the shared session, and
 * restart services through the owner with the stored context when AppConfig reports it is active.
 * onPeerOpen only checks its argument for null.
 */
package unnamed;

import android.content.Context;

import com.velveza.libraryasustordatachannel.model.RtcPeerConnection;
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer;

public final class ProxyPeerListener implements RtcPeerConnection.PeerListener {
    public final StateHolder2 owner;
    public final Context context;

    public ProxyPeerListener(StateHolder2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onError(int code) {
        // The strategy is read from static AppConfig on every call. A missing strategy or proxy
        // only skips the shutdown; the reset below still runs.
        LoginStrategy loginStrategy = AppConfig.strategy;

        if (loginStrategy != null) {
            VelvezaProxyServer proxyServer = loginStrategy.proxyServer;

            if (proxyServer != null) {
                proxyServer.shutdownProxy();
            }
        }

        AppConfig.session.reset();

        // The error code is not used. Services are restarted only while AppConfig is active,
        // otherwise the listener just cleans up.
        if (AppConfig.isActive()) {
            this.owner.restartServices(this.context);
        }
    }

    @Override // com.velveza.libraryasustordatachannel.model.RtcPeerConnection.PeerListener
    public final void onPeerClosed(String peerID) {
        // A null peerID throws here, before any shutdown or reset.
        Intrinsics.checkNotNullParameter(peerID, "peerID");
        LoginStrategy loginStrategy = AppConfig.strategy;

        if (loginStrategy != null) {
            VelvezaProxyServer proxyServer = loginStrategy.proxyServer;

            if (proxyServer != null) {
                proxyServer.shutdownProxy();
            }
        }

        AppConfig.session.reset();

        if (AppConfig.isActive()) {
            this.owner.restartServices(this.context);
        }
    }

    @Override // com.velveza.libraryasustordatachannel.model.RtcPeerConnection.PeerListener
    public final void onPeerOpen(String peerID) {
        Intrinsics.checkNotNullParameter(peerID, "peerID");
    }
}
