package unnamed;

public interface Releasable {
    /**
     * Frees whatever resources the implementation holds.
     */
    void dispose();
}
