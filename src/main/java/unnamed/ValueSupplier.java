/*
 * Produces a value on demand from a ContentHolder, and kind chooses how. Kind 0 calls the holder's
 * factory. Kind 1 wraps an empty ArrayList when that factory is non-null and wraps null otherwise.
 * Any other kind builds a ProtoTypeMap from the holder's cached nodes.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final ContentHolder source;
    public ValueSupplier(ContentHolder holder, int i) {
        this.kind = i;
        this.source = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.source.factory.create();
            case 1:
                ContentHolder holder = this.source;
                return ListWrapper.wrap(holder.factory != null ? new ArrayList(0) : null);
            default:
                ContentHolder holder2 = this.source;
                return ProtoTypeMap.create(holder2, (TreeNode[]) ((CachedLazy) holder2.nodes).getValue());
        }
    }
}
