/*
 * Returns the Component held by the provider's component holder, checking both the holder and its
 * value with Checks.notNull.
 */
package unnamed;

public final class ConfigHolder4 {
   public final ConfigHolder4 self = this;
   public final FileBackupRecordBinding provider;

   public ConfigHolder4(FileBackupRecordBinding provider) {
      this.provider = provider;
   }

   public final Component getConfig() {
      // The cast throws ClassCastException if provider.component is not a ComponentHolder.
      ComponentHolder componentHolder = (ComponentHolder)this.provider.component;
      Checks.notNull(componentHolder);
      Component component = componentHolder.get();
      Checks.notNull(component);
      return component;
   }
}
