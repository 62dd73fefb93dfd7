/*
 * Handles the moment the system splash screen exits. It copies system bar settings from the
 * activity's theme onto its window, restores decor behaviour, and then installs a splash helper
 * that keeps the exiting splash view. Each theme attribute is applied only when the theme resolves
 * it, so a missing attribute leaves the window as it was.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import com.velveza.aidata.plus.LauncherActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final SplashState host;

    public SplashExitListener(SplashState state, SplashConfig config) {
        this.host = state;
    }

    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        SplashState state = this.host;
        Intrinsics.checkNotNullParameter(splashScreenView, "splashScreenView");
        // One TypedValue is reused for every lookup; each successful resolveAttribute overwrites
        // it, so its data is read right after the call that filled it.
        TypedValue value = new TypedValue();
        LauncherActivity activity = (LauncherActivity) state.activity;
        Resources.Theme theme = activity.getTheme();
        Window window = activity.getWindow();
        if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            window.setStatusBarColor(value.data);
        }
        if (theme.resolveAttribute(android.R.attr.navigationBarColor, value, true)) {
            window.setNavigationBarColor(value.data);
        }
        if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, value, true)) {
            // A non-zero boolean attribute sets the window flag whose only bit is the sign bit
            // (Integer.MIN_VALUE); zero clears that flag.
            if (value.data != 0) {
                window.addFlags(Integer.MIN_VALUE);
            } else {
                window.clearFlags(Integer.MIN_VALUE);
            }
        }
        if (theme.resolveAttribute(android.R.attr.enforceNavigationBarContrast, value, true)) {
            window.setNavigationBarContrastEnforced(value.data != 0);
        }
        if (theme.resolveAttribute(android.R.attr.enforceStatusBarContrast, value, true)) {
            window.setStatusBarContrastEnforced(value.data != 0);
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ThemeUtils.applyWindowTheme(theme, decorView, value);
        decorView.setOnHierarchyChangeListener(null);
        window.setDecorFitsSystemWindows(state.decorFitsSystemWindows);
        int i = Build.VERSION.SDK_INT;
        // API 31 and above get SplashScreenHelper and older releases get LegacySplashHelper;
        // install runs before the splash view is stored on the helper.
        LegacySplashHelper legacySplashHelper = i >= 31 ? new SplashScreenHelper(activity) : new LegacySplashHelper(activity);
        legacySplashHelper.install();
        ((SplashScreenHelper) legacySplashHelper).splashScreenView = splashScreenView;
        int stability = LauncherActivity.stability;
    }

}
