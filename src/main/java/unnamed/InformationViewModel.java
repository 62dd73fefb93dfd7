package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The file information page's view model: the page creates it with itself and keeps no state in it
 * (its rows are built from the file in onCreateView).
 */
public final class InformationViewModel extends ViewModel {
}
