package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.WeakHashMap;

import unnamed.AppConfig;
import unnamed.CertificateClickListener;
import unnamed.CertificateStore;
import unnamed.Drawables;
import unnamed.FileBackupFailedBinding;
import unnamed.Ids;
import unnamed.IndentUtils;
import unnamed.InsetsHandler;
import unnamed.Layouts;
import unnamed.PathUtils;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.ViewBinder;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

public final class NasCertificateInvalidActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;
    public String ipUrl;

    public final String getHostAddress() {
        String u = ipUrl;
        if (u == null) {
            LoginInfo loginInfo = AppConfig.loginInfo;
            if (loginInfo == null || (u = loginInfo.getIpUrl()) == null) {
                u = "";
            }
            // strip the scheme and a trailing slash
            if (StringUtils.startsWith(u, "http", false)) {
                // Keeps everything after the first "://"; if the string starts with "http" but has
                // no "://", indexOf gives -1 and the +3 cuts the first two characters.
                u = u.substring(PathUtils.indexOf(u, "://", 0, false, 6) + 3);
            }
            if (StringUtils.endsWith(u, "/", false)) {
                // Drops only the last slash, so "host//" becomes "host/".
                u = PathUtils.prefix(PathUtils.lastIndexOf(u, "/", 6), u);
            }
        }
        return u;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required view is looked up in turn and i keeps the ID being tried, so a missing
        // view falls through to the exception below naming that ID.
        View inflateView = getLayoutInflater().inflate(Layouts.activity_nas_status_certificate, null, false);
        int i = Ids.button_layout;
        LinearLayout buttonLayout = (LinearLayout) ViewBinder.findView(inflateView, i);
        if (buttonLayout != null) {
            i = Ids.cancel;
            TextView tvCancel = (TextView) ViewBinder.findView(inflateView, i);
            if (tvCancel != null) {
                i = Ids.certificate;
                TextView tvCertificate = (TextView) ViewBinder.findView(inflateView, i);
                if (tvCertificate != null) {
                    i = Ids.continue_button;
                    TextView tvContinue = (TextView) ViewBinder.findView(inflateView, i);
                    if (tvContinue != null) {
                        i = Ids.explain;
                        TextView tvExplain = (TextView) ViewBinder.findView(inflateView, i);
                        if (tvExplain != null) {
                            i = Ids.guideline_62;
                            Guideline guideline = (Guideline) ViewBinder.findView(inflateView, i);
                            if (guideline != null) {
                                i = Ids.image;
                                ImageView ivImage = (ImageView) ViewBinder.findView(inflateView, i);
                                if (ivImage != null) {
                                    i = Ids.learn;
                                    TextView tvLearn = (TextView) ViewBinder.findView(inflateView, i);
                                    if (tvLearn != null) {
                                        i = Ids.link_layout;
                                        LinearLayout linkLayout = (LinearLayout) ViewBinder.findView(inflateView, i);
                                        if (linkLayout != null) {
                                            i = Ids.title;
                                            TextView tvTitle = (TextView) ViewBinder.findView(inflateView, i);
                                            if (tvTitle != null) {
                                                // The inflated root must be a ConstraintLayout or
                                                // this cast throws.
                                                ConstraintLayout rootLayout = (ConstraintLayout) inflateView;
                                                FileBackupFailedBinding newBinding = new FileBackupFailedBinding();
                                                newBinding.root = rootLayout;
                                                newBinding.cancel = tvCancel;
                                                newBinding.detail = tvCertificate;
                                                newBinding.caption = tvContinue;
                                                newBinding.headline = tvExplain;
                                                newBinding.image = ivImage;
                                                newBinding.footer = tvLearn;
                                                newBinding.banner = tvTitle;
                                                this.binding = newBinding;
                                                // Read before getHostAddress runs below, so an
                                                // IP_URL extra wins over the stored login URL.
                                                this.ipUrl = getIntent().getStringExtra("IP_URL");
                                                setContentView((ConstraintLayout) this.binding.root);
                                                ConstraintLayout root = (ConstraintLayout) this.binding.root;
                                                InsetsHandler insetsListener = new InsetsHandler(15, 0);
                                                WeakHashMap viewCache = ViewCompatTags.tags;
                                                ViewCompatHelper.setInsetsListener(root, insetsListener);

                                                // any certificate outside its validity period counts as expired
                                                boolean invalid = false;
                                                // Stops at the first certificate that is expired or
                                                // not yet valid; an empty store leaves invalid false
                                                // and shows the not-secure variant.
                                                for (X509Certificate certificate : CertificateStore.certificates) {
                                                    try {
                                                        certificate.checkValidity();
                                                    } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                                                        invalid = true;
                                                        break;
                                                    }
                                                }
                                                String explain;
                                                if (invalid) {
                                                    ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_certificate_expired);
                                                    ((TextView) this.binding.banner).setText(getString(Strings.lib_monitor_nas_status_title_certificate_expired));
                                                    // trimIndent removes the common leading spaces and
                                                    // the blank first and last lines, leaving the
                                                    // message and the host on two lines.
                                                    explain = IndentUtils.trimIndent("\n                " + getString(Strings.lib_monitor_nas_status_msg_certificate_expired_explain) + "\n                " + this.getHostAddress() + "\n            ");
                                                } else {
                                                    ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_certificate_not_secure);
                                                    ((TextView) this.binding.banner).setText(getString(Strings.lib_monitor_error_connection_not_secure));
                                                    explain = IndentUtils.trimIndent("\n                " + getString(Strings.lib_monitor_nas_status_msg_certificate_not_secure_explain) + "\n                " + this.getHostAddress() + "\n            ");
                                                }
                                                ((TextView) this.binding.headline).setText(explain);

                                                ((TextView) this.binding.detail).setOnClickListener(new CertificateClickListener(this, 0));
                                                ((TextView) this.binding.footer).setOnClickListener(new CertificateClickListener(this, 1));
                                                ((TextView) this.binding.cancel).setOnClickListener(new CertificateClickListener(this, 2));
                                                ((TextView) this.binding.caption).setOnClickListener(new CertificateClickListener(this, 3));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i is the ID of the first view missing.
        String missingId = inflateView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
