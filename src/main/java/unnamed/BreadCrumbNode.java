package unnamed;

/** One crumb of a BreadCrumbsView trail: the name it shows and the entry it stands for. */
public final class BreadCrumbNode {
    public String name;
    public BreadCrumbItem item;
}
