package unnamed;

import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * cases of CaseDispatcher waiting for their host classes to come into the build; each goes back
 * into CaseDispatcher's switch when its host comes in (0: PlatformLink, 1: Message2/MessageVariant,
 * not written yet; 8: a backup table query on DbConnection, not in the tree; 5, the failed photos'
 * query, is back on Connection/CursorColumns;
 * 12, 17-25, the local-file, picker and share-folder dialogs' text filters, are back in CaseDispatcher).
 * Kept verbatim and out of the build (build/stay-out.list).
 */
final class CaseDispatcherPendingCases {
    final Object invoke(int id, Object input) {
            switch (id) {
                case 0 -> {
                    // Builds one PlatformLink from a JSON object. Both "platform" and "url" are
                    // required, and getString throws JSONException if either is absent.
                    JSONObject object = (JSONObject) input;
                    Intrinsics.checkNotNullParameter(object, "$this$forEachObject");
                    String platform = object.getString("platform");
                    Intrinsics.checkNotNullExpressionValue(platform, "getString(...)");
                    String url = object.getString("url");
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                    return new PlatformLink(platform, url);
                }
                case 1 -> {
                    // True for any message that is not a MessageVariant.
                    return !((Message2) input instanceof MessageVariant);
                }
                case 8 -> {
                    DbConnection connection = (DbConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes every backup row with no filter. The table itself stays.
                    DbStatement statement = connection.prepare("DELETE FROM table_backup");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
            }
    }
}
