package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

/**
 * Kind selects what get produces: 0 the view binding, 1 the view model, anything else finishes the
 * activity.
 */
public final class LockedVerifyFactory implements ValueProvider3 {
    public final int kind;
    public final LockedVerifyActivity activity;

    public LockedVerifyFactory(LockedVerifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        LockedVerifyActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    int defaultValue = LockedVerifyActivity.DEFAULT_VALUE;
                    // Inflated with no parent and not attached.
                    View rootView = activity.getLayoutInflater().inflate(LayoutIds.activity_locked_verify, null, false);

                    // viewId always ends as the first id that was not found, so the exception
                    // names the missing view.
                    int viewId = ViewIds.guideline;
                    Guideline guideline = (Guideline)ViewBinder.findView(rootView, viewId);
                    // The guideline must be present but is not stored in the holder.
                    if (guideline != null) {
                        viewId = ViewIds.layout_header;
                        View child = ViewBinder.findView(rootView, viewId);
                        if (child != null) {
                            DragState header = DragState.bind(child);
                            viewId = ViewIds.layout_num_pad;
                            child = ViewBinder.findView(rootView, viewId);
                            if (child != null) {
                                NumPadBinding numPad = NumPadBinding.bind(child);
                                viewId = ViewIds.layout_ping;
                                child = ViewBinder.findView(rootView, viewId);
                                if (child != null) {
                                    ShareFolderListBinding ping = ShareFolderListBinding.bind(child);
                                    return new ViewBindingHolder((ConstraintLayout)rootView, header, numPad, ping);
                                }
                            }
                        }
                    }

                    // Throws NullPointerException naming the first required view that is missing.
                    String resourceName = rootView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 1:
                {
                    int defaultValue = LockedVerifyActivity.DEFAULT_VALUE;
                    ViewModelStore store = activity.k();
                    ViewModelOwner factory = activity.h();
                    Initializer provider = ErrorFactory.createProvider(factory, "factory", store, factory, activity.i());
                    ModelClass modelClass = ClassRefs.of(LockedVerifyViewModel.class);
                    String className = modelClass.canonicalName();
                    if (className != null) {
                        // The key prefix is the same one ViewModelProvider uses by default, so
                        // this finds the same instance.
                        className = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className);
                        return (LockedVerifyViewModel)provider.create(modelClass, className);
                    }
                    // Classes without a canonical name cannot get a key, so they are rejected.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
            default:
                {
                    int defaultValue = LockedVerifyActivity.DEFAULT_VALUE;
                    activity.finish();
                    // Called right after finish, so the exit uses the fade animations.
                    activity.overridePendingTransition(AnimIds.fade_in, AnimIds.fade_out);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
