/*
 * Serializable form of a regular expression: the pattern text and flags are written out, and on
 * deserialization readResolve recompiles them into a kotlin.text.Regex.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern
implements Serializable {
    public final String pattern;
    public final int flags;
    private static final long serialVersionUID = 0L;

    /**
     * Deserialization returns the Regex in place of this object.
     */
    private final Object readResolve() {
        Pattern pattern = Pattern.compile(this.pattern, this.flags);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        return new kotlin.text.Regex(pattern);
    }

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }
}
