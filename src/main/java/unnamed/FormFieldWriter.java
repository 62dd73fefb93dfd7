/*
 * Writes one named field into a zk4 writer, skipping null values. $arity selects which writer
 * method receives the name, the value's toString result and the encoded flag: 0 uses a, 1 uses b,
 * any other value uses d.
 */
package unnamed;

import java.util.Objects;

public final class FormFieldWriter extends kx6 {
    public final boolean encoded;
    public final v40 repository;
    /**
     * Fixed at construction, so one instance always writes through the same writer method.
     */
    public final int $arity;
    public final String name;

    public FormFieldWriter(int arity, String str, boolean encoded) {
        super();
        this.$arity = arity;
        // A null name fails here with a NullPointerException reading "name == null", so a never
        // sees a null name.
        Objects.requireNonNull(str, "name == null");
        this.name = str;
        this.repository = v40.V;
        this.encoded = encoded;
    }

    @Override
    public final void a(zk4 formWriter, Object value) {
        switch (this.$arity) {
            case 0:
                // A null value, or a toString result of null, writes nothing and returns without
                // error.
                if (value != null) {
                    this.repository.getClass();
                    String valueConverter = value.toString();
                    if (valueConverter != null) {
                        formWriter.a(this.name, valueConverter, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (value != null) {
                    this.repository.getClass();
                    String valueConverter2 = value.toString();
                    if (valueConverter2 != null) {
                        formWriter.b(this.name, valueConverter2, this.encoded);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (value != null) {
                    this.repository.getClass();
                    String string = value.toString();
                    if (string != null) {
                        formWriter.d(this.name, string, this.encoded);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
