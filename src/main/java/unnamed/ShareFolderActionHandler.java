/*
 * Handles the results of share-folder operations for a BaseShareFolderActivity, with actionIndex
 * choosing the branch of invoke. Branches 0 to 13 receive an ActionResult. Most of them call
 * hideLoading, then update the activity on an ActionSuccess and show the code and message of an
 * ErrorResult2; any other result type throws NoWhenBranchMatchedException. Branch 14 takes an
 * archive password and starts extraction from the shared ShareFolderConfigs.extractConfig. Every
 * other index takes a granted flag and may open the directory picker. Every branch returns Unit.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.offline.picker.DirectorySelectActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShareFolderActionHandler implements Function1 {
   /**
    * Selects the branch of invoke and so fixes what value must be: an ActionResult for 0 to 13, a
    * non-null String for 14 and a Boolean for any other index. A mismatch fails at the cast.
    */
   public final int actionIndex;
   public final BaseShareFolderActivity activity;

   public ShareFolderActionHandler(BaseShareFolderActivity baseShareFolderActivity, int actionIndex) {
      this.actionIndex = actionIndex;
      this.activity = baseShareFolderActivity;
   }

   @Override
   public final Object invoke(Object value) {
      int index = this.actionIndex;
      Unit unit = Unit.INSTANCE;
      BaseShareFolderActivity baseShareFolderActivity = this.activity;
      switch (index) {
         // Success clears confirmDialog, which the 50082 path below depends on, and then calls
         // onLoadFinished.
         case 0: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.confirmDialog = null;
               baseShareFolderActivity.onLoadFinished();
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               int code = error.code;
               // Code 50082 becomes an inline error on confirmDialog and returns without calling
               // showError. When confirmDialog is null, the code falls through to showError like
               // any other.
               if (code == 50082) {
                  Dialog dialog = baseShareFolderActivity.confirmDialog;
                  if (dialog != null) {
                     // A closed dialog is shown again so that the inline error appears on a
                     // visible dialog.
                     if (!dialog.isShowing()) {
                        dialog.show();
                     }

                     String message = baseShareFolderActivity.getString(R.string.error_folder_name_already_exists);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     BaseShareFolderActivity.showInputError(dialog, message);
                     return unit;
                  }
               }

               baseShareFolderActivity.showError(code, error.message);
            }

            return unit;
         }
         // On success, a task is marked as running and progress is tracked under the tag
         // extract_file, using the pid from the result data. Branches 2, 5, 9, 10 and 13 repeat
         // this pattern with the tags export, delete, copy, move and compress_file.
         case 1: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               // The cast requires the success data to be a ShareFolderActionResultData; other
               // data fails with ClassCastException.
               baseShareFolderActivity.showProgress("extract_file", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         case 2: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.showProgress("export", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Success changes nothing beyond hideLoading; only errors reach the user.
         case 3: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               // Success needs no UI change.
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Instead of calling hideLoading, this branch dismisses renameDialog when it is showing.
         // A successful result carries a File, which opens in TextFileReaderActivity with its name
         // and absolute path as the FILE_NAME and FILE_PATH extras.
         case 4: {
            ActionResult result = (ActionResult)value;
            Dialog dialog = baseShareFolderActivity.renameDialog;
            if (dialog != null && dialog.isShowing()) {
               LoadingDialog renameDialog = baseShareFolderActivity.renameDialog;
               if (renameDialog != null) {
                  renameDialog.dismiss();
               }
            }

            if (result instanceof ActionSuccess) {
               File textFile = (File)((ActionSuccess)result).data;
               // A null File throws here, before any Intent is built.
               Intrinsics.checkNotNullParameter(textFile, "textFile");
               Intent intent = new Intent(baseShareFolderActivity, TextFileReaderActivity.class);
               intent.putExtra("FILE_NAME", textFile.getName());
               intent.putExtra("FILE_PATH", textFile.getAbsolutePath());
               baseShareFolderActivity.startActivity(intent);
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         case 5: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.showProgress("delete", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Success clears errorDialog. onNameChanged runs only when the success is also a
         // RenameResult, so any other success changes no name.
         case 6: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.errorDialog = null;
               if (result instanceof RenameResult) {
                  baseShareFolderActivity.onNameChanged(((RenameResult)result).name);
               }
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               int code = error.code;
               // Code 50084 is handled like 50082 in branch 0, but on errorDialog and with the
               // file-name message. Without that dialog, it falls through to showError.
               if (code == 50084) {
                  Dialog dialog = baseShareFolderActivity.errorDialog;
                  if (dialog != null) {
                     if (!dialog.isShowing()) {
                        dialog.show();
                     }

                     String message = baseShareFolderActivity.getString(R.string.error_file_name_already_exists);
                     Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     BaseShareFolderActivity.showInputError(dialog, message);
                     return unit;
                  }
               }

               baseShareFolderActivity.showError(code, error.message);
            }

            return unit;
         }
         // Success calls setTaskRunning before onTaskCancelled.
         case 7: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.onTaskCancelled();
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Success passes the result data, which must be a List, to onItemsChanged after
         // setTaskRunning.
         case 8: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.onItemsChanged((List)((ActionSuccess)result).data);
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         case 9: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.showProgress("copy", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         case 10: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.showProgress("move", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Works like branch 4 but with loadingDialog, which is dismissed only if showing; then a
         // successful List goes to onListUpdated.
         case 11: {
            ActionResult result = (ActionResult)value;
            Dialog dialog = baseShareFolderActivity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
               LoadingDialog loadingDialog = baseShareFolderActivity.loadingDialog;
               if (loadingDialog != null) {
                  loadingDialog.dismiss();
               }
            }

            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.onListUpdated((List)((ActionSuccess)result).data);
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Dismisses loadingDialog like branch 11. Only the first file of a successful list
         // reaches onFileChosen; an empty list leaves the activity unchanged and shows no error.
         case 12: {
            ActionResult result = (ActionResult)value;
            Dialog dialog = baseShareFolderActivity.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
               LoadingDialog loadingDialog = baseShareFolderActivity.loadingDialog;
               if (loadingDialog != null) {
                  loadingDialog.dismiss();
               }
            }

            if (result instanceof ActionSuccess) {
               List files = (List)((ActionSuccess)result).data;
               if (!files.isEmpty()) {
                  baseShareFolderActivity.onFileChosen((File)files.get(0));
               }
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         case 13: {
            ActionResult result = (ActionResult)value;
            baseShareFolderActivity.hideLoading();
            if (result instanceof ActionSuccess) {
               baseShareFolderActivity.setTaskRunning();
               baseShareFolderActivity.showProgress("compress_file", ((ShareFolderActionResultData)((ActionSuccess)result).data).getPid());
            } else {
               if (!(result instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               ErrorResult2 error = (ErrorResult2)result;
               baseShareFolderActivity.showError(error.code, error.message);
            }

            return unit;
         }
         // Takes the password for an archive extraction. Each step re-reads the shared
         // ShareFolderConfigs.extractConfig field rather than keeping one reference. The password
         // is stored on the config before the checks below, so it stays there even when they fail.
         case 14: {
            String password = (String)value;
            Intrinsics.checkNotNullParameter(password, "pwd");
            ShareFolderExtractConfig config = ShareFolderConfigs.extractConfig;
            ShareFolderFile file = config != null ? config.getFile() : null;
            config = ShareFolderConfigs.extractConfig;
            String destination = config != null ? config.getDestination() : null;
            config = ShareFolderConfigs.extractConfig;
            Boolean overwrite = config != null ? Boolean.valueOf(config.getOverwrite()) : null;
            config = ShareFolderConfigs.extractConfig;
            if (config != null) {
               config.setPassword(password);
            }

            // overwrite is boxed from a primitive, so it is null only when the config was null. In
            // effect, the config, its file and its destination must all be present. For example, a
            // config with a null destination keeps the password and then reports error 9327.
            if (file != null && destination != null && overwrite != null) {
               // If the config has become null by this read, nothing is shown and nothing runs.
               config = ShareFolderConfigs.extractConfig;
               if (config != null) {
                  // Shows the applying message before extraction starts, and sets the password
                  // again on this reference.
                  String message = baseShareFolderActivity.getString(R.string.msg_applying);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  baseShareFolderActivity.showLoading(message);
                  config.setPassword(password);
                  ShareFolderBaseViewModel viewModel = baseShareFolderActivity.mViewModel;
                  // mViewModel must be set before this branch runs; otherwise Intrinsics throws
                  // UninitializedPropertyAccessException naming it.
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                     throw null;
                  }

                  viewModel.extractArchive();
               }
            } else {
               baseShareFolderActivity.showError(9327, "unable to extract file!");
            }

            return unit;
         }
         // Any index not matched above lands here and reads value as a Boolean; a null fails when
         // unboxed. False does nothing. True launches DirectorySelectActivity with ACTION 6
         // through fileLauncher, and nothing happens while fileLauncher is null.
         default: {
            boolean granted = (Boolean)value;
            if (granted) {
               Intent intent = new Intent(baseShareFolderActivity, DirectorySelectActivity.class);
               intent.putExtra("ACTION", 6);
               ActivityResultLauncher launcher = baseShareFolderActivity.fileLauncher;
               if (launcher != null) {
                  launcher.launch(intent, null);
               }
            }

            return unit;
         }
      }
   }
}
