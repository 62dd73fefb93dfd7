package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One folder level of the EzSync move picker (EzSyncPickerActivity): the folder's sub-folders
 * ("UID" argument) in a list or a grid; a tap opens a folder as the next level, a long press or
 * the select area picks it. The four host fields are the activity, which the adapter's click,
 * long-click, selection and view-mode paths each reach through one of them.
 */
class EzSyncPickerFragment : BaseFragment() {
    lateinit var binding: EzSyncPickerListBinding

    lateinit var viewModel: EzSyncPickerViewModel

    @JvmField
    var hostActivity: EzSyncPickerActivity? = null

    @JvmField
    var listenerHost: EzSyncPickerActivity? = null

    @JvmField
    var callbackHost: EzSyncPickerActivity? = null

    @JvmField
    var resultHost: EzSyncPickerActivity? = null

    /** Set by a load; the first rows inserted after it scroll the list back to them. */
    @JvmField
    var reloadPending = false

    @JvmField
    val dividerDecoration: kotlin.Lazy<DividerDecoration> = lazy { DividerDecoration() }

    private val listAdapter: EzSyncPickerFileAdapter by lazy {
        EzSyncPickerFileAdapter().also {
            it.clickFragment = this
            it.longClickFragment = this
            it.selectFragment = this
            it.viewFragment = this
        }
    }

    private var layoutManager: GridLayoutManager? = null

    private var loadJob: Job? = null

    private var adapterListenersAdded = false

    fun getAdapter(): EzSyncPickerFileAdapter = listAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EzSyncPickerListBinding.inflate(inflater, container)
        viewModel = ViewModelProvider(this)[EzSyncPickerViewModel::class.java]
        viewModel.uid = arguments?.getString("UID")
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark)
        binding.refreshLayout.setOnRefreshListener { listAdapter.refresh() }
        // List rows take the whole width; grid cells share it by about 174dp each, at least two.
        val columnWidth = UrlBuilder.dp(requireContext(), 1, 174.0f).toInt()
        val spanCount = maxOf(2, (resources.displayMetrics.widthPixels.toDouble() / columnWidth + 0.3).toInt())
        layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (listAdapter.viewMode == 0) spanCount else 1
            }
        }
        binding.content.layoutManager = layoutManager
        binding.content.adapter = listAdapter
        if (!adapterListenersAdded) {
            adapterListenersAdded = true
            @Suppress("UNCHECKED_CAST")
            listAdapter.addLoadStateListener(LibraryMapper(15, this) as (CombinedLoadStates) -> Unit)
            listAdapter.registerAdapterDataObserver(FileActionListener(3, this))
        }
        setSelectionMode(SettingsHolder.getInstance(requireContext()).getViewMode())
        launchLoad()
        return binding.root
    }

    /** Loads the folder again in the saved sort order. */
    fun launchLoad() {
        val sortType = SettingsHolder.getInstance(requireContext()).getSortType()
        reloadPending = true
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            viewModel.loadFolders(sortType).collectLatest { listAdapter.submitData(it as PagingData<Any>) }
        }
    }

    /** 0 shows list rows, 1 grid cells; the choice is kept for the next time. */
    fun setSelectionMode(mode: Int) {
        listAdapter.setViewMode(mode)
        layoutManager?.spanSizeLookup?.invalidateSpanIndexCache()
        SettingsHolder.getInstance(requireContext()).setViewMode(mode)
    }

    fun scrollToPosition(position: Int) {
        binding.content.scrollToPosition(position)
    }
}
