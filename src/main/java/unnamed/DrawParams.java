/*
 * Groups density, layout direction, canvas and a packed size into a mutable value whose equality
 * covers all four fields.
 */
package unnamed;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;

    public Canvas2 canvas;
    public long size;

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DrawParams)) return false;
        DrawParams cacheParams = (DrawParams) obj;
        return Intrinsics.areEqual(density, cacheParams.density)
                && layoutDirection == cacheParams.layoutDirection
                && Intrinsics.areEqual(canvas, cacheParams.canvas)
                && SizeUtils.sizeEquals(size, cacheParams.size);
    }

    public final int hashCode() {
        // The hash is ((density*31 + layoutDirection)*31 + canvas)*31 + the hash of size. A null
        // density, direction or canvas throws here, and changing a field while the object sits in
        // a hash set breaks lookups.
        return Long.hashCode(size) + ((canvas.hashCode() + ((layoutDirection.hashCode() + (density.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + SizeUtils.sizeToString(size) + ")";
    }
}
