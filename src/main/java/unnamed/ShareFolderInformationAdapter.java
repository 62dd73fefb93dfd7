/*
 * A RecyclerView adapter that shows information items in rows inflated from the shared
 * item_local_information layout. setItems replaces the whole list and redraws every row. Each bind
 * fills the icon and the message, then shows or hides the second line and the action icon
 * depending on whether the item has them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderInformationItem;
import com.velveza.aidata.plus.sharefolder.information.data.ShareFolderNonBreakingInformationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a share-folder information page (ShareFolderInformationItem): an icon, the message,
 * an optional second line (a non-breaking item keeps its spans) and an optional action icon; the
 * same row layout as the local information pages.
 */
public final class ShareFolderInformationAdapter extends RecyclerView.Adapter<InformationItemAdapter.Holder> {
    public final List<ShareFolderInformationItem> items = new ArrayList<>();

    /**
     * The list is cleared before the add, so a second call replaces the rows instead of appending
     * to them. addAll copies the elements, so later changes to the caller's list do not appear
     * until setItems runs again.
     */
    public void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public InformationItemAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationItemAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_information, parent, false));
    }

    @Override
    public void onBindViewHolder(InformationItemAdapter.Holder holder, int position) {
        ShareFolderInformationItem item = this.items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.message.setText(item.getMessage());
        CharSequence second = item instanceof ShareFolderNonBreakingInformationItem
                ? ((ShareFolderNonBreakingInformationItem) item).getNonBreakingMessage() : item.getSecondMessage();
        // Visibility is set on every bind because holders are reused: a null second line or action
        // icon must hide a view that an earlier row left visible.
        holder.secondMessage.setVisibility(second == null ? View.GONE : View.VISIBLE);
        holder.secondMessage.setText(second);
        Integer action = item.getActionIcon();
        holder.actionIcon.setVisibility(action == null ? View.GONE : View.VISIBLE);
        // The image is set only when the item has an action icon. A hidden view keeps whatever
        // image it held before.
        if (action != null) {
            holder.actionIcon.setImageResource(action);
        }
    }
}
