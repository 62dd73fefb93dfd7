/*
 * Keeps the link's settings in the ShareLinkSettings held by ShareLinkCreateViewModel and mirrors
 * them in the views. The date type drives the date switch and date row, year, month and day drive
 * the date text, and the password fields decide whether confirm is enabled. Switch changes go to
 * ShareLinkSwitchListener, the date row opens a picker, and typed text becomes the password.
 * Confirm hides the keyboard, shows progress and asks the model to create a link for
 * ShareSelection.files; the outcome comes back through the observed result state.
 */
package com.velveza.aidata.plus.sharelink;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.ObserverAdapter;
import unnamed.ShareLinkCreateBinding;
import unnamed.ShareLinkCreateViewModel;
import unnamed.ShareLinkSwitchListener;
import unnamed.ShareSelection;
import unnamed.SwitchLambda;

/**
 * The share-link create screen, opened by the share sheet's link row with the chosen files in
 * ShareSelection.files: expiry (none, or a date) and an optional password; confirm asks the box
 * for the link, and the answer (SwitchLambda 20) opens the result screen.
 */
public class ShareLinkCreateActivity extends BaseActivity {
    public static final int STABILITY = 8;
    public static final int CLASS_MARKER = 8;

    public ShareLinkCreateBinding mBinding;
    private ShareLinkCreateViewModel viewModel;

    /**
     * The model is fetched lazily through ViewModelProvider, so it and its link settings survive a
     * configuration change and are shared by every method here.
     */
    public final ShareLinkCreateViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ShareLinkCreateViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ShareLinkCreateBinding.inflate(getLayoutInflater());
        setContentView(mBinding.root);
        ShareLinkSettings linkInfo = getViewModel().getLinkInfo();
        mBinding.toolbarLayout.toolbar.setTitle(getString(R.string.share_link_title_create));
        mBinding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        // Date type 2 checks the date switch and hides the date row, so no date can be picked; any
        // other type shows the row.
        mBinding.dateSwitch.setChecked(linkInfo.getDateType() == 2);
        mBinding.thumbnailLayout.setVisibility(linkInfo.getDateType() == 2 ? View.GONE : View.VISIBLE);
        mBinding.dateSwitch.setOnCheckedChangeListener(new ShareLinkSwitchListener(this, 0));
        mBinding.passwordSwitch.setOnCheckedChangeListener(new ShareLinkSwitchListener(this, 1));
        mBinding.thumbnailLayout.setOnClickListener(v -> showDatePicker());
        ((android.widget.TextView) mBinding.icon).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is written on each edit and the confirm state is rechecked at once,
                // so clearing the field disables confirm again.
                getViewModel().getLinkInfo().setPassword(s.toString());
                updateViews();
            }
        });
        mBinding.confirmLayout.confirmButton.setText(getString(R.string.title_share_link));
        mBinding.confirmLayout.confirmButton.setOnClickListener(v -> {
            AppUtils.hideKeyboard(this);
            showProgress(getString(R.string.msg_applying));
            getViewModel().createShareLink(ShareSelection.files);
        });
        getViewModel().getResultState().observe(this, new ObserverAdapter(20, new SwitchLambda(20, this)));
        // These two calls set the starting date text and button state from the settings before the
        // user edits anything.
        updateDateText();
        updateViews();
    }

    /** Confirm is open unless a password is asked for and still empty. */
    public final void updateViews() {
        ShareLinkSettings linkInfo = getViewModel().getLinkInfo();
        // Example: with the password off, confirm is enabled whatever the text; with it on and no
        // text, it is disabled; with it on and "a" typed, it is enabled.
        boolean enabled = !linkInfo.getEnablePassword() || (linkInfo.getPassword() != null && !linkInfo.getPassword().isEmpty());
        mBinding.confirmLayout.confirmButton.setEnabled(enabled);
        mBinding.confirmLayout.confirmButton.setTextColor(getColor(enabled ? R.color.bottomConfirmEnableTextColor : R.color.bottomConfirmDisableTextColor));
    }

    private void showDatePicker() {
        ShareLinkSettings linkInfo = getViewModel().getLinkInfo();
        // DatePickerDialog and Calendar count months from 0, while the settings store them from 1.
        // Picking March gives month 2, which is stored as 3, and the dialog opens at getMonth() -
        // 1.
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            linkInfo.setYear(year);
            linkInfo.setMonth(month + 1);
            linkInfo.setDay(day);
            updateDateText();
        }, linkInfo.getYear(), linkInfo.getMonth() - 1, linkInfo.getDay());
        // The earliest pickable day is set to now, so this dialog cannot move the stored date into
        // the past.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    private void updateDateText() {
        ShareLinkSettings linkInfo = getViewModel().getLinkInfo();
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields first, so the Calendar holds only the stored date
        // at midnight before it is formatted as a long, locale-specific date.
        c.clear();
        c.set(linkInfo.getYear(), linkInfo.getMonth() - 1, linkInfo.getDay());
        mBinding.dateText.setText(DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(c.getTime()));
    }
}
