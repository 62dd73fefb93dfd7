/*
 * Holds references to the views of a web page screen: a root RelativeLayout, a toolbar, a progress
 * bar and a WebView. Each is set once in the constructor, which takes the progress bar before the
 * toolbar.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

public final class WebViewBinding {
    public final RelativeLayout rootView;
    public final Toolbar toolBar;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(RelativeLayout rootView, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolBar = toolbar;
        this.webView = webView;
    }
}
