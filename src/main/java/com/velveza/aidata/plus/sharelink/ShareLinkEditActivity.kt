/*
 * Edits a share link's settings taken from ShareLinkCache, shows the link for the chosen way in,
 * and lets the user copy it, share it or apply changes. onCreate puts the cached settings into the
 * view model, then sets up the views and starts observing uiState. Each switch, date pick and
 * password edit writes to the view model first and then refreshes the confirm button. Confirm
 * calls applyShare behind a progress indicator, and the uiState observer hides it and, on success,
 * redraws the link from ShareLinkCache.result. If the cache holds no link or no settings, finish
 * is called.
 */
package com.velveza.aidata.plus.sharelink

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.velveza.aidata.plus.BaseActivity
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.AppUtils
import unnamed.KeyboardUtils
import unnamed.ShareLinkEditBinding
import unnamed.ShareLinkEditViewModel
import unnamed.ShareLinkCache

class ShareLinkEditActivity : BaseActivity() {

    private lateinit var binding: ShareLinkEditBinding
    /**
     * Created on first access through this activity's ViewModelProvider, so the same instance is
     * returned across configuration changes.
     */
    private val viewModel: ShareLinkEditViewModel by lazy {
        ViewModelProvider(this)[ShareLinkEditViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareLinkEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initViews: applySettings sets the switches and the password text before
        // their listeners are attached, so these first values don't call back into the view model.
        loadSettings()
        initViews()
        observeViewModel()
    }

    private fun loadSettings() {
        val linkId = ShareLinkCache.link
        val settings = ShareLinkCache.settings
        
        if (linkId != null && settings != null) {
            viewModel.settings = settings
            // A clone is stored as originalSettings, apart from the settings object the screen
            // goes on editing.
            viewModel.originalSettings = settings.clone()
            applySettings(settings)
        } else {
            // Reached when either the link id or the settings are null.
            finish()
        }
    }

    private fun initViews() {
        setupToolbar()
        setupCustomDateToggle()
        setupPasswordToggle()
        setupPasswordWatcher()
        setupSpinner()
        setupClickListeners()
        // Runs after applySettings so the date, label and button state reflect the loaded settings
        // rather than the layout defaults.
        updateDateText()
        setConfirmButtonText()
        updateConfirmButton()
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.apply {
            title = getString(R.string.title_share_link)
            setNavigationIcon(R.drawable.ic_menu_cancel_white)
            setNavigationOnClickListener {
                // The navigation icon acts like the system back action.
                onBackPressed()
            }
        }
    }

    private fun setupClickListeners() {
        binding.customDateLayout.setOnClickListener { showDatePicker() }
        // Forwarding the container click opens the spinner's dropdown from anywhere on the row.
        binding.spinnerContainer.setOnClickListener { binding.spinner.performClick() }
        binding.copyButton.setOnClickListener { copyLink() }
        binding.shareButton.setOnClickListener { shareLink() }
        binding.confirmLayout.confirmButton.setOnClickListener { 
            AppUtils.hideKeyboard(this)
            // The observer hides this progress when uiState emits.
            showProgress(getString(R.string.msg_applying))
            viewModel.applyShare()
        }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { state ->
            hideProgress()
            if (state.isSuccess) {
                // The box made the link anew (add_links): the way in shown takes the new link.
                updateLinkText(viewModel.settings?.internetType ?: 0)
                updateConfirmButton()
            } else if (state.isError) {
                showError(state.code, state.message)
            }
        }
    }

    private fun applySettings(setting: ShareLinkSettings) {
        // dateType 2 turns the switch on. The date row is shown only while the switch is off, so
        // dateType 1 gives an unchecked switch and a visible row.
        binding.customDateSwitch.isChecked = setting.dateType == 2
        binding.customDateLayout.visibility = if (!binding.customDateSwitch.isChecked) View.VISIBLE else View.GONE
        binding.passwordSwitch.isChecked = setting.enablePassword
        binding.inputLayout.visibility = if (!setting.enablePassword) View.GONE else View.VISIBLE
        if (setting.enablePassword) {
            // A null password shows an empty field. Clearing focus keeps the field from taking
            // focus when the screen opens.
            binding.inputEdit.setText(setting.password ?: "")
            binding.inputEdit.clearFocus()
        }
    }

    // Date picker and related UI functions
    private fun showDatePicker() {
        // getDate gives a 1-based month, but DatePickerDialog uses 0-based months, hence -1 here
        // and +1 in the callback. For example, picking March yields 2 and stores 3.
        val dateParts = viewModel.getDate() ?: return
        val dialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                viewModel.setDate(year, month + 1, day)
                updateDateText()
                updateConfirmButton()
            },
            dateParts.first,
            dateParts.second - 1,
            dateParts.third
        )

        // Days before today can't be chosen.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun updateDateText() {
        val dateParts = viewModel.getDate() ?: return
        val c = Calendar.getInstance()
        // Clearing first zeroes the time fields, so only the stored year, month and day reach the
        // formatter.
        c.clear()
        c.set(dateParts.first, dateParts.second - 1, dateParts.third)
        val time = c.time
        val formatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
        binding.dateText.text = formatter.format(time)
    }

    private fun setupCustomDateToggle() {
        binding.customDateSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.customDateLayout.visibility = if (!isChecked) View.VISIBLE else View.GONE
            // Checked maps to 2 and unchecked to 1, matching the check in applySettings.
            viewModel.setDateType(if (isChecked) 2 else 1)
            updateConfirmButton()
        }
    }

    private fun setupPasswordToggle() {
        binding.passwordSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setPasswordEnabled(isChecked)
            if (isChecked) {
                KeyboardUtils.showKeyboard(this, binding.inputEdit)
            } else {
                AppUtils.hideKeyboard(this)
            }
            binding.inputLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            updateConfirmButton()
        }
    }

    private fun setupPasswordWatcher() {
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Pushes the whole current text on every edit, so the view model follows each
                // keystroke.
                viewModel.setPassword(binding.inputEdit.text.toString())
                updateConfirmButton()
            }
        })
    }

    private fun setupSpinner() {
        // With no share types, the spinner gets no adapter or listener, so setType is never called
        // from it.
        val shareTypes = viewModel.getShareTypes() ?: return
        val labels = ArrayList<String>()

        for (id in shareTypes) {
            labels.add(getString(id))
        }

        val adapter = ArrayAdapter(this, R.layout.spinner_textview_share_link, labels)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val label = labels[position]
                // 0 = LAN, 1 = WAN, 2 = EZ-Connect, 3 = DDNS
                val shareType = when (label) {
                    getString(R.string.label_ez_connect) -> 2
                    getString(R.string.label_ddns) -> 3
                    getString(R.string.label_wan) -> 1
                    else -> 0
                }
                viewModel.setType(shareType)
                updateLinkText(shareType)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Selects the first entry of the list.
        binding.spinner.setSelection(0)
    }

    private fun updateLinkText(shareType: Int) {
        // With no cached result, linkText keeps whatever it showed before.
        val linkResult = ShareLinkCache.result ?: return
        // An unknown type falls back to the LAN link.
        val link = when (shareType) {
            0 -> linkResult.lanLink
            1 -> linkResult.wanLink
            2 -> linkResult.ezConnectLink
            3 -> linkResult.ddnsLink
            else -> linkResult.lanLink
        }
        binding.linkText.setText(link)
    }

    private fun updateConfirmButton() {
        val password = binding.inputEdit.text.toString()
        val enableConfirmButton: Boolean
        var confirmButtonColor = getColor(R.color.bottomConfirmEnableTextColor)
        // Disabled and greyed only when the password switch is on and the field is empty. For
        // example, switch on with "" disables it, and switch off with "" enables it.
        enableConfirmButton = if (binding.passwordSwitch.isChecked) {
            if (password.isEmpty()) {
                confirmButtonColor = getColor(R.color.bottomConfirmDisableTextColor)
                false
            } else {
                true
            }
        } else {
            true
        }

        binding.confirmLayout.confirmButton.isEnabled = enableConfirmButton
        binding.confirmLayout.confirmButton.setTextColor(confirmButtonColor)
        // Visibility is decided by the view model, separately from the enabled state above.
        binding.confirmLayout.root.visibility = if (viewModel.isConfirmHidden()) View.GONE else View.VISIBLE
    }

    private fun setConfirmButtonText() {
        binding.confirmLayout.confirmButton.text = getString(R.string.share_link_msg_done)
    }

    private fun copyLink() {
        val link = binding.linkText.text.toString()
        // With no link shown, nothing is copied.
        if (link.isEmpty()) {
            return
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", link)
        clipboard.setPrimaryClip(clip)

        // On API 32 and lower a toast confirms the copy. Later Android versions show their own
        // clipboard confirmation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(
                this,
                getString(R.string.share_link_msg_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun shareLink() {
        val link = binding.linkText.text.toString()
        if (link.isEmpty()) {
            return
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }
        // Passing a null title makes the system chooser use its default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }
}
