/*
 * Exposes one shared AutofillHints instance as a constant to implementers.
 */
package unnamed;

public interface ConstantsHolder {
    AutofillHints defaultValue = AutofillHints.instance;
}
