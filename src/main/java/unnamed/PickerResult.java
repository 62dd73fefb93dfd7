package unnamed;

import java.util.List;

/**
 * Files chosen in the upload file picker, handed to the screen that started it (read after
 * RESULT_OK) instead of through the result intent.
 */
public final class PickerResult {
    public static List files;

    private PickerResult() {
    }
}
