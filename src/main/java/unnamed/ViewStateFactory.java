package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/** The lazy initializers of the task tab's view states (TaskViewModel); every kind makes a MutableLiveData. */
public final class ViewStateFactory implements Function0 {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
