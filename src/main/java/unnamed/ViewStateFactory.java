package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The lazy initializers of the task tab's view states (TaskViewModel); every kind makes a MutableLiveData. */
public final class ViewStateFactory implements ValueProvider3 {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
