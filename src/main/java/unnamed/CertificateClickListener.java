package unnamed;

import android.app.Activity;
import android.view.View;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustormonitor.nas.NasCertificateInvalidActivity;

import java.security.cert.X509Certificate;

/**
 * The certificate screen's buttons (NasCertificateInvalidActivity): 0 shows the NAS's certificates,
 * 2 goes back to the login tab, 3 goes on with the certificate: a login screen that asked for the
 * screen gets RESULT_OK and logs in again, otherwise the app goes on with the current login.
 */
public final class CertificateClickListener implements View.OnClickListener {
    public final NasCertificateInvalidActivity activity;
    public final int kind;

    public CertificateClickListener(NasCertificateInvalidActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StringBuilder text = new StringBuilder();
                for (X509Certificate certificate : CertificateStore.certificates) {
                    text.append(certificate.getSubjectX500Principal().getName()).append('\n')
                            .append(certificate.getIssuerX500Principal().getName()).append('\n')
                            .append(certificate.getNotBefore()).append(" - ").append(certificate.getNotAfter()).append("\n\n");
                }
                DialogTool.showDialog(activity, activity.getHostAddress(), text.toString().trim(), activity.getString(R.string.ok), null);
                return;
            }
            case 2:
                activity.getSdkComponent().backToLogin(activity);
                return;
            case 3:
                CertificateStore.accept();
                if (activity.getCallingActivity() != null) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.getSdkComponent().reconnect(activity, AppConfig.loginInfo);
                }
                return;
            default:
                throw new IllegalArgumentException("unknown CertificateClickListener kind " + this.kind);
        }
    }
}
