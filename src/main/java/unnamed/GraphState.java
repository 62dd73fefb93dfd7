/*
 * Named state type whose shared STOPPED instance carries the label "GRAPH_STOPPED".
 */
package unnamed;

public final class GraphState extends NamedState {
    public static final GraphState STOPPED = new GraphState("GRAPH_STOPPED");

    public GraphState(String str) {
        super(str);
    }
}
