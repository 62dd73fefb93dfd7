// Stand-in for the P2P data-channel library's local HTTP proxy (it tunnels 127.0.0.1 requests
// through a WebRTC peer; native code, not served here). It never listens, so there is nothing to
// shut down.
package com.velveza.libraryasustordatachannel.proxy;

public final class VelvezaProxyServer {
    public void shutdownProxy() {
    }
}
