package unnamed;

import android.net.nsd.NsdServiceInfo;


import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

import java.util.ArrayList;

// Runs the task selected by taskKind against payload. Kinds with a caller in this program: 12 (an
// animated drawable's next frame), 13 (a future cancelled), 17 (the login form filled from the
// first NAS found on the network). The library kinds that nothing here constructs wait in
// MultiTaskRunnableLibraryCases (out of the build).
public final class MultiTaskRunnable implements Runnable {

    public final int taskKind;
    public final Object payload;

    public MultiTaskRunnable(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 17:
                LoginFragment holder2 = (LoginFragment) this.payload;
                holder2.getViewModel();
                ArrayList results = NsdServiceScanner.Companion.getInstance().getServices("_VELVEZA_ADM._tcp.");
                AutoScanInfo parsedInfo;

                NasLoginInfoEntity entity;

                // Only the first discovered service is used; an empty scan leaves the entity null
                // and nothing is filled.
                if (!results.isEmpty() && (parsedInfo = AutoScanParser.parse((NsdServiceInfo) CollectionFilter.first(results))) != null) {
                    entity = new NasLoginInfoEntity();
                    entity.setHost(parsedInfo.getHost());
                    entity.setCloudId(parsedInfo.getHost());
                    entity.setServerName(parsedInfo.getServiceName());
                    entity.setPortHttp(parsedInfo.getHttpPort());
                    entity.setPortHttps(parsedInfo.getHttpsPort());
                    entity.setUseHttps(parsedInfo.isHttpsEnabled());
                    entity.setSerial(parsedInfo.getSerialNumber());
                    entity.setHostId(parsedInfo.getHostId());
                    String port;
                    String httpsPort;
                    // With HTTPS on, a non-empty HTTPS port wins; with it off, a non-empty HTTP
                    // port wins; otherwise the generic port is the fallback.
                    if (parsedInfo.isHttpsEnabled() && (httpsPort = parsedInfo.getHttpsPort()) != null
                            && httpsPort.length() != 0) {
                        port = parsedInfo.getHttpsPort();
                    } else if (!parsedInfo.isHttpsEnabled()) {
                        String httpPort = parsedInfo.getHttpPort();
                        if (httpPort != null && httpPort.length() != 0) {
                            port = parsedInfo.getHttpPort();
                        } else {
                            port = parsedInfo.getPort();
                        }
                    } else {
                        port = parsedInfo.getPort();
                    }

                    entity.setPort(port);
                } else {
                    entity = null;
                }

                if (entity != null) {
                    LoginFragmentBinding binding3 = holder2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }

                    LoginView loginView = ((LoginView)binding3.loginView);
                    // Fields the user has already completed are never overwritten by the
                    // discovered server.
                    if (!loginView.allFieldsFilled()) {
                        holder2.getViewModel().loginInfo = entity;
                        LoginFragmentBinding binding4 = holder2.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                            throw null;
                        }
                        ((LoginView)binding4.loginView).populateFields(entity);
                    }
                }
                return;
            case 13:
                ((java.util.concurrent.Future) this.payload).cancel(true);
                return;
            case 12:
                ((android.graphics.drawable.Drawable) this.payload).invalidateSelf();
                return;
            default:
                // The other kinds have no caller in this program (see MultiTaskRunnableLibraryCases).
                throw new IllegalArgumentException("MultiTaskRunnable: no kind " + this.taskKind);
        }
    }
}
