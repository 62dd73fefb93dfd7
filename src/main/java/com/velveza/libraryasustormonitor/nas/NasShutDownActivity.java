/*
 * Shows a static shutting-down screen in the shared binding layout, with the shut-down image, the
 * refreshed display name and the title. The detail text and the footer bar are hidden and the
 * banner progress bar is shown. Cancel gets ButtonClickListener(4, this); there is no view model
 * and no observer.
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

public final class NasShutDownActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = FileBackupFailedBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) this.binding.root);
        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        InsetsHandler insetsListener = new InsetsHandler(15, 0);
        WeakHashMap viewCache = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(root, insetsListener);
        ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_shut_down);
        TextView caption = (TextView) this.binding.caption;
        AppConfig.instance.refresh();
        // AppConfig is refreshed just before the display name is read.
        caption.setText(AppConfig.getDisplayName());
        ((TextView) this.binding.headline).setText(Strings.lib_monitor_nas_status_title_shutting_down);
        ((TextView) this.binding.detail).setVisibility(View.INVISIBLE);
        ((ProgressBar) this.binding.banner).setVisibility(View.VISIBLE);
        ((ProgressBar) this.binding.footer).setVisibility(View.INVISIBLE);
        ((TextView) this.binding.cancel).setOnClickListener(new ButtonClickListener(4, this));
    }
}
