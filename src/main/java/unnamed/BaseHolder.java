package unnamed;

/**
 * Marker subtype of ViewModelBase with no members.
 */
public abstract class BaseHolder extends ViewModelBase {
}
