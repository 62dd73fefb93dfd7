package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a ViewModel (androidx' viewModelScope): its context holds the
 * ViewModel's job on the main dispatcher, and the job is cancelled when the ViewModel is cleared.
 */
public final class ViewModelScope implements CoroutineScope {
    public final CoroutineContext context;

    public ViewModelScope(CoroutineContext context) {
        this.context = context;
    }

    public static ViewModelScope getViewModelScope(ViewModel viewModel) {
        return ViewModelScopes.viewModelScope(viewModel);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
