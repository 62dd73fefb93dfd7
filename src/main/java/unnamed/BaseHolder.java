package unnamed;

import androidx.lifecycle.AndroidViewModel;

/**
 * Marker subtype of AndroidViewModel with no members.
 */
public abstract class BaseHolder extends AndroidViewModel {
}
