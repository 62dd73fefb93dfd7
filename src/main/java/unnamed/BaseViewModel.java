/*
 * Abstract AndroidViewModel base that holds shared collaborators and screen flags as public fields
 * and publishes values through MutableLiveData holders. Four setters create their holder on first
 * use and then hand the value to postValue, which writes at once on the main thread and posts from
 * other threads. A holder stays null until its setter has run once; stateValue, messageValue,
 * pendingValue and objectValue are never assigned in this class.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class BaseViewModel extends AndroidViewModel {
    public Executor executor;
    public Repository repository;
    public TaskInfo taskInfo;
    public DragState dragState;
    public DialogClickAction clickAction;
    public SourceProvider sourceProvider;
    /**
     * Plain fields with no LiveData behind them; nothing in this class reads or writes them.
     */
    public boolean loading;
    public boolean refreshing;
    public boolean ready;
    public boolean empty;
    public boolean error;
    public MutableLiveData stateValue;
    public MutableLiveData itemValue;
    public MutableLiveData messageValue;
    public MutableLiveData pendingValue;
    public MutableLiveData flagValue;
    public MutableLiveData objectValue;
    public MutableLiveData intValue;
    public MutableLiveData textValue;
    /**
     * Starts at 0 and is not changed by any method here.
     */
    public int status = 0;

    // sets the value directly on the main thread, posts it from any other thread
    public static void postValue(MutableLiveData fileRepository, Object obj) {
        // LiveData.setValue throws off the main thread, while postValue hands the value to the
        // main thread later; if several posts arrive before it runs, observers see only the last
        // one.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            fileRepository.setValue(obj);
            return;
        }
        fileRepository.postValue(obj);
    }

    public final void setItemValue(ItemState itemState) {
        // The holder is created on first use, so observers that subscribe before the first call
        // find this field null.
        if (this.itemValue == null) {
            this.itemValue = new MutableLiveData();
        }
        postValue(this.itemValue, itemState);
    }

    public final void setTextValue(CharSequence charSequence) {
        if (this.textValue == null) {
            this.textValue = new MutableLiveData();
        }
        postValue(this.textValue, charSequence);
    }

    public final void setIntValue(int i) {
        if (this.intValue == null) {
            this.intValue = new MutableLiveData();
        }
        postValue(this.intValue, Integer.valueOf(i));
    }

    public final void setFlagValue(boolean z) {
        if (this.flagValue == null) {
            this.flagValue = new MutableLiveData();
        }
        postValue(this.flagValue, Boolean.valueOf(z));
    }
}
