/*
 * Holds a format, a duration and a source buffer, all fixed at construction, and exposes them
 * through the parent's accessors: f returns the duration, j the format and l the source.
 */
package unnamed;

public final class Result extends zm4 {

    public final Headers2 format;

    public final long durationUs;

    public final Buffer2 source;

    public Result(
            final Headers2 format,
            final long durationUs,
            final Buffer2 source
    ) {
        this.format = format;
        this.durationUs = durationUs;
        this.source = source;
    }

    @Override
    public final long f() {
        return this.durationUs;
    }

    @Override
    public final Headers2 j() {
        return this.format;
    }

    @Override
    public final s40 l() {
        return this.source;
    }

}
