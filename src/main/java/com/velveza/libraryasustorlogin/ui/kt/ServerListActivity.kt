package com.velveza.libraryasustorlogin.ui.kt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActionWrapper
import unnamed.FolderDownloadHandler
import unnamed.Lazies
import unnamed.LoginListBinding
import unnamed.SettingChoiceCallbacks
import unnamed.NsdServiceScanner
import unnamed.ServerListAdapter
import unnamed.ServerManagerViewModel
import unnamed.serverListLoadCoroutine2

/**
 * The login form's server list (LoginViewClickListener 0): the saved logins and the servers the
 * network scan found. A pick is handed to the login form (SettingChoiceCallbacks 19, then
 * LoginFragment.onServerSelected); a saved login's wake button asks before waking its NAS
 * (FolderDownloadHandler 5, DialogChoiceListener 22).
 */
class ServerListActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }

    private val binding = Lazies.lazy(ActionWrapper(12, this))

    /** The saved logins come from the saved servers screen's model. */
    @JvmField
    val viewModel: Lazy<ServerManagerViewModel> = lazy { ViewModelProvider(this)[ServerManagerViewModel::class.java] }

    private val adapter = ServerListAdapter()

    fun getAdapter(): ServerListAdapter = adapter

    fun getBinding(): LoginListBinding = binding.value as LoginListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        setSupportActionBar(getBinding().customToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        getBinding().customToolbar.setNavigationOnClickListener { finish() }
        adapter.listenerHolder = SettingChoiceCallbacks(19, this)
        adapter.previewHolder = FolderDownloadHandler(5, this)
        getBinding().recyclerViewServerList.layoutManager = LinearLayoutManager(this)
        getBinding().recyclerViewServerList.adapter = adapter
    }

    /**
     * Reads the lists again each time the screen comes to the front: the saved logins (primary),
     * then the servers found so far, initialization-mode ones before ADM ones (secondary).
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            val saved = viewModel.value.serverFlow().first()
            serverListLoadCoroutine2(0, this@ServerListActivity, ArrayList<Any?>(saved))
            val scanner = NsdServiceScanner.getInstance()
            val scanned = ArrayList<Any?>(scanner.getServices("_VELVEZA_INIT._tcp."))
            scanned.addAll(scanner.getServices("_VELVEZA_ADM._tcp."))
            serverListLoadCoroutine2(1, this@ServerListActivity, scanned)
        }
    }
}
