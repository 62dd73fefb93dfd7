package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The player screen's state that outlives the activity: the hardware-decoding choice (0 on, 1 off,
 * as VideoActivity.hwDecodeSetting), applied by VideoDecodeObserver.
 */
public final class VideoViewModel extends ViewModel {
    public final MutableLiveData<Integer> hwDecodeMode = new MutableLiveData<>();
}
