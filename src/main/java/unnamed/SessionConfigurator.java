/*
 * Stateless EncoderConfig exposed as a single shared instance.
 */
package unnamed;

public final class SessionConfigurator implements EncoderConfig {
  public static final SessionConfigurator INSTANCE = new SessionConfigurator();
}
