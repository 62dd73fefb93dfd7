/*
 * Copies seven R.id values into static final fields of an abstract class that has no instance
 * members, so code reads them as MonitorIds fields.
 */
package unnamed;

import com.velveza.aidata.plus.R;

/**
 * View ids of the status monitor's network-change screen.
 */
public abstract class MonitorIds {
    public static final int button = R.id.button;
    public static final int explain = R.id.explain;
    public static final int guideline50 = R.id.guideline50;
    public static final int image = R.id.image;
    public static final int progress = R.id.progress;
    public static final int server_name = R.id.server_name;
    public static final int title = R.id.title;
}
