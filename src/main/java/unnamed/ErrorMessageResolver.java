/*
 * Turns numeric error codes into localized message text and shows that text to the user, one error
 * at a time. getErrorMessage is a plain lookup from a code to a string resource, giving an empty
 * string for a null context or an unlisted code. showErrorDialog takes the shared lazily created
 * Mutex with tryLock and then does one of three things: resets the session, shows a toast and then
 * resets, or shows a dialog with the looked-up text. In the dialog case the held lock passes to
 * the dialog callback; in the other cases it is unlocked before the method returns. resetSession
 * clears static login state in AppConfig and relaunches the main activity as a fresh task.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.Toast;

import com.velveza.aidata.plus.R;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlinx.coroutines.sync.Mutex;

import kotlin.jvm.internal.Intrinsics;

/**
 * The only instance created here is the one in the static initializer. The static showError routes
 * through it, so all calls made via showError synchronize on the same monitor.
 */
public final class ErrorMessageResolver {
    /**
     * Receiver for every showError call. Because showErrorDialog is synchronized, concurrent
     * showError calls from different threads run one after another on this object.
     */
    public static final ErrorMessageResolver instance;
    /**
     * Static, so one lock is shared by every caller. Its value is created on the first getValue,
     * which only happens inside showErrorDialog with a non-null activity. The value must be a
     * kotlinx Mutex, or the casts there throw ClassCastException.
     */
    public static final Lazy dialogLock;

    static {
        // The instance is assigned before dialogLock is built. Nothing in this initializer reads
        // dialogLock, so the order only matters if the constructor were to use it.
        ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();
        instance = errorMessageResolver;
        // Lazies.lazy defers building the lock until it is first read, so merely loading this
        // class never creates it.
        dialogLock = Lazies.lazy(new LockFactory(7));
    }

    /**
     * Static entry point with no completion listener. For example, showError(activity, 5025, x)
     * reaches the default branch of showErrorDialog and shows a dialog headed "5025" with the
     * error_insufficient_access_right text.
     */
    public static void showError(Activity activity, int errorCode, String str) {
        instance.showErrorDialog(activity, errorCode, str, null);
    }

    /**
     * Pure lookup with no side effects, returning either a resource string or "". Callers use an
     * empty result to mean "no specific message"; showErrorDialog then substitutes
     * error_try_again_later.
     */
    public final String getErrorMessage(Context context, int errorCode) {
        String string;
        // Checked before any getString call, so a null context yields "" for every code, including
        // listed ones.
        if (context == null) {
            return "";
        }
        // Codes are matched as exact int values, and no arithmetic links one code to another.
        // Shared messages come either from fall-through labels (two or more case labels over one
        // body) or from separate cases that name the same resource, such as 3001 and 5006.
        switch (errorCode) {
            case 3001:
                string = context.getString(R.string.error_configuration_file_error);
                // Each case repeats this check, which throws if getString returned null. Every
                // value that leaves this switch is therefore non-null, and the default is a
                // literal "".
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5000:
                string = context.getString(R.string.SESSION_TIMEOUT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5001:
                string = context.getString(R.string.error_account_info_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5002:
            // Fall-through example: 5002 and 5003 both land here and return the same
            // account_error_message text.
            case 5003:
                string = context.getString(R.string.account_error_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5005:
                string = context.getString(R.string.error_unable_obtain_property);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5006:
                string = context.getString(R.string.error_configuration_file_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5007:
                string = context.getString(R.string.error_reach_max_sharelink_number);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5008:
                string = context.getString(R.string.error_unable_to_create_share_link_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5010:
                string = context.getString(R.string.error_cifs_not_connectable);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5011:
                string = context.getString(R.string.error_unable_modify_file_property);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5015:
            case 5021:
                string = context.getString(R.string.error_not_found_remote_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5016:
            case 5018:
                string = context.getString(R.string.error_unable_mount_cifs_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5017:
                string = context.getString(R.string.error_rename_file_limit_exceed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5019:
                string = context.getString(R.string.error_unable_to_create_share_link_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5023:
                string = context.getString(R.string.error_system_is_busy_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5024:
                string = context.getString(R.string.error_unable_connect_please_ensure_server_support_smb1);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5025:
                string = context.getString(R.string.error_insufficient_access_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5026:
                string = context.getString(R.string.error_destination_data_volume_is_read_only);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5027:
                string = context.getString(R.string.error_unable_to_create_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5028:
                string = context.getString(R.string.error_file_folder_path_does_not_exist);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5029:
                string = context.getString(R.string.error_folder_contain_content_please_select_empty_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5033:
            // A five-digit code shares a body with a four-digit one. 5033 and 50082 both resolve
            // to error_folder_name_already_exists.
            case 50082:
                string = context.getString(R.string.error_folder_name_already_exists);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5034:
                string = context.getString(R.string.error_some_files_could_not_be_copied_pls_check_task_monitor);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5035:
            case 50161:
            case 50184:
                string = context.getString(R.string.error_unable_to_restore_file_or_folders);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5041:
                string = context.getString(R.string.error_remote_folder_format_is_invalid);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5045:
                string = context.getString(R.string.error_usage_quota_has_been_reached);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5049:
                string = context.getString(R.string.error_system_is_busy_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5052:
                string = context.getString(R.string.error_no_such_file_or_directory);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50151:
                string = context.getString(R.string.error_pls_mount_share_folder_first);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50171:
                string = context.getString(R.string.error_rename_file_limit_exceed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50191:
                string = context.getString(R.string.error_reserved_name_for_system);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50194:
            case 50182:
                string = context.getString(R.string.error_unable_to_copy_or_move_file_or_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5301:
                string = context.getString(R.string.error_unexpected_action_request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5302:
            case 5303:
                string = context.getString(R.string.error_configuration_parameter_is_incorrect);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 53021:
                string = context.getString(R.string.error_the_parameters_are_invalid);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5401:
                string = context.getString(R.string.error_unable_to_empty_recycle_bin);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5602:
            case 5634:
                string = context.getString(R.string.error_file_folder_name_too_long);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5603:
                string = context.getString(R.string.error_password_is_incorrect);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5620:
            case 5621:
            // Four labels (5620, 5621, 56210, 56212) share the password-expired text. 56211, lower
            // in the switch, maps to a different message.
            case 56210:
            case 56212:
                string = context.getString(R.string.lib_velveza_login_error_password_expired_proceed_in_adm);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 5809:
                string = context.getString(R.string.error_unable_obtain_gateway_pls_check_network);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 6200:
                string = context.getString(R.string.error_two_step_authentication_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // 8888, 9000 and 9008 all resolve to error_lose_network. showErrorDialog handles 8888
            // and 9000 before it ever calls this lookup, so in the dialog path this text is only
            // reached for 9008.
            case 8888:
                string = context.getString(R.string.error_lose_network);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9000:
                string = context.getString(R.string.error_lose_network);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9001:
            case 9002:
                string = context.getString(R.string.try_later);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9003:
                string = context.getString(R.string.error_login_info_missing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9004:
            case 9005:
                string = context.getString(R.string.error_file_missing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9006:
                string = context.getString(R.string.error_no_enough_storage);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9008:
                string = context.getString(R.string.error_lose_network);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9009:
                string = context.getString(R.string.error_unsupport_type);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9010:
                // This is the only case that fills format arguments. The literal "200" becomes the
                // first argument. The double literal is cast to long and passed through
                // Formatter.formatFileSize, which gives locale-dependent size text such as a
                // number with a unit, as the second argument.
                string = context.getString(R.string.error_over_receiver_size_limit, "200", Formatter.formatFileSize(context, (long) 2.147483647E9));
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9016:
            case 9017:
                string = context.getString(R.string.error_connection_to_server_was_terminated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9200:
            case 9201:
            case 9207:
                // Even the generic unknown_error text counts as a specific message here, so for
                // 9200, 9201 and 9207 the caller's try-again fallback is not used.
                string = context.getString(R.string.unknown_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9208:
            case 9209:
            case 9225:
                string = context.getString(R.string.cloud_id_error_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9210:
                string = context.getString(R.string.NOTE_DEVICE_PORT_CONFLICT);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9211:
                string = context.getString(R.string.ip_address_format_is_invalid);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9224:
                string = context.getString(R.string.error_connection_not_secure);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9301:
            case 9302:
            case 9309:
                string = context.getString(R.string.error_unable_to_obtain_file_or_folder_list);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9303:
                string = context.getString(R.string.error_folder_already_exists);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9304:
                string = context.getString(R.string.error_unable_to_obtain_sd_card_document);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9305:
                string = context.getString(R.string.error_unable_to_create_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9310:
                string = context.getString(R.string.error_unable_to_create_share_link_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9311:
                string = context.getString(R.string.error_unable_to_edit_share_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9313:
            case 9314:
                string = context.getString(R.string.error_creation_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9316:
                string = context.getString(R.string.error_download_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9320:
                string = context.getString(R.string.error_unable_to_get_thumbnail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // 9325 and 9326 have text here, but showErrorDialog routes them to its toast-and-reset
            // branch. This string is therefore only seen by direct callers of getErrorMessage.
            case 9325:
            case 9326:
                string = context.getString(R.string.error_unable_to_obtain_file_or_folder_list);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9327:
            case 50186:
                string = context.getString(R.string.error_unexpected_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9328:
            case 9337:
                string = context.getString(R.string.error_unable_obtain_property);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9329:
                string = context.getString(R.string.error_search_faile_please_try_again);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9330:
                string = context.getString(R.string.error_unable_cancel_search);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The search-related codes 9329 to 9331 each have their own resource. Codes 9332
                // onward switch to file-operation messages, many shared with five-digit codes.
                break;
            case 9331:
                string = context.getString(R.string.error_unable_obtain_search_result);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9332:
            case 50113:
                string = context.getString(R.string.error_unable_rename_file_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9333:
                string = context.getString(R.string.error_unable_to_add_to_my_favorite);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9334:
                string = context.getString(R.string.error_unable_to_remove_from_my_favorite);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9335:
                string = context.getString(R.string.error_unable_to_restore_file_or_folders);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9336:
            case 50114:
            case 50181:
                string = context.getString(R.string.error_unable_to_delete_file_or_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9338:
            case 50111:
            case 50185:
                string = context.getString(R.string.error_unable_extract_file);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9339:
                string = context.getString(R.string.error_unable_upload_file);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9340:
                string = context.getString(R.string.error_unable_download_file);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9341:
                string = context.getString(R.string.error_unable_to_empty_recycle_bin);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9342:
                string = context.getString(R.string.error_unable_compress_file);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9343:
                string = context.getString(R.string.error_unable_to_copy_or_move_file_or_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // 9343, 9344 and 9345 are separate cases with identical bodies; all three return
            // error_unable_to_copy_or_move_file_or_folder.
            case 9344:
                string = context.getString(R.string.error_unable_to_copy_or_move_file_or_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9345:
                string = context.getString(R.string.error_unable_to_copy_or_move_file_or_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9346:
                string = context.getString(R.string.error_unable_cache_file);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9351:
                string = context.getString(R.string.error_unable_to_perform_this_operation);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9360:
                string = context.getString(R.string.error_unable_obtain_deletion_progress);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9361:
            case 50183:
                string = context.getString(R.string.error_unable_to_cancel_progress);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9362:
            case 9363:
                string = context.getString(R.string.error_unable_to_obtain_progress);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9364:
                string = context.getString(R.string.error_unable_to_apply_settings);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 9365:
                string = context.getString(R.string.error_download_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50011:
                string = context.getString(R.string.error_unable_mount_cifs_insufficient_permission);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50021:
                string = context.getString(R.string.error_unable_mount_cifs_account_disable_expired);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50081:
                string = context.getString(R.string.error_cifs_folder_already_mounted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50083:
                string = context.getString(R.string.error_unable_to_get_thumbnail);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50084:
                string = context.getString(R.string.error_file_name_already_exists);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50112:
                string = context.getString(R.string.error_unable_cancel_compress_process);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50192:
                string = context.getString(R.string.error_unable_to_create_folder);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50193:
                string = context.getString(R.string.error_share_folder_dest_cannot_same);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50251:
                string = context.getString(R.string.error_unable_create_folder_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50252:
                string = context.getString(R.string.error_unable_copy_or_move_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50253:
                string = context.getString(R.string.error_unable_obtain_list_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50254:
                string = context.getString(R.string.error_unable_add_share_link_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50255:
                string = context.getString(R.string.error_unable_rename_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // 50256 reuses the same resource as 5025, so both codes show identical text.
            case 50256:
                string = context.getString(R.string.error_insufficient_access_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50257:
                string = context.getString(R.string.error_do_not_have_privilege_for_this_request);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50258:
                string = context.getString(R.string.error_unable_completely_remove_due_to_insufficient_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50291:
                string = context.getString(R.string.error_unable_delete_file_due_to_insuffcient_access_right);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50411:
                string = context.getString(R.string.error_unable_to_add_to_my_favorite);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50412:
                string = context.getString(R.string.error_unable_to_remove_from_my_favorite);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 50413:
                string = context.getString(R.string.error_unable_to_apply_settings);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            case 56211:
                string = context.getString(R.string.lib_velveza_login_msg_first_login_please_set_new_password);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                break;
            // Any code without a label, for example 1234, returns "". 9999 also has no label here,
            // but showErrorDialog handles it before the lookup.
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Shows an error for one code at a time. The method is synchronized on the instance and also
     * gated by the shared lock (a coroutine Mutex: not reentrant, so a second call on the main
     * thread is kept out too), which, unlike the monitor, can stay held past the return while a
     * dialog is open. A null activity does nothing and never touches the lock.
     */
    public final synchronized void showErrorDialog(Activity activity, int errorCode, String message, Function0 listener) {
        String errorMessage;
        if (activity != null) {
            Lazy lazyDialogLock = dialogLock;
            // tryLock does not wait: if another error's dialog still holds the lock, it returns
            // false and this error is dropped rather than queued. A null owner is passed, matching
            // the unlock(null) calls that release it.
            if (((Mutex) lazyDialogLock.getValue()).tryLock(null)) {
                // Codes 5000, 8888 and 9999 reset silently. Codes 9000, 9325 and 9326 show a short
                // network toast first and then reset. Every other code goes to a dialog.
                switch (errorCode) {
                    case 5000:
                    case 8888:
                    case 9999:
                        // No message is shown for these codes. The application context is passed
                        // so the relaunch does not depend on this activity staying alive.
                        resetSession(activity.getApplicationContext());
                        break;
                    case 9000:
                    case 9325:
                    case 9326:
                        // The toast is built before resetSession clears login state and restarts
                        // the main screen, so it appears as the app relaunches.
                        String string = activity.getString(R.string.error_please_check_network_or_try_again_later);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // 0 is Toast.LENGTH_SHORT. The application context lets the toast outlive
                        // the activity that is being cleared by the reset.
                        Toast.makeText(activity.getApplicationContext(), string, 0).show();
                        resetSession(activity.getApplicationContext());
                        break;
                    default:
                        // The activity is used as the Context, so the lookup's null-context path
                        // never applies here.
                        errorMessage = getErrorMessage(activity, errorCode);
                        // Fallback example: code 1234 gives "" from the lookup, so the dialog
                        // shows error_try_again_later under the code text "1234".
                        if (errorMessage.length() == 0) {
                            errorMessage = activity.getString(R.string.error_try_again_later);
                            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                        }
                        // The lock stays held while the dialog is shown.
                        DialogUtils.showErrorDialog(activity, String.valueOf(errorCode), errorMessage, new ErrorDialogCallback(1, listener));
                        // Returns without unlocking, so the lock stays held after this method
                        // ends; the dialog's OK (ErrorDialogCallback) releases it.
                        return;
                }
                ((Mutex) lazyDialogLock.getValue()).unlock(null);
                // Reached only by the silent-reset and toast branches, after the lock is released.
                // If tryLock failed, control skips this block and the method ends without
                // unlocking, since this call never held the lock.
                return;
            }
        }
    }

    /**
     * The NAS session is gone (timed out, or the network to the NAS lost): the app forgets its
     * login and opens the main screen again in a new task, logged out, where the login tab is
     * shown.
     */
    public static void resetSession(Context context) {
        // Cleared before startActivity, so the relaunched main activity starts with no login info.
        // startActivity returns before the new activity runs, and these static fields are already
        // null by then.
        AppConfig.loginInfo = null;
        // nasInfo is cleared along with loginInfo so that no state from the old session remains
        // for the new task.
        AppConfig.nasInfo = null;
        Intent intent = new Intent();
        // The target is named by a class-name string rather than a class reference. If that
        // activity is renamed or not declared, the mistake only shows up at runtime when
        // startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName(context, "com.velveza.aidata.plus.MainActivity"));
        // NEW_TASK is required when starting from a non-activity context such as the application
        // context passed in by showErrorDialog. CLEAR_TASK removes the existing task's activities,
        // so Back cannot return to screens from the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
