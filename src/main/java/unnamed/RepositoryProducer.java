package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

/**
 * Merged lazy initializers of the share-folder view model's result channels (one class, an int
 * kind): kinds 7 to 26 each give ShareFolderBaseViewModel one value its screens observe.
 */
public final class RepositoryProducer implements Function0 {
    public final int kind;

    public RepositoryProducer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind >= 7 && this.kind <= 26) {
            return new MutableLiveData();
        }
        throw new IllegalStateException("RepositoryProducer kind " + this.kind + " is not in the build yet");
    }
}
