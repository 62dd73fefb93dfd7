package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The relock delay sheet's list: the delays EntityInsertionAdapter.lockDelayLabel names (0, 30 s,
 * 1, 2, 5, 10, 30 min), the stored one checked; a tap hands the delay in milliseconds on.
 */
class LatencyAdapter(private val selected: Long, private val onClick: (Long) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val delays = longArrayOf(0L, 30000L, 60000L, 120000L, 300000L, 600000L, 1800000L)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as CheckedTextView
        val delay = delays[position]
        view.text = EntityInsertionAdapter.lockDelayLabel(view.context, delay)
        view.isChecked = delay == selected
        view.setOnClickListener { onClick(delay) }
    }

    override fun getItemCount() = delays.size
}
