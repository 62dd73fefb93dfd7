/*
 * Specialises the generic base for plain Object values and adds nothing of its own.
 */
package unnamed;

public final class ObjectHolder extends GenericBase<Object> {
}
