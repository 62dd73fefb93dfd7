/*
 * Holds one int id set in a static block, so callers read it at run time instead of inlining it.
 */
package unnamed;

public abstract class ViewTreeIds {
    public static final int view_tree_disjoint_parent;

    static {
        view_tree_disjoint_parent = 2131297347;
    }
}
