package unnamed;

import androidx.room.RoomOpenHelper;

/**
 * Whether the tables found match the entities (Room's RoomOpenHelper.ValidationResult); the
 * message tells the expected and the found table when they differ.
 */
public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
