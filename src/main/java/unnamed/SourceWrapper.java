/*
 * Wraps a qb6 by passing it to the u41 constructor and adds nothing else.
 */
package unnamed;

public final class SourceWrapper extends u41 {
    public SourceWrapper(qb6 qb6Var) {
        super(qb6Var);
    }
}
