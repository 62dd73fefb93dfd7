package unnamed;

/** An entry that can stand as a node of a breadcrumb trail: it has a name to show. */
public interface BreadCrumbItem {
    String getDisplayName();
}
