package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The way from a NAS status screen back into the app (the SdkComponent the status screens' graph
 * serves): with the login the screen got the app opens logged in to it and follows its events again,
 * as a login does (LaunchLoginCallbacks.onLoginSuccess); otherwise on the login tab.
 * Either way MainActivity starts in a fresh task, so back cannot return to the status screen.
 */
public final class StatusScreenNavigator implements SdkComponent {

    @Override
    public final void reconnect(Activity activity, NasLoginInfoEntity loginInfo) {
        if (loginInfo == null) {
            backToLogin(activity);
            return;
        }
        AppConfig.loginInfo = loginInfo;
        AppConfig.instance.refresh();
        SessionManager.INSTANCE.start();
        SessionManager.INSTANCE.follow();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void backToLogin(Activity activity) {
        AppConfig.instance.clear();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("user_logout", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
