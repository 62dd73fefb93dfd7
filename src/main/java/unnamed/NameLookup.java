/*
 * Resolves an alias string to a Connection.
 */
package unnamed;

public interface NameLookup {
    Connection lookup(String alias);
}
