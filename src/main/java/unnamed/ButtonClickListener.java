package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The button of the status screens (1 firmware update, 2 restart, 3 volume removal, 4 shutdown,
 * 5 sleep mode, 6 network change): the user stops waiting and goes back to the login tab.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ButtonClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                ((MonitorSdkProvider) this.activity).getMonitorSdk().get(SdkComponent.class).backToLogin(this.activity);
                break;
        }
    }
}
