/*
 * Names the three SQLite transaction begin modes: deferred, immediate and exclusive.
 */
package unnamed;

public enum SQLiteTransactionMode {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE;
}
