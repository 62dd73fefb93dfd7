package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The audio file information page's view model (LocalFileInformationFragment), with no members of
 * its own; an androidx ViewModel, as the other pages' (the AppViewModel it named is final and
 * needs the Application).
 */
public final class FallbackSpec extends ViewModel {
}
