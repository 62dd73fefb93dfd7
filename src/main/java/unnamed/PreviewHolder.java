package unnamed;

import android.view.View;

/**
 * The server list's row pick (ServerListAdapter.listenerHolder): a saved login or a scanned
 * service was tapped.
 */
public interface PreviewHolder {
    void onServerSelected(View view, Object item);
}
