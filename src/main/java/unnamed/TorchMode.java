/*
 * Wraps an int mode as a value: two instances are equal exactly when their values match, the hash
 * is the value's hash, and toString prints TorchMode(value=n).
 */
package unnamed;

public final class TorchMode {
    public final int value;

    public TorchMode(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TorchMode)) {
            return false;
        }
        if (this.value == ((TorchMode) obj).value) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "TorchMode(value=" + this.value + ')';
    }
}
