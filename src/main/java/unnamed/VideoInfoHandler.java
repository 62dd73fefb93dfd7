/*
 * Reacts to ActionResult callbacks for a shared-folder video info screen, with the kind field
 * picking the behavior. Kind 0 turns a success into video-info items for the fragment's adapter.
 * Any other kind loads the preview on success, and on error shows the thumbnail and hides the
 * progress bar. ErrorResult2 is the only other accepted result; anything else throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderVideoInformationData;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoInfoHandler implements Function1 {
   public final int kind;
   public final ShareFolderVideoInfoFragment owner;

   public VideoInfoHandler(ShareFolderVideoInfoFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object event) {
      ActionResult response = (ActionResult)event;
      ShareFolderVideoInfoFragment fragment;
      switch(this.kind) {
         case 0:
            if (response instanceof ActionSuccess) {
               fragment = this.owner;
               ActionSuccess success = (ActionSuccess)response;
               Context context = fragment.getContext();
               // Any missing piece, whether no context, no folderFile or no adapter, makes the
               // success a silent no-op.
               if (context != null) {
                  ShareFolderFile file = fragment.folderFile;
                  if (file != null) {
                     ArrayList items = SharePreviewViewModel.buildVideoInfoItems(context, file,
                           ((ShareFolderVideoInformationData)success.data).getVideoInformation());
                     ShareFolderInformationAdapter adapter = fragment.adapter;
                     if (adapter != null) {
                        adapter.setItems(items);
                     }
                  }
               }
            } else if (!(response instanceof ErrorResult2)) {
               throw new NoWhenBranchMatchedException();
            }

            return Unit.INSTANCE;
         // Every kind but 0, negative ones included, lands here.
         default:
            if (response instanceof ActionSuccess) {
               // The NAS's image is ready: the page loads it. Only the error path touches views here.
               this.owner.loadPreview();
            } else {
               if (!(response instanceof ErrorResult2)) {
                  throw new NoWhenBranchMatchedException();
               }

               fragment = this.owner;
               FileDetailBinding binding = fragment.binding;
               // A null binding throws UninitializedPropertyAccessException naming binding.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ImageView thumbnail = binding.thumbnail;
               Intrinsics.checkNotNullExpressionValue(thumbnail, "thumbnail");
               // 0 is View.VISIBLE and, below, 8 is View.GONE, so the thumbnail stays up in place
               // of the progress bar.
               thumbnail.setVisibility(0);
               // binding is read again before the second view, and the same null check applies.
               binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ProgressBar progress = binding.progressBar;
               Intrinsics.checkNotNullExpressionValue(progress, "progress");
               progress.setVisibility(8);
            }

            return Unit.INSTANCE;
      }
   }
}
