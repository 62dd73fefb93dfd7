/*
 * Reports the outcome of one API call as telemetry when onComplete receives the finished task. The
 * constructor captures the method id, the connection key and two start times. onComplete checks
 * that the client and the root configuration allow reporting and finds the live connection for the
 * key. getTelemetryConfig then decides per method whether a connection-level configuration
 * applies. The task result becomes status and connection-result codes, timing is added when
 * enabled, and a TelemetryMessage is posted to the client's handler, which processes it on that
 * handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;

public final class TelemetryReporter implements Reporter
{
    public final TelemetryClient client;

    public final int methodId;

    public final ClientKey clientKey;

    /**
     * Wall-clock start of the call. A value of zero or less turns timing off in onComplete,
     * whatever the configuration says.
     */
    public final long startTimeMillis;

    /**
     * Start time on the SystemClock.elapsedRealtime base. Latency is measured against it, so it
     * must come from that clock and not from currentTimeMillis.
     */
    public final long elapsedStart;

    public TelemetryReporter(final TelemetryClient telemetryClient, final int methodId, final ClientKey clientKey, final long startTimeMillis, final long elapsedStart) {
        this.client = telemetryClient;
        this.methodId = methodId;
        this.clientKey = clientKey;
        this.startTimeMillis = startTimeMillis;
        this.elapsedStart = elapsedStart;
    }

    // Returns the connection's telemetry configuration when this method is to be reported, else null.
    public static ConnectionTelemetryConfiguration getTelemetryConfig(final ClientConnection connection, final com.google.android.gms.common.internal.a gmsClient, final int methodKey) {
        final zzk connectionInfo = gmsClient.u;
        final ConnectionTelemetryConfiguration config;
        if (connectionInfo == null) {
            config = null;
        }
        else {
            config = connectionInfo.Y;
        }
        // Reporting needs W to be set. Array Y, when present, acts as an allow list and a0 is then
        // ignored: Y = {3, 7} admits key 7 and rejects 5, and an empty Y rejects every key.
        // Without Y, any match in a0 rejects the key.
        if (config != null && config.W) {
            final int[] included = config.Y;
            int i = 0;
            if (included != null) {
                while (true) {
                    if (i >= included.length) {
                        return null;
                    }
                    if (included[i] == methodKey) {
                        break;
                    }
                    i++;
                }
            }
            else {
                final int[] excluded = config.a0;
                if (excluded != null) {
                    for (; i < excluded.length; i++) {
                        if (excluded[i] == methodKey) {
                            return null;
                        }
                    }
                }
            }
            // Even an admitted method is returned only while connectionElapsed is below Z. At or
            // above Z the method falls through to null.
            if (connection.connectionElapsed < config.Z) {
                return config;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(final TaskResult taskResult) {
        // Nothing is reported unless the client is available and the root configuration is either
        // missing or has W set.
        if (client.isAvailable()) {
            final RootTelemetryConfiguration rootConfig = (RootTelemetryConfiguration) TelemetryConfigStore.getInstance().value;
            if (rootConfig == null || rootConfig.W) {
                final ClientConnection connection = (ClientConnection) client.connections.get(clientKey);
                if (connection != null) {
                    final ApiClient apiClient = connection.callbacks;
                    // Only callbacks of this client type carry the service id and connection info
                    // used below. Any other callbacks send nothing.
                    if (apiClient instanceof com.google.android.gms.common.internal.a) {
                        final com.google.android.gms.common.internal.a gmsClient = (com.google.android.gms.common.internal.a) apiClient;
                        int connectionResultCode = 0;
                        boolean timingEnabled = startTimeMillis > 0L;
                        final int serviceId = gmsClient.p;
                        int statusCode = 100;
                        int version;
                        int batchPeriod;
                        int maxInBatch;
                        // With a root configuration, its values drive timing and batching. Without
                        // one, the defaults are version 0, a batch period of 5000 and at most 100
                        // per batch.
                        if (rootConfig != null) {
                            timingEnabled &= rootConfig.X;
                            batchPeriod = rootConfig.Y;
                            maxInBatch = rootConfig.Z;
                            version = rootConfig.V;
                            // When the client has connection info and d() is false, the per-method
                            // configuration overrides timing and maxInBatch but keeps the root
                            // batch period and version. A null per-method result drops the report.
                            if (gmsClient.u != null && !gmsClient.d()) {
                                final ConnectionTelemetryConfiguration connectionConfig = getTelemetryConfig(connection, gmsClient, methodId);
                                if (connectionConfig == null) {
                                    return;
                                }
                                timingEnabled = connectionConfig.X && startTimeMillis > 0L;
                                maxInBatch = connectionConfig.Z;
                            }
                        }
                        else {
                            version = 0;
                            maxInBatch = 100;
                            batchPeriod = 5000;
                        }
                        int latency = -1;
                        // Success gives status 0 and connection result 0. Cancellation keeps
                        // status 100 with connection result -1. An ApiException supplies its
                        // status code and the ConnectionResult's W, or -1 when there is no
                        // ConnectionResult. Any other failure gives status 101 and -1.
                        if (taskResult.isSuccessful()) {
                            statusCode = 0;
                        }
                        else if (!taskResult.cancelled) {
                            final Exception exception = taskResult.getException();
                            if (exception instanceof ApiException) {
                                final Status status = ((ApiException) exception).V;
                                statusCode = status.V;
                                final ConnectionResult result = status.Y;
                                if (result != null) {
                                    connectionResultCode = result.W;
                                }
                                else {
                                    connectionResultCode = -1;
                                }
                            }
                            else {
                                statusCode = 101;
                                connectionResultCode = -1;
                            }
                        }
                        else {
                            connectionResultCode = -1;
                        }
                        long invocationStart;
                        long currentTimeMillis;
                        // Without timing, both timestamps are 0 and latency stays -1. With timing,
                        // elapsedStart 1000 and elapsedRealtime 1250 give a latency of 250; the
                        // int cast truncates very long spans.
                        if (timingEnabled) {
                            invocationStart = startTimeMillis;
                            currentTimeMillis = System.currentTimeMillis();
                            latency = (int) (SystemClock.elapsedRealtime() - elapsedStart);
                        }
                        else {
                            invocationStart = 0L;
                            currentTimeMillis = 0L;
                        }
                        final MethodInvocation invocation = new MethodInvocation(methodId, statusCode, connectionResultCode, invocationStart, currentTimeMillis, null, null, serviceId, latency);
                        final TelemetryMessage message = new TelemetryMessage(invocation, version, batchPeriod, maxInBatch);
                        final Handler handler = client.handler;
                        // The message is sent with what = 18 and handled later on the handler's
                        // looper, so onComplete returns without waiting for the send.
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }
}
