package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * androidx ActivityResultCallback under the name the app's result handlers implement: the
 * result of a registered launcher arrives in onResult.
 */
public interface ResultHandler extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
