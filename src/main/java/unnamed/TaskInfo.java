package unnamed;

/**
 * The task that TaskDetailActivity shows: the list screen fills these values from the tapped task
 * before it starts the detail screen. An empty value hides its row.
 */
public final class TaskInfo {
    public static String serverName = "";
    public static String account = "";
    public static String action = "";
    public static String source = "";
    public static String destination = "";
    public static String name = "";

    private TaskInfo() {
    }
}
