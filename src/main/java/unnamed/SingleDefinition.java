package unnamed;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * One single definition of the dependency graph (Koin's BeanDefinition, kind Singleton): the
 * scope it lives in, the type it is found by, and the function (scope, parameters) that makes
 * the instance.
 */
public final class SingleDefinition {
    public final BeanDefinition definition;

    public SingleDefinition(ProviderKind scope, KClass primaryType, Function2 factory) {
        this.definition = new BeanDefinition(scope.qualifier, primaryType, null, factory, Kind.Singleton, Collections.emptyList());
    }
}
