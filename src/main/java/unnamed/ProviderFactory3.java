/*
 * Creates a provider result from a context, a string and a config.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory3 {
    ProviderResult create(Context context, String str, ProviderConfig config);
}
