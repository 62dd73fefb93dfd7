package unnamed;

/**
 * Gives access to the Behavior that an implementing view carries.
 */
public interface BehaviorProvider {
    public abstract Behavior getBehavior();
}
