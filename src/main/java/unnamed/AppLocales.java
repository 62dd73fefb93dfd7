/*
 * Wraps an Android LocaleList in a value object built from a comma-separated language-tag string.
 * Equality, hash, size and text all come from the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocales {
    /**
     * Shared empty value that forTags returns for null or empty input, so callers get an instance
     * rather than null.
     */
    public static final AppLocales EMPTY = new AppLocales(new LocaleListWrapper(new LocaleList(new Locale[0])));
    public final LocaleListWrapper list;

    public AppLocales(LocaleListWrapper localeListWrapper) {
        this.list = localeListWrapper;
    }

    public static AppLocales forTags(String str) {
        if (str != null && !str.isEmpty()) {
            // The -1 limit keeps trailing empty pieces, so "en," gives two tags rather than one,
            // and each piece becomes one Locale in the same order.
            String[] tags = str.split(",", -1);
            Locale[] localeArr = new Locale[tags.length];
            for (int i = 0; i < localeArr.length; i++) {
                localeArr[i] = Locale.forLanguageTag(tags[i]);
            }
            return new AppLocales(new LocaleListWrapper(new LocaleList(localeArr)));
        }
        return EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppLocales)) {
            return false;
        }
        return this.list.equals(((AppLocales) obj).list);
    }

    @Override
    public final int hashCode() {
        return this.list.localeList.hashCode();
    }

    public final int size() {
        return this.list.localeList.size();
    }

    @Override
    public final String toString() {
        return this.list.localeList.toString();
    }
}
