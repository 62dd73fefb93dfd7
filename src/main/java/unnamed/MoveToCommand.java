/*
 * Immutable segment holding a point, passing 3 to PathSegment and compared by value.
 */
package unnamed;

public final class MoveToCommand extends PathSegment {
    public final float x;
    public final float y;

    public MoveToCommand(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MoveToCommand)) {
            return false;
        } else {
            MoveToCommand other = (MoveToCommand)o;
            if (Float.compare(this.x, other.x) != 0) {
                return false;
            } else {
                return Float.compare(this.y, other.y) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes as x * 31 + y, so swapped coordinates usually hash differently.
        int result = Float.hashCode(this.x);
        return result * 31 + Float.hashCode(this.y);
    }

    @Override
    public String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
