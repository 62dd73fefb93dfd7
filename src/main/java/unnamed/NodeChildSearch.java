package unnamed;

/**
 * Searches only the direct child chain. A first child with no bit of i in childMask ends the
 * search with null before any node is walked. (Was merged into DiskCacheUtils; a node-tree
 * helper that nothing calls yet.)
 */
public final class NodeChildSearch {
    // Walks the child chain for the first node of the given kind; a node flagged with kind 2 ends the search.
    public static final AbstractMeasurePolicy findAncestorNode(BaseListener baseListener, int i) {
        AbstractMeasurePolicy abstractMeasurePolicy = ((AbstractMeasurePolicy) baseListener).node.child;
        if (abstractMeasurePolicy == null || (abstractMeasurePolicy.childMask & i) == 0) {
            return null;
        }
        while (abstractMeasurePolicy != null) {
            int kindSet = abstractMeasurePolicy.kindSet;
            // Bit 2 is tested before i, so a node that carries both ends the search instead of
            // matching.
            if ((kindSet & 2) != 0) {
                return null;
            }
            if ((kindSet & i) != 0) {
                return abstractMeasurePolicy;
            }
            abstractMeasurePolicy = abstractMeasurePolicy.child;
        }
        return null;
    }
}
