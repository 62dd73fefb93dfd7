/*
 * Static copies of four R.string ids, so callers can name them through one class; the text stays
 * in the string resources.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * String resource ids read by the screens.
 */
public abstract class StringIds {
    public static final int company_name = R.string.company_name;
    public static final int gdpr_title = R.string.gdpr_title;
    public static final int gdpr_content = R.string.gdpr_content;
    public static final int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;
}
