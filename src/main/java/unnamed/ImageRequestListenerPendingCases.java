/*
 * Cases of ImageRequestListener waiting for their host classes to come into the build; each goes back into
 * ImageRequestListener's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.velveza.aidata.plus.R;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class ImageRequestListenerPendingCases {
    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.variant) {
        // kind 2: waits on FileBackupFailedHolder (out)
            case 2:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((ImageView) ((FileBackupFailedHolder) this.owner).binding.titleView).setVisibility(8);
                return false;
        // kind 3: waits on ItemMediaBinding (no such class in the tree yet), MusicGridHolder (no such class in the tree yet)
            case 3:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                MusicGridHolder musicGridHolder = (MusicGridHolder) this.owner;
                int color2 = musicGridHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                ItemMediaBinding itemMediaBinding2 = musicGridHolder.binding;
                ((TextView) itemMediaBinding2.titleView).setTextColor(color2);
                ((TextView) itemMediaBinding2.subtitleView).setTextColor(color2);
                ((ImageView) itemMediaBinding2.iconView).setVisibility(0);
                ((ConstraintLayout) itemMediaBinding2.infoLayout).setVisibility(8);
                ((Group) itemMediaBinding2.overlayGroup).setVisibility(0);
                return false;
        // kind 6: waits on FileBackupRecordHolder (no such class in the tree yet)
            case 6:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                ((ImageView) ((FileBackupRecordHolder) this.owner).binding.thumbnailImage).setVisibility(8);
                return false;
        // kind 8: waits on ItemMediaBinding (no such class in the tree yet), PhotoGridHolder (no such class in the tree yet)
            case 8:
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                PhotoGridHolder photoGridHolder = (PhotoGridHolder) this.owner;
                int color3 = photoGridHolder.itemView.getContext().getColor(R.color.itemFileGridModeMediaTextColor);
                ItemMediaBinding itemMediaBinding3 = photoGridHolder.binding;
                ((TextView) itemMediaBinding3.titleView).setTextColor(color3);
                ((TextView) itemMediaBinding3.subtitleView).setTextColor(color3);
                ((ImageView) itemMediaBinding3.iconView).setVisibility(0);
                ((ConstraintLayout) itemMediaBinding3.infoLayout).setVisibility(8);
                ((Group) itemMediaBinding3.overlayGroup).setVisibility(0);
                return false;
        }
    }

}
