/*
 * Lists a shared folder's properties: name, path, content counts, size and last modified time. The
 * binding, view model and divider are created lazily on first use. onCreate sets the binding's
 * root as content, initViews caches the toolbar and list, and setupViews then configures them.
 * setupRecyclerView builds the rows once through getPropertyItems, which reads the property from
 * the view model and reports connection errors instead of throwing them.
 */
package com.velveza.aidata.plus.sharefolder.property;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.connection.kt.VelvezaConnectionException;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityPropertyBinding;
import unnamed.DividerDecoration;
import unnamed.FileSizeFormatter;
import unnamed.PropertyAdapter;
import unnamed.ShareFolderPropertyViewModel;

public final class ShareFolderPropertyActivity extends BaseActivity {
    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public PropertyAdapter mAdapter;

    /**
     * Inflated on the first getBinding call, which onCreate makes after super.onCreate, when the
     * layout inflater is ready.
     */
    public final Lazy<ActivityPropertyBinding> mBinding = LazyKt.lazy(() ->
            ActivityPropertyBinding.inflate(getLayoutInflater())
    );

    /**
     * Scoped to this activity, so the same view model instance is returned across configuration
     * changes.
     */
    public final Lazy<ShareFolderPropertyViewModel> viewModel = LazyKt.lazy(() ->
            new ViewModelProvider(this).get(ShareFolderPropertyViewModel.class)
    );
    /**
     * The divider colour is read from resources when the decoration is first needed in
     * setupRecyclerView.
     */
    public final Lazy<DividerDecoration> dividerDecoration = LazyKt.lazy(() -> {
        var decoration = new DividerDecoration();
        decoration.color = ContextCompat.getColor(this, R.color.colorDividerLine);
        return decoration;
    });

    public final ActivityPropertyBinding getBinding() { return mBinding.getValue(); }
    public final DividerDecoration getDividerDecoration() { return dividerDecoration.getValue(); }
    public final ShareFolderPropertyViewModel getViewModel() { return viewModel.getValue(); }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        // initViews must come before setupViews, because setupRecyclerView uses mRecyclerView,
        // which stays null until initViews sets it.
        initViews();
        setupViews();
    }

    public final void initViews() {
        mToolbar = getBinding().toolbar;
        mRecyclerView = getBinding().recyclerviewProperty;
    }

    public final void setupViews() {
        setupToolbar();
        setupRecyclerView();
    }

    public final void setupToolbar() {
        getBinding().toolbar.setTitle(getString(R.string.title_property_information));
        getBinding().toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public final void setupRecyclerView() {
        // The rows are computed once, at the moment the list is set up.
        mAdapter = new PropertyAdapter(this, getPropertyItems());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(getDividerDecoration());
    }

    /**
     * Rows are added in a fixed order (name, path, contents, size, last modified), each pairing a
     * title from resources with its value.
     */
    public final List<PropertyAdapter.Item> getPropertyItems() {
        var items = new ArrayList<PropertyAdapter.Item>();

        try {
            var propertyFile = getViewModel().getProperty();

            {
                String name = getString(R.string.title_property_name);
                items.add(new PropertyAdapter.Item(name, propertyFile.getFileName()));
            }

            {
                String title = getString(R.string.title_property_path);
                String path = getViewModel().getPath();
                items.add(new PropertyAdapter.Item(title, path));
            }

            // Only shown when the folder has any content
            if (propertyFile.getFiles() > 0 || propertyFile.getFolder() > 0) {
                String title = getString(R.string.title_property_contain);
                String desc = getString(R.string.msg_contains_property, propertyFile.getFiles(), propertyFile.getFolder());
                items.add(new PropertyAdapter.Item(title, desc));
            }

            {
                String message = getString(R.string.title_property_size);
                // The raw size value from the property is turned into readable text by the
                // formatter, with this activity passed as context.
                String size = FileSizeFormatter.INSTANCE.formatFileSize(this, propertyFile.getFileSize());
                items.add(new PropertyAdapter.Item(message, size));
            }

            {
                String message = getString(R.string.title_property_last_modify);
                String size = propertyFile.getModifyTime();
                items.add(new PropertyAdapter.Item(message, size));
            }

        } catch (VelvezaConnectionException e) {
            // On a connection error the message is shown and the rows added before the failure are
            // still returned; if getProperty itself threw, that list is empty, so the screen shows
            // no rows instead of crashing.
            showError(e.errorCode, e.getMessage());
        }

        return items;
    }
}
