/*
 * Shows a web page's loading progress on the progress bar of one of three help screens and marks
 * page console messages as handled. The kind value picks the activity type the stored activity is
 * cast to, so the two must agree or the cast throws.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.velveza.aidata.plus.settings.help.PrivacyActivity;
import com.velveza.aidata.plus.settings.help.SupportActivity;
import com.velveza.aidata.plus.settings.help.TermOfUseActivity;

public final class WebProgressClient extends WebChromeClient {

    // 0: privacy page, 1: support page, anything else: terms of use page
    public final int kind;
    public final AppCompatActivity activity;

    public WebProgressClient(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        Intrinsics.checkNotNullParameter(webView, "view");
        AppCompatActivity appCompatActivity = this.activity;
        // Each branch does the same steps against a different activity's binding.
        switch (this.kind) {
            case 0:
                super.onProgressChanged(webView, i);
                ProgressBar progressBar = ((PrivacyActivity) appCompatActivity).getBinding().progressBar;
                Intrinsics.checkNotNull(progressBar);
                // The bar is shown (0 is VISIBLE) and updated on every call, then hidden again (8
                // is GONE) when progress is 0 or at least 100. For example, 45 leaves it visible
                // at 45, while 100 hides it.
                progressBar.setVisibility(0);
                progressBar.setProgress(i);
                if (i >= 100 || i == 0) {
                    progressBar.setVisibility(8);
                    return;
                }
                return;
            case 1:
                // Support screen, with the same show, update and hide rule as the privacy branch.
                super.onProgressChanged(webView, i);
                ProgressBar progressBar2 = ((SupportActivity) appCompatActivity).getBinding().progressBar;
                Intrinsics.checkNotNull(progressBar2);
                progressBar2.setVisibility(0);
                progressBar2.setProgress(i);
                if (i >= 100 || i == 0) {
                    progressBar2.setVisibility(8);
                    return;
                }
                return;
            default:
                // Terms of use screen, used for any kind other than 0 or 1.
                super.onProgressChanged(webView, i);
                ProgressBar progressBar3 = ((TermOfUseActivity) appCompatActivity).getBinding().progressBar;
                Intrinsics.checkNotNull(progressBar3);
                progressBar3.setVisibility(0);
                progressBar3.setProgress(i);
                if (i >= 100 || i == 0) {
                    progressBar3.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.kind) {
            default:
                // Every kind returns true, which tells WebView that this client has handled the
                // console message.
                Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
                return true;
        }
    }
}
