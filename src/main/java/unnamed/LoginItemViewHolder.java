package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * One saved server's row of LoginListAdapter (item_login_list): its NAS logo, name, description,
 * wake button and the mask shown while it is selected.
 */
public final class LoginItemViewHolder extends RecyclerView.ViewHolder {
    public final LoginListAdapter adapter;
    public final ImageView avatar;
    public final ImageView selectedMask;
    public final TextView nameView;
    public final TextView descriptionView;
    public final View wakeButton;

    public LoginItemViewHolder(LoginListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.avatar = view.findViewById(R.id.login_item_avatar);
        this.selectedMask = view.findViewById(R.id.login_item_selected_mask);
        this.nameView = view.findViewById(R.id.login_item_name);
        this.descriptionView = view.findViewById(R.id.login_item_description);
        this.wakeButton = view.findViewById(R.id.login_item_wake);
    }
}
