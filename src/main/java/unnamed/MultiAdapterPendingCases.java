/*
 * Members of MultiAdapter waiting for their host classes to come into the build; each goes back into
 * MultiAdapter (with its interface) when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import java.io.IOException;
import java.util.Optional;
import org.json.JSONException;
import org.json.JSONObject;

final class MultiAdapterPendingCases {
    // kind 13: waits on LauncherActivity, ConnectionCallbacks, ConnectionCallbacksApi31
    public MultiAdapter(LauncherActivity launcherActivity) {
        this.kind = 13;
        // On API 31 and later a different callbacks class is used; both get the same activity.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new ConnectionCallbacksApi31(launcherActivity);
        } else {
            this.target = new ConnectionCallbacks(launcherActivity);
        }
    }

    // waits on ServerListActivity, ServerListViewModel, ServerSelection
    @Override
    public void onServerSelected(View view, Object item) {
        ServerListActivity serverListActivity = (ServerListActivity) this.target;
        if (item instanceof NsdServiceInfo) {
            AutoScanInfo autoScanInfo = AutoScanParser.parse((NsdServiceInfo) item);
            ServerListViewModel viewModel = (ServerListViewModel) serverListActivity.viewModel.getValue();
            NasLoginInfoEntity entity = null;
            if (autoScanInfo != null) {
                entity = new NasLoginInfoEntity();
                entity.setHost(autoScanInfo.getHost());
                entity.setCloudId(autoScanInfo.getHost());
                entity.setServerName(autoScanInfo.getServiceName());
                entity.setPortHttp(autoScanInfo.getHttpPort());
                entity.setPortHttps(autoScanInfo.getHttpsPort());
                entity.setUseHttps(autoScanInfo.isHttpsEnabled());
                entity.setSerial(autoScanInfo.getSerialNumber());
                entity.setHostId(autoScanInfo.getHostId());
                // Marks the entry uninitialized when the advertised service type matches the init
                // type; the false argument is passed through to StringUtils.equals.
                entity.setUnInitialized(StringUtils.equals(autoScanInfo.getServiceType(), "_VELVEZA_INIT._tcp", false));
                String httpsPort;
                if (autoScanInfo.isHttpsEnabled()) {
                    httpsPort = autoScanInfo.getHttpsPort();
                } else {
                    httpsPort = autoScanInfo.getHttpPort();
                }
                // Uses the generic port when the chosen HTTP or HTTPS port is an empty string.
                if (Checks.areEqual(httpsPort, "")) {
                    httpsPort = autoScanInfo.getPort();
                }
                entity.setPort(httpsPort);
            }
            // A failed parse leaves any earlier selection in place.
            if (entity != null) {
                ServerSelection.current = entity;
            }
        } else if (item instanceof NasLoginInfoEntity) {
            ServerSelection.current = (NasLoginInfoEntity) item;
        }
        // Result is -1 (RESULT_OK) when any server is selected, even one left from before, and 0
        // otherwise.
        serverListActivity.setResult(ServerSelection.current == null ? 0 : -1, new Intent());
        serverListActivity.finish();
    }

    // waits on Transformer, ResponseBody (not in the build)
    @Override
    public Object toOptional(Object value) {
        ResponseBody responseBody = (ResponseBody) value;
        // Wraps a null result as an empty Optional rather than returning null.
        return Optional.ofNullable(((Transformer) this.target).toOptional(responseBody));
    }

    // waits on AppHelper, TaskRunner
    @Override
    public void refresh() {
        switch (this.kind) {
            case 10:
                new Handler(Looper.getMainLooper()).post(new TaskRunner(0, this));
                return;
            default:
                ((AppHelper) this.target).update();
                return;
        }
    }

    // waits on AppHelper, ApiCall, ApiResponse2, ResponseBody
    @Override
    public void handleResponse(ApiCall call, ApiResponse2 response) {
        Object body = response.body;
        ResponseBody responseBody = body != null ? (ResponseBody) body : null;
        // The error body is used when there is no success body. If both are absent, nothing
        // happens.
        if (responseBody == null) {
            responseBody = response.errorBody;
            if (responseBody == null) {
                return;
            }
        }
        try {
            // Lets the IOException catch below compile.
            if (false) {
                throw (IOException) null;
            }
            JSONObject json = new JSONObject(responseBody.string());
            if (json.optBoolean("success", false)) {
                AppHelper appHelper = AppHelper.instance;
            } else {
                // When the JSON lacks these fields, 9213 and an empty message are used.
                int errorCode = json.optInt("errno", 9213);
                String message = json.optString("msg", "");
                AppHelper appHelper = AppHelper.instance;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            AppHelper appHelper = AppHelper.instance;
        }
    }

    // waits on AppHelper, ApiCall
    @Override
    public void onError(ApiCall call, Throwable th) {
        AppHelper appHelper = AppHelper.instance;
    }

    // @@MEMBERS@@
}
