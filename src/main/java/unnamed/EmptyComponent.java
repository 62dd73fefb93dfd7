/*
 * Fragment that adds nothing of its own; all behaviour comes from BaseFragment.
 */
package unnamed;

public final class EmptyComponent extends BaseFragment {
}
