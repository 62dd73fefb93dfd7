/*
 * An immutable holder for one Function0, fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScopeHolder {
    public final Function0 scope;

    public ScopeHolder(Function0 scope) {
        this.scope = scope;
    }
}
