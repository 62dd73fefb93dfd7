/*
 * Dispatches activity results back to a local-file fragment, choosing behaviour by the kind value
 * fixed at construction. Kind 0 and the default branch both need an OK result, a current shared
 * file selection and a PATH extra before they offer an upload choice; they differ only in the mode
 * passed to PathAction. Kind 1 forwards a position and a login-redirect flag together with the
 * cached item paths and names, and kind 2 forwards only the position. Kind 3 may switch the main
 * activity to its NAS fragment before it refreshes. When the data intent or an extra is missing,
 * the position falls back to -1 and the flag to false.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.MainActivity;

import java.util.List;

public final class ActivityResultHandler implements ResultHandler {

    /**
     * Set by the creator and selects the branch of onResult: 0, 1, 2 and 3 have their own
     * branches, and any other value takes the default branch.
     */
    public final int kind;

    public final LocalFileFragment host;

    public ActivityResultHandler(LocalFileFragment fragment, int i) {
        this.kind = i;
        this.host = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                LocalFileFragment fragment = this.host;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkArg(result, "it");
                // -1 is Activity.RESULT_OK, so a cancelled or failed result ends here without any
                // action.
                if (result.getResultCode() == -1) {
                    // The selection is read from shared static state when the result arrives, not
                    // when the activity was launched; if it is null by then, nothing happens.
                    List paths = ShareSelection.selectedFiles;
                    if (paths != null) {
                        Intent data = result.getData();
                        if (data != null) {
                            String path = data.getStringExtra("PATH");
                            if (path != null) {
                                // The last argument 1 is the only difference from the default
                                // branch, which passes 0 with the same other inputs.
                                fragment.showUploadChoice(new PathAction(fragment, paths, path, 1));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                LocalFileFragment fragment = this.host;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkArg(result, "it");
                Intent data = result.getData();
                // With no data intent the position becomes -1 and the redirect flag below becomes
                // false.
                int position = data != null ? data.getIntExtra("POSITION", -1) : -1;
                // The static path and name lists are passed as they stand at this moment.
                fragment.onBatchResult(position, LocalFileCache.itemPaths, LocalFileCache.itemNames, data != null ? data.getBooleanExtra("REDIRECT_LOGIN_PAGE", false) : false);
                return;
            }
            case 2: {
                LocalFileFragment fragment = this.host;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkArg(result, "it");
                Intent data = result.getData();
                fragment.onActionSelected(data != null ? data.getIntExtra("POSITION", -1) : -1);
                return;
            }
            case 3: {
                LocalFileFragment fragment = this.host;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkArg(result, "it");
                Intent data = result.getData();
                if (data != null ? data.getBooleanExtra("REDIRECT_LOGIN_PAGE", false) : false) {
                    FragmentActivity activity = fragment.getActivity();
                    MainActivity mainActivity = null;
                    // If the host is not inside a MainActivity, or is detached so getActivity
                    // returns null, the redirect is skipped but the refresh below still runs.
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        mainActivity.showNasFragment();
                    }
                }
                // Runs whether or not a redirect happened.
                fragment.onRefresh();
                return;
            }
            // Reached for any kind other than 0 to 3; it mirrors case 0 but passes mode 0.
            default: {
                LocalFileFragment fragment = this.host;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkArg(result, "it");
                if (result.getResultCode() == -1) {
                    List paths = ShareSelection.selectedFiles;
                    if (paths != null) {
                        Intent data = result.getData();
                        if (data != null) {
                            String path = data.getStringExtra("PATH");
                            if (path != null) {
                                fragment.showUploadChoice(new PathAction(fragment, paths, path, 0));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
