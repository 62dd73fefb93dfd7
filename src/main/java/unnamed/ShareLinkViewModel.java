/*
 * A view model for share-link output that lays out up to three lines of centred text, sizes images
 * from the screen and launches file export on a coroutine. Its live data is created lazily but
 * fetched in the constructor, so it exists from the start. exportFile rejects null name, content
 * and path and hands every argument to an export coroutine started in the view model's scope.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

public final class ShareLinkViewModel extends AndroidViewModel {
    public ShareLinkSettings settings;
    public final Lazy themeLazy;
    public final MutableLiveData mutableState;
    
    public static StaticLayout createTextLayout(ShareLinkViewModel model, Context context, String text, int width, int colorRes, int align) {
        boolean z;
        Paint.Align align2;
        align2 = Paint.Align.CENTER;
        // Bit 64 of align turns underlining off, and when it is clear the text is underlined; the
        // alignment itself stays centred whatever align holds.
        if ((align & 64) == 0) {
            z = true;
        } else {
            z = false;
        }
        TextPaint paint23 = new TextPaint();
        paint23.setColor(context.getColor(colorRes));
        paint23.setUnderlineText(z);
        // The size is a fixed 48 pixels, so it does not scale with screen density.
        paint23.setTextSize(48f);
        paint23.setTextAlign(align2);
        // Text wraps at width, and past three lines the last shown line ends in an ellipsis.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint23, width).setMaxLines(3).setEllipsize(TextUtils.TruncateAt.END).build();
        Intrinsics.checkNotNullExpressionValue(layout, "build(...)");
        return layout;
    }

    public static int maxImageWidth(ShareLinkViewModel model) {
        Resources res = model.getApplication().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // Takes the shorter screen side, capped at 1080, and keeps 80% of it: 1080 by 2400 gives
        // 864, and 720 by 1280 gives 576.
        int min = w > h ? h : w;
        int minor = min > 1080 ? 1080 : min;
        int maxImageWidth = (int)(minor * 0.8f);
        return maxImageWidth;
    }
    
    public ShareLinkViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        themeLazy = LazyFactory.create(MutableLiveData::new);
        mutableState = (MutableLiveData) themeLazy.getValue();
    }
    
    public final void exportFile(Context context, String name, String content, boolean deferred, String path, Combiner callback) {
        Intrinsics.checkNotNullParameter((Object)name, "name");
        Intrinsics.checkNotNullParameter((Object)content, "content");
        Intrinsics.checkNotNullParameter((Object)path, "path");
        CoroutineScope scope = ViewModelScopes.of(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        // The coroutine is started on the main dispatcher and receives the callback along with the
        // checked strings.
        CoroutineLauncher.launch(scope, MainDispatcher.main, null, new ExportFileCoroutine(this, context, name, content, path, deferred, callback, null), 2);
    }

}
