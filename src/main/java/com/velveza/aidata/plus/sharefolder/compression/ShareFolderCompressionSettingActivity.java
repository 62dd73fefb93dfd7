/*
 * Lets the user choose how the selected share-folder entries are compressed: archive name, format,
 * level, mode and an optional password. onCreate derives a default name from
 * ShareFolderConfigs.entries, loads the last format, level and mode from SettingsHolder
 * preferences, copies the binding's views into fields and wires the listeners. Tapping a row opens
 * a picker sheet or dialog, and the password switch re-runs updateApplyButton. Pressing apply
 * writes a ShareFolderCompressConfig into the static ShareFolderConfigs.compressConfig, returns
 * RESULT_OK with an empty intent and finishes. The view fields are null until onCreate assigns
 * them.
 */
package com.velveza.aidata.plus.sharefolder.compression;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.ApiServiceFactory;
import unnamed.CallbackDispatcher2;
import unnamed.CompressFormatSheet;
import unnamed.CompressLevelDialog;
import unnamed.CompressModeSheet;
import unnamed.CompressionSettingBinding;
import unnamed.FormatSelectionListener;
import unnamed.InsetsHandler;
import unnamed.LazyKt;
import unnamed.SettingChoiceCallbacks;
import unnamed.NavigationClickListener;
import unnamed.SettingsHolder;
import unnamed.ShareFolderConfigs;
import unnamed.StringUtils;
import unnamed.TextChangeWatcher;
import unnamed.Intrinsics;

public final class ShareFolderCompressionSettingActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
  public static final int UNSET_FLAG = 0;
  /**
   * Inflated on the first getBinding call, which onCreate makes inside setContentView; later calls
   * return that same binding instance through the Lazy.
   */
  public final Lazy binding$delegate = LazyKt.lazy(() -> CompressionSettingBinding.inflate(getLayoutInflater()));
  /**
   * Default name derived in onCreate from the selected entries; it stays null when nothing is
   * selected, and editorName is seeded from it.
   */
  public String archiveName;

  /**
   * Selection state read back on apply. These defaults match the preference fallbacks in onCreate:
   * "7z", level -1 and mode 1. The fields are boxed and so could be null, which onClick and
   * onCreate cover by falling back to the same defaults.
   */
  public String compressFormat = "7z";
  public Integer compressLevel = -1;
  public Integer compressMode = 1;

  /**
   * View references copied from the binding in onCreate. Each is null until then, and every method
   * that touches one throws through Intrinsics.throwUninitializedPropertyAccessException if it is
   * still unset.
   */
  public Toolbar toolbar;
  public TextInputLayout editorNameLayout;
  public TextInputEditText editorName;
  public LinearLayout layoutFormat;
  public TextView formatTitle;
  public TextView formatContent;
  public LinearLayout layoutLevel;
  public TextView levelTitle;
  public TextView levelContent;
  public LinearLayout layoutMode;
  public TextView modeTitle;
  public TextView modeContent;
  public SwitchCompat switchPwd;
  public TextInputLayout editorPwdLayout;
  public TextInputEditText editorPwd;
  public TextInputLayout editorPwdConfirmLayout;
  public TextInputEditText editorPwdConfirm;
  public TextView footerApplyBtn;

  /**
   * Maps a format key to its display string; only "7z" and "zip" are known, and any other key
   * yields an empty label rather than an error. A null key would throw in the string switch, so
   * callers substitute "7z" first.
   */
  public final String getFormatLabel(String format) {
    String label;
    switch (format) {
      case "7z":
        String string = this.getString(R.string.compress_format_7z);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        label = string;
        break;
      case "zip":
        String string2 = this.getString(R.string.compress_format_zip);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        label = string2;
        break;
      default:
        label = "";
    }
    return label;
  }

  /**
   * Only the levels -1, 1, 5 and 7 have labels. -1 is the fallback used when no level is stored,
   * so it maps to the default-level text; a value such as 3 yields an empty string.
   */
  public final String getLevelLabel(int level) {
    String label;
    switch (level) {
      case -1:
        String string = this.getString(R.string.compress_level_default);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        label = string;
        break;
      case 1:
        String string2 = this.getString(R.string.compress_level_low);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        label = string2;
        break;
      case 5:
        String string3 = this.getString(R.string.compress_level_medium);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        label = string3;
        break;
      case 7:
        String string4 = this.getString(R.string.compress_level_high);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        label = string4;
        break;
      default:
        label = "";
    }
    return label;
  }

  public final CompressionSettingBinding getBinding() {
    return (CompressionSettingBinding) this.binding$delegate.getValue();
  }

  /**
   * Modes 1 to 4 map to the add, update, freshen and sync labels in that order. 1 is the fallback
   * when no mode is stored, and any value outside 1..4 gives an empty label.
   */
  public final String getModeLabel(int mode) {
    String label;
    switch (mode) {
      case 1:
        String string = this.getString(R.string.compress_mode_add);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        label = string;
        break;
      case 2:
        String string2 = this.getString(R.string.compress_mode_update);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        label = string2;
        break;
      case 3:
        String string3 = this.getString(R.string.compress_mode_freshen);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        label = string3;
        break;
      case 4:
        String string4 = this.getString(R.string.compress_mode_sync);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        label = string4;
        break;
      default:
        label = "";
    }
    return label;
  }

  /**
   * Recomputes whether apply may be pressed from the current editor text. With the password switch
   * on, the name, password and confirmation must all be non-empty and the two passwords must match
   * exactly: name "docs" with password "ab" and confirm "ab" enables it, while confirm "aB"
   * disables it. With the switch off, only the name must be non-empty and the password fields are
   * ignored.
   */
  public final void updateApplyButton() {
    SwitchCompat switchCompat = this.switchPwd;
    if (switchCompat == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSwitchPwd");
      throw null;
    }

    boolean enabled;
    if (switchCompat.isChecked()) {

      AppCompatEditText appCompatEditText = this.editorName;
      if (appCompatEditText == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorName");
        throw null;
      }

      boolean id_available = String.valueOf(appCompatEditText.getText()).length() > 0;

      AppCompatEditText appCompatEditText1 = this.editorPwd;
      if (appCompatEditText1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwd");
        throw null;
      }

      boolean pwd_available = String.valueOf(appCompatEditText1.getText()).length() > 0;

      AppCompatEditText appCompatEditText2 = this.editorPwdConfirm;
      if (appCompatEditText2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwdConfirm");
        throw null;
      }

      boolean pwdconfirm_available = String.valueOf(appCompatEditText2.getText()).length() > 0;

      AppCompatEditText appCompatEditText3 = this.editorPwd;
      if (appCompatEditText3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwd");
        throw null;
      }

      String pwd = String.valueOf(appCompatEditText3.getText());
      AppCompatEditText appCompatEditText4 = this.editorPwdConfirm;
      if (appCompatEditText4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwdConfirm");
        throw null;
      }

      boolean pwd_equal = pwd.equals(String.valueOf(appCompatEditText4.getText()));
      enabled = id_available && pwd_available && pwdconfirm_available && pwd_equal;
    } else {

      AppCompatEditText appCompatEditText5 = this.editorName;
      if (appCompatEditText5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorName");
        throw null;
      }

      enabled = String.valueOf(appCompatEditText5.getText()).length() > 0;
    }

    TextView textView = this.footerApplyBtn;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFooterApplyBtn");
      throw null;
    }

    textView.setEnabled(enabled);

    TextView textView1 = this.footerApplyBtn;
    if (textView1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFooterApplyBtn");
      throw null;
    }

    // The text color follows the enabled flag, so a disabled button also looks disabled; both
    // colors come from resources.
    int color = enabled ? this.getColor(R.color.bottomConfirmEnableTextColor) : this.getColor(R.color.bottomConfirmDisableTextColor);
    textView1.setTextColor(color);
  }

  /**
   * Reacts only to the password switch. It shows or hides both password layouts together and then
   * re-runs updateApplyButton, because the enabling rule differs between switch on and switch off.
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Intrinsics.checkNotNullParameter(buttonView, "buttonView");
    SwitchCompat switchPwdView = this.switchPwd;

    if (switchPwdView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSwitchPwd");
      throw null;
    }
    if (buttonView.equals(switchPwdView)) {
      View layout1 = this.editorPwdLayout;
      if (layout1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwdLayout");
        throw null;
      }

      // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the space the fields took in the
      // layout.
      int visibility = isChecked ? 0 : 8;
      layout1.setVisibility(visibility);

      View layout2 = this.editorPwdConfirmLayout;
      visibility = isChecked ? 0 : 8;
      if (layout2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorPwdConfirmLayout");
        throw null;
      }

      layout2.setVisibility(visibility);
      this.updateApplyButton();
    }
  }

  /**
   * Dispatches by view id. A null view gives a null id and falls through to the final return, as
   * does any id not handled here.
   */
  @Override
  public void onClick(View v) {
    Integer viewId = v != null ? v.getId() : null;

    if (viewId != null && viewId == R.id.layout_format) {
      CompressFormatSheet compressFormatSheet = new CompressFormatSheet();
      compressFormatSheet.formatListener = new FormatSelectionListener(5, this);
      // The sheet is shown with the compress_format string as its fragment tag; the level and mode
      // pickers below reuse that same tag.
      compressFormatSheet.show(this.getSupportFragmentManager(), this.getString(R.string.compress_format));

    } else if (viewId != null && viewId == R.id.layout_level) {
      CompressLevelDialog compressLevelDialog = new CompressLevelDialog();
      compressLevelDialog.listener = new CallbackDispatcher2(9, this);
      compressLevelDialog.show(this.getSupportFragmentManager(), this.getString(R.string.compress_format));
    } else if (viewId != null && viewId == R.id.layout_mode) {
      CompressModeSheet compressModeDialog = new CompressModeSheet();
      compressModeDialog.listener = new SettingChoiceCallbacks(12, this);
      compressModeDialog.show(this.getSupportFragmentManager(), this.getString(R.string.compress_format));

    } else if (viewId != null && viewId == R.id.select_confirm) {
      List<ShareFolderFile> shareFolderFileList = ShareFolderConfigs.entries;
      AppCompatEditText appCompatEditText = this.editorName;
      if (appCompatEditText == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mEditorName");
        throw null;
      }

      // Apply path: the name is taken as typed, and the password only when the switch is on. With
      // the switch off, archivePwd stays null even if the password fields still hold text.
      String archiveName = String.valueOf(appCompatEditText.getText());
      String archivePwd = null;
      SwitchCompat switchCompat = this.switchPwd;
      if (switchCompat == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSwitchPwd");
        throw null;
      }

      if (switchCompat.isChecked()) {
        AppCompatEditText appCompatEditText1 = this.editorPwd;
        if (appCompatEditText1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mEditorPwd");
          throw null;
        }
        archivePwd = String.valueOf(appCompatEditText1.getText());
      }

      // Null state values fall back to the same defaults as the fields and the preference reads,
      // so the stored config always gets a non-null format and numeric level and mode.
      String archiveFormat = this.compressFormat;
      if (archiveFormat == null) {
        archiveFormat = "7z";
      }

      Integer level = this.compressLevel;
      int archiveLevel = level != null ? level.intValue() : -1;
      Integer mode = this.compressMode;
      int archiveMode = mode != null ? mode.intValue() : 1;

      // The result intent below carries no extras, so ShareFolderConfigs.compressConfig is where
      // the chosen settings are left.
      ShareFolderConfigs.compressConfig = new ShareFolderCompressConfig(archiveName, archivePwd, archiveFormat, archiveLevel, archiveMode);

      Intent intent = new Intent();
      this.setResult(RESULT_OK, intent);
      this.finish();
    } else {
      return;
    }
  }

  /**
   * Order matters. The default name and stored preferences are computed before the views are
   * filled. The view fields must be copied from the binding before any label or listener code
   * reads them, since each read throws while its field is null.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(this.getBinding().root);
    String generatedArchiveName = null;

    // Default name: none when nothing is selected. A single entry is named after itself, and
    // several entries are named after the first entry's parent folder.
    if (!ShareFolderConfigs.entries.isEmpty()) {
      ShareFolderFile firstItem = (ShareFolderFile) ShareFolderConfigs.entries.get(0);
      if (ShareFolderConfigs.entries.size() == 1) {
        if (firstItem.isDirectory()) {
          generatedArchiveName = firstItem.getFilename();
        } else {
          // The filename is cut at the index StringUtils.indexOf returns. When that index is
          // negative, the whole filename is kept, so a name with no match stays unchanged.
          int extensionIndex = StringUtils.indexOf(firstItem.getFilename(), ".", 6);
          generatedArchiveName = extensionIndex >= 0 ? firstItem.getFilename().substring(0, extensionIndex) : firstItem.getFilename();
          Intrinsics.checkNotNullExpressionValue(generatedArchiveName, "substring(...)");
        }
      } else {

        // For a multi-entry selection, only the first entry's parent path is read.
        String parentPath = firstItem.getParentPath();
        int pathDepth;
        // The "/home" prefix check ignores case. Slashes are counted over the whole path:
        // "/home/user" has 2 and is named "home", while "/home/user/docs" has 3 and yields "docs".
        if (StringsKt.startsWith(parentPath, "/home", true)) {
          pathDepth = 0;
          int i = 0;

          for (int length = parentPath.length(); i < length; ++i) {
            if (parentPath.charAt(i) == '/') {
              ++pathDepth;
            }
          }

          // Items directly inside a user's home folder are named "home"
          if (pathDepth == 2) {
            generatedArchiveName = "home";
          } else {
            // Keeps what follows the last "/". If the path has no "/", lastIndexOf returns
            // -1, the +1 makes this substring(0), which keeps the whole path.
            generatedArchiveName = parentPath.substring(parentPath.lastIndexOf('/') + 1);
            Intrinsics.checkNotNullExpressionValue(generatedArchiveName, "substring(...)");
          }
        } else {
          // Outside /home, the last path segment is used: "/sdcard/Music" gives "Music". A path
          // ending in "/" gives an empty name.
          generatedArchiveName = parentPath.substring(parentPath.lastIndexOf('/') + 1);
          Intrinsics.checkNotNullExpressionValue(generatedArchiveName, "substring(...)");
        }
      }
    }

    // Null when there were no entries; the later setText(null) then leaves the name field empty.
    this.archiveName = generatedArchiveName;

    // Choices stored by earlier runs. If the preferences object is null or the stored format is
    // null, the defaults "7z", -1 and 1 are used, which are all values the label methods know.
    SettingsHolder settingsHub = SettingsHolder.Companion.getInstance(this);

    SharedPreferences sharedPreferences;
    String format;
    // The labeled block exits early once a non-null stored format is read. Falling off its end
    // means there are no preferences or the value is null, so the "7z" default is taken.
    readFormat:
    {
      sharedPreferences = settingsHub.preferences;
      if (sharedPreferences != null) {
        format = sharedPreferences.getString("KEY_COMPRESS_FORMAT", "7z");
        if (format != null) {
          break readFormat;
        }
      }

      format = "7z";
    }

    this.compressFormat = format;

    SharedPreferences levelPrefs = settingsHub.preferences;
    this.compressLevel = levelPrefs != null ? levelPrefs.getInt("KEY_COMPRESS_LEVEL", -1) : -1;

    sharedPreferences = settingsHub.preferences;
    this.compressMode = sharedPreferences != null ? sharedPreferences.getInt("KEY_COMPRESS_MODE", 1) : 1;

    // The format, level and mode rows are three instances of one row layout, each exposing root,
    // title and content views.
    this.toolbar = this.getBinding().toolbar;
    this.editorNameLayout = this.getBinding().editorNameLayout;
    this.editorName = this.getBinding().editorName;
    this.layoutFormat = this.getBinding().item.root;
    this.formatTitle = this.getBinding().item.title;
    this.formatContent = this.getBinding().item.content;

    this.layoutLevel = this.getBinding().levelItem.root;
    this.levelTitle = this.getBinding().levelItem.title;
    this.levelContent = this.getBinding().levelItem.content;

    this.layoutMode = this.getBinding().modeItem.root;
    this.modeTitle = this.getBinding().modeItem.title;
    this.modeContent = this.getBinding().modeItem.content;

    this.switchPwd = this.getBinding().switchPwd;
    this.editorPwdLayout = this.getBinding().editorPwdLayout;
    this.editorPwd = this.getBinding().editorPwd;

    this.editorPwdConfirmLayout = this.getBinding().editorPwdConfirmLayout;
    this.editorPwdConfirm = this.getBinding().editorPwdConfirm;

    CompressionSettingBinding.Footer footer = this.getBinding().footer;
    this.footerApplyBtn = this.getBinding().footer.applyButton;
    ConstraintLayout root = this.getBinding().root;
    InsetsHandler insetsHandler = ApiServiceFactory.getInsets(root, "getRoot(...)", 15);
    ViewCompat.setOnApplyWindowInsetsListener(root, insetsHandler);

    Toolbar toolbar = this.toolbar;
    if (toolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
      throw null;
    }

    toolbar.setTitle(this.getString(R.string.action_compress));

    toolbar = this.toolbar;
    if (toolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
      throw null;
    }

    toolbar.setNavigationOnClickListener(new NavigationClickListener(15, this));

    LinearLayout linearLayout = this.layoutFormat;
    if (linearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutFormat");
      throw null;
    }

    // All three rows share this activity as their click listener, and onClick tells them apart by
    // view id.
    linearLayout.setOnClickListener(this);

    linearLayout = this.layoutLevel;
    if (linearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutLevel");
      throw null;
    }

    linearLayout.setOnClickListener(this);

    linearLayout = this.layoutMode;
    if (linearLayout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutMode");
      throw null;
    }

    linearLayout.setOnClickListener(this);

    SwitchCompat switchPwd = this.switchPwd;
    if (switchPwd == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSwitchPwd");
      throw null;
    }

    switchPwd.setOnCheckedChangeListener(this);

    AppCompatEditText appCompatEditText = this.editorName;
    if (appCompatEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEditorName");
      throw null;
    }

    appCompatEditText.setText(this.archiveName);

    TextView textView = this.formatTitle;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFormatTitle");
      throw null;
    }

    textView.setText(this.getString(R.string.compress_format));

    textView = this.formatContent;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFormatContent");
      throw null;
    }

    // compressFormat was just set from preferences, but the null fallback still keeps
    // getFormatLabel's switch from throwing.
    format = this.compressFormat;
    if (format == null) {
      format = "7z";
    }

    textView.setText(this.getFormatLabel(format));

    textView = this.levelTitle;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLevelTitle");
      throw null;
    }

    textView.setText(this.getString(R.string.compress_level));

    textView = this.levelContent;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLevelContent");
      throw null;
    }

    // A null level unboxes to -1 here and so shows the default-level label.
    textView.setText(this.getLevelLabel(this.compressLevel != null ? this.compressLevel : -1));

    textView = this.modeTitle;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mModeTitle");
      throw null;
    }

    textView.setText(this.getString(R.string.compress_mode));

    textView = this.modeContent;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mModeContent");
      throw null;
    }

    // A null mode falls back to 1, the add-mode label.
    textView.setText(this.getModeLabel(this.compressMode != null ? this.compressMode : 1));

    textView = this.footerApplyBtn;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFooterApplyBtn");
      throw null;
    }

    textView.setText(this.getString(R.string.action_compress));

    textView = this.footerApplyBtn;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mFooterApplyBtn");
      throw null;
    }

    // The apply button shares the same onClick. Its id must be R.id.select_confirm for the apply
    // path to run; otherwise the tap reaches the final return.
    textView.setOnClickListener(this);

    appCompatEditText = this.editorName;
    if (appCompatEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEditorName");
      throw null;
    }

    // The watchers are attached only after the name field was filled above, so that initial
    // setText does not reach them. Each editor gets its own watcher with a different integer
    // argument.
    appCompatEditText.addTextChangedListener(new TextChangeWatcher(this, 0));

    appCompatEditText = this.editorPwd;
    if (appCompatEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEditorPwd");
      throw null;
    }

    appCompatEditText.addTextChangedListener(new TextChangeWatcher(this, 1));

    appCompatEditText = this.editorPwdConfirm;
    if (appCompatEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEditorPwdConfirm");
      throw null;
    }

    appCompatEditText.addTextChangedListener(new TextChangeWatcher(this, 2));
  }

}
