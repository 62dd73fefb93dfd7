/*
 * Caches the views of one server row, found by id once when the holder is built, so an adapter can
 * set them on each bind without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * A server row of the server list (item_login_list): logo, name, description and the wake button.
 */
public final class NasListHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView nameView;
    public final TextView descriptionView;
    /**
     * Typed as a plain View, so any widget with this id can serve as the wake control.
     */
    public final View wakeButton;

    public NasListHolder(View view) {
        super(view);
        this.avatar = view.findViewById(R.id.login_item_avatar);
        this.nameView = view.findViewById(R.id.login_item_name);
        this.descriptionView = view.findViewById(R.id.login_item_description);
        this.wakeButton = view.findViewById(R.id.login_item_wake);
    }
}
