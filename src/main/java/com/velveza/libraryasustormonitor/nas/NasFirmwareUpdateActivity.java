/*
 * Shows the firmware-update status screen in the shared binding layout. It shows the refreshed
 * display name and the updating title. The message and the footer progress bar depend on the view
 * model's isRelayConnection. On a relay connection it shows a log-in-later message, hides the
 * progress bar and observes nothing. Otherwise it observes the status, progress and event
 * LiveData, with this activity as the lifecycle owner.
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
import unnamed.NasUpdateViewModel;
import unnamed.ObserverAdapter;
import unnamed.ObserverLambda;
import unnamed.StatusViewModelSource;
import unnamed.Strings;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

public final class NasFirmwareUpdateActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;
    /**
     * The three StatusViewModelSource arguments differ only in their index. getViewModel resolves
     * the model through getValue.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(ClassRefs.getKotlinClass(NasUpdateViewModel.class), new StatusViewModelSource(this, 1), new StatusViewModelSource(this, 0), new StatusViewModelSource(this, 2));

    public final NasUpdateViewModel getViewModel() {
        return (NasUpdateViewModel) this.viewModelLazy.getValue();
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
        ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_update);
        TextView caption = (TextView) this.binding.caption;
        // refresh runs before getDisplayName is read, so the caption gets the value after the
        // refresh.
        AppConfig.instance.refresh();
        caption.setText(AppConfig.getDisplayName());
        ((TextView) this.binding.headline).setText(Strings.lib_monitor_nas_status_title_updating_adm);
        // For a relay connection this selects the login-later text; otherwise it selects the
        // wait-for-update explanation.
        int msgRes = getViewModel().isRelayConnection() ? Strings.lib_monitor_nas_status_msg_login_later : Strings.lib_monitor_nas_status_msg_wait_for_update_explain;
        ((TextView) this.binding.detail).setText(msgRes);
        ((TextView) this.binding.detail).setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.footer).setVisibility(getViewModel().isRelayConnection() ? View.INVISIBLE : View.VISIBLE);
        ((TextView) this.binding.cancel).setOnClickListener(new ButtonClickListener(1, this));

        // Observing with this activity means updates arrive only while it is at least started, and
        // the observers are removed on destroy.
        if (!getViewModel().isRelayConnection()) {
            LiveData statusFlow = getViewModel().statusFlow;
            // ObserverLambda indices 0, 1 and 2 handle status, progress and events. Each is
            // wrapped in ObserverAdapter(18, ...) to be passed as the observer.
            ObserverLambda statusObserver = new ObserverLambda(this, 0);
            statusFlow.observe(this, new ObserverAdapter(18, statusObserver));

            LiveData progressFlow = getViewModel().progressFlow;
            ObserverLambda progressObserver = new ObserverLambda(this, 1);
            progressFlow.observe(this, new ObserverAdapter(18, progressObserver));

            LiveData eventFlow = getViewModel().eventFlow;
            ObserverLambda eventObserver = new ObserverLambda(this, 2);
            eventFlow.observe(this, new ObserverAdapter(18, eventObserver));
        }
    }
}
