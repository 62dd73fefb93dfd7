package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes view models for a store (androidx' ViewModelProvider.Factory), under the name the app's
 * factories implement.
 */
public interface ViewModelOwner extends ViewModelProvider.Factory {
}
