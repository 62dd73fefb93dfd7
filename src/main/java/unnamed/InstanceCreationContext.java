package unnamed;

import org.koin.core.instance.InstanceContext;
import org.koin.core.parameter.ParametersHolder;

import kotlin.reflect.KClass;

/**
 * What a definition is made with (Koin's InstanceContext): the logger, the scope and the
 * parameters; the class names what is being made.
 */
public final class InstanceCreationContext {
    public final KClass clazz;
    public final InstanceContext context;

    public InstanceCreationContext(DependencyGraphLogger logger, DependencyGraphScope scope, KClass clazz, ParametersHolder parameters) {
        this.clazz = clazz;
        this.context = new InstanceContext(logger.logger, scope.scope, parameters);
    }
}
