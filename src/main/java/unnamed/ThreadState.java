/*
 * Five states, CPU_ACQUIRED through TERMINATED, in a fixed declaration order.
 */
package unnamed;

public enum ThreadState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

}
