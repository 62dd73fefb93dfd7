package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (Kotlin's Function2); the suspend lambdas take the receiver and the
 * continuation.
 */
public interface TwoArgFunction extends Function2 {
}
