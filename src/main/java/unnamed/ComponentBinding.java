/*
 * Immutable pair that links a class to the handler registered for it.
 */
package unnamed;

public final class ComponentBinding {
    public final ComponentHandler handler;
    public final Class type;

    public ComponentBinding(Class cls, ComponentHandler componentHandler) {
        this.type = cls;
        this.handler = componentHandler;
    }
}
