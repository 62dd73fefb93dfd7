/*
 * Interface extending ReflectionMember that declares no members of its own.
 */
package unnamed;

public interface FileSourceContract extends ReflectionMember {}
