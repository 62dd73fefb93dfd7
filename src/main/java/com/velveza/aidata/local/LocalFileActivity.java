/*
 * Lets the user browse local storage volumes and either tick files (upload mode) or pick the
 * current folder as a destination (download mode), then hands that choice to the
 * LocalFileRepository singleton and finishes with RESULT_OK. A volume chosen in the spinner
 * becomes the breadcrumb root. Each navigation step (volume change, directory tap, breadcrumb tap,
 * back, pull-to-refresh, sort change, new folder) turns the refresh spinner on and asks the view
 * model to load a path. The view model's LiveData observers then stop the spinner and either
 * rebuild the list or report an error. onCreate must set mMode before any view setup, because
 * several setup methods read it; the view model is created lazily behind a null check wherever it
 * is needed.
 */
package com.velveza.aidata.local;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.BaseActivity;
import com.velveza.aidata.components.BreadCrumbsView;
import com.velveza.aidata.local.adpater.LocalFileAdapter;
import com.velveza.aidata.local.repository.LocalFileRepository;
import com.velveza.aidata.local.viewmodel.LocalFileViewModel;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.utilities.ErrorHandleHelper;
import com.velveza.aidata.utilities.UtilSharedPreferences;
import com.velveza.aidata.utilities.beans.FileItem;
import com.velveza.library.SAFAuthenticationHelper;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.tool.UtilGetDocumentFile;
import com.velveza.viewmodel.Resource;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Handles clicks for the cancel and confirm buttons and the volume arrow itself; setClickEvent
 * registers it for all three.
 */
public class LocalFileActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private Spinner mVolumeSpinner;
    private ImageView mVolumeSpinnerArrow;

    private BreadCrumbsView mBreadCrumbs;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mFileRecyclerView;
    private ConstraintLayout mEmptyLayout;

    private TextView mSelectedItemCountText;
    private Button mSelectCancelButton;
    private Button mSelectConfirmButton;

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null until the menu is built, and
     * updateSelectStatus does nothing before then.
     */
    private MenuItem mSelectedAllMenu;

    /**
     * Read from the launch intent; the code compares it with "TYPE_UPLOAD" and "TYPE_DOWNLOAD",
     * and every mode other than upload behaves as download here.
     */
    private String mMode;
    private LocalFileAdapter mLocalFileAdapter;
    private LocalFileViewModel mViewModel;
    /**
     * Starts at -1 so the first spinner callback never matches it. It is kept across volume-list
     * reloads, so setSpinner can restore the same entry.
     */
    private int mLastSelectedPosition = -1;
    /**
     * One-shot flag: the first volume selection clears it, so later volume changes open at the
     * volume root instead of DCIM.
     */
    private boolean isRedirectDCIM = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loacl_file);
        initial();
        // Without this stop, setView would call mMode.equals on a null mode and throw.
        if (isFinishing()) return;
        findView();
        setView();
        setViewModel();
        // The answer arrives through the volume observer set up in setViewModel, which replaces
        // the single placeholder entry that setSpinner() put in.
        mViewModel.loadVolumeList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.local_file_menu, menu);
        MenuItem createFolderMenu = menu.findItem(R.id.menu_create_folder);
        mSelectedAllMenu = menu.findItem(R.id.menu_select);

        // Upload mode hides folder creation and shows select-all; every other mode shows folder
        // creation and hides select-all.
        if (mMode.equals("TYPE_UPLOAD")) {
            if (createFolderMenu != null)
                createFolderMenu.setVisible(false);
            if (mSelectedAllMenu != null) {
                mSelectedAllMenu.setVisible(true);
            }
        } else {
            if (createFolderMenu != null)
                createFolderMenu.setVisible(true);
            if (mSelectedAllMenu != null) {
                mSelectedAllMenu.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    //避免action bar item無法待出icon
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Matches the menu class by its simple name and calls its non-public icon switch by
        // reflection. Any failure is only printed, so the menu still opens, just without icons.
        if (menu != null) {
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort entry passes a fixed rule number that setSortRule stores and hands to the view
        // model; the select entry toggles select-all instead.
        if (item.getItemId() == R.id.menu_select) {
            changeSelectedAll();
        } else if (item.getItemId() == R.id.menu_sort_name_asc) {
            setSortRule(0);
        } else if (item.getItemId() == R.id.menu_sort_name_desc) {
            setSortRule(4);
        } else if (item.getItemId() == R.id.menu_sort_date_asc) {
            setSortRule(3);
        } else if (item.getItemId() == R.id.menu_sort_date_desc) {
            setSortRule(7);
        } else if (item.getItemId() == R.id.menu_sort_size_asc) {
            setSortRule(2);
        } else if (item.getItemId() == R.id.menu_sort_size_desc) {
            setSortRule(6);
        } else if (item.getItemId() == R.id.menu_create_folder) {
            createFolder();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mBreadCrumbs == null) return;

        // When removeLastNode returns false, back closes the screen; otherwise it reloads the
        // folder of the new last crumb.
        boolean isSuccess = mBreadCrumbs.removeLastNode();

        if (isSuccess == false) {
            finish();
            return;
        }

        String path = getCurrentPath();

        if (path == null || path.length() == 0) return;

        if (mViewModel == null) {
            setViewModel();
        }

        // The spinner is switched on before the request; the file-list observer switches it off on
        // every result.
        mSwipeRefreshLayout.setRefreshing(true);
        mViewModel.loadLocalFileList(path);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_select_cancel_button) {
            // Cancel returns no data, so the caller gets nothing from the repository.
            setResult(RESULT_CANCELED, null);
            finish();
        } else if (v.getId() == R.id.bottom_select_confirm_button) {
            selectDone();
        } else if (v.getId() == R.id.local_file_volume_arrow) {
            // The arrow is a separate view, so its click is forwarded to open the spinner's
            // drop-down.
            mVolumeSpinner.performClick();
        }
    }

    private void initial() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        mMode = bundle.getString("BUNDLE_MODE", null);
        // An intent with no mode finishes the activity, and onCreate stops there.
        if (mMode == null || mMode.length() == 0) {
            finish();
        }
        // Defaults to false, so without this extra the first volume opens at its root.
        isRedirectDCIM = bundle.getBoolean("BUNDLE_REDIRECT_DCIM", false);
    }

    private void findView() {
        mToolbar = findViewById(R.id.local_file_toolbar);
        mVolumeSpinner = findViewById(R.id.local_file_volume_spinner);
        mVolumeSpinnerArrow = findViewById(R.id.local_file_volume_arrow);

        mBreadCrumbs = findViewById(R.id.local_file_bread_crumbs);
        mSwipeRefreshLayout = findViewById(R.id.local_file_refresh_layout);
        mFileRecyclerView = findViewById(R.id.local_file_recyclerView);
        mEmptyLayout = findViewById(R.id.local_file_empty_layout);

        mSelectedItemCountText = findViewById(R.id.bottom_select_item_count);
        mSelectCancelButton = findViewById(R.id.bottom_select_cancel_button);
        mSelectConfirmButton = findViewById(R.id.bottom_select_confirm_button);
    }

    private void setView() {
        setToolbar();
        setSpinner();
        setBreadCrumbs();
        setRefreshLayout();
        setRecyclerView();
        setClickEvent();

        // In upload mode the confirm button stays disabled until updateSelectStatus sees at least
        // one ticked item. In download mode the count is hidden because confirm takes the current
        // folder, not a selection.
        if (mMode.equals("TYPE_UPLOAD")) {
            int textColor = getResources().getColor(R.color.colorBottomSelectDisableText);
            mSelectConfirmButton.setTextColor(textColor);
            mSelectConfirmButton.setText(R.string.actions_upload);
            // 把選檔完成這個Button反黑, 等使用者勾選完後再enable
            mSelectConfirmButton.setEnabled(false);
        } else {
            mSelectConfirmButton.setText(R.string.actions_download);
            mSelectedItemCountText.setVisibility(View.GONE);
        }

        // Re-enables pull-to-refresh, which setRefreshLayout turned off earlier in this method.
        mSwipeRefreshLayout.setEnabled(true);
    }

    private void setViewModel() {
        // Makes the method safe to call repeatedly; each handler that may run before onCreate
        // finishes calls it instead of assuming the view model exists.
        if (mViewModel != null) return;

        mViewModel = new ViewModelProvider(this).get(LocalFileViewModel.class);

        mViewModel.getVolumeListData().observe(this, new Observer<Resource<ArrayList<String>>>() {
            @Override
            public void onChanged(Resource<ArrayList<String>> resource) {
                // On success the spinner is rebuilt with the real volume names. Only the error
                // branch stops the refresh spinner, because a volume success leads to a file load
                // that stops it later.
                if (resource.isSuccess()) {
                    setSpinner(resource.mData);
                } else if (resource.isError()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    handleError(resource.mErrorCode, resource.mErrorMessage);
                }
            }
        });

        mViewModel.getFileItemListData().observe(this, new Observer<Resource<ArrayList<FileItem>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FileItem>> resource) {
                // Stopped on every emission before the branch, so a result that is neither success
                // nor error also clears the spinner.
                mSwipeRefreshLayout.setRefreshing(false);
                if (resource.isSuccess()) {
                    updateFileList(resource.mData);
                } else if (resource.isError()) {
                    handleError(resource.mErrorCode, resource.mErrorMessage);
                }
            }
        });

        // The saved sort rule and the mode are pushed before any list load, so the first listing
        // already uses them.
        int sortRule = UtilSharedPreferences.getInstance().getSortType();
        mViewModel.setSortRule(sortRule);
        mViewModel.setMode(mMode);
    }

    private void setToolbar() {
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(com.velveza.aidata.phone.R.drawable.ic_menu_back);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's back arrow behaves like the system back key: it pops one breadcrumb or
        // closes at the root.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setSpinner() {
        // Placeholder list, so the spinner and breadcrumb root have content before loadVolumeList
        // answers.
        ArrayList<String> volumeList = new ArrayList<>();
        volumeList.add("Internal Storage");
        setSpinner(volumeList);
    }

    private void setSpinner(ArrayList<String> volumeList) {
        if (volumeList == null) return;

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_volume_text, volumeList) {
            //下拉選單中各選項文字的樣式
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                if (mViewModel == null) return view;
                String volumeName = getItem(position);
                if (volumeName == null || volumeName.length() == 0) return view;

                int volumeNameColor = getResources().getColor(R.color.colorLocalFileVolumeSpinnerText);

                // Before Android R, an SD Card entry without a SAF grant is greyed out in download
                // mode; onItemSelected rejects the same case.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    String volumePath = mViewModel.getVolumePath(volumeName);
                    boolean hasSAFAuthorization = SAFAuthenticationHelper.getInstance().hasSAFAuthorization(getApplicationContext(), volumePath);

                    if (volumeName.contains("SD Card") && !hasSAFAuthorization &&
                            "TYPE_DOWNLOAD".equals(mMode)) {
                        // Download時, 不能選SD Card
                        volumeNameColor = getResources().getColor(R.color.LocalFileVolumeDisableTextColor);
                    }
                }
                TextView leftTv = (TextView) view;

                leftTv.setTextColor(volumeNameColor);

                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mVolumeSpinner.setAdapter(adapter);
        mVolumeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Restyles the collapsed spinner text after every selection, because the drop-down
                // rows use a different colour.
                if (parent != null && parent.getChildAt(0) != null) { //選擇後選項框字體顏色
                    int volumeNameColor = getResources().getColor(R.color.colorLocalFileVolumeName);
                    TextView leftTv = (TextView) parent.getChildAt(0);
                    leftTv.setTextColor(volumeNameColor);
                }

                // Choosing the same position twice in a row does not reload, for example when
                // setSpinner restores mLastSelectedPosition after the volume list arrives.
                if (mLastSelectedPosition == position)
                    return;
                mLastSelectedPosition = position;

                String volumeName = (String) mVolumeSpinner.getAdapter().getItem(position);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    String volumePath = mViewModel.getVolumePath(volumeName);
                    boolean hasSAFAuthorization = SAFAuthenticationHelper.getInstance().hasSAFAuthorization(getApplicationContext(), volumePath);

                    if (volumeName.contains("SD Card") && !hasSAFAuthorization &&
                            "TYPE_DOWNLOAD".equals(mMode)) {
                        Toast.makeText(LocalFileActivity.this,
                                LocalFileActivity.this.getString(R.string.read_only), Toast.LENGTH_LONG).show();
                        // Setting the last position to 0 before going back makes the resulting
                        // callback for position 0 return at the same-position check, so the
                        // current listing is not reloaded.
                        mLastSelectedPosition = 0;
                        mVolumeSpinner.setSelection(0); //恢復
                        return;
                    }
                }

                if (mVolumeSpinner.getSelectedItem() == null) return;
                // The selected item is a volume name, not a path; it is resolved through
                // getVolumePath before loading.
                String volumePath = (String) mVolumeSpinner.getSelectedItem();

                if (volumePath == null || volumePath.length() == 0) return;

                // On the first selection only, the screen opens at the public DCIM directory when
                // it exists; otherwise it falls through to the volume root.
                if (isRedirectDCIM) {
                    isRedirectDCIM = false;
                    File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); //路徑為Storage/DCIM
                    if (dcimFile.exists()) {
                        String path = dcimFile.getAbsolutePath();

                        //state1.打開選檔完畢就停在DCIM資料夾
                        mBreadCrumbs.setPathRoot(volumePath);
                        mBreadCrumbs.addDirectory(Environment.DIRECTORY_DCIM, path);
                        if (mViewModel == null) {
                            setViewModel();
                        }

                        mSwipeRefreshLayout.setRefreshing(true);
                        mViewModel.loadLocalFileList(path);
                        return;
                    }
                }
                mBreadCrumbs.setPathRoot(volumePath);

                if (mViewModel == null) {
                    setViewModel();
                }

                mSwipeRefreshLayout.setRefreshing(true);
                // The root crumb keeps the display name, while the load uses the path the view
                // model maps it to.
                mViewModel.loadLocalFileList(mViewModel.getVolumePath(volumePath));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restores the previous position if it is still in range. For example, last 2 with a new
        // list of size 2 falls back to 0. The root crumb is set to entry 0 here; the listener sets
        // it again to the selected entry when it fires.
        if (volumeList.size() > 0) {
            if (mLastSelectedPosition >= 0 && mLastSelectedPosition < volumeList.size()) {
                mVolumeSpinner.setSelection(mLastSelectedPosition);
            } else {
                mVolumeSpinner.setSelection(0);
            }
            mBreadCrumbs.setPathRoot(volumeList.get(0));
        }

        // With one volume there is nothing to choose, so the arrow is hidden and the spinner
        // cannot be opened.
        if (volumeList.size() > 1) {
            mVolumeSpinnerArrow.setVisibility(View.VISIBLE);
            mVolumeSpinner.setEnabled(true);
        } else {
            mVolumeSpinnerArrow.setVisibility(View.GONE);
            mVolumeSpinner.setEnabled(false);
        }
    }

    private void setBreadCrumbs() {
        Drawable divideIcon = ResourcesCompat.getDrawable(getResources(), com.velveza.aidata.phone.R.drawable.ic_bread_crumbs_arrow, null);
        mBreadCrumbs.setPathTextColor(R.color.colorLocalFilBreadCrumbsTextColor);
        mBreadCrumbs.setPathTextSize(14);
        mBreadCrumbs.setDivideDrawable(divideIcon);
        mBreadCrumbs.setPathClickListener(node -> {
            if (node == null) return;

            // Drops every crumb after the tapped one. If removeAfterTargetNode returns false,
            // nothing is reloaded.
            boolean isSuccess = mBreadCrumbs.removeAfterTargetNode(node);

            if (isSuccess == false) return;

            String path = getCurrentPath();

            if (path == null || path.length() == 0) return;

            if (mViewModel == null) {
                setViewModel();
            }

            mSwipeRefreshLayout.setRefreshing(true);
            mViewModel.loadLocalFileList(path);
        });
    }

    private void setRefreshLayout() {
        // Kept off during setup; setView turns it back on as its last step.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull reloads whatever folder the last crumb points to.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mBreadCrumbs == null) return;

            String path = getCurrentPath();

            if (path == null || path.length() == 0) return;

            if (mViewModel == null) {
                setViewModel();
            }

            mSwipeRefreshLayout.setRefreshing(true);
            mViewModel.loadLocalFileList(path);
        });
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        boolean isModeUpload = mMode.equals("TYPE_UPLOAD");
        mLocalFileAdapter = new LocalFileAdapter();
        // Checkboxes are shown only in upload mode; in download mode items can only be opened.
        mLocalFileAdapter.setSelectMode(isModeUpload);
        mLocalFileAdapter.setFileClickListener(new LocalFileAdapter.OnFileClickListener() {
            @Override
            public void onClick(FileItem item) {
                if (item == null) return;
                String type = item.getType();
                // Only directories navigate. Taps on files are ignored here, and ticking goes
                // through onCheckChanged.
                if (type == null || type.equals("FILE_TYPE_DIRECTORY") == false)
                    return;

                String name = item.getName();
                String path = item.getPath();

                if (name == null || name.length() == 0) return;
                if (path == null || path.length() == 0) return;

                // The crumb is added before loading, so a later refresh, sort or folder creation
                // uses the new directory.
                mBreadCrumbs.addDirectory(name, path);

                if (mViewModel == null) {
                    setViewModel();
                }
                mSwipeRefreshLayout.setRefreshing(true);
                mViewModel.loadLocalFileList(path);
            }

            @Override
            public void onCheckChanged(FileItem item) {
                updateSelectStatus();
            }
        });

        RecyclerView.ItemDecoration divideItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a one-dp gap under every row to act as a divider.
                outRect.set(0, 0, 0, (int) getResources().getDimension(R.dimen.f1dp));
            }
        };

        mFileRecyclerView.setLayoutManager(linearLayoutManager);
        mFileRecyclerView.setAdapter(mLocalFileAdapter);
        mFileRecyclerView.addItemDecoration(divideItemDecoration);
    }

    private void setClickEvent() {
        mSelectCancelButton.setOnClickListener(this);
        mSelectConfirmButton.setOnClickListener(this);
        mVolumeSpinnerArrow.setOnClickListener(this);
    }

    private void changeSelectedAll() {
        if (mLocalFileAdapter == null) return;

        // Toggles: a full selection is cleared, and anything less selects all.
        boolean isSelectAll = mLocalFileAdapter.isSelectedAll();

        if (isSelectAll) {
            mLocalFileAdapter.clearSelectedList();
        } else {
            mLocalFileAdapter.selectedAll();
        }

        updateSelectStatus();
    }

    private void setSortRule(int sortRule) {
        // Stored in preferences so setViewModel applies it on the next launch, as well as to the
        // current listing.
        UtilSharedPreferences.getInstance().saveSortType(sortRule);

        if (mViewModel == null) {
            setViewModel();
        }

        mViewModel.setSortRule(sortRule);

        String path = getCurrentPath();

        // Without a current path the rule is saved but nothing is reloaded.
        if (path == null) return;

        mSwipeRefreshLayout.setRefreshing(true);
        mViewModel.loadLocalFileList(path);
    }

    private void createFolder() {
        if (mBreadCrumbs == null) return;

        String path = getCurrentPath();

        if (path == null || path.length() == 0) return;

        // Paths outside this root are treated as other volumes that need a SAF grant.
        String internalStoragePath = Environment.getExternalStorageDirectory().toString();
        if (internalStoragePath.length() == 0) return;

        // Only before Android R is a missing SAF grant on another volume caught; the user is shown
        // the grant instructions instead of the name dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            boolean hasSAFAuthorization = SAFAuthenticationHelper.getInstance().hasSAFAuthorization(this, path);
            if (!path.startsWith(internalStoragePath) && hasSAFAuthorization == false) { //使用者無SD卡存取權限
                SAFAuthenticationHelper.getInstance().showSAFInstructionDialog(this, path);
                return;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_edit_view, (ViewGroup) this.findViewById(android.R.id.content), false);
        EditText editText = dialogView.findViewById(R.id.dialog_input_edit);

        DialogTool.showCustomDialog(this, getString(R.string.create_folder), dialogView,
                getString(R.string.cancel),
                (click, which) -> {
                },
                getString(R.string.ok),
                (click, which) -> {
                    // Outside internal storage the folder is made through a DocumentFile. A null
                    // DocumentFile or an empty name ends the action without a reload.
                    if (!path.startsWith(internalStoragePath)) { // SAF權限過的才用
                        File folderFile = new File(path + "/");
                        DocumentFile documentFile = UtilGetDocumentFile.getInstance().getDocumentFile(this, folderFile, false, false);
                        String folderName = editText.getText().toString();

                        if (documentFile == null || folderName.length() == 0) return;

                        documentFile.createDirectory(folderName);
                    } else { // 內部儲存空間
                        String folderName = editText.getText().toString();

                        // If mkdirs returns false, for example because the folder already exists,
                        // the action ends without a reload.
                        if (new File(path + "/" + folderName).mkdirs() == false) return;
                    }

                    if (mViewModel == null) {
                        setViewModel();
                    }

                    mSwipeRefreshLayout.setRefreshing(true);
                    // Reloads the same folder so the new directory shows up.
                    mViewModel.loadLocalFileList(path);
                });
    }

    private void selectDone() {
        if (mMode == null || mLocalFileAdapter == null || mBreadCrumbs == null)
            return;

        int selectedCount = mLocalFileAdapter.getSelectedCount();
        // Upload needs at least one ticked item. Download returns the current folder even when
        // nothing is ticked.
        if (mMode.equals("TYPE_UPLOAD") && selectedCount <= 0)
            return;

        if (mMode.equals("TYPE_UPLOAD")) {
            ArrayList<FileItem> selectedList = mLocalFileAdapter.getSelectedList();
            // The result travels through the repository singleton, not intent extras, so the
            // returned intent is empty.
            LocalFileRepository.getInstance().setSelectedFileList(selectedList);
        } else {
            String path = getCurrentPath();
            LocalFileRepository.getInstance().setTargetPath(path);
        }

        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateFileList(ArrayList<FileItem> fileItemArrayList) {
        // A null or empty list shows the empty layout, but it is still passed to the adapter so
        // old rows are cleared.
        if (fileItemArrayList == null || fileItemArrayList.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }

        // Ticks are dropped on every new listing, so items from a previous folder can never be
        // confirmed.
        mLocalFileAdapter.clearSelectedList();
        mLocalFileAdapter.setFileList(fileItemArrayList);
        updateSelectStatus();
    }

    private void updateSelectStatus() {
        // Does nothing until the options menu exists, including leaving the confirm button as
        // setView left it.
        if (mSelectedAllMenu == null || mLocalFileAdapter == null) return;

        int selectedCount = mLocalFileAdapter.getSelectedCount();
        updateSelectedCountText(selectedCount);

        // Only upload mode ties the confirm button to the count; in download mode it stays enabled
        // all the time.
        if (mMode.equals("TYPE_UPLOAD")) {
            if (selectedCount <= 0) {
                int textColor = getResources().getColor(R.color.colorBottomSelectDisableText);
                mSelectConfirmButton.setTextColor(textColor);
                mSelectConfirmButton.setEnabled(false);
            } else {
                int textColor = getResources().getColor(R.color.colorBottomSelectEnableText);
                mSelectConfirmButton.setTextColor(textColor);
                mSelectConfirmButton.setEnabled(true);
            }
            //Download不用bottom狀態
        }

        boolean isSelectAll = mLocalFileAdapter.isSelectedAll();

        if (isSelectAll) {
            // The icon shows what the next tap does: deselect when everything is ticked,
            // select-all otherwise.
            mSelectedAllMenu.setIcon(com.velveza.aidata.phone.R.drawable.ic_action_view_diselect_all);
        } else {
            mSelectedAllMenu.setIcon(com.velveza.aidata.phone.R.drawable.ic_action_select_all);
        }
    }

    private void updateSelectedCountText(int count) {
        // The count is passed as text into the selected_items format string.
        String text = getString(R.string.selected_items, String.valueOf(count));
        mSelectedItemCountText.setText(text);
    }

    private String getCurrentPath() {
        if (mBreadCrumbs == null) return null;

        String path = mBreadCrumbs.getCurrentPath();

        // Only the root crumb holds a volume name without a separator, so it is mapped to a real
        // path. Deeper crumbs already hold absolute paths and are returned as they are.
        if (!path.contains(File.separator)) {
            if (mViewModel == null) {
                setViewModel();
            }

            path = mViewModel.getVolumePath(path);
        }

        return path;
    }

    private void handleError(int code, String message) {
        // Every load error from both observers ends up here.
        ErrorHandleHelper.handleError(LocalFileActivity.this, code, message);
    }
}
