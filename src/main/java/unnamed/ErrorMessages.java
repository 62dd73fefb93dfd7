/*
 * Turns numeric error codes into localized text read from the app's string resources.
 * getErrorMessage holds the mapping from code to resource. getDownloadErrorMessage and
 * getUploadErrorMessage put a download-failed or upload-failed title and the code itself in front
 * of that text, except for code 9370, which both return without the prefix. A code with no case of
 * its own ends in a generic try-again message. The only outside state touched is AppConfig, which
 * is refreshed while resolving codes 5009, 5015 and 5020.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;

/**
 * Being abstract, the class cannot be instantiated directly, and all of its members are static.
 */
public abstract class ErrorMessages {
    /**
     * Example: code 5028 gives the download-failed title, then " (5028) - ", then the
     * missing-destination-folder message, all as one string.
     */
    public static String getDownloadErrorMessage(Context context, int i) {
        // Code 9370 skips the title and the code, so the caller gets only the transfer-limitation
        // text that getErrorMessage returns for it.
        if (i == 9370) {
            return getErrorMessage(context, i);
        }
        // Only the title lookup is guarded against a null context here; the message part comes
        // from getErrorMessage, which checks for null itself.
        return (context != null ? context.getString(R.string.task_list_title_download_failed) : null) + " (" + i + ") - " + getErrorMessage(context, i);
    }

    public static String getErrorMessage(Context context, int i) {
        // Without a context no resource can be read, so every code gives the empty string here,
        // before either switch runs.
        if (context == null) {
            return "";
        }
        // Several codes share one resource: 3001, 5006, 9376 and 9377 all give the
        // configuration-file message, and 5001 and 5034 give the account-info message. A new code
        // needs a case here or in the nested switch below; otherwise it falls to the generic
        // default.
        switch (i) {
            case 3001:
                String string = context.getString(R.string.error_configuration_file_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 5001:
                String string2 = context.getString(R.string.error_account_info_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 5002:
                String string3 = context.getString(R.string.account_error_message);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 5003:
                String string4 = context.getString(R.string.account_error_message);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case 5006:
                String string5 = context.getString(R.string.error_configuration_file_error);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case 5008:
                String string6 = context.getString(R.string.error_already_exist_or_done);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            // These three codes form the only case with a side effect: it refreshes the shared
            // AppConfig instance before reading isPrivileged, so resolving the message also
            // updates that state.
            case 5009:
            case 5015:
            case 5020:
                AppConfig.instance.refresh();
                // When isPrivileged is true, the first explanation resource is returned; otherwise
                // the consult-manager explanation is returned instead.
                if (AppConfig.isPrivileged()) {
                    String string7 = context.getString(R.string.ez_sync_msg_plaease_to_ez_sync_manager_set_up_explain);
                    Intrinsics.checkNotNull(string7);
                    return string7;
                }
                String string8 = context.getString(R.string.ez_sync_msg_please_consult_manager_explain);
                Intrinsics.checkNotNull(string8);
                return string8;
            case 5011:
                String string9 = context.getString(R.string.error_unable_to_configure_file_folder_properties);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                return string9;
            case 5019:
                String string10 = context.getString(R.string.error_unable_upload_file);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                return string10;
            case 5025:
                String string11 = context.getString(R.string.error_insufficient_access_right);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                return string11;
            case 5026:
                String string12 = context.getString(R.string.error_destination_data_volume_is_read_only);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                return string12;
            case 5028:
                String string13 = context.getString(R.string.error_the_destination_folder_is_missing);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                return string13;
            case 5034:
                String string17 = context.getString(R.string.error_account_info_error);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                return string17;
            case 5041:
                String string14 = context.getString(R.string.error_unsupported_file_type);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                return string14;
            case 5044:
                String string15 = context.getString(R.string.error_upload_error);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                return string15;
            case 5045:
                String string16 = context.getString(R.string.error_usage_quota_has_been_reached);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                return string16;
            case 5301:
                String string18 = context.getString(R.string.error_unexpected_action_request);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                return string18;
            case 5302:
                String string19 = context.getString(R.string.error_configuration_parameter_is_incorrect);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                return string19;
            case 5303:
                String string20 = context.getString(R.string.error_configuration_parameter_is_incorrect);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                return string20;
            // Codes in the 9000 range cover network, file, storage, access and server-connection
            // errors. Here 9004 and 9005 share the file-missing text, and 9016 and 9017 share the
            // terminated-connection text.
            case 9000:
                String string21 = context.getString(R.string.NETWORK_ERROR);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                return string21;
            case 9003:
                String string22 = context.getString(R.string.error_login_info_missing);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                return string22;
            case 9004:
                String string48 = context.getString(R.string.error_file_missing);
                Intrinsics.checkNotNullExpressionValue(string48, "getString(...)");
                return string48;
            case 9005:
                String string23 = context.getString(R.string.error_file_missing);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                return string23;
            case 9006:
                String string24 = context.getString(R.string.error_no_enough_storage);
                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                return string24;
            case 9008:
                String string25 = context.getString(R.string.error_lose_network);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                return string25;
            case 9009:
                String string26 = context.getString(R.string.error_insufficient_access_right);
                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                return string26;
            case 9015:
                String string49 = context.getString(R.string.error_path_not_found);
                Intrinsics.checkNotNullExpressionValue(string49, "getString(...)");
                return string49;
            case 9016:
                String string27 = context.getString(R.string.error_connection_to_server_was_terminated);
                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                return string27;
            case 9017:
                String string28 = context.getString(R.string.error_connection_to_server_was_terminated);
                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                return string28;
            // Codes 9200, 9201 and 9207 all return the unknown-error text, which is a different
            // resource from the generic try-again message the final default gives.
            case 9200:
                String string29 = context.getString(R.string.unknown_error);
                Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                return string29;
            case 9201:
                String string30 = context.getString(R.string.unknown_error);
                Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                return string30;
            case 9207:
                String string31 = context.getString(R.string.unknown_error);
                Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                return string31;
            // Codes 9208, 9209 and 9225 all share the cloud-id message.
            case 9208:
                String string32 = context.getString(R.string.cloud_id_error_message);
                Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
                return string32;
            case 9209:
                String string33 = context.getString(R.string.cloud_id_error_message);
                Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
                return string33;
            case 9210:
                String string34 = context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
                Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
                return string34;
            case 9211:
                String string35 = context.getString(R.string.ip_address_format_is_invalid);
                Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
                return string35;
            case 9224:
                String string36 = context.getString(R.string.error_connection_not_secure);
                Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
                return string36;
            case 9225:
                String string37 = context.getString(R.string.cloud_id_error_message);
                Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
                return string37;
            // This is the text the download and upload wrappers return on its own, with no title
            // or code in front.
            case 9370:
                String string38 = context.getString(R.string.transfer_restrict_msg_limitation);
                Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
                return string38;
            case 9376:
                String string39 = context.getString(R.string.error_configuration_file_error);
                Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
                return string39;
            case 9377:
                String string40 = context.getString(R.string.error_configuration_file_error);
                Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
                return string40;
            // The same password-expired resource is used by 5620 and 5621 in the nested switch, so
            // all four codes read the same to the user.
            case 56210:
            case 56212:
                String string41 = context.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
                Intrinsics.checkNotNullExpressionValue(string41, "getString(...)");
                return string41;
            case 56211:
                String string42 = context.getString(R.string.lib_velveza_login_msg_first_login_please_set_new_password);
                Intrinsics.checkNotNullExpressionValue(string42, "getString(...)");
                return string42;
            default:
                // Only codes that match no case in the outer switch reach this nested switch. None
                // of its codes also appears above, so moving a case between the two switches keeps
                // the result the same.
                switch (i) {
                    case 5602:
                    case 5634:
                        String string43 = context.getString(R.string.error_file_name_too_long);
                        Intrinsics.checkNotNullExpressionValue(string43, "getString(...)");
                        return string43;
                    case 5617:
                        // Code 5617 reports a file larger than the maximum upload size.
                        String string50 = context.getString(R.string.error_file_size_is_over_max_upload_size);
                        Intrinsics.checkNotNullExpressionValue(string50, "getString(...)");
                        return string50;
                    case 5620:
                    case 5621:
                        String string44 = context.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
                        Intrinsics.checkNotNullExpressionValue(string44, "getString(...)");
                        return string44;
                    case 5605:
                        String string45 = context.getString(R.string.error_destination_data_volume_full);
                        Intrinsics.checkNotNullExpressionValue(string45, "getString(...)");
                        return string45;
                    case 6200:
                        String string46 = context.getString(R.string.error_two_step_authentication_failed);
                        Intrinsics.checkNotNullExpressionValue(string46, "getString(...)");
                        return string46;
                    // Every remaining code, including zero and negative values, gets the generic
                    // try-again message, so an unmapped code still yields readable text.
                    default:
                        String string47 = context.getString(R.string.error_error_has_occurred_please_try_again_later);
                        Intrinsics.checkNotNullExpressionValue(string47, "getString(...)");
                        return string47;
                }
        }
    }

    /**
     * Mirrors getDownloadErrorMessage with the upload-failed title; for example, code 5045 gives
     * the upload-failed title, " (5045) - ", then the quota-reached message.
     */
    public static String getUploadErrorMessage(Context context, int i) {
        if (i == 9370) {
            return getErrorMessage(context, i);
        }
        return (context != null ? context.getString(R.string.task_list_title_upload_failed) : null) + " (" + i + ") - " + getErrorMessage(context, i);
    }
}
