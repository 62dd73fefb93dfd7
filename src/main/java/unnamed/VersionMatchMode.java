/*
 * The two ways of matching a version: AT_LEAST or EXACT.
 */
package unnamed;

public enum VersionMatchMode {
   AT_LEAST,
   EXACT;
}
