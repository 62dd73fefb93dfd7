package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The passcode verify screen's state: the digits typed so far (up to four) and the verify results.
 * The fourth digit checks the entry against the stored passcode through AppLockManager.
 */
public final class LockedVerifyViewModel extends ViewModel {
    public final MutableLiveData passcode = new MutableLiveData("");
    public final MutableLiveData events = new MutableLiveData();
    public String entranceState = "LOCK_ENTRANCE_STATUS_VERIFY";

    public final MutableLiveData getPasscode() {
        return passcode;
    }

    public final MutableLiveData getEvents() {
        return events;
    }

    public final void resetState() {
        passcode.setValue("");
    }

    public final void enterDigit(String digit) {
        String current = (String) passcode.getValue();
        if (current == null) {
            current = "";
        }
        if (current.length() >= 4) {
            return;
        }
        String entry = current + digit;
        passcode.setValue(entry);
        if (entry.length() == 4) {
            AppLockManager manager = AppLockManager.INSTANCE;
            if (manager == null) {
                manager = new AppLockManager();
                AppLockManager.INSTANCE = manager;
            }
            boolean ok = manager.verifyPasscode(entry);
            if (!ok) {
                passcode.setValue("");
            }
            events.setValue(ok);
        }
    }

    /** A biometric unlock counts as a verified entry. */
    public final void onVerified() {
        events.setValue(true);
    }
}
