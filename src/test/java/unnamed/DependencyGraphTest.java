package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The graph Global builds at start: a single registered in a module is found by its type, and
 * making it at start (as Global does for the eager holders) gives the same instance.
 */
@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    @Test
    public void singleIsFoundByItsTypeAndMadeOnce() {
        StringBuilder navigator = new StringBuilder("navigator");
        ProviderRegistry registry = new ProviderRegistry();
        SingleInstanceHolder holder = new SingleInstanceHolder(new SingleDefinition(DependencyGraph.rootKind,
                ClassRefs.of(StringBuilder.class), new ExistingInstanceFactory(4, navigator)));
        registry.register(holder);

        ComponentRegistry componentRegistry = new ComponentRegistry();
        componentRegistry.modules(CollectionUtils.listOf(registry));
        DependencyGraph core = componentRegistry.core;

        InstanceCreationContext initializer = new InstanceCreationContext(core.logger, core.rootScope, ClassRefs.of(StringBuilder.class), null);
        assertSame(navigator, holder.create(initializer));
        assertSame(navigator, core.koin.get(ClassRefs.of(StringBuilder.class), null, null));
    }
}
