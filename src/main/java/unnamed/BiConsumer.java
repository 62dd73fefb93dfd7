/*
 * Encoder subtype that declares no members of its own.
 */
package unnamed;

public interface BiConsumer extends Encoder {}
