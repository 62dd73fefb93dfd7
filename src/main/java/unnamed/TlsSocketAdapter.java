package unnamed;

import javax.net.ssl.SSLSocket;

public final class TlsSocketAdapter implements SocketAdapterFactory {

    @Override // unnamed.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket socket) {
        // Reading the flag makes sure the adapter class gets initialized
        boolean supported = ProviderSocketAdapter.supported;
        // Always false, so this factory never claims a socket even though create can build an
        // adapter.
        return false;
    }

    @Override // unnamed.SocketAdapterFactory
    public final SslSocketAdapter create(SSLSocket socket) {
        return new ProviderSocketAdapter();
    }

}
