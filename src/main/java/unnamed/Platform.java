/*
 * Base for platform networking helpers. Loading the class routes known java.util.logging loggers
 * to the Android log and installs an AndroidPlatform as the shared instance. Instances also supply
 * TLS contexts, trust-root indexes built from a trust manager's issuers, and warnings.
 * newCloseStackTrace and logCloseWarning work as a pair to report an unclosed response body.
 */
package unnamed;

import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public abstract class Platform {
    public static volatile AndroidPlatform PLATFORM;
    public static final Logger log;

    static {
        Logger logger;
        try {
            for (Map.Entry map$Entry : (Set<Map.Entry>) AndroidLog.knownLoggers.entrySet()) {
                final String key = (String)map$Entry.getKey();
                final String s = (String)map$Entry.getValue();
                logger = Logger.getLogger(key);
                // The set's add returns false for a logger that is already present, so each logger
                // is configured once.
                if (AndroidLog.configuredLoggers.add(logger)) {
                    logger.setUseParentHandlers(false);
                    Level level;
                    // Android levels 3 (DEBUG) and 4 (INFO) map to FINE and INFO; a tag enabled at
                    // neither level gets WARNING.
                    if (Log.isLoggable(s, 3)) {
                        level = Level.FINE;
                    }
                    else if (Log.isLoggable(s, 4)) {
                        level = Level.INFO;
                    }
                    else {
                        level = Level.WARNING;
                    }
                    logger.setLevel(level);
                    logger.addHandler(AndroidLogHandler.INSTANCE);
                }
            }
        }
        catch (final RuntimeException ex) {
            // A runtime failure during logger setup is printed and skipped, so PLATFORM and log
            // are still assigned.
            ex.printStackTrace();
        }
        PLATFORM = new AndroidPlatform();
        log = Logger.getLogger(CallFactory.class.getName());
    }

    public TrustRootIndex createTrustRootIndex(final X509TrustManager x509TrustManager) {
        final X509Certificate[] acceptedIssuers = x509TrustManager.getAcceptedIssuers();
        // Copies the issuer array so the index does not share it with the trust manager.
        return new TrustRootIndex(Arrays.copyOf(acceptedIssuers, acceptedIssuers.length));
    }

    public Object newCloseStackTrace() {
        // The Throwable is created only when FINE logging is on, and its stack trace records where
        // the call happened; otherwise null is returned.
        if (Platform.log.isLoggable(Level.FINE)) {
            return (Object)new Throwable("response.body().close()");
        }
        return null;
    }

    public void log(final int n, final String s, final Throwable t) {
        Intrinsics.checkNotNullParameter(s, "message");
        Level level;
        // Level 5 (Android WARN) maps to WARNING, and every other value logs at INFO.
        if (n == 5) {
            level = Level.WARNING;
        }
        else {
            level = Level.INFO;
        }
        Platform.log.log(level, s, t);
    }

    public void logCloseWarning(final Object o, final String s) {
        Intrinsics.checkNotNullParameter(s, "message");
        // With no recorded Throwable, the message gains a hint about enabling FINE logging in
        // place of a stack trace.
        if (o == null) {
            this.log(5, s.concat(" To see where this was allocated, set the OkHttpClient logger level to FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);"), null);
            return;
        }
        this.log(5, s, (Throwable)o);
    }

    public SSLContext newSslContext() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when no installed provider supports TLS.
        final SSLContext instance = SSLContext.getInstance("TLS");
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return instance;
    }

    @Override
    public final String toString() {
        // Yields the concrete subclass name, for example AndroidPlatform.
        return this.getClass().getSimpleName();
    }
}
