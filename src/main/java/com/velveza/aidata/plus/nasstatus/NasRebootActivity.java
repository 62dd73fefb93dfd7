/*
 * Restart screen: shows a restarting title and a logging-in message, then waits for the view
 * model's login result before leaving. After the base onCreate has drawn the status view,
 * setupViewModel observes the login state; success opens MainActivity with the returned login,
 * while an error shows a dialog whose callback takes the logout path.
 */
package com.velveza.aidata.plus.nasstatus;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.R;

import unnamed.DialogHelper;
import kotlin.jvm.functions.Function0;
import unnamed.NasRebootViewModel;
import kotlin.Unit;
import unnamed.UiState;

public final class NasRebootActivity extends BaseNasStatusActivity {
    /**
     * Set in setupViewModel, so it is null until onCreate finishes.
     */
    public NasRebootViewModel mViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
    }

    public final void setupViewModel() {
        mViewModel = new ViewModelProvider(this).get(NasRebootViewModel.class);
        // States that are neither success nor error change nothing, so the screen stays as drawn
        // until a final state arrives.
        mViewModel.getLoginState().observe(this, state -> {
            if (state.isSuccess()) {
                // A null login in a success state still ends on the logout path, through the null
                // check in openMainWithLogin.
                openMainWithLogin(state.data);
            } else if (state.isError()) {
                DialogHelper.INSTANCE.showErrorDialog(
                        NasRebootActivity.this,
                        state.title,
                        state.message,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                intentToLoginPage(true);
                                return Unit.INSTANCE;
                            }
                        }
                );
            }
        });
    }

    @Nullable
    @Override
    public String getLoadingMessage() {
        return getString(R.string.nas_status_msg_logging_into_your_nas_please_wait);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nas_status_reboot;
    }

    @Override
    public String getStatusTitle() {
        return getString(R.string.nas_status_title_restarting);
    }

    @Override
    public boolean isSubtitleVisible() {
        return true;
    }

    @Override
    public boolean isIconVisible() {
        return true;
    }

    @Override
    public boolean isProgressVisible() {
        // The progress bar stays hidden; the visible subtitle message alone signals the wait.
        return false;
    }
}
