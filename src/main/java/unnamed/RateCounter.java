/*
 * Holds counters and a ph3 buffer created for each instance; lastSeen starts at -1, and hits and
 * misses start at 0.
 */
package unnamed;

public final class RateCounter {
    public long bytes;
    public final ph3 buffer;
    public long lastSeen;
    public long hits;
    public long misses;

    public RateCounter() {
        ph3 empty = kh2.a;
        this.buffer = new ph3();
        this.lastSeen = -1;
        this.hits = 0;
        this.misses = 0;
    }
}
