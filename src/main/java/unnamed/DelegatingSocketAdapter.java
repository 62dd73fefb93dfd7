/*
 * Wraps a factory: the first socket the factory matches creates a delegate adapter, which is
 * cached, and protocol queries and TLS extension setup are then forwarded to it. Until a delegate
 * exists, getSelectedProtocol returns null and configureTlsExtensions does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter2 {
    public final SocketAdapterFactory socketAdapterFactory;
    public SocketAdapter2 delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * synchronized so that two threads cannot both create a delegate; once set, the delegate is
     * returned for every socket, even ones the factory would not match.
     */
    public final synchronized SocketAdapter2 getDelegate(SSLSocket sSLSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sSLSocket)) {
            this.delegate = this.socketAdapterFactory.create(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public final boolean isSupported() {
        // Reports support whatever the factory can match.
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter2 delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sslSocket);
        } else {
            return null;
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) throws IOException, NoSuchMethodException {
        Intrinsics.f(protocols, "protocols");
        SocketAdapter2 delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

}
