/*
 * Groups an Engine, a Key and a SupervisorJobImpl in final fields so they travel as one value.
 */
package unnamed;

public final class ServiceBundle {
   public final Engine engine;
   public final Key entry;
   public final SupervisorJobImpl codec;

   public ServiceBundle(Engine englishWikiEntryProvider, Key englishWikiEntry, SupervisorJobImpl wikiRawTextListSubscription) {
      super();
      this.engine = englishWikiEntryProvider;
      this.entry = englishWikiEntry;
      this.codec = wikiRawTextListSubscription;
   }
}
