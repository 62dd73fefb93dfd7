/*
 * Exposes one accessor that returns a Java Class object.
 */
package unnamed;

public interface ClassProvider {
	Class getJavaClass();
}
