/*
 * Mutable pair of config providers, primary and secondary, both null until assigned.
 */
package unnamed;

public final class PairHolder {
    public ConfigProvider primary;
    public ConfigProvider secondary;
}
