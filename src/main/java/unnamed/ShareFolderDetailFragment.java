package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;

import java.util.WeakHashMap;

public final class ShareFolderDetailFragment extends ShareFolderFileSheet implements View.OnClickListener {
    public ShareFolderFileBinding binding;
    public final Lazy defaultConstraints = Lazies.lazy(new ConstraintSetSupplier(this, 0));
    public final Lazy wideConstraints = Lazies.lazy(new ConstraintSetSupplier(this, 1));

    @Override
    public final void setFileName(String name) {
        Intrinsics.f(name, "name");
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding != null) {
            shareFolderFileBinding.fileName.setText(name);
        } else {
            Intrinsics.l("binding");
            throw null;
        }
    }

    public final void applyConstraints(int orientation) {
        ShareFolderFileBinding shareFolderFileBinding = this.binding;
        if (shareFolderFileBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        LayoutTransitions.beginDelayed(shareFolderFileBinding.rootLayout, null);
        if (orientation == 2) {
            androidx.constraintlayout.widget.d value = (androidx.constraintlayout.widget.d) this.wideConstraints.getValue();
            ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
            if (shareFolderFileBinding2 != null) {
                value.a(shareFolderFileBinding2.rootLayout);
                return;
            } else {
                Intrinsics.l("binding");
                throw null;
            }
        }
        androidx.constraintlayout.widget.d value2 = (androidx.constraintlayout.widget.d) this.defaultConstraints.getValue();
        ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
        if (shareFolderFileBinding3 != null) {
            value2.a(shareFolderFileBinding3.rootLayout);
        } else {
            Intrinsics.l("binding");
            throw null;
        }
    }

    @Override
    public final View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        ShareFolderFileBinding inflated = ShareFolderFileBinding.inflate(inflater, container);
        this.binding = inflated;
        ConstraintLayout constraintLayout = inflated.rootLayout;
        InsetsHandler insetsHandler = InsetsHelper.createHandler(constraintLayout, "getRoot(...)", 5);
        WeakHashMap viewCache = ViewCompatTags.tags;
        ViewInsets.setInsetsHandler(constraintLayout, insetsHandler);
        applyConstraints(F().getConfiguration().orientation);
        ShareFolderFile file = this.shareFile;
        if (file != null) {
            Context context = B();
            String sizeMessage;
            if (context == null || (sizeMessage = file.getSizeMessage(context)) == null) {
                sizeMessage = "";
            }
            int thumbnail = file.getThumbnail();
            ShareFolderFileBinding shareFolderFileBinding = this.binding;
            if (shareFolderFileBinding != null) {
                shareFolderFileBinding.thumbnail.setImageResource(thumbnail);
                ShareFolderFileBinding shareFolderFileBinding2 = this.binding;
                if (shareFolderFileBinding2 != null) {
                    shareFolderFileBinding2.fileName.setText(file.getFilename());
                    ShareFolderFileBinding shareFolderFileBinding3 = this.binding;
                    if (shareFolderFileBinding3 != null) {
                        shareFolderFileBinding3.fileSize.setText(sizeMessage);
                    } else {
                        Intrinsics.l("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.l("binding");
                    throw null;
                }
            } else {
                Intrinsics.l("binding");
                throw null;
            }
        }
        ShareFolderFileBinding shareFolderFileBinding4 = this.binding;
        if (shareFolderFileBinding4 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        shareFolderFileBinding4.open.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding5 = this.binding;
        if (shareFolderFileBinding5 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        shareFolderFileBinding5.rootLayout.setOnClickListener(this);
        ShareFolderFileBinding shareFolderFileBinding6 = this.binding;
        if (shareFolderFileBinding6 != null) {
            ConstraintLayout constraintLayout2 = shareFolderFileBinding6.rootLayout;
            Intrinsics.e(constraintLayout2, "getRoot(...)");
            return constraintLayout2;
        }
        Intrinsics.l("binding");
        throw null;
    }

    @Override
    public final void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.open) {
            ShareFolderFullScreenActivity shareFolderFullScreenActivity = this.fullScreenActivity;
            if (shareFolderFullScreenActivity != null) {
                if (shareFolderFullScreenActivity.viewModel != null) {
                    ShareFolderFile fileAt = ShareFolderViewModel3.getFileAt(shareFolderFullScreenActivity.position);
                    if (fileAt != null) {
                        shareFolderFullScreenActivity.renameDialog = DialogUtils.createProgressDialog(shareFolderFullScreenActivity, shareFolderFullScreenActivity.getString(R.string.msg_loading), shareFolderFullScreenActivity.getString(R.string.cancel), new DialogClickListener(shareFolderFullScreenActivity, 0));
                        ShareFolderViewModel2 shareFolderViewModel2 = shareFolderFullScreenActivity.mViewModel;
                        if (shareFolderViewModel2 != null) {
                            ShareFolderViewModel2.queueSingleFile(shareFolderViewModel2, fileAt);
                            Dialog dialog = shareFolderFullScreenActivity.renameDialog;
                            if (dialog != null) {
                                dialog.show();
                                return;
                            }
                            return;
                        }
                        Intrinsics.l("mViewModel");
                        throw null;
                    }
                    return;
                }
                Intrinsics.l("mViewModel");
                throw null;
            }
            return;
        }
        z0();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.f(newConfig, "newConfig");
        this.z0 = true;
        applyConstraints(newConfig.orientation);
    }
}
