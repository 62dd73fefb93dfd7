package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments (Kotlin's Function0): invoke() computes and returns the value.
 */
public interface ValueProvider3 extends Function0 {
    @Override
    Object invoke();
}
