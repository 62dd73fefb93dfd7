/*
 * A full-screen page that inflates a music layout and handles clicks on its thumbnail, hint, root
 * and play views itself. A click on play opens MusicActivity for the inherited file, passing its
 * download URL and name. Any other click toggles full screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

public final class FullscreenFragment extends FullScreenPageFragment implements View.OnClickListener {
  public FragmentFullscreenBinding binding;

  /**
   * binding is assigned before the first listener is set. Each later access is checked and throws
   * the uninitialized-property error naming mBinding if the field is null.
   */
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        (binding = FragmentFullscreenBinding.inflateMusic(layoutInflater, viewGroup)).thumbnailView.setOnClickListener(this);
        FragmentFullscreenBinding fragmentFullscreenBinding2 = binding;
        if (fragmentFullscreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentFullscreenBinding2.hintView.setOnClickListener(this);
        FragmentFullscreenBinding fragmentFullscreenBinding3 = binding;
        if (fragmentFullscreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentFullscreenBinding3.rootView.setOnClickListener(this);
        FragmentFullscreenBinding fragmentFullscreenBinding4 = binding;
        if (fragmentFullscreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        fragmentFullscreenBinding4.playView.setOnClickListener(this);
        FragmentFullscreenBinding fragmentFullscreenBinding5 = binding;
        if (fragmentFullscreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout root = fragmentFullscreenBinding5.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

  @Override
  public final void onClick(View view) {
    Integer num;
    if (view != null) {
      num = view.getId();
    } else {
      num = null;
    }
    // A null view counts as a non-play click, so it also toggles full screen.
    if (num == null || num.intValue() != R.id.play) {
      toggleFullScreen();
      return;
    }
    ShareFolderFile shareFolderFile = file;
    // With no file, a play click does nothing.
    if (shareFolderFile != null) {
      // The URL carries the session of AppConfig's login (no token to hand to a helper).
      String url = ShareFolderRepository.buildDownloadUrl(shareFolderFile);
      FragmentActivity activity = getActivity();
      // A detached fragment has no activity, so the click is dropped.
      if (activity != null) {
        Intent intent = new Intent();
        intent.setClass(activity, MusicActivity.class);
        // MusicActivity receives the link under URL and the display name under FILE_NAME.
        intent.putExtra("URL", url);
        intent.putExtra("FILE_NAME", shareFolderFile.getFilename());
        startActivity(intent);
      }
    }
  }

}
