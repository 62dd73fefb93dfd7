/*
 * Supplier whose get never returns a value. Every kind throws JsonIOException with the stored
 * message, so kind does not change the outcome.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class ThrowingSupplier implements ValueSupplier {
    public final int kind;
    public final String message;

    public ThrowingSupplier(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                throw new JsonIOException(this.message);
            case 1:
                throw new JsonIOException(this.message);
            default:
                throw new JsonIOException(this.message);
        }
    }
}
