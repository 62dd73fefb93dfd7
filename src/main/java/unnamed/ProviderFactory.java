/*
 * Returns a new object on each invoke through Function0. The kind of object depends on the id
 * fixed at construction, so one class can serve as many different no-argument suppliers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import com.velveza.aidata.plus.utilities.apk.ApkInstallTool$mReceiver$2$1;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    /**
     * Chooses the branch in invoke; any id outside 0 to 10 falls through to the default case.
     */
    public final int id;

    public ProviderFactory(final int n) {
        this.id = n;
    }

    @Override
    public final Object invoke() {
        // Each id yields a new value of its own kind
        switch (this.id) {
            case 0 -> {
                // nextInt's bound is exclusive, so the result runs from 65536 up to 2147418111 +
                // 65536 = 2147483647 (Integer.MAX_VALUE), always positive and without overflow.
                return Placeholder.defaultRandom.impl().nextInt(2147418112) + 65536;
            }
            case 1 -> {
                return UUID.randomUUID().toString();
            }
            case 2 -> {
                return new DownloadStrategy();
            }
            case 3 -> {
                return JobCoordinator.create();
            }
            case 4 -> {
                return new DefaultStore();
            }
            case 5 -> {
                return new ApkInstallTool$mReceiver$2$1();
            }
            case 6 -> {
                return new com.google.gson.a();
            }
            case 7 -> {
                final Object lazyValue = BackportedFixQuirk.a;
                return new JsonAdapter();
            }
            case 8 -> {
                return new ArrayList();
            }
            case 9 -> {
                IoDispatcher2 handlerScheduler = ApiClientFactory.ioScheduler;
                TrustManagerWrapper trustManager = new TrustManagerWrapper(0);
                SSLSocketFactory fixedSocketFactory = SslFactories.createSocketFactory(trustManager);
                // Starts from the shared client's builder. The custom trust manager and socket
                // factory, a 60-second connect timeout, the compute scheduler and the backup
                // interceptor are applied only to this copy.
                HttpClientBuilder builder = ((ClientFactory) ApiClientFactory.sharedLazyService.getValue()).newBuilder();
                builder.connectTimeout(60L, TimeUnit.SECONDS);
                builder.readTimeout(60L);
                builder.writeTimeout(60L);
                // Throws if createSocketFactory returned null, before the builder receives the
                // factory.
                Intrinsics.checkNotNull(fixedSocketFactory);
                builder.setSslSocketFactory(fixedSocketFactory, trustManager);
                builder.setHostnameVerifier(new HostnameVerifierImpl(6));
                builder.setScheduler(ApiClientFactory.computeScheduler);
                BackupInterceptor interceptor = new BackupInterceptor(2, BackupTaskManager.INSTANCE);
                builder.interceptors.add(interceptor);
                return new CallFactory(builder);
            }
            case 10 -> {
                return new NasSessionManager();
            }
            default -> {
                // Any unmatched id, including a negative one, gets an empty MutableLiveData.
                return new MutableLiveData();
            }
        }
    }
}
