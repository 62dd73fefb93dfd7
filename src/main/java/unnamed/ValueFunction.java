package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1) whose body is apply; invoke hands on to it, so a
 * ValueFunction runs wherever a Function1 block is taken (SqliteConnection.performBlocking).
 */
public interface ValueFunction extends Function1 {
    Object apply(Object obj);

    @Override
    default Object invoke(Object obj) {
        return apply(obj);
    }
}
