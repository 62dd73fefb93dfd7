package unnamed;

/** Told which crumb of a BreadCrumbsView was tapped. */
public interface NodeClickListener {
    void onNodeSelected(BreadCrumbNode node);
}
