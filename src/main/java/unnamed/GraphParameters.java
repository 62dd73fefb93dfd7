/*
 * A GraphConfig that keeps, by reference in final fields, the two maps it is constructed with.
 */
package unnamed;

import java.util.Map;

public final class GraphParameters implements GraphConfig {

    public final Map graphParameters;
    public final Map graph3AParameters;

    public GraphParameters(Map graphParameters, Map graph3AParameters) {
        this.graphParameters = graphParameters;
        this.graph3AParameters = graph3AParameters;
    }
}
