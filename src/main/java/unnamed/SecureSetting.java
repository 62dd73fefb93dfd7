/*
 * Three-way setting: inherited, forced-on or forced-off secure behavior.
 */
package unnamed;

public enum SecureSetting {
    Inherit, SecureOn, SecureOff
}
