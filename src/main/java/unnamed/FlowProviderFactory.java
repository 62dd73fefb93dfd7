package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Builds the EzSync view model's result channels (kind 0 the single move's, kind 1 the list
 * move's, the others one per id): each call yields a new, empty MutableLiveData.
 */
public final class FlowProviderFactory implements Function0 {
    public final int kind;

    public FlowProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData();
    }
}
