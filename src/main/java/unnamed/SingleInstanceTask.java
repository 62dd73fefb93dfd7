package unnamed;

import android.app.Application;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of TaskViewModel's download-queue callback (kind 2): the view model's listener
 * of the queue's run events (NetworkCallback kind 4).
 */
public final class SingleInstanceTask implements Function0 {
    public final int kind;
    public final TaskViewModel viewModel;
    public final Application application;

    public SingleInstanceTask(int kind, TaskViewModel viewModel, Application application) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        if (kind != 2) {
            throw new IllegalArgumentException("SingleInstanceTask: unknown kind " + kind);
        }
        return new NetworkCallback(4, viewModel);
    }
}
