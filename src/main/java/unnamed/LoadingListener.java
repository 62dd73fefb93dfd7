package unnamed;

/**
 * Told when a folder listing starts or stops loading (the local tab's breadcrumb listener keeps it
 * in the list's view model).
 */
public interface LoadingListener {
    void onLoadingChanged(boolean loading);
}
