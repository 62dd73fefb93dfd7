/*
 * Cases of BaseNasStatusActivity waiting for their host classes to come into the build; each goes
 * back into BaseNasStatusActivity.onCreate when its host comes in. Moved verbatim; not built (stays
 * out). The login check's exemption waits on NasCertificateInvalidActivity (CertificateStore and
 * CertificateClickListener are not in the tree).
 */
package com.velveza.libraryasustormonitor.nas;

final class BaseNasStatusActivityPendingCases {
    static boolean checksLogin(BaseNasStatusActivity activity) {
        // The certificate screen is exempt from the login check and may open without stored login
        // info.
        return !(activity instanceof NasCertificateInvalidActivity);
    }
}
