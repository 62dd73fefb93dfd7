/*
 * Shows the sleep-mode status screen. It inflates the status binding and pads the root for window
 * insets. It then sets the suspend icon, the refreshed server display name and the
 * entering-sleep-mode headline. The detail text and footer bar are hidden while the banner spinner
 * is shown, and the cancel text is wired to a ButtonClickListener.
 */
package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.AppConfig;
import unnamed.ButtonClickListener;
import unnamed.Drawables;
import unnamed.FileBackupFailedBinding;
import unnamed.InsetsHandler;
import unnamed.Strings;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

/**
 * Screen shown while the storage server is entering sleep mode; the layout comes from the status binding
 * and only the loading spinner is visible.
 */
public final class NasSuspendActivity extends BaseNasStatusActivity {

    /**
     * Assigned in onCreate before any view is touched; every later line reads its views through
     * it.
     */
    public FileBackupFailedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = FileBackupFailedBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the views set below are the ones on
        // screen.
        setContentView((ConstraintLayout) binding.root);

        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        InsetsHandler insetsListener = new InsetsHandler(15, 0);
        WeakHashMap viewMap = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(root, insetsListener);

        ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_suspend);

        TextView serverName = (TextView) binding.caption;
        // The config is refreshed before getDisplayName is called, so the caption shows the name
        // as of this refresh.
        AppConfig.instance.refresh();
        serverName.setText(AppConfig.getDisplayName());

        ((TextView) binding.headline).setText(Strings.lib_monitor_nas_status_title_entering_sleep_mode);

        ((TextView) binding.detail).setVisibility(View.INVISIBLE);
        ((ProgressBar) binding.banner).setVisibility(View.VISIBLE);
        ((ProgressBar) binding.footer).setVisibility(View.INVISIBLE);

        ((TextView) binding.cancel).setOnClickListener(new ButtonClickListener(5, this));
    }
}
