/*
 * A keyed option with a default value and an updater. Equality and hashing use the key alone, so
 * two options with the same key count as one in sets and maps, whatever their values or updaters.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final SettingsStore DEFAULT_UPDATER = new SettingsStore(17);

    public final Object value;

    public final Holder2 updater;

    public final String key;

    public volatile byte[] keyBytes;

    public Option(String key, Object value, Holder2 updater) {
        // TextUtils.isEmpty is true both for null and for an empty string, so both are rejected
        // before any field is set.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value first and the key second, and always attaches the shared DEFAULT_UPDATER.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Option) && key.equals(((Option) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Option{key='");
        return ErrorFactory.append(sb, key, "'}");
    }
}
