/*
 * create forwards to createWithCallbacks with null as the fourth argument, so implementers only
 * write the five-argument form.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface ResultFactory extends BaseFactory {
    public default MeasureResult create(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return createWithCallbacks(width, height, alignmentLines, null, placementBlock);
    }

    MeasureResult createWithCallbacks(int i, int i2, Map map, Function1 function1, Function1 function12);
}
