/*
 * Supplies one of two objects for the server manager activity, chosen by kind: kind 0 inflates
 * activity_server_manager and builds its view binding, and any other kind creates a
 * BackPressHandler with tag 23 for the activity. Each invoke call builds a new object, so a caller
 * that needs one shared instance must keep the first result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import kotlin.jvm.functions.Function0;

public final class ServerManagerBindingFactory implements Function0 {
    public final int kind;
    public final ServerManagerActivity activity;

    /**
     * kind picks the branch in invoke; every value other than 0 falls to the default case.
     */
    public ServerManagerBindingFactory(ServerManagerActivity serverManagerActivity, int i) {
        this.kind = i;
        this.activity = serverManagerActivity;
    }

    @Override
    public final Object invoke() {
        Activity serverManagerActivity = this.activity;
        switch (this.kind) {
            case 0:
                int token = ServerManagerActivity.defaultState;
                // Inflated without a parent and not attached, so the returned root isn't shown
                // anywhere until the caller sets it as content.
                View viewInflate = serverManagerActivity.getLayoutInflater().inflate(R.layout.activity_server_manager, null, false);
                // id always holds the ID being looked up, so when a lookup returns null the
                // exception below names exactly the first missing view.
                int id = R.id.custom_toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, id);
                if (toolbar != null) {
                    id = R.id.recyclerView_serverList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, id);
                    if (recyclerView != null) {
                        id = R.id.serverList_sync_description;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (textView != null) {
                            id = R.id.serverList_sync_layout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, id);
                            if (constraintLayout != null) {
                                id = R.id.serverList_sync_switch;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate, id);
                                if (switchCompat != null) {
                                    id = R.id.serverList_sync_title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                                    if (titleView != null) {
                                        // All six child views must be present, but only the root,
                                        // toolbar, list, sync layout and switch are passed to the
                                        // binding; the two text views are only checked.
                                        return new ActivityServerManagerBinding((LinearLayout) viewInflate, toolbar, recyclerView, constraintLayout, switchCompat);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a failed lookup; the message ends with the resource name of
                // that view, for example the sync switch's name if the switch is absent.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
            default:
                int defaultToken = ServerManagerActivity.defaultState;
                return new BackPressHandler(23, serverManagerActivity);
        }
    }
}
