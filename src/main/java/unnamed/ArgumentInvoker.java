/*
 * Ten-argument callback interface whose fourth parameter is a ComposeContext and whose last is
 * Integer flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public interface ArgumentInvoker extends Lambda {

    Object invoke(Object first, Object second, Object third, ComposeContext context, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Integer flags);
}
