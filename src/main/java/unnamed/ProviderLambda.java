package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Merged lazy initializers (one class, an int kind). Kind 23 is the full-screen view model's
 * (ShareFolderFullScreenViewModel) result channel; FilePreviewFragment's forms (fragment, 0/1) come with
 * that fragment.
 */
public final class ProviderLambda implements Function0 {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind == 23) {
            return new MutableLiveData();
        }
        throw new IllegalStateException("ProviderLambda kind " + this.kind + " is not in the build yet");
    }
}
