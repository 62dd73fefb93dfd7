/*
 * Drops the first limit values by counting them in state, then forwards every later value, so
 * limit 2 skips two values.
 */
package unnamed

class ThrottledFlow(val state: IntCounter, val limit: Int, val delegate: Collector) : Collector {
    override suspend fun emit(value: Any?) {
        if(state.value >= limit){
            delegate.emit(value);
        } else {
            state.value++;
        }
    }
}
