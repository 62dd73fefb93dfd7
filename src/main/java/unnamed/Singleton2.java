/*
 * Serializable singleton where readResolve makes deserialization return the existing INSTANCE
 * rather than a new object.
 */
package unnamed;

import java.io.Serializable;

public final class Singleton2 implements Serializable {
    public static final Singleton2 INSTANCE;

    static {
        Singleton2 singleton = new Singleton2();
        INSTANCE = singleton;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
