/*
 * Displays a text file whose name and path arrive as intent extras. onCreate binds four views by
 * id, checks the extras, stores the name and path in TextFileViewModel, and wires the toolbar, the
 * scroll view and two LiveData observers. It then starts the first read on the IO dispatcher in
 * the view model's scope. Results come back only through the view model's textFileToolState and
 * itemsState, so the view model is the state shared between this activity and its coroutines.
 * loadText can start later reads once that state is set.
 */
package com.velveza.aidata.plus.components.browser;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.io.File;
import java.util.WeakHashMap;

import unnamed.MultiCallback;
import unnamed.ViewCompatHelper;
import unnamed.ViewModelLazy;
import unnamed.NavigationClickListener;
import unnamed.InsetsListener;
import unnamed.ViewCompatTags;
import unnamed.Intrinsics;
import unnamed.ActivityTextFileReaderBinding;
import unnamed.CoroutineBuildersKt;
import unnamed.StateObserver;
import unnamed.ScrollChangeListener;
import unnamed.FileBackupCoroutine;
import unnamed.ClassRefs;
import unnamed.TextFileSource;
import unnamed.SwitchDispatcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.TextFileViewModel;
import unnamed.TaskCoroutineLambda;

/**
 * Screen for reading one text file; the layout is bound by hand in onCreate, and all file data
 * lives in TextFileViewModel.
 */
public final class TextFileReaderActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Delegate that supplies the TextFileViewModel for this activity; it is built from the view
     * model's class reference and three TextFileSource objects that each take this activity and a
     * selector of 0, 1 or 2.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(
            ClassRefs.kotlinClass(TextFileViewModel.class), new TextFileSource(this, 1), new TextFileSource(this, 0), new TextFileSource(this, 2));

    /**
     * Assigned once in onCreate before any use; it stays null if a required view is missing from
     * the layout.
     */
    public ActivityTextFileReaderBinding binding;

    /**
     * Every view model access goes through this cast of the delegate's value, so onCreate,
     * loadText and the observers all share one instance.
     */
    public final TextFileViewModel getViewModel() {
        return (TextFileViewModel) viewModelDelegate.getValue();
    }

    /** Reads the next chunk of lines in the view model's scope; it arrives through itemsState. */
    public final void loadText() {
        TextFileViewModel viewModel = getViewModel();
        // No dispatcher is passed here, unlike the first read in onCreate, which names the IO
        // dispatcher explicitly.
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskCoroutineLambda(13, viewModel), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first so BaseActivity's setup is done before the layout is inflated.
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing lets content sit under the system bars, which is why the toolbar
        // and text view get insets listeners further down.
        EdgeToEdge.enable(this);
        // Inflated without a parent and not attached; the root is later cast to ConstraintLayout
        // and passed to setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_text_file_reader, null, false);
        // i always holds the id being looked up, so the exception at the end names the view that
        // was missing; for example, if the scroll view is absent, i is R.id.scroll when the lookup
        // fails.
        int i = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content);
        if (textView != null) {
            i = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
            if (progressBar != null) {
                i = R.id.scroll;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll);
                if (scrollView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // The binding is filled field by field only after all four lookups
                        // succeed, so a partly bound object is never stored.
                        ActivityTextFileReaderBinding shareFolderListBinding = new ActivityTextFileReaderBinding();
                        shareFolderListBinding.contentView = textView;
                        shareFolderListBinding.progress = progressBar;
                        shareFolderListBinding.scroll = scrollView;
                        shareFolderListBinding.toolbar = toolbar;
                        this.binding = shareFolderListBinding;
                        setContentView(constraintLayout);

                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            // Missing extras become empty strings, so one length check below
                            // covers both the null and the empty case.
                            String fileName = extras.getString("FILE_NAME");
                            if (fileName == null) {
                                fileName = "";
                            }
                            String filePath = extras.getString("FILE_PATH");
                            if (filePath == null) {
                                filePath = "";
                            }
                            // The activity rejects an empty name, an empty path, or a path that
                            // does not exist on disk. For example, a request with FILE_PATH left
                            // out gives "", whose length is 0, so a toast is shown and the
                            // activity finishes without touching the view model.
                            if (fileName.length() == 0 || filePath.length() == 0 || !new File(filePath).exists()) {
                                Toast.makeText(this, getString(R.string.error_path_not_found), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                TextFileViewModel viewModel = getViewModel();
                                // searchText holds the file name here, and it is read back as the
                                // toolbar title below.
                                viewModel.searchText = fileName;
                                // currentPath is the file the view model's reads use.
                                viewModel.currentPath = filePath;
                            }
                        } else {
                            finish();
                        }

                        ActivityTextFileReaderBinding shareFolderListBinding2 = this.binding;
                        if (shareFolderListBinding2 != null) {
                            Toolbar toolbar2 = shareFolderListBinding2.toolbar;
                            // The toolbar and the text view get separate InsetsListener instances
                            // built from different arguments.
                            InsetsListener toolbarInsetsListener = new InsetsListener(7, 1);
                            WeakHashMap tags = ViewCompatTags.tags;
                            ViewCompatHelper.setInsetsListener(toolbar2, toolbarInsetsListener);
                            ActivityTextFileReaderBinding shareFolderListBinding3 = this.binding;
                            if (shareFolderListBinding3 != null) {
                                ViewCompatHelper.setInsetsListener(shareFolderListBinding3.contentView, new InsetsListener(13, 1));

                                ActivityTextFileReaderBinding shareFolderListBinding4 = this.binding;
                                if (shareFolderListBinding4 != null) {
                                    // The title comes from the view model rather than the extras,
                                    // so it shows whatever searchText holds at this point.
                                    shareFolderListBinding4.toolbar.setTitle(getViewModel().searchText);
                                    ActivityTextFileReaderBinding shareFolderListBinding5 = this.binding;
                                    if (shareFolderListBinding5 != null) {
                                        shareFolderListBinding5.toolbar.setNavigationIcon(R.drawable.ic_menu_back);
                                        ActivityTextFileReaderBinding shareFolderListBinding6 = this.binding;
                                        if (shareFolderListBinding6 != null) {
                                            shareFolderListBinding6.toolbar.inflateMenu(R.menu.menu_text_file_reader);
                                            ActivityTextFileReaderBinding shareFolderListBinding7 = this.binding;
                                            if (shareFolderListBinding7 != null) {
                                                // Menu clicks and the back arrow both receive this
                                                // activity, so their handlers can act on it and its
                                                // view model.
                                                shareFolderListBinding7.toolbar.setOnMenuItemClickListener(new MultiCallback(16, this));
                                                ActivityTextFileReaderBinding shareFolderListBinding8 = this.binding;
                                                if (shareFolderListBinding8 != null) {
                                                    shareFolderListBinding8.toolbar.setNavigationOnClickListener(new NavigationClickListener(26, this));
                                                    ActivityTextFileReaderBinding shareFolderListBinding9 = this.binding;
                                                    if (shareFolderListBinding9 != null) {
                                                        // Scroll changes are reported to this activity.
                                                        shareFolderListBinding9.scroll.setOnScrollChangeListener(new ScrollChangeListener(this));
                                                        MutableLiveData liveState = getViewModel().textFileToolState;
                                                        StateObserver stateObserver = new StateObserver(this, 0);
                                                        // Both observers are bound to this activity's
                                                        // lifecycle, so LiveData delivers only while it is
                                                        // active and drops them when it is destroyed.
                                                        liveState.observe(this, new SwitchDispatcher(25, stateObserver));
                                                        MutableLiveData liveState2 = getViewModel().itemsState;
                                                        StateObserver stateObserver2 = new StateObserver(this, 1);
                                                        // The two StateObserver instances differ only by
                                                        // selector, 0 for tool state and 1 for items.
                                                        liveState2.observe(this, new SwitchDispatcher(25, stateObserver2));
                                                        // The loading state is set before the read is
                                                        // launched, so it is already shown when the
                                                        // coroutine begins.
                                                        showLoading(this);
                                                        TextFileViewModel viewModel2 = getViewModel();
                                                        // The load is launched in the view model's scope,
                                                        // not the activity's, on the IO dispatcher.
                                                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel2);
                                                        CoroutineBuildersKt.launch(scope, Dispatchers.getIO(),
                                                                null,
                                                                new FileBackupCoroutine(5, viewModel2, null),
                                                                2
                                                        );
                                                        // This return is the only path that skips the
                                                        // missing-view exception below.
                                                        return;
                                                    }
                                                }
                                                // The throw branches run only when binding is null
                                                // at the point of use; each one reports the property
                                                // name "binding".
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // The message uses the resource name of the id left in i, which identifies the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
