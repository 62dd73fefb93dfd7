/*
 * Checks for and requests Storage Access Framework write access to a directory path, through a
 * lazily created process-wide singleton. hasSAFAuthorization compares the path with the
 * directories behind the app's persisted tree URI grants. showSAFInstructionDialog and
 * verifySAFAuthentication request a grant when none covers the path. On API levels 24 to 28 the
 * request goes straight to the system, using a StorageVolume access intent when one exists. On
 * other levels an instruction dialog is shown first, and the tree picker opens when OK is pressed.
 */
package com.velveza.library;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.tool.UtilGetDocumentFile;

import java.io.File;
import java.util.List;

public class SAFAuthenticationHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SAFAuthenticationHelper instance;
    /**
     * Request code passed to startActivityForResult, which callers match in onActivityResult.
     */
    public static int REQUEST_CODE_SAF_AUTHENTICATION_SAVED = 20137;
    public static SAFAuthenticationHelper getInstance() {
        if(instance == null) {
            synchronized(SAFAuthenticationHelper.class) {
                if(instance == null) {
                    instance = new SAFAuthenticationHelper();
                }
            }
        }

        return instance;
    }

    private SAFAuthenticationHelper(){}

    @Deprecated
    public boolean isNeedSAFAuthorization(Context context, String targetSavedPath) {
        return !checkRetainSAFAuthentication(context, targetSavedPath);
    }

    public boolean hasSAFAuthorization(Context context, String targetSavedPath) {
        return checkRetainSAFAuthentication(context, targetSavedPath);
    }

    /**
     * Returns false on devices with no activity able to handle the document tree picker.
     */
    public boolean canSAFAuthorization(Context context){
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    public void showSAFInstructionDialog(Activity activity, String targetSavedPath) {
        // A null or empty path, or an activity that is finishing or destroyed, returns silently
        // without showing anything.
        if(activity == null || activity.isFinishing()  || activity.isDestroyed() || targetSavedPath == null|| targetSavedPath.length() == 0){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            verifySAFAuthentication(activity, targetSavedPath);
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_sd_auth, null);
            TextView textView = view.findViewById(R.id.dialog_title);
            textView.setText(activity.getString(R.string.instruction_sd_authorization, activity.getString(R.string.app_name)));
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            new AlertDialog.Builder(activity)
                    .setView(view)
                    .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            verifySAFAuthentication(activity, targetSavedPath);
                        }
                    }).show();
        }
    }

    private void verifySAFAuthentication(Activity activity, String targetSavePath) {
        if(activity == null  || activity.isFinishing()  || activity.isDestroyed() || targetSavePath == null|| targetSavePath.length() == 0){
            return;
        }
        // Skips the request when a persisted grant already covers the path.
        if (checkRetainSAFAuthentication(activity, targetSavePath)) {
            return;
        }
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            StorageManager storageManager = activity.getSystemService(StorageManager.class);
            if(storageManager != null) {
                // getStorageVolume maps the path to the volume holding it;
                // createAccessIntent(null) asks for access to that whole volume.
                StorageVolume volume = storageManager.getStorageVolume(new File(targetSavePath));
                if (volume != null) {
                    intent = volume.createAccessIntent(null);
                }
            }
        }
        // Falls back to the generic tree picker when no scoped intent was built, including every
        // API level outside 24 to 28.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            // Exceptions, for example when no activity handles the intent, are only logged, and
            // the caller gets no result.
            activity.startActivityForResult(intent, REQUEST_CODE_SAF_AUTHENTICATION_SAVED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkRetainSAFAuthentication(Context context, String savePath) {
        if(context == null || savePath == null|| savePath.length() == 0){
            return false;
        }
        List<UriPermission> uriPermissions = context.getContentResolver().getPersistedUriPermissions();
        if(uriPermissions.size() == 0) {
            return false;
        }
        for(UriPermission info : uriPermissions) {
            // Each grant's tree URI is resolved to a file-system path; grants that resolve to null
            // are skipped.
            String targetDirectory = UtilGetDocumentFile.getInstance().getFullPathFromTreeUri(context, info.getUri());
            // Matches the granted directory itself or any path below it.
            if(targetDirectory != null && (savePath.equals(targetDirectory) || savePath.startsWith(targetDirectory.endsWith(File.separator) ? targetDirectory : targetDirectory + File.separator))) {
                // Re-taking the matching grant keeps it persisted. With a grant for
                // /storage/card1, the path /storage/card1/Movies matches but /storage/card10 does
                // not, because of the separator appended above.
                context.getContentResolver().takePersistableUriPermission(info.getUri(), (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                return true;
            }
        }
        return false;
    }
}
