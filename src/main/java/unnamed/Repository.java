package unnamed;

/**
 * The login status handler's repository, served beside its navigator in the status screens' graph
 * (Global). Nothing in the tree asks the graph for it or calls a member of it, so it has none yet.
 */
public final class Repository {
}
