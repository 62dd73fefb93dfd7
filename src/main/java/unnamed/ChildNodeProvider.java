/*
 * A tree node that can return an array of its child nodes.
 */
package unnamed;

public interface ChildNodeProvider extends TreeNode {
    TreeNode[] getChildren();
}
