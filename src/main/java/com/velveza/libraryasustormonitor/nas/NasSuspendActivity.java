package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.ItemBinding;
import unnamed.MonitorDrawables;
import unnamed.MonitorStrings;
import unnamed.RootInsetsListener;
import unnamed.SessionState;
import unnamed.UrlBuilder;
import unnamed.ViewInsets;
import unnamed.ViewRegistry;

/**
 * Screen shown while the storage server is entering sleep mode; the layout comes from ItemBinding
 * and only the loading spinner is visible.
 */
public final class NasSuspendActivity extends BaseNasStatusActivity {

    public ItemBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ItemBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.root);

        ConstraintLayout root = (ConstraintLayout) this.binding.root;
        // The "getRoot(...)" string and 15 are passed through as given; the returned listener is
        // installed on the root on the next steps.
        RootInsetsListener insetsListener = UrlBuilder.create(root, "getRoot(...)", 15);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        ViewInsets.setInsetsListener(root, insetsListener);

        ((ImageView) this.binding.image).setImageResource(MonitorDrawables.ic_status_monitor_suspend);

        TextView serverName = (TextView) binding.serverName;
        // prepare() runs before getServerName() so the name read reflects the current session.
        SessionState.INSTANCE.prepare();
        serverName.setText(SessionState.getServerName());

        ((TextView) binding.title).setText(MonitorStrings.lib_monitor_nas_status_title_entering_sleep_mode);

        ((TextView) binding.explain).setVisibility(4);
        ((ProgressBar) binding.loadingProgress).setVisibility(0);
        ((ProgressBar) binding.statusProgress).setVisibility(4);

        ((TextView) binding.button).setOnClickListener(new ActionClickListener(5, this));
    }
}
