package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class r implements pv0 {
    public final float radius;

    public r(float f) {
        this.radius = f;
    }

    @Override
    public float a(final RectF rectF) {
        return this.radius;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof r)) {
            return false;
        }
        final r other = (r)o;
        return this.radius == other.radius;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.radius });
    }

    @Override
    public String toString() {
        return this.radius + "px";
    }
}
