/*
 * Abstract subtype of BaseFileSource that adds no members of its own.
 */
package unnamed;

public abstract class AbstractFileSource extends BaseFileSource {}
