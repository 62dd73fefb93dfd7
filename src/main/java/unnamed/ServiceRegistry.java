/*
 * Builds the static services list once, at class load, from a fixed array holding a single
 * DefaultServiceProvider. The list is produced through a sequence over that array's iterator. A
 * failure while creating the iterator surfaces as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Intrinsics.f(iterator, "<this>");
        services = SequenceBuilder.toList(new IteratorSequence(new MultiIterable(2, iterator)));
    }
}
