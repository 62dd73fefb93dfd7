/*
 * Singleton tree source whose root is one shared EmptyTreeNode; getRoot returns that same node on
 * every call.
 */
package unnamed;

public final class EmptyTreeSource implements Flow3 {
    public static final EmptyTreeSource INSTANCE;
    public static final EmptyTreeNode ROOT_NODE;

    static {
        EmptyTreeSource emptyTreeSource;
        INSTANCE = emptyTreeSource = new EmptyTreeSource();
        ROOT_NODE = new EmptyTreeNode();
    }

    @Override
    public final TreeNode getRoot() {
        return ROOT_NODE;
    }
}
