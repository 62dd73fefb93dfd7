package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;

/**
 * The passcode entrance screen's state: the entrance status, its step and first entry, the digits
 * typed so far (up to four) and each entry's result. The fourth digit is checked by FetchTask 20.
 */
public final class LockedVerifyViewModel extends ViewModel {
    public final MutableLiveData<String> passcode = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> events = new MutableLiveData<>();
    public String entranceState = "LOCK_ENTRANCE_STATUS_VERIFY";
    public int step;
    public String firstInput = "";

    public final MutableLiveData<String> getPasscode() {
        return passcode;
    }

    public final MutableLiveData<Boolean> getEvents() {
        return events;
    }

    public final void resetState() {
        passcode.setValue("");
    }

    public final void enterDigit(String digit) {
        String current = passcode.getValue();
        if (current == null) {
            current = "";
        }
        if (current.length() >= 4) {
            return;
        }
        String entry = current + digit;
        passcode.setValue(entry);
        if (entry.length() == 4) {
            CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getMain(), null, new FetchTask(this, entry, null, 20), 2);
        }
    }
}
