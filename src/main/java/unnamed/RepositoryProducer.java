package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Merged lazy initializers of the share-folder view model's result channels (one class, an int
 * kind): kinds 7 to 26 each give ShareFolderViewModel2 one value its screens observe.
 */
public final class RepositoryProducer implements ValueProvider3 {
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
