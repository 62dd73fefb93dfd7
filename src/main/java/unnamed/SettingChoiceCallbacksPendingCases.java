/*
 * Members of SettingChoiceCallbacks waiting for their host classes to come into the build; each goes back into
 * SettingChoiceCallbacks (with its interface) when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import java.io.IOException;
import java.util.Optional;
import org.json.JSONException;
import org.json.JSONObject;

final class SettingChoiceCallbacksPendingCases {
    // kind 13: waits on ConnectionCallbacks, ConnectionCallbacksApi31 (not in the tree)
    public SettingChoiceCallbacks(LauncherActivity launcherActivity) {
        this.kind = 13;
        // On API 31 and later a different callbacks class is used; both get the same activity.
        if (Build.VERSION.SDK_INT >= 31) {
            this.target = new ConnectionCallbacksApi31(launcherActivity);
        } else {
            this.target = new ConnectionCallbacks(launcherActivity);
        }
    }

    // waits on Transformer, ResponseBody (not in the build)
    @Override
    public Object toOptional(Object value) {
        ResponseBody responseBody = (ResponseBody) value;
        // Wraps a null result as an empty Optional rather than returning null.
        return Optional.ofNullable(((Transformer) this.target).toOptional(responseBody));
    }

    // waits on LaunchLoginCallbacks.update() (the built LaunchLoginCallbacks has none) and a refresh() interface that
    // SettingChoiceCallbacks implements
    @Override
    public void refresh() {
        switch (this.kind) {
            case 10:
                new Handler(Looper.getMainLooper()).post(new TaskRunner(0, this));
                return;
            default:
                ((LaunchLoginCallbacks) this.target).update();
                return;
        }
    }

    // waits on LaunchLoginCallbacks, ApiCall, ApiResponse2, ResponseBody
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
                LaunchLoginCallbacks callbacks = LaunchLoginCallbacks.instance;
            } else {
                // When the JSON lacks these fields, 9213 and an empty message are used.
                int errorCode = json.optInt("errno", 9213);
                String message = json.optString("msg", "");
                LaunchLoginCallbacks callbacks = LaunchLoginCallbacks.instance;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            LaunchLoginCallbacks callbacks = LaunchLoginCallbacks.instance;
        }
    }

    // waits on LaunchLoginCallbacks, ApiCall
    @Override
    public void onError(ApiCall call, Throwable th) {
        LaunchLoginCallbacks callbacks = LaunchLoginCallbacks.instance;
    }

    // @@MEMBERS@@
}
