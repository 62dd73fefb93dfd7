package unnamed;

import android.view.View;

import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

/**
 * The answer of AppLockManager.checkBiometricAvailability on the passcode settings screen, as
 * (available, code). Kind 0 (the screen's refresh): the biometric row shows only on a device that
 * can use biometrics, its switch reading the stored choice. Kind 2 (a tap turning biometric unlock
 * on): it is stored and the switch checked only when the device can use biometrics.
 */
public final class PasscodeSwitchListener implements Combiner {
    public final int kind;
    public final LockedSettingActivity activity;
    public final AppLockManager manager;

    public PasscodeSwitchListener(LockedSettingActivity activity, AppLockManager manager) {
        this.kind = 0;
        this.activity = activity;
        this.manager = manager;
    }

    public PasscodeSwitchListener(AppLockManager manager, LockedSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public Object combine(Object available, Object code) {
        boolean ok = (Boolean) available;
        switch (this.kind) {
            case 0:
                this.activity.getBinding().biometricRow.setVisibility(ok ? View.VISIBLE : View.GONE);
                this.activity.getBinding().biometricSwitch.setChecked(ok && AppLockManager.isBiometricEnabled());
                break;
            case 2:
                if (ok) {
                    AppLockManager.setBiometricEnabled(true);
                }
                this.activity.getBinding().biometricSwitch.setChecked(ok && AppLockManager.isBiometricEnabled());
                break;
            default:
                throw new IllegalArgumentException("PasscodeSwitchListener kind " + this.kind);
        }
        return null;
    }
}
