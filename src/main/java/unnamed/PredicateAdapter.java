/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, casting it to RowPredicate for kinds
 * 0 and 1 and to ItemPredicate for any other kind.
 */
package unnamed;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {

    public final int kind;

    public final Function1 function;

    public PredicateAdapter(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // A function of the wrong subtype throws ClassCastException, and a null Boolean result
        // throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                return ((Boolean) ((RowPredicate) this.function).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((RowPredicate) this.function).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((ItemPredicate) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((ItemPredicate) this.function).invoke(obj)).booleanValue();
        }
    }
}
