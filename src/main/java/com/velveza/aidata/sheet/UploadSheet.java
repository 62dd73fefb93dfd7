/*
 * A bottom sheet that offers four ways to pick files for upload: a gallery (DCIM) picker, a camera
 * photo, a camera video and a local file browser. Each option starts an activity for a result, and
 * onActivityResult routes the outcome. A single captured photo or video goes to buildUploadFile. A
 * selection made in LocalFileActivity is read from LocalFileRepository in buildUploadList. The
 * destination depends on UploadRepository's cloud type. "EZSYNC" creates remote folders through
 * EzSyncService and then queues the files with UtilEzUpload. Any other type asks about name
 * conflicts, creates folders through FileExplorerService and then queues the files with
 * UtilUpload. mCurrentPhotoPath carries the photo file across the camera round trip, and mBehavior
 * hides the sheet once a flow ends.
 */
package com.velveza.aidata.sheet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.velveza.aidata.local.LocalFileActivity;
import com.velveza.aidata.local.repository.LocalFileRepository;
import com.velveza.aidata.phone.activity.setting.conflict.UtilSameFileHandler;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzLogin;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzUpload;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;
import com.velveza.aidata.phone.utility.UtilUpload;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.sheet.repository.UploadRepository;
import com.velveza.aidata.utilities.beans.FileItem;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.aidata.utilities.connection.cgi.FileExplorerService;
import com.velveza.library.PermissionHelper;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A single click listener serves all four option rows and tells them apart by view id in onClick.
 */
public class UploadSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "UploadSheet";
    /**
     * Each request code tags one option so onActivityResult can route the result; the DCIM and
     * local-file codes share one handler because both read the selection from LocalFileRepository.
     */
    private final int REQUEST_CODE_DCIM = 21564;
    private final int REQUEST_CODE_TAKE_PICTURE = 21565;
    private final int REQUEST_CODE_TAKE_VIDEO = 21566;
    private final int REQUEST_CODE_LOCAL_FILES = 21567;

    /**
     * Inflated in onCreate, so it already exists when onCreateDialog sets it as the dialog
     * content.
     */
    private View mUploadSheetView;
    /**
     * Null until onCreateDialog runs; onStart and the result handlers rely on that call having
     * happened first.
     */
    private BottomSheetBehavior<View> mBehavior;
    private LinearLayout mGalleryLayout;
    private LinearLayout mTakePictureLayout;
    private LinearLayout mTakeVideoLayout;
    private LinearLayout mLocalFileLayout;

    /**
     * Absolute path of the file handed to the camera app; it must outlive the round trip to the
     * camera so uploadPhoto or checkAndDeletePhoto can find the file afterwards.
     */
    private String mCurrentPhotoPath;
    /**
     * Shown on the UI thread just before a folder task starts, and dismissed in that task's
     * onPostExecute.
     */
    private Dialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run before setView, because setView attaches listeners to the layouts that
        // findView looks up.
        findView();
        setView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(mUploadSheetView);
        // The content view only gets its bottom-sheet parent after setContentView, so this lookup
        // has to follow that call.
        mBehavior = BottomSheetBehavior.from((View) mUploadSheetView.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet fully on each start rather than leaving it at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any request removes an empty photo file left by an aborted capture and
        // closes the sheet; result codes other than OK and CANCELED fall through and change
        // nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            checkAndDeletePhoto();
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DCIM:
                case REQUEST_CODE_LOCAL_FILES:
                    buildUploadList();
                    break;
                case REQUEST_CODE_TAKE_PICTURE:
                    uploadPhoto();
                    break;
                case REQUEST_CODE_TAKE_VIDEO:
                    uploadVideo(data);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A detached fragment cannot launch activities, so clicks are ignored until it is
        // attached.
        if (getActivity() == null) return;

        if (view.getId() == R.id.upload_sheet_dcim_layout) {
            intentToDCIM();
        } else if (view.getId() == R.id.upload_sheet_take_picture_layout) {
            intentToPhotoCamera();
        } else if (view.getId() == R.id.upload_sheet_take_video_layout) {
            intentToVideoCamera();
        } else if (view.getId() == R.id.upload_sheet_local_file_layout) {
            intentToLocalFilePage();
        }
    }

    /*
     * Private Method
     */
    private void findView() {
        // Inflated with no root, so the layout gets its parent only when the dialog's
        // setContentView places it.
        mUploadSheetView = View.inflate(getContext(), R.layout.sheet_upload, null);
        mGalleryLayout = mUploadSheetView.findViewById(R.id.upload_sheet_dcim_layout);
        mTakePictureLayout = mUploadSheetView.findViewById(R.id.upload_sheet_take_picture_layout);
        mTakeVideoLayout = mUploadSheetView.findViewById(R.id.upload_sheet_take_video_layout);
        mLocalFileLayout = mUploadSheetView.findViewById(R.id.upload_sheet_local_file_layout);
    }

    private void setView() {
        mGalleryLayout.setOnClickListener(this);
        mTakePictureLayout.setOnClickListener(this);
        mTakeVideoLayout.setOnClickListener(this);
        mLocalFileLayout.setOnClickListener(this);
    }

    private void intentToDCIM() {
        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("BUNDLE_MODE", "TYPE_UPLOAD");
        // The same LocalFileActivity as the local-file option, with an extra flag; both use upload
        // mode.
        intent.putExtra("BUNDLE_REDIRECT_DCIM", true);

        startActivityForResult(intent, REQUEST_CODE_DCIM);
    }

    private void intentToPhotoCamera() {
        // Only host activities that implement PermissionHelper can grant the camera permission; in
        // any other host, tapping this row does nothing.
        if (!(getActivity() instanceof PermissionHelper)) return;

        ((PermissionHelper) getActivity()).checkPermission(new String[]{Manifest.permission.CAMERA}, success -> {
            // The permission callback can arrive after the fragment has been detached, so the
            // activity is checked again here.
            if (success && getActivity() != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // createImageFile returns null when the fragment is detached, and then no camera
                // is launched; an exception from creating the file or resolving the URI also stops
                // the launch.
                try {
                    // Create the File where the photo should go
                    File photoFile = createImageFile();

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // save file path
                        mCurrentPhotoPath = photoFile.getAbsolutePath();

                        // for API >= 24
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // FileProvider maps the file to a content URI under the authority
                            // package name + ".provider". getUriForFile throws if no provider with
                            // that authority covers the folder, and the catch below then handles
                            // it.
                            Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getPackageName() + ".provider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        } else {
                            // Below API 24 the raw file URI is passed to the camera app directly.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        }

                        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clears the path so a later cancel or upload does not act on a file that was
                    // never handed to the camera.
                    mCurrentPhotoPath = null;
                }
            }
        });
    }

    private File createImageFile() throws IOException {
        if (getActivity() == null) return null;

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // For example, the prefix comes out as "IMG_" + date + "_" + time + "_"; createTempFile
        // then adds a unique number and ".jpg".
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getCameraPhotoStorageDirectory();
        // createTempFile creates an empty file on disk right away, which is why a cancelled
        // capture leaves a zero-length file to clean up. If storageDir is null, Java uses its
        // default temp directory instead.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Returns the public Pictures/AiDataCamera folder, or null when external storage is not
     * mounted read/write or the folder cannot be created.
     */
    private File getCameraPhotoStorageDirectory() {
        File photoDir = null;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            LogTool.e(TAG, "External storage is not mounted READ/WRITE.");
        } else {
            photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AiDataCamera");

            // create local photo folder is not exist && create failed
            if (!photoDir.mkdirs() && !photoDir.exists()) {
                LogTool.e(TAG, "failed to create directory");
                photoDir = null;
            }
        }
        return photoDir;
    }

    private void intentToVideoCamera() {
        if (!(getActivity() instanceof PermissionHelper)) return;
        ((PermissionHelper) getActivity()).checkPermission(new String[]{Manifest.permission.CAMERA}, success -> {
            if (success && getActivity() != null) {
                // No EXTRA_OUTPUT is set, so the camera app chooses where to save the video and
                // returns its content URI in the result intent, which uploadVideo reads.
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                try {
                    // startActivityForResult throws if no app handles video capture; the exception
                    // is caught and nothing is launched.
                    startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void intentToLocalFilePage() {
        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("BUNDLE_MODE", "TYPE_UPLOAD");
        startActivityForResult(intent, REQUEST_CODE_LOCAL_FILES);
    }

    private void checkAndDeletePhoto() {
        if (getActivity() == null) return;

        // With no recorded photo path there is nothing to clean up.
        if (mCurrentPhotoPath == null || mCurrentPhotoPath.length() == 0) return;

        try {
            File photoFile = new File(mCurrentPhotoPath);
            // Deletes the file only when it exists and is still empty, meaning the camera never
            // wrote to it; a photo the camera did write is kept even on cancel.
            if (photoFile.exists() && photoFile.length() == 0 && !photoFile.delete()) {
                LogTool.e(TAG, "failed to delete photo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadPhoto() {
        if (getActivity() == null) return;

        // notify media scanner to pick up file
        if (mCurrentPhotoPath != null) {
            // The media scan broadcast lets gallery apps index the new photo. It is sent before
            // the existence check, so it goes out even if the file is gone.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File photoFile = new File(mCurrentPhotoPath);
            Uri contentUri = Uri.fromFile(photoFile);
            mediaScanIntent.setData(contentUri);
            getActivity().sendBroadcast(mediaScanIntent);

            if (photoFile.exists()) {
                buildUploadFile(photoFile, "FILE_TYPE_IMAGE");
            }
        }
    }

    private void uploadVideo(Intent data) {
        if (data == null || getActivity() == null) return;

        // Queries the DATA column to turn the returned content URI into a filesystem path, since
        // buildUploadFile works with a File.
        String[] videoData = {MediaStore.Video.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(data.getData(), videoData, null, null, null);
        int columnIndexOfVideo = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // An empty cursor gives a null path, and then no upload is started.
        String videoPath = cursor.moveToFirst() ? cursor.getString(columnIndexOfVideo) : null;
        if (videoPath != null) {
            File videoFile = new File(videoPath);
            if (videoFile.exists() && videoFile.exists()) {
                buildUploadFile(videoFile, "FILE_TYPE_VIDEO");
            }
        }

        try {
            // Closing is wrapped in try/catch so a failed close is only logged.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildUploadFile(File file, String type) {
        // Every argument must be present and the file must still exist on disk, or the method
        // returns without closing the sheet.
        if (getActivity() == null || file == null || !file.exists() || type == null) return;

        // check the upload setting again before uploading
        if (!UploadRepository.getInstance().hasSetting()) {
            // With no upload setting the sheet just closes and nothing is queued.
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        ArrayList<FileItem> list = new ArrayList<>();
        FileItem item = new FileItem();
        item.setName(file.getName());
        item.setPath(file.getPath());
        item.setType(type);
        item.setSize(file.length());
        item.setModifyTimeStamp(file.lastModified());

        // For EZSYNC the value from getNASPath is used as the parent folder ID; for other types it
        // is used as the remote target path.
        String cloud = UploadRepository.getInstance().getCloudType();
        String uploadPath = UploadRepository.getInstance().getNASPath();

        // EzSync uploads skip the conflict prompt; the single item goes straight to UtilEzUpload
        // with the configured folder as its parent.
        if (cloud.equals("EZSYNC")) {
            item.setEzSyncParentFolderID(uploadPath);
            list.add(item);
            UtilEzUpload.getInstance(getActivity().getApplicationContext()).initialUpload(list);
            Toast.makeText(getActivity(), getString(R.string.download_hint_message), Toast.LENGTH_LONG).show();
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            list.add(item);
            // The target path is set before the conflict prompt, so it is already in place when
            // the prompt's callback starts the upload.
            UtilUpload.getInstance(getActivity().getApplicationContext()).setUploadTarget(uploadPath);
            UtilSameFileHandler.getInstance(getActivity()).checkConflictAlert(getActivity(), getString(R.string.actions_upload),
                    new UtilSameFileHandler.ActionCompleteListener() {
                        @Override
                        public void onAction(int action) {
                            if (getActivity() == null) return;

                            // Action 1 means overwrite; any other action value uploads with
                            // overwrite off.
                            boolean overwrite = (action == 1);
                            UtilUpload.getInstance(getActivity().getApplicationContext()).initialUpload(list, overwrite);
                            Toast.makeText(getActivity(), getString(R.string.download_hint_message), Toast.LENGTH_LONG).show();
                            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling the conflict prompt closes the sheet without queuing
                            // anything.
                            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    });
        }
    }

    private void buildUploadList() {
        if (getActivity() == null) return;

        // check the upload setting again before uploading
        if (!UploadRepository.getInstance().hasSetting()) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }

        String cloud = UploadRepository.getInstance().getCloudType();
        // The selection is read from the shared LocalFileRepository rather than from the result
        // intent, so the intent data is ignored for these request codes.
        ArrayList<FileItem> list = LocalFileRepository.getInstance().getSelectedFileList();

        if (cloud.equals("EZSYNC")) {
            // EzSync needs remote folder IDs before uploading, so folder creation runs in a
            // background task while a progress dialog blocks the screen.
            mProgressDialog = DialogTool.showProgressDialog(getActivity(), getString(R.string.LOADING));
            new UploadSheet.CreateEzSyncFolderTask(list).execute();
        } else {
            UtilSameFileHandler.getInstance(getActivity()).checkConflictAlert(getActivity(), getString(R.string.actions_upload),
                    new UtilSameFileHandler.ActionCompleteListener() {
                        @Override
                        public void onAction(int action) {
                            if (getActivity() == null) return;

                            // The conflict choice is made first and passed into the task, which
                            // uses it once the folders exist.
                            mProgressDialog = DialogTool.showProgressDialog(getActivity(), getString(R.string.LOADING));
                            new UploadSheet.CreateFileExplorerFolderTask(list, action).execute();
                        }

                        @Override
                        public void onCancel() {
                            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    });
        }
    }

    /**
     * Rebuilds each selected directory tree on the EzSync server one folder at a time, on a
     * background thread. Each folder creation returns a uid, which becomes the parent ID of that
     * folder's files and subfolders. All plain files, whether selected directly or found inside
     * folders, are collected in mEzSyncUploadList. onPostExecute hands that list to UtilEzUpload.
     */
    private class CreateEzSyncFolderTask extends AsyncTask<Void, Void, Void> {
        final private ArrayList<FileItem> mFileList;
        final private ArrayList<FileItem> mEzSyncUploadList;

        CreateEzSyncFolderTask(ArrayList<FileItem> list) {
            mFileList = list;
            mEzSyncUploadList = new ArrayList<>();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Returning early leaves the upload list empty; onPostExecute checks the setting again
            // and closes the sheet.
            if (!UploadRepository.getInstance().hasSetting()) return null;

            String uploadPath = UploadRepository.getInstance().getNASPath();

            for (FileItem item : mFileList) {
                if (item.getType().equals("FILE_TYPE_DIRECTORY")) {
                    // Top-level selected folders are created directly under the configured parent
                    // ID.
                    traverseFolder(uploadPath, item.getPath());
                } else {
                    item.setEzSyncParentFolderID(uploadPath);
                    mEzSyncUploadList.add(item);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getActivity() == null) return;

            // check the upload setting again before uploading
            if (!UploadRepository.getInstance().hasSetting()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // The listener hears about the new folders before any file is queued.
            CreateFolderListener listener = UploadRepository.getInstance().getCreateFolderListener();
            if (listener != null) {
                listener.onCreated();
            }

            UtilEzUpload.getInstance(getActivity().getApplicationContext()).initialUpload(this.mEzSyncUploadList);
            Toast.makeText(getActivity(), getString(R.string.download_hint_message), Toast.LENGTH_LONG).show();
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        /**
         * For example, folder A holds b.jpg and sub/c.jpg. A is created under currentParent and
         * returns uidA, and b.jpg is queued with uidA. Then sub is created under uidA and returns
         * uidSub, and c.jpg is queued with uidSub.
         */
        private void traverseFolder(String currentParent, String path) {
            File folder = new File(path);
            File[] paths = folder.listFiles();
            // The remote folder is created before the contents are listed, so empty or unreadable
            // folders (listFiles returning null) are still created on the server.
            String uid = createEzSyncFolder(currentParent, folder.getName());
            if (paths != null && paths.length > 0) {
                for (File child : paths) {
                    if (child.isDirectory()) {
                        traverseFolder(uid, child.getPath());
                    } else {
                        FileItem fileItem = new FileItem();
                        fileItem.setEzSyncParentFolderID(uid);
                        fileItem.setName(child.getName());
                        fileItem.setPath(child.getPath());
                        fileItem.setSize(child.length());
                        mEzSyncUploadList.add(fileItem);
                    }
                }
            }
        }

        /**
         * Makes a synchronous request, so it must run on a background thread. The call returns the
         * new folder's uid, or, when the server reports error code 5008, the uid parsed from that
         * reply. It returns "" on an HTTP failure, a null body, any other error or an exception.
         */
        private String createEzSyncFolder(String parentUid, String folderName) {
            String clientID = UtilEzLogin.getInstance().mDeviceInfo.getClientID();

            // A Retrofit service is built for each call from the current login IP, so a change of
            // address takes effect on the next folder.
            EzSyncService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class);
            Call<ResponseBody> call = service.createEzSyncFolder("create_folder", clientID, LoginInfoProvider.getInstance().getAccount(), parentUid, folderName);

            try {
                Response<ResponseBody> response = call.execute();
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body == null) return "";
                    // body.string() consumes the body, so the text is parsed once and reused for
                    // both the JSON checks and the Gson mapping.
                    JSONObject jsonObject = new JSONObject(body.string());

                    Gson gson = new Gson();
                    EzSyncFile file = gson.fromJson(jsonObject.toString(), EzSyncFile.class);

                    if (jsonObject.optBoolean("success", false)) {
                        return file.getUid();
                    } else {
                        int error_code = jsonObject.optInt("error_code", -1);
                        // 5008: the folder already exists
                        if (error_code == 5008) {
                            return file.getUid();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }
    }

    /**
     * Recreates the selected directory trees under the configured NAS path through
     * FileExplorerService, one path segment at a time. Files are not uploaded here; the task only
     * notes in hasFile that some were found. After that, onPostExecute passes the original
     * selection to UtilUpload with the overwrite choice.
     */
    private class CreateFileExplorerFolderTask extends AsyncTask<Void, Void, Void> {
        final private ArrayList<FileItem> mFileList;
        final private ArrayList<String> mFolderList;
        final private int mOverwriteType;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background work has finished.
         */
        private boolean hasFile = false;

        CreateFileExplorerFolderTask(ArrayList<FileItem> list, int overwriteType) {
            mFileList = list;
            mFolderList = new ArrayList<>();
            mOverwriteType = overwriteType;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!UploadRepository.getInstance().hasSetting()) return null;

            String parent = UploadRepository.getInstance().getNASPath();

            for (FileItem item : mFileList) {
                if (item.getType().equals("FILE_TYPE_DIRECTORY")) {
                    // Keeps the path up to and including its last slash. For example,
                    // "/sdcard/DCIM/Trip" gives "/sdcard/DCIM/", so the relative folder names
                    // start at "Trip".
                    String substring = item.getPath().substring(0, item.getPath().lastIndexOf("/") + 1);
                    traverseFolder(substring, item.getPath());

                    if (mFolderList != null) {
                        // Each collected relative path is created under the NAS path before the
                        // list is cleared. The clear matters: traverseFolder records a root folder
                        // only when the list is empty.
                        for (String folder : mFolderList) {
                            createFileExplorerFolder(parent, folder);
                        }

                        mFolderList.clear();
                    }
                } else {
                    hasFile = true;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (getActivity() == null) return;

            // check the upload setting again before uploading
            if (!UploadRepository.getInstance().hasSetting()) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            CreateFolderListener listener = UploadRepository.getInstance().getCreateFolderListener();
            if (listener != null) {
                listener.onCreated();
            }

            if (hasFile) {
                hasFile = false;
                // Same mapping as the single-file path: action 1 means overwrite.
                boolean overwrite = (mOverwriteType == 1);
                // The target is set again from the current setting right before the upload starts.
                UtilUpload.getInstance(getActivity().getApplicationContext()).setUploadTarget(UploadRepository.getInstance().getNASPath());
                UtilUpload.getInstance(getActivity().getApplicationContext()).initialUpload(mFileList, overwrite);
            }
            Toast.makeText(getActivity(), getString(R.string.download_hint_message), Toast.LENGTH_LONG).show();
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        /**
         * The first call of each walk records the root as a relative path; recursive calls find
         * the list non-empty and skip that step. For example, with parent "/sdcard/DCIM/" and
         * folder Trip containing Day1, the list becomes ["Trip", "Trip/Day1"].
         */
        private void traverseFolder(String parent, String path) {
            if (mFolderList.size() == 0) {
                String substring = path.replace(parent, "");
                mFolderList.add(substring);
            }

            File folder = new File(path);
            File[] paths = folder.listFiles();
            if (paths != null && paths.length > 0) {
                for (File child : paths) {
                    if (child.isDirectory()) {
                        String substring = child.getPath().replace(parent, "");
                        mFolderList.add(substring);
                        traverseFolder(parent, child.getPath());
                    } else {
                        hasFile = true;
                    }
                }
            }
        }

        /**
         * Splits the relative path on "/" and requests each segment in turn, starting from the
         * base path argument. The base is extended only after an HTTP-successful reply. For
         * example, base "/NAS" with "Trip/Day1" creates Trip in "/NAS", then Day1 in "/NAS/Trip".
         * The response body is not inspected.
         */
        public void createFileExplorerFolder(String localPath, String remoteFolder) {
            String[] folderArray = remoteFolder.split("/");
            FileExplorerService service = RetrofitFactory.createRetrofit(LoginInfoProvider.getInstance().getIpUrl(), FileExplorerService.class);

            for (String folder : folderArray) {
                Call<ResponseBody> call = service.createFolder("createdir", LoginInfoProvider.getInstance().getSid(), localPath, folder);
                try {
                    Response<ResponseBody> response = call.execute();
                    if (response.isSuccessful()) {
                        localPath += (File.separator + folder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetched from UploadRepository by both folder tasks and called once per batch, after the
     * remote folders are created and before files are queued.
     */
    public interface CreateFolderListener {
        public void onCreated();
    }
}
