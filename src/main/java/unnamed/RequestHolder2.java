/*
 * A mutable holder for one ViewModelLazy request, null until it is assigned.
 */
package unnamed;

public final class RequestHolder2 {
    public ViewModelLazy request;
}
