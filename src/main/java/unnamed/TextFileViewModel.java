/*
 * ViewModel for a text file view; its two MutableLiveData objects are created at construction, and
 * the LineFileReader is closed when the model is cleared.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import kotlin.Lazy;

public final class TextFileViewModel extends ViewModel {
    public List charsetList;
    public LineFileReader textFileTool;
    public final Lazy itemsLazy;
    public final MutableLiveData itemsState;
    public final Lazy textFileToolLazy = Lazies.lazy(new MutableValueFactory(2));
    /**
     * Reading the lazy value in the field initializer builds this LiveData at construction, before
     * the constructor body runs.
     */
    public final MutableLiveData textFileToolState = (MutableLiveData) textFileToolLazy.getValue();
    public String searchText;
    public String currentPath;

    public TextFileViewModel() {
        Lazy itemsStateLazy = Lazies.lazy(new MutableValueFactory(3));
        this.itemsLazy = itemsStateLazy;
        // The items LiveData is likewise built at once, so neither field is ever null.
        this.itemsState = (MutableLiveData) itemsStateLazy.getValue();
        // Search text and path start empty, not null.
        this.searchText = "";
        this.currentPath = "";
    }

    @Override
    public final void onCleared() {
        LineFileReader lineFileReader = this.textFileTool;
        // Closes the reader only if one was assigned; a model cleared without a reader does
        // nothing.
        if (lineFileReader != null) {
            if (lineFileReader != null) {
                lineFileReader.close();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("textFileTool");
                throw null;
            }
        }
    }
}
