package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity;
import kotlin.jvm.functions.Function0;

/**
 * The QR scanner screen's view model: kind 0 gets it from the activity's view-model store (built
 * on first use, kept across recreation), kind 1 is the factory that builds it on the shared scan
 * session.
 */
public final class ScannerViewModelInitializer implements Function0, ViewModelProvider.Factory {
    public final VelvezaQrScannerActivity activity;
    public final int kind;

    public ScannerViewModelInitializer(VelvezaQrScannerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider(this.activity, new ScannerViewModelInitializer(this.activity, 1)).get(FolderScanViewModel.class);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FolderScanViewModel(this.activity.getApplication(), ScanRepository.shared);
    }
}
