/*
 * Function0 with two behaviours selected by `id`. Its generic slots are cast differently in each
 * case. Id 0 stores a new input, key, mapper, extra and values into a MapState. When the input or
 * key changed and a listener is registered, it unregisters that listener and commits. Any other id
 * passes the five slots after `target` to ComputeNode.compute and returns its result.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class StateUpdateLambda2 implements Function0 {
    public final int id;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    public final Object fifth;

    public StateUpdateLambda2(Object target, Object first, Object second, Serializable third, Object fourth, Object fifth, int i) {
        this.id = i;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                MapState mapState = (MapState)this.target;
                ValueMapper valueMapper = (ValueMapper)this.first;
                Saveable input = (Saveable)this.second;
                String input2 = (String)this.third;
                Object[] keys = (Object[])this.fifth;

                boolean currentChanged = false;
                // Input is compared by identity. The key below uses Intrinsics.areEqual instead,
                // so an equal but distinct input object still counts as a change.
                if (mapState.current != input) {
                    mapState.current = input;
                    currentChanged = true;
                }

                boolean changed = currentChanged;
                if (!Intrinsics.areEqual(mapState.key, input2)) {
                    mapState.key = input2;
                    changed = true;
                }

                // These three fields are overwritten on every call, but they never count as a
                // change.
                mapState.mapper = valueMapper;
                mapState.extra = this.fourth;
                mapState.values = keys;
                ListenerHandle assumeSavingKey = mapState.listener;
                // With no listener registered, the new values are stored but commit is not called.
                // Example: the key changes from "a" to "b" while listener is null, so only the
                // fields update.
                if (assumeSavingKey != null && changed) {
                    ((RegisteredListener)assumeSavingKey).unregister();
                    mapState.listener = null;
                    mapState.commit();
                }

                return UnitValue.INSTANCE;
            default:
                ComputeNode computeNode = (ComputeNode)this.target;
                ComputeInput computeInput = (ComputeInput)this.first;
                ArrayList arrayList = (ArrayList)this.second;
                LinkedHashMap linkedHashMap = (LinkedHashMap)this.third;
                List list = (List)this.fourth;
                ArrayList arrayList2 = (ArrayList)this.fifth;
                // Slot `third` is declared Serializable and is cast here to LinkedHashMap.
                return computeNode.compute(computeInput, arrayList, linkedHashMap, list, arrayList2);
        }
    }
}
