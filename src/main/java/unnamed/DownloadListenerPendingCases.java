package unnamed;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

/*
 * Cases of DownloadListener waiting for their host classes to come into the build; each goes back
 * into DownloadListener's switch when its host comes in. (Stays out of the build.)
 *
 * Host: the transfer task list's view model (TransferTaskViewModel, FileAccessTaskListActivity's),
 * the kinds other than 0 and 1.
 */
final class DownloadListenerPendingCases {
    static void onTaskProgress(DownloadListener self, int taskId, DownloadTaskEntity result) {
        Object target = self.target;
        if (result == null) {
            return;
        }
        TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        result.errorCode = String.valueOf(taskId);


        viewModel.updatedTask.emit(result);
    }

    static void onTaskWaiting(DownloadListener self, int taskId) {
        Object target = self.target;
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        if (!viewModel.getTaskFilter().equals("wait")) {
            return;
        }

        viewModel.waitingTask.emit(taskId);
    }

    static void onTaskStarted(DownloadListener self, DownloadTaskEntity downloadTaskEntity) {
        Object target = self.target;
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        if (!viewModel.getTaskFilter().equals("wait")) {
            return;
        }

        viewModel.waitingTask.emit(0);
    }

    static void onTaskFinished(DownloadListener self, DownloadTaskEntity result) {
        Object target = self.target;
        if (result == null) {
            return;
        }
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        viewModel.updatedTask.emit(result);
    }
}
