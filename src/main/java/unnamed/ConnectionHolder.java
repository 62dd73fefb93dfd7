/*
 * Mutable holder pairing a one-argument callback with a continuation; both start null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConnectionHolder {
    public Function1 callback;
    public Continuation2 continuation;
}
