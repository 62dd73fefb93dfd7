/*
 * Maps NAS and app result codes to user messages and decides how each error reaches the user.
 * getErrorMessage turns a code into a localized string, or returns an empty string when the code
 * is unlisted or the context is null. showError first filters out codes that need no dialog: it
 * publishes a signal to a flow, shows a network toast with a session reset, or resets the session
 * silently. Every other code gets an error dialog with the looked-up message or the caller's
 * fallback. A shared Mutex lets only one error be handled at a time, and a call that arrives while
 * it is held is dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.velveza.aidata.plus.R;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.sync.Mutex;

public final class EzSyncErrorMessages {

	public static final EzSyncErrorMessages INSTANCE = new EzSyncErrorMessages();
	/**
	 * Obtained lazily and used as a kotlinx Mutex. showError takes it with tryLock, so a second
	 * error arriving while it is held is ignored rather than queued.
	 */
	public static final Lazy lock = Lazies.lazy(new LockFactory(10));
	public static final Lazy handlerLazy = Lazies.lazy(new LockFactory(11));
	/**
	 * Read eagerly when the class loads, which forces handlerLazy at once. showError publishes
	 * codes 5009, 5015 and 5020 into this flow instead of showing a dialog.
	 */
	public static final MutableStateFlow handler = (MutableStateFlow) EzSyncErrorMessages.handlerLazy.getValue();

	/**
	 * Cases that return directly and cases that set message and break end the same way. Any code
	 * not listed leaves message empty; for example, 12345 returns "".
	 */
	public final String getErrorMessage(Context context, int result_code) {
		if (context == null) {
			return "";
		}

		String message = "";
		// Codes 8888 and 9000 have strings here for direct callers of this method; showError
		// handles both codes before it ever looks up a message.
		switch (result_code) {
			case 5008:
				return context.getString(R.string.error_file_name_already_exists);
			case 5009:
			case 5015:
			case 5020:
				// The config is refreshed before the privilege check so that the check uses
				// current settings. Privileged users get the set-up explanation, and everyone else
				// gets the consult-manager one.
				AppConfig app_config = AppConfig.instance;
				app_config.refresh();
				boolean is_admin = AppConfig.isPrivileged();
				return is_admin
						? context.getString(R.string.ez_sync_msg_plaease_to_ez_sync_manager_set_up_explain)
						: context.getString(R.string.ez_sync_msg_please_consult_manager_explain);
			case 5016:
				return context.getString(R.string.error_destination_already_exist_file_or_folder_name);
			case 5301:
				return context.getString(R.string.error_unexpected_action_request);
			case 5302:
				return context.getString(R.string.error_configuration_parameter_is_incorrect);
			case 5005:
				return context.getString(R.string.error_task_does_not_exist);
			case 5011:
				return context.getString(R.string.error_unable_edit_file_or_folder_properties);
			case 5026:
				return context.getString(R.string.error_destination_data_volume_is_read_only);
			case 5028:
				return context.getString(R.string.error_path_for_file_or_folder_does_not_exist);
			case 5034:
				return context.getString(R.string.error_some_files_could_not_be_imported) + "\n"
						+ context.getString(R.string.error_pleas_open_task_monitor_to_verify_failed);
			case 5043:
				return context.getString(R.string.error_destination_volume_is_full);
			case 5045:
				return context.getString(R.string.error_usage_quota_has_been_reached);
			case 5602:
				return context.getString(R.string.error_file_name_too_long);
			case 50252:
				message = context.getString(R.string.error_unable_copy_or_move_due_to_insufficient_right);
				break;
			case 8888:
			case 9000:
				message = context.getString(R.string.error_lose_network);
				break;
			case 9001:
			case 9002:
				message = context.getString(R.string.try_later);
				break;
			case 9003:
				message = context.getString(R.string.error_login_info_missing);
				break;
			case 9004:
			case 9005:
				message = context.getString(R.string.error_file_missing);
				break;
			case 9006:
				message = context.getString(R.string.error_no_enough_storage);
				break;
			case 9301:
			case 9302:
			case 9309:
				message = context.getString(R.string.error_unable_to_obtain_file_or_folder_list);
				break;
			case 9303:
				message = context.getString(R.string.error_folder_already_exists);
				break;
			case 9304:
				message = context.getString(R.string.error_unable_to_obtain_sd_card_document);
				break;
			case 9305:
				message = context.getString(R.string.error_unable_to_create_folder);
				break;
			case 9306:
			case 9308:
				message = context.getString(R.string.error_unable_to_obtain_settings);
				break;
			case 9310:
				message = context.getString(R.string.error_unable_to_create_share_link_please_try_again);
				break;
			case 9311:
				message = context.getString(R.string.error_unable_to_edit_share_link);
				break;
			case 9312:
				message = context.getString(R.string.error_path_not_found);
				break;
			case 9313:
			case 9314:
				message = context.getString(R.string.error_creation_failed);
				break;
			case 9315:
				message = context.getString(R.string.error_unable_to_delete_file_or_folder);
				break;
			case 9316:
				message = context.getString(R.string.error_download_failed);
				break;
			case 9317:
				message = context.getString(R.string.error_unable_to_remove_target);
				break;
			case 9318:
				message = context.getString(R.string.error_unable_to_restore_file_or_folders);
				break;
			case 9319:
				message = context.getString(R.string.error_unable_to_rename_file_or_folder);
				break;
			case 9320:
				message = context.getString(R.string.error_unable_to_get_thumbnail);
				break;
			case 9321:
				message = context.getString(R.string.error_unable_to_empty_recycle_bin);
				break;
			case 9322:
			case 9349:
			case 50182:
				message = context.getString(R.string.error_unable_to_obtain_progress);
				break;
			case 9323:
			case 9350:
			case 50183:
				message = context.getString(R.string.error_unable_to_cancel_progress);
				break;
			case 9324:
			case 50181:
			case 50194:
				message = context.getString(R.string.error_unable_to_copy_or_move_file_or_folder);
				break;
			case 9347:
				message = context.getString(R.string.error_some_files_could_not_be_exported);
				break;
			case 9348:
				message = context.getString(R.string.error_some_files_could_not_be_imported);
				break;
			case 9351:
				message = context.getString(R.string.error_unable_to_perform_this_operation);
				break;
			case 50193:
				message = context.getString(R.string.error_share_folder_dest_cannot_same);
				break;
		}

		return message;
	}

	/**
	 * Thread-safe method to show an error message according to the given result code.
	 */
	public final synchronized void showError(Activity activity, int result_code, String defaultMessage, Function0 callback) {
		// A null activity returns before the lock is touched, so nothing has to be released.
		if (activity == null) return;
		// only allow one call at a time through a locking mechanism
		if (!((Mutex) lock.getValue()).tryLock(null)) return;

		// Each early-return case below releases the lock itself, because only the dialog path
		// keeps it held.
		switch (result_code) {
			case 5009:
			case 5015:
			case 5020:
				((MutableStateFlow) EzSyncErrorMessages.handlerLazy.getValue()).setValue(result_code);
				((Mutex) lock.getValue()).unlock(null);
				return;
			case 9000:
			case 9306:
				// 9000 and 9306 show a short toast on the application context instead of a dialog,
				// then reset the session.
				String no_network = activity.getString(R.string.error_please_check_network_or_try_again_later);
				Toast.makeText(activity.getApplicationContext(), no_network, Toast.LENGTH_SHORT).show();
				ErrorMessageResolver.resetSession(activity.getApplicationContext());
				((Mutex) lock.getValue()).unlock(null);
				return;
			// These codes reset the session and show no message at all.
			case 5000:
			case 8888:
			case 9999:
				ErrorMessageResolver.resetSession(activity.getApplicationContext());
				((Mutex) lock.getValue()).unlock(null);
				return;
			default:
				break;
		}

		// Example: code 5043 yields the volume-full string. Code 12345 yields "", which is
		// replaced by defaultMessage when one is given; otherwise the dialog gets an empty
		// message.
		String latest_error_message = getErrorMessage(activity, result_code);

		if (latest_error_message.length() == 0 && defaultMessage != null) {
			latest_error_message = defaultMessage;
		}

		// the lock stays held while the dialog is shown
		DialogUtils.showErrorDialog(
				activity,
				String.valueOf(result_code),
				latest_error_message,
				new ClickListener(21)
		);
	}
}
