/*
 * Shows LocalFileInformationItem rows in a RecyclerView. setItems replaces the adapter's own list
 * and redraws everything. onCreateViewHolder inflates item_local_information into a Holder that
 * caches its four views, and onBindViewHolder fills them from the item at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.information.data.LocalFileInformationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a local file's information page: an icon, the message, an optional second line and
 * an optional action icon.
 */
public final class InformationItemAdapter extends RecyclerView.Adapter<InformationItemAdapter.Holder> {
    /**
     * The adapter owns this list; setItems copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    public final List<LocalFileInformationItem> items = new ArrayList<>();

    public void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        // Every row is rebound, since no finer change notification is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_information, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalFileInformationItem item = this.items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.message.setText(item.getMessage());
        String second = item.getSecondMessage();
        // Visibility is set both ways on each bind, because a recycled holder keeps the state of
        // the row it showed before.
        holder.secondMessage.setVisibility(second == null ? View.GONE : View.VISIBLE);
        holder.secondMessage.setText(second);
        Integer action = item.getActionIcon();
        holder.actionIcon.setVisibility(action == null ? View.GONE : View.VISIBLE);
        // Without this check, unboxing a null action would throw. When the action icon is hidden,
        // it keeps its old image.
        if (action != null) {
            holder.actionIcon.setImageResource(action);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView message;
        public final TextView secondMessage;
        public final ImageView actionIcon;

        public Holder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon);
            this.message = view.findViewById(R.id.message);
            this.secondMessage = view.findViewById(R.id.second_message);
            this.actionIcon = view.findViewById(R.id.action_icon);
        }
    }
}
