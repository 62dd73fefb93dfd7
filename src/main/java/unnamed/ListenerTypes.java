/*
 * Three shared instances, each holding its own vector of pending modifier-local nodes with initial
 * room for 16.
 */
package unnamed;

public final class ListenerTypes {
    public final NodeVector pending = new NodeVector(new ModifierLocalNode[16]);
    public static final ListenerTypes SECONDARY = new ListenerTypes();
    public static final ListenerTypes DEFAULT = new ListenerTypes();
    public static final ListenerTypes TERTIARY = new ListenerTypes();
}
