/*
 * A view model type with no members beyond those of AppViewModel.
 */
package unnamed;

public final class PlaceholderViewModel extends AppViewModel {
}
