package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Makes the state holders that view models create lazily; kind names the holder.
 */
public final class MutableValueFactory implements Function0 {
    public final int kind;

    public MutableValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // TextFileViewModel.textFileToolState: the reader once the file is opened
                return new MutableLiveData();
            case 3:
                // TextFileViewModel.itemsState: each chunk of lines read from the file
                return new MutableLiveData();
            case 6:
                // MediaBackupSettingsViewModel.changesFlag: the edited settings differ from the saved ones
                return new MutableLiveData();
            case 7:
                // MediaBackupSettingsViewModel.backgroundFlag
                return new MutableLiveData();
            case 8:
                // MediaBackupSettingsViewModel.wifiFlag
                return new MutableLiveData();
            case 9:
                // MediaBackupSettingsViewModel.chargingFlag
                return new MutableLiveData();
            default:
                throw new IllegalArgumentException("MutableValueFactory kind " + this.kind + " has no caller in the build yet");
        }
    }
}
