/*
 * Shows a full-screen status page for a NAS operation and leaves it by starting MainActivity,
 * either with a newly stored login or as a logout. onCreate inflates the layout and calls
 * updateStatusView, which fills the icon, title, account name and message from six abstract
 * getters that each subclass supplies. Both exits, openMainWithLogin and intentToLoginPage, start
 * MainActivity in a cleared task and finish this screen. Back presses are ignored, and the cancel
 * button leads to the logout path.
 */
package com.velveza.aidata.plus.nasstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import unnamed.ActivityNasStatusBinding;
import unnamed.CacheManager;
import unnamed.DatabaseHelper;
import unnamed.CurrentLoginHolder;
import unnamed.SessionManager;
import unnamed.SessionStore;
import unnamed.TaskManager;

public abstract class BaseNasStatusActivity extends BaseActivity {

    /**
     * Holds the inflated layout; it is null until onCreate inflates it, so updateStatusView must
     * not run before then.
     */
    public ActivityNasStatusBinding mBinding;

    public final ActivityNasStatusBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(ActivityNasStatusBinding binding) {
        mBinding = binding;
    }

    public abstract String getStatusTitle();

    public abstract @DrawableRes int getIconRes();

    public abstract String getLoadingMessage();

    public abstract boolean isProgressVisible();

    public abstract boolean isIconVisible();

    public abstract boolean isSubtitleVisible();

    /**
     * Default cancel action, kept by the subclasses here: it drops the login and returns to
     * MainActivity as a logout.
     */
    public void onCancelClicked() {
        intentToLoginPage(true);
    }

    /**
     * A null login falls back to the logout path. Otherwise the new login is stored first, then
     * the session store, running tasks, database, cache and session are all cleared before
     * MainActivity opens, so nothing from the earlier session carries over.
     */
    public void openMainWithLogin(LoginInfoEntity loginInfo) {
        if (loginInfo == null) {
            intentToLoginPage(true);
        } else {
            CurrentLoginHolder.getInstance().saveLogin(loginInfo);
            SessionStore.getInstance().clear();
            TaskManager.getInstance().cancelAll();
            DatabaseHelper.Companion.getDatabase(getApplicationContext()).clearAll();
            CacheManager.INSTANCE.clearCache();
            SessionManager.INSTANCE.clearSession();
            Intent intent = new Intent(BaseNasStatusActivity.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from
            // MainActivity cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void intentToLoginPage(boolean userLogout) {
        // Tasks are cancelled and the login dropped before navigating, so MainActivity starts with
        // no current login.
        TaskManager.getInstance().cancelAllAndReset();
        CurrentLoginHolder.getInstance().logout();

        // Navigate to Login Page
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra tells MainActivity whether this is a user logout; every caller in these files
        // passes true.
        intent.putExtra("user_logout", userLogout);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Don't allow back button
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Route the back key to onBackPressed, which ignores it
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateStatusView() {
        // Icon
        mBinding.imageIcon.setImageResource(getIconRes());

        // Title
        mBinding.textTitle.setText(getStatusTitle());

        // Account
        String username = CurrentLoginHolder.getInstance().getUsername();
        mBinding.textAccount.setText(username);

        // Subtitle
        String loadingMsg = getLoadingMessage();
        // A null message leaves whatever text the view already shows; the view is hidden anyway
        // when isSubtitleVisible is false.
        if (loadingMsg != null) {
            mBinding.textMessage.setText(loadingMsg);
        }

        // Visibility
        mBinding.textMessage.setVisibility(isSubtitleVisible() ? View.VISIBLE : View.INVISIBLE);
        mBinding.imageLogo.setVisibility(isIconVisible() ? View.VISIBLE : View.INVISIBLE);
        mBinding.progressBar.setVisibility(isProgressVisible() ?
                View.VISIBLE : View.INVISIBLE);

        // Listener
        mBinding.buttonCancel.setOnClickListener(v -> onCancelClicked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateStatusView runs. The subclass getters are called
        // here, inside the base onCreate, before any subclass code after super, so they must not
        // rely on state that code sets.
        mBinding = ActivityNasStatusBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        updateStatusView();
    }
}
