package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;

/**
 * Base for pages shown inside the fullscreen activity's pager; the activity reference is set only
 * on attach, so every helper checks it for null first.
 */
public abstract class BaseFullscreenFragment extends BaseFragment {
    public LocalFileViewModel viewModel;
    public LocalFile localFile;

    public LocalFileFullscreenActivity fullscreenActivity;

    /**
     * Turns swipe paging on or off for the whole pager, letting a page such as a zoomed image keep
     * the drag gestures for itself.
     */
    public final void setPagingEnabled(boolean enable) {
        if (fullscreenActivity != null) {
            ((ViewPager2) fullscreenActivity.mBinding.viewPager).setUserInputEnabled(enable);
        }
    }

    /**
     * Hides the controls when the toolbar is visible, otherwise fades the toolbar and container
     * back in over 200 ms and shows the system bars again.
     */
    public final void toggleToolbar() {
        if (fullscreenActivity != null) {
            if (((Toolbar) fullscreenActivity.mBinding.toolbar).getVisibility() == View.VISIBLE) {
                fullscreenActivity.hideControls();
            } else {
                ((Toolbar) fullscreenActivity.mBinding.toolbar).setVisibility(View.VISIBLE);
                ((Toolbar) fullscreenActivity.mBinding.toolbar).animate().alpha(1f)
                        .setDuration(200L)
                        .setListener(null);

                ((ConstraintLayout) fullscreenActivity.mBinding.container).setVisibility(View.VISIBLE);
                ((ConstraintLayout) fullscreenActivity.mBinding.container).animate().alpha(1f)
                        .setDuration(200L)
                        .setListener(null);

                // show the system bars again through the controller matching the platform version
                Window window = fullscreenActivity.getWindow();
                // The keyboard controller wraps the decor view so every insets controller works on
                // the same window.
                View decorView = fullscreenActivity.getWindow().getDecorView();
                SoftKeyboardController keyboardController = new SoftKeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : new InsetsControllerApi20(window, keyboardController)).show(519);
            }
        }
    }

    public void setTransitionName(String name) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a LocalFileFullscreenActivity, so these
        // fragments can only be attached to that activity.
        fullscreenActivity = (LocalFileFullscreenActivity) context;

        ModelStore store = getViewModelStore();
        ModelFactory factory = getDefaultViewModelProviderFactory();
        // The ViewModel is tied to this fragment's own store, so each page gets its own instance
        // and not one shared with the activity.
        ModelProvider provider = ModelProviders.create(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
        KClassRef modelClass = KClassRefs.of(LocalFileViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The provider key is built from the qualified class name, so a class without one has no
        // key and is rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (LocalFileViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        BaseBundle args = mArguments;
        if (args != null) {
            // -1 marks a missing position; localFile then stays null and subclasses must cope with
            // that.
            int position = args.getInt("POSITION", -1);
            if (position >= 0) {
                localFile = LocalFileViewModel.getLocalFileAt(position);
            }
        }
    }
}
