/*
 * Wraps a LocalFileFullscreenActivity in a no-argument callback whose action depends on index.
 * Index 0 clears the activity's pending action. Every other value finishes the activity with a
 * result that asks for the login page.
 */
package unnamed;

import android.content.Intent;

import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final LocalFileFullscreenActivity activity;
    public final int index;

    public ActivityCallback(LocalFileFullscreenActivity localFileFullscreenActivity, int i) {
        this.index = i;
        this.activity = localFileFullscreenActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        LocalFileFullscreenActivity localFileFullscreenActivity = this.activity;
        switch (i) {
            case 0:
                localFileFullscreenActivity.pendingAction = null;
                return unit;
            default:
                int i2 = LocalFileFullscreenActivity.stable;
                Intent intent = new Intent();
                intent.putExtra("REDIRECT_LOGIN_PAGE", true);
                // -1 is Activity.RESULT_OK, so the caller gets back an intent whose
                // REDIRECT_LOGIN_PAGE extra is true.
                localFileFullscreenActivity.setResult(-1, intent);
                localFileFullscreenActivity.finish();
                return unit;
        }
    }
}
