/*
 * Holds five integer resource identifiers, named for biometric device model, prefix and vendor
 * lists. They are assigned once in a static initializer as consecutive values in declaration
 * order.
 */
package unnamed;

public abstract class BiometricResIds {
    public static final int assume_strong_biometrics_models;
    public static final int crypto_fingerprint_fallback_prefixes;
    public static final int crypto_fingerprint_fallback_vendors;
    public static final int delay_showing_prompt_models;
    public static final int hide_fingerprint_instantly_prefixes;
    static {
        assume_strong_biometrics_models = 2130903040;
        crypto_fingerprint_fallback_prefixes = 2130903041;
        crypto_fingerprint_fallback_vendors = 2130903042;
        delay_showing_prompt_models = 2130903043;
        hide_fingerprint_instantly_prefixes = 2130903044;
    }
}
