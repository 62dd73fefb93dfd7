/*
 * Adapts a collection into a function that returns a Boolean: kind 0, 1 or 2 tests whether the
 * argument is in the collection, and any other kind trims the argument list to the elements found
 * in the collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object it) {
        boolean contains;
        switch (this.kind) {
            case 0:
                contains = this.collection.contains(it);
                break;
            case 1:
                contains = this.collection.contains(it);
                break;
            case 2:
                contains = this.collection.contains(it);
                break;
            default:
                // This changes the passed List in place, and true means some elements were
                // removed, not that the argument matched.
                contains = ((List) it).retainAll(this.collection);
                break;
        }
        return Boolean.valueOf(contains);
    }
}
