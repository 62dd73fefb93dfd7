/*
 * Shows the folder's files in a ViewPager2, starting at the given position, and applies the
 * toolbar actions to whichever file is on screen. currentPosition follows the pager through
 * onPageSelected, and getCurrentFile reads the adapter's list at that index, so the title and
 * every action go through it. Rename and delete finish in onFileSelected and onFileListReset,
 * which change the adapter's list in place and append the affected entries to
 * LocalFileCache.itemPaths (renamed) and itemNames (removed). onCreate resets both lists to empty,
 * so they hold only this visit's changes.
 */
package com.velveza.aidata.plus.offline.fullscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityCallback;
import unnamed.BackPressHandler;
import unnamed.DialogChoiceListener;
import unnamed.DispatchClickListener;
import unnamed.DispatchingCallback;
import unnamed.FileListViewModel;
import unnamed.FilePagerAdapter;
import unnamed.FileUtils;
import unnamed.LocalFileCache;
import unnamed.LocalFileRenameCallback;
import unnamed.LocalFileFullscreenBinding;
import unnamed.ShareSheetDialogFragment;

/**
 * Full screen viewer of the local files tab: pages through the files of the folder the list
 * screen stored in LocalFileCache.files, starting at the intent's POSITION, with open with,
 * share, rename, delete and information on the file shown. Back returns the position of the
 * file shown; the entries renamed and deleted here are noted in LocalFileCache for the list.
 */
public final class LocalFileFullscreenActivity extends BaseLocalFileActivity {
    public static final int stable = 0;
    public LocalFileFullscreenBinding mBinding;
    public FilePagerAdapter adapter;
    /**
     * Index into adapter.files of the page shown; onFileListReset clamps it after a removal.
     */
    public int currentPosition;
    /** The rename dialog while it is open. */
    public AlertDialog pendingAction;
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
     */
    public ActivityResultLauncher informationLauncher;

    @Override
    public FileListViewModel getViewModel() {
        // ViewModelProvider returns the same model instance for as long as this activity lives, so
        // repeated calls share its state.
        return new ViewModelProvider(this).get(FileListViewModel.class);
    }

    public LocalFile getCurrentFile() {
        ArrayList files = adapter.files;
        // Guards against an out-of-range POSITION or an empty list; for example, POSITION 5 with 3
        // files gives null, so the title is blank and menu clicks return false.
        if (currentPosition < 0 || currentPosition >= files.size()) {
            return null;
        }
        return (LocalFile) files.get(currentPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LocalFileFullscreenBinding.inflate(getLayoutInflater());
        setContentView(mBinding.root);
        LocalFileCache.itemPaths = new ArrayList();
        LocalFileCache.itemNames = new ArrayList();
        // With nothing cached, the pager starts empty and getCurrentFile returns null.
        ArrayList files = LocalFileCache.files != null ? LocalFileCache.files : new ArrayList();
        informationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchingCallback(7, this));

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_back);
        mBinding.toolbar.setNavigationOnClickListener(new DispatchClickListener(17, this));
        mBinding.toolbar.inflateMenu(R.menu.menu_local_file_fullscreen);
        mBinding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        adapter = new FilePagerAdapter(this, files);
        mBinding.viewPager.setAdapter(adapter);
        // The page callback is registered only after this jump, so it does not report the starting
        // page; currentPosition is set by hand, and updateTitle runs once below.
        currentPosition = getIntent().getIntExtra("POSITION", 0);
        mBinding.viewPager.setCurrentItem(currentPosition, false);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateTitle();
            }
        });
        updateTitle();
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 9));
    }

    public void updateTitle() {
        LocalFile file = getCurrentFile();
        mBinding.toolbar.setTitle(file != null ? file.getName() : "");
    }

    /** Fades the toolbar and the bottom container out and hides the system bars. */
    public void hideControls() {
        mBinding.toolbar.animate().alpha(0f).setDuration(200L).withEndAction(() -> mBinding.toolbar.setVisibility(View.GONE));
        mBinding.container.animate().alpha(0f).setDuration(200L).withEndAction(() -> mBinding.container.setVisibility(View.GONE));
        Window window = getWindow();
        new WindowInsetsControllerCompat(window, window.getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Opens the file shown with another app. */
    public void openWith() {
        LocalFile file = getCurrentFile();
        if (file != null) {
            openFile(file);
        }
    }

    public boolean onMenuItemClick(MenuItem item) {
        // With no file shown, the click is left unhandled.
        LocalFile file = getCurrentFile();
        if (file == null) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.open_with) {
            openWith();
        } else if (id == R.id.share) {
            ShareSheetDialogFragment sheet = new ShareSheetDialogFragment(Collections.singletonList(file), false);
            sheet.onCancelListener = new DispatchingCallback(sheet, this);
            sheet.show(getSupportFragmentManager(), getString(R.string.action_share));
        } else if (id == R.id.rename) {
            // Only one rename dialog at a time; a dialog that is still showing is not replaced.
            if (pendingAction == null || !pendingAction.isShowing()) {
                pendingAction = FileUtils.showInputDialog(this, (ViewGroup) findViewById(android.R.id.content),
                        getString(R.string.title_rename),
                        name -> {
                            showLoading(getString(R.string.msg_applying));
                            // The renamed entry comes back through onFileSelected, which also
                            // clears pendingAction.
                            viewModel.rename(file, (String) name);
                            return null;
                        },
                        new ActivityCallback(this, 0), new LocalFileRenameCallback(1, file), NameSanitizer.INSTANCE,
                        new LocalFileRenameCallback(0, file), 0x100);
                helper = pendingAction;
            }
        } else if (id == R.id.information) {
            // The information screen gets its own copy of the pager's list, so later changes here
            // do not alter it.
            LocalFileCache.cachedList = new ArrayList(adapter.files);
            Intent intent = new Intent(this, LocalFileInformationActivity.class);
            intent.putExtra("POSITION", currentPosition);
            informationLauncher.launch(intent);
        } else if (id == R.id.delete) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.confirmation)
                    .setMessage(R.string.msg_delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogChoiceListener(6, this, Collections.singletonList(file)))
                    .show();
        }
        // Once a file is shown, every item ID counts as handled, matched or not.
        return true;
    }

    /** A rename went through: the page shows the new entry, and the list is told to refresh. */
    @Override
    public void onFileSelected(LocalFile localFile) {
        pendingAction = null;
        LocalFile old = getCurrentFile();
        // The non-null old confirms currentPosition is in range before set replaces that entry.
        if (old != null && localFile != null) {
            // Replacing in place keeps the page count and position unchanged, and
            // notifyItemChanged redraws only that page.
            adapter.files.set(currentPosition, localFile);
            LocalFileCache.itemPaths.add(localFile);
            adapter.notifyItemChanged(currentPosition);
            updateTitle();
        }
    }

    /** A delete ended: a file gone from the phone leaves the pager; none left closes the viewer. */
    @Override
    public void onFileListReset() {
        LocalFile file = getCurrentFile();
        // Only a file that is gone from disk leaves the pager; one that still exists stays as it
        // is.
        if (file == null || new File(file.getPath()).exists()) {
            return;
        }
        // notifyItemRemoved lets the pager move the following file into the emptied slot.
        adapter.files.remove(currentPosition);
        LocalFileCache.itemNames.add(file);
        adapter.notifyItemRemoved(currentPosition);
        if (adapter.files.isEmpty()) {
            Intent intent = new Intent();
            // POSITION -1 with RESULT_OK tells the caller that no file remains to return to.
            intent.putExtra("POSITION", -1);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Clamps when the last page was removed: with 3 files, deleting position 2 leaves 2 files
        // and min(2, 1) = 1. After a middle removal the index stays and now points at the next
        // file.
        currentPosition = Math.min(currentPosition, adapter.files.size() - 1);
        updateTitle();
    }
}
