/*
 * Shows the deleting-volume screen in the shared binding layout, with the message chosen by the
 * view model's isRelayConnection. A relay connection gets the login-later text, a hidden footer
 * progress bar and no background work. Otherwise two coroutines start. One runs observeSettings in
 * the activity's lifecycle scope. The other runs the view model's pollProgress in the view model's
 * scope and is kept in progressJob, so a later onCreate can cancel it before starting anew.
 */
package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AppConfig;
import unnamed.ButtonClickListener;
import unnamed.ClassRefs;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineJob;
import unnamed.CoroutineScopes;
import unnamed.DispatchersHolder;
import unnamed.Drawables;
import unnamed.FileBackupFailedBinding;
import unnamed.InsetsHandler;
import unnamed.ViewModelLazy;
import unnamed.MainDispatcher;
import unnamed.RemoveVolumeCoroutineKt;
import unnamed.RemoveVolumeViewModel;
import unnamed.StatusViewModelSource;
import unnamed.Strings;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;
import unnamed.ViewModelScopes;

public final class NasRemoveVolumeActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;
    /**
     * Resolved through getViewModel, which calls getValue on each use.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ClassRefs.getKotlinClass(RemoveVolumeViewModel.class), new StatusViewModelSource(this, 1), new StatusViewModelSource(this, 0), new StatusViewModelSource(this, 2));

    public final RemoveVolumeViewModel getViewModel() {
        return (RemoveVolumeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FileBackupFailedBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) this.binding.root);
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        InsetsHandler insetsListener = new InsetsHandler(15, 0);
        WeakHashMap viewCache = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(root, insetsListener);
        ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_volume_rebuilding);
        TextView caption = (TextView) this.binding.caption;
        // The refresh happens before the display name is read for the caption.
        AppConfig.instance.refresh();
        caption.setText(AppConfig.getDisplayName());
        ((TextView) this.binding.headline).setText(Strings.lib_monitor_nas_status_title_deleting_volume_1);
        // For a relay connection this selects the login-later text; otherwise it selects the
        // wait-for-login explanation.
        int msgRes = getViewModel().isRelayConnection() ? Strings.lib_monitor_nas_status_msg_login_later : Strings.lib_monitor_nas_status_msg_wait_for_login_explain;
        ((TextView) this.binding.detail).setText(msgRes);
        ((TextView) this.binding.detail).setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.banner).setVisibility(View.INVISIBLE);
        ((ProgressBar) this.binding.footer).setVisibility(getViewModel().isRelayConnection() ? View.INVISIBLE : View.VISIBLE);
        ((TextView) this.binding.cancel).setOnClickListener(new ButtonClickListener(3, this));

        // Neither coroutine starts for a relay connection.
        if (!getViewModel().isRelayConnection()) {
            CoroutineScope scope = CoroutineScopes.lifecycleScope(this);
            // The lambda ignores its scope argument and passes the continuation c to
            // observeSettings for this activity.
            CoroutineBuildersKt.launch(scope, DispatchersHolder.dispatcher, null, (s, c) -> RemoveVolumeCoroutineKt.observeSettings(this, (Continuation) c), 2);

            // restart the view model's job, cancelling a previous one
            RemoveVolumeViewModel viewModel = getViewModel();
            // progressJob lives on the view model. Cancelling an earlier job before storing the
            // new one means repeated onCreate calls against the same view model leave only one
            // pollProgress running.
            CoroutineJob job = viewModel.progressJob;
            if (job != null) {
                job.cancel(null);
            }
            // Runs on MainDispatcher.DEFAULT in the view model's scope; the job is stored so the
            // next onCreate can cancel it.
            viewModel.progressJob = CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(viewModel), MainDispatcher.DEFAULT, null, (s, c) -> viewModel.pollProgress((Continuation) c), 2);
        }
    }
}
