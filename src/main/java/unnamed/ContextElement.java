/*
 * Adapts a ThemeContext repository to two roles: a list provider whose every request returns the
 * repository's items whatever id is passed, and a coroutine-context element registered under the
 * shared KEY. All context operations (fold, minusKey, plus, get) are handed to ScopeContextFactory
 * with this element as the receiver.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.List;

public final class ContextElement implements ListProvider, CoroutineElement {
    public static final RequestExecutor KEY = new RequestExecutor(10);
    public final ThemeContext repository;

    @Override
    public final Object fold(Combiner combiner, Object initial) {
        return combiner.combine(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        return ScopeContextFactory.minusKey(this, key);
    }

    @Override
    public final List getList(Integer id) {
        // The id argument is ignored, so any id, including null, yields the same list.
        return this.repository.getItems();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ScopeContextFactory.plus(this, context);
    }

    @Override
    public final ElementKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineElement get(ElementKey key) {
        return ScopeContextFactory.get(this, key);
    }

    public ContextElement(ThemeContext themeContext) {
        this.repository = themeContext;
    }
}
