/*
 * Shows a screen about a problem with the NAS certificate. onCreate inflates the layout and looks
 * up each required view in turn, and the first one missing ends in a NullPointerException naming
 * its id. The found views are stored in a FileBackupFailedBinding. It then checks every
 * certificate in CertificateStore.certificates. If any one is outside its validity period, the
 * screen shows the expired image, title and text; otherwise it shows the not-secure ones. In both
 * cases the explanation is followed by the host from getHostAddress, and listeners are attached to
 * four of the text views.
 */
package com.velveza.libraryasustormonitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.WeakHashMap;

import kotlin.text.StringsKt;

import unnamed.AppConfig;
import unnamed.CertificateClickListener;
import unnamed.CertificateStore;
import unnamed.DispatchClickListener;
import unnamed.Drawables;
import unnamed.FileBackupFailedBinding;
import unnamed.InsetsHandler;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.ViewCompatHelper;
import unnamed.ViewCompatTags;

public final class NasCertificateInvalidActivity extends BaseNasStatusActivity {
    public FileBackupFailedBinding binding;
    /**
     * Set in onCreate from the "IP_URL" intent extra, and null when that extra is absent.
     */
    public String ipUrl;

    /**
     * Returns the host shown under the explanation text. It prefers ipUrl; otherwise it falls back
     * to the login info's ipUrl and then to "".
     */
    public final String getHostAddress() {
        String u = ipUrl;
        // A non-null ipUrl is returned as it is, without stripping a scheme or slash.
        if (u == null) {
            NasLoginInfoEntity loginInfo = AppConfig.loginInfo;
            // Both a null loginInfo and a null ipUrl in it lead to "". An empty string then passes
            // through the two checks below unchanged.
            if (loginInfo == null || (u = loginInfo.getIpUrl()) == null) {
                u = "";
            }
            // strip the scheme and a trailing slash
            if (StringUtils.startsWith(u, "http", false)) {
                u = u.substring(u.indexOf("://") + 3);
            }
            if (StringUtils.endsWith(u, "/", false)) {
                u = u.substring(0, u.lastIndexOf("/"));
            }
        }
        return u;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching; the root is installed later by
        // setContentView.
        View inflateView = getLayoutInflater().inflate(R.layout.activity_nas_status_certificate, null, false);
        // i always holds the id being looked up, so the throw at the end can name the view that
        // was missing.
        int i = R.id.button_layout;
        // Each lookup is reached only when the previous view was found; the first null falls
        // through to the throw below.
        LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(inflateView, i);
        if (buttonLayout != null) {
            i = R.id.cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflateView, i);
            if (tvCancel != null) {
                i = R.id.certificate;
                TextView tvCertificate = (TextView) ViewBindings.findChildViewById(inflateView, i);
                if (tvCertificate != null) {
                    i = R.id.continue_button;
                    TextView tvContinue = (TextView) ViewBindings.findChildViewById(inflateView, i);
                    if (tvContinue != null) {
                        i = R.id.explain;
                        TextView tvExplain = (TextView) ViewBindings.findChildViewById(inflateView, i);
                        if (tvExplain != null) {
                            // The guideline, button_layout and link_layout views are only checked
                            // for presence and are not stored in the binding.
                            i = R.id.guideline_62;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflateView, i);
                            if (guideline != null) {
                                i = R.id.image;
                                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(inflateView, i);
                                if (ivImage != null) {
                                    i = R.id.learn;
                                    TextView tvLearn = (TextView) ViewBindings.findChildViewById(inflateView, i);
                                    if (tvLearn != null) {
                                        i = R.id.link_layout;
                                        LinearLayout linkLayout = (LinearLayout) ViewBindings.findChildViewById(inflateView, i);
                                        if (linkLayout != null) {
                                            i = R.id.title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflateView, i);
                                            if (tvTitle != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) inflateView;
                                                // Binding fields do not match the view ids:
                                                // certificate goes to detail, continue_button to
                                                // caption, explain to headline, learn to footer and
                                                // title to banner.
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
                                                // Read before getHostAddress is called below, so an
                                                // intent-supplied address takes priority over the
                                                // login info.
                                                this.ipUrl = getIntent().getStringExtra("IP_URL");
                                                setContentView((ConstraintLayout) this.binding.root);
                                                ConstraintLayout root = (ConstraintLayout) this.binding.root;
                                                InsetsHandler insetsListener = new InsetsHandler(15, 0);
                                                WeakHashMap viewCache = ViewCompatTags.tags;
                                                ViewCompatHelper.setInsetsListener(root, insetsListener);

                                                // any certificate outside its validity period counts as expired
                                                boolean invalid = false;
                                                // checkValidity compares against the current time.
                                                // The loop stops at the first expired or
                                                // not-yet-valid certificate. An empty store leaves
                                                // invalid false, which selects the not-secure
                                                // branch.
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
                                                    explain = StringsKt.trimIndent("\n                " + getString(Strings.lib_monitor_nas_status_msg_certificate_expired_explain) + "\n                " + this.getHostAddress() + "\n            ");
                                                } else {
                                                    ((ImageView) this.binding.image).setImageResource(Drawables.ic_status_monitor_certificate_not_secure);
                                                    ((TextView) this.binding.banner).setText(getString(Strings.lib_monitor_error_connection_not_secure));
                                                    explain = StringsKt.trimIndent("\n                " + getString(Strings.lib_monitor_nas_status_msg_certificate_not_secure_explain) + "\n                " + this.getHostAddress() + "\n            ");
                                                }
                                                ((TextView) this.binding.headline).setText(explain);

                                                ((TextView) this.binding.detail).setOnClickListener(new CertificateClickListener(this, 0));
                                                ((TextView) this.binding.footer).setOnClickListener(new DispatchClickListener(5, this));
                                                ((TextView) this.binding.cancel).setOnClickListener(new CertificateClickListener(this, 2));
                                                ((TextView) this.binding.caption).setOnClickListener(new CertificateClickListener(this, 3));
                                                // Returning here is the only way to skip the
                                                // missing-view throw.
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
        // getResourceName gives the full "package:type/name" form of the id that failed the
        // lookup.
        String missingId = inflateView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
