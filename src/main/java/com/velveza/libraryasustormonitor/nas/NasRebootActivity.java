/*
 * Shows the restarting screen in the shared binding layout. It shows the refreshed display name,
 * the restarting title and the wait-for-login text. The banner progress bar is shown and the
 * footer bar is hidden. There is no relay check: the view model's statusFlow is always observed
 * through a MultiActionFunction tied to this activity's lifecycle.
 */
package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import java.util.WeakHashMap;

import unnamed.AppConfig;
import unnamed.ButtonClickListener;
import unnamed.ClassRefs;
import unnamed.Drawables;
import unnamed.FileBackupFailedBinding;
import unnamed.InsetsHandler;
import unnamed.ViewModelLazy;
import unnamed.MultiActionFunction;
import unnamed.RebootViewModel;
import unnamed.StatusViewModelSource;
import unnamed.Strings;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

public final class NasRebootActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;
    /**
     * Resolved only once, at the end of onCreate, through getValue.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ClassRefs.getKotlinClass(RebootViewModel.class), new StatusViewModelSource(this, 1), new StatusViewModelSource(this, 0), new StatusViewModelSource(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FileBackupFailedBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) this.binding.root);
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        InsetsHandler insetsListener = new InsetsHandler(15, 0);
        WeakHashMap viewCache = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(root, insetsListener);
        ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_reboot);
        TextView caption = (TextView) this.binding.caption;
        // Refreshing first means the caption reads the display name after the refresh.
        AppConfig.instance.refresh();
        caption.setText(AppConfig.getDisplayName());
        ((TextView) this.binding.headline).setText(Strings.lib_monitor_nas_status_title_restarting);
        ((TextView) this.binding.detail).setText(Strings.lib_monitor_nas_status_msg_wait_for_login_explain);
        ((TextView) this.binding.detail).setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.banner).setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.footer).setVisibility(View.INVISIBLE);
        ((TextView) this.binding.cancel).setOnClickListener(new ButtonClickListener(2, this));

        // Every onCreate attaches a fresh observer, bound to this activity's lifecycle.
        LiveData statusFlow = ((RebootViewModel) viewModelLazy.getValue()).statusFlow;
        MultiActionFunction statusHandler = new MultiActionFunction(18, this);
        // The method reference adapts MultiActionFunction.invoke to the LiveData observer
        // interface.
        statusFlow.observe(this, statusHandler::invoke);
    }
}
