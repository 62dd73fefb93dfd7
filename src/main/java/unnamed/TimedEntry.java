/*
 * Holds an integer id, a payload and a long timestamp, all set once in the constructor.
 */
package unnamed;

public final class TimedEntry
{
    public final int id;
    public final Payload payload;
    public final long timestampMillis;
    
    public TimedEntry(final int id, final Payload payload, final long timestampMillis) {
        this.id = id;
        this.payload = payload;
        this.timestampMillis = timestampMillis;
    }}
