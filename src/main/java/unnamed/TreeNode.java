/*
 * Tree node exposing kind, name and indexed children; unselectable unless overridden.
 */
package unnamed;

public interface TreeNode {
    NodeKind getKind();
    default boolean isSelectable() {
        return false;
    }
    String getName();
    int getChildCount();
    String getChildName(int index);
    TreeNode getChild(int i);
}
