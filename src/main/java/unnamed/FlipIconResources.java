/*
 * Holds a single integer resource identifier constant for a flip drawable.
 */
package unnamed;

public abstract class FlipIconResources {
    public static final int flip = 2130837509;
}
