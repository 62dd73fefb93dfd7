/*
 * Exposes the badge content-description string resource id as a static int copied from R when the
 * class loads.
 */
package unnamed;

import com.velveza.aidata.plus.R;

public abstract class BadgeStrings {
    public static final int mtrl_badge_content_description;
    
    static {
        mtrl_badge_content_description = R.string.mtrl_badge_content_description;
    }
}
