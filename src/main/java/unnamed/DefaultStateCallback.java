/*
 * Concrete StateCallback that declares nothing of its own, so every behavior is inherited.
 */
package unnamed;

public final class DefaultStateCallback extends StateCallback {
}
