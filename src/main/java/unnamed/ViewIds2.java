/*
 * Holds fifteen integer view ids, such as button, cancel and title, each set once when the class
 * initialises.
 */
package unnamed;

public abstract class ViewIds2 {
    public static final int button;
    public static final int button_layout;
    public static final int cancel;
    public static final int certificate;
    public static final int continue_button;
    public static final int explain;
    public static final int guideline50;
    public static final int guideline_62;
    public static final int horizontal_progress;
    public static final int image;
    public static final int learn;
    public static final int link_layout;
    public static final int progress;
    public static final int server_name;
    public static final int title;

    static {
        button = 2131296407;
        button_layout = 2131296410;
        cancel = 2131296413;
        certificate = 2131296423;
        continue_button = 2131296461;
        explain = 2131296581;
        guideline50 = 2131296646;
        guideline_62 = 2131296649;
        horizontal_progress = 2131296673;
        image = 2131296682;
        learn = 2131296751;
        link_layout = 2131296761;
        progress = 2131296999;
        server_name = 2131297113;
        title = 2131297283;
    }
}
