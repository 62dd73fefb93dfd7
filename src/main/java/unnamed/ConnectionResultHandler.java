/*
 * Forwards a service connection outcome to the client's i member through e: on failure it passes
 * the ConnectionResult it received, and on success it passes ConnectionResult.Z and returns true.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHandler extends ServiceBindingCallback {
    public final com.google.android.gms.common.internal.a client;

    public ConnectionResultHandler(com.google.android.gms.common.internal.a client, int code) {
        super(client, code, null);
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.client.i.e(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean onConnectionSucceeded() {
        this.client.i.e(ConnectionResult.Z);
        return true;
    }
}
