/*
 * Wraps a Locale so that equality, hashing and printing all go through its BCP 47 language tag.
 * Two different Locale objects that produce the same tag, such as en-US, act as the same key.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
   public final Locale locale;

   public LocaleKey(Locale locale) {
      this.locale = locale;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (!(other instanceof LocaleKey)) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         // Comparing tags keeps equals consistent with hashCode, which hashes the same tag.
         return Intrinsics.areEqual(locale.toLanguageTag(), ((LocaleKey) other).locale.toLanguageTag());
      }
   }

   @Override
   public final int hashCode() {
      return locale.toLanguageTag().hashCode();
   }

   @Override
   public final String toString() {
      return locale.toLanguageTag();
   }
}
