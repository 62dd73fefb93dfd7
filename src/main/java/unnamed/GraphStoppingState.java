/*
 * A named state with one shared instance, INSTANCE, named GRAPH_STOPPING.
 */
package unnamed;

public final class GraphStoppingState extends NamedState {
    public static final GraphStoppingState INSTANCE = new GraphStoppingState("GRAPH_STOPPING");

    public GraphStoppingState(String str) {
        super(str);
    }
}
