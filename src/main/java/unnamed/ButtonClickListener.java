package unnamed;

import android.view.View;

import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity;

/**
 * The button of the status screens (1 firmware update, 2 restart, 3 volume removal, 4 shutdown,
 * 5 sleep mode): the user stops waiting and goes back to the login tab.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseNasStatusActivity activity;

    public ButtonClickListener(int kind, BaseNasStatusActivity activity) {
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
            default:
                this.activity.getSdkComponent().backToLogin(this.activity);
                break;
        }
    }
}
