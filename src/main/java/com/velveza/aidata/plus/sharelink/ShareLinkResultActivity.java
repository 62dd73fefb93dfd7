/*
 * Reads the finished link and its settings from ShareLinkCache and lays them out: all links joined
 * by newlines in one text, an expiry line, and copy and share buttons for that text. When the
 * result holds at least one file, the first file's link is also drawn as a QR code. Save and share
 * then pass that link to ShareLinkViewModel.exportFile, which writes a PNG named after the file to
 * a different path for each. With no result or no files, share sends only the text and save is
 * hidden.
 */
package com.velveza.aidata.plus.sharelink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharelink.data.Data;
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult;
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LambdaDispatcher2;
import unnamed.QrCodeUtils;
import unnamed.SettingsHolder;
import unnamed.ShareLinkCache;
import unnamed.ShareLinkResultBinding;
import unnamed.ShareLinkResultSupplier;
import unnamed.ShareLinkViewModel;
import unnamed.UiActionHandler;

/**
 * The share-link result screen, opened by the create screen once the box made the link
 * (SwitchLambda 20): the link of each file (ShareLinkCache), its expiry, and copy / share; the QR
 * code of the (first) link, whose image ShareLinkViewModel saves to the download folder or shares
 * with the links' text.
 */
public class ShareLinkResultActivity extends BaseActivity {
    /** Compose's stability marker, which the save and share callbacks read. */
    public static final int staticMarker = 8;
    /**
     * Each lazy value is built once, on its first getValue() in onCreate, where the three are cast
     * to a list of lines, a ShareLinkResult and ShareLinkSettings.
     */
    private final Lazy<Object> result = LazyKt.lazy(new ShareLinkResultSupplier(this, 0));
    private final Lazy<Object> links = LazyKt.lazy(new ShareLinkResultSupplier(this, 1));
    private final Lazy<Object> extras = LazyKt.lazy(new ShareLinkResultSupplier(this, 2));
    private ShareLinkResultBinding binding;

    public final ShareLinkResult provideResult() {
        return ShareLinkCache.result;
    }

    /** One link a file; with several files each link follows its file's path. */
    public final List<String> provideLinks() {
        List<String> lines = new ArrayList<>();
        ShareLinkResult linkResult = provideResult();
        // A missing cached result gives an empty list, so the link text is empty instead of
        // failing.
        if (linkResult == null) {
            return lines;
        }
        List<Data> data = linkResult.getData();
        for (Data item : data) {
            // Example: one file gives just its link; two files give path, newline, link for each,
            // so the joined text alternates path lines and link lines.
            lines.add(data.size() > 1 ? item.getPath() + "\n" + item.getLink() : item.getLink());
        }
        return lines;
    }

    public final ShareLinkSettings provideExtras() {
        return ShareLinkCache.settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareLinkResultBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolbarLayout.toolbar.setTitle(getString(R.string.title_share_link));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> finish());
        String text = TextUtils.join("\n", (List<?>) links.getValue());
        binding.linkText.setText(text);
        ShareLinkResult linkResult = (ShareLinkResult) result.getValue();
        ShareLinkSettings settings = (ShareLinkSettings) extras.getValue();
        // A link made with no expiry (date type 2) shows none.
        if (linkResult != null && linkResult.getExpiration() != null && settings != null && settings.getDateType() != 2) {
            binding.expirationText.setText(getString(R.string.share_link_label_expires, linkResult.getExpiration()));
        } else {
            binding.expirationText.setVisibility(View.GONE);
        }
        binding.copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip has an empty label and carries the same joined text that is on screen.
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        });
        // Returning here keeps get(0) below from running on an empty data list; in that case share
        // sends the text alone through a chooser.
        if (linkResult == null || linkResult.getData().isEmpty()) {
            binding.shareButton.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, null));
            });
            binding.saveButton.setVisibility(View.GONE);
            return;
        }
        ShareLinkViewModel viewModel = new ViewModelProvider(this).get(ShareLinkViewModel.class);
        Data first = linkResult.getData().get(0);
        // Only the last path segment names the image: a first path of /a/b/report.pdf yields
        // report.pdf, which is saved as report.pdf.png.
        String name = new File(first.getPath()).getName();
        // The QR code encodes the first file's link only, at the width the model gives as its
        // maximum image width.
        binding.qrImage.setImageBitmap(QrCodeUtils.createQrBitmap(this, first.getLink(), ShareLinkViewModel.maxImageWidth(viewModel), null));
        binding.saveButton.setOnClickListener(v -> {
            showLoading(this);
            // Save targets the configured download directory and passes false to exportFile, while
            // share passes true with a path in the cache.
            String path = SettingsHolder.Companion.getInstance(this).getDownloadDirectory() + "/" + name + ".png";
            viewModel.exportFile(this, name, first.getLink(), false, path, new LambdaDispatcher2(12, this));
        });
        binding.shareButton.setOnClickListener(v -> {
            showLoading(this);
            // The share target sits in the app's cache under sharelink, and its callback also
            // receives the first file's path and the joined link text.
            String path = new File(getCacheDir(), "sharelink/" + name + ".png").getPath();
            viewModel.exportFile(this, name, first.getLink(), true, path, new UiActionHandler(this, first.getPath(), text, 6));
        });
    }
}
