package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.velveza.aidata.plus.R

/**
 * The notification rule sheet's list: rules 0 (show), 1 (hide content) and 2 (replace content) as
 * the settings screen labels them, the stored one checked; a tap hands the rule on.
 */
class RuleAdapter(private val selected: Int, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val labels = intArrayOf(
        R.string.lib_passcode_lock_sheet_notification_rule_message_none,
        R.string.lib_passcode_lock_sheet_notification_rule_message_hide,
        R.string.lib_passcode_lock_sheet_notification_rule_message_replace
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as CheckedTextView
        view.setText(labels[position])
        view.isChecked = position == selected
        view.setOnClickListener { onClick(position) }
    }

    override fun getItemCount() = labels.size
}
