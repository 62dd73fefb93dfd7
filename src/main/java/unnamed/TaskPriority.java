/*
 * Four priority levels; their ordinals run from 0 for IMMEDIATE to 3 for LOW.
 */
package unnamed;

public enum TaskPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
