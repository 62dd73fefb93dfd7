// Cases of LaunchLoginCallbacks waiting for their host classes to come into the build; each goes back into
// LaunchLoginCallbacks when its host comes in. (Stays out of the build.)
// The sort-type choice of the local upload screen (LocalUploadActivity, LocalFilesPage/UploadPage);
// no file constructs this role yet.
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;

final class LaunchLoginCallbacksPendingCases {
    public Object holder;

    @Override
    public void onSortTypeSelected(int i) {
        final LocalUploadActivity localUploadActivity = (LocalUploadActivity) this.holder;
        Context applicationContext = localUploadActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SettingsHolder prefWrapper = SettingsHolder.Companion.getInstance(applicationContext);
        // The chosen sort type is persisted before the list reloads, so the refreshed page reads
        // the new value.
        prefWrapper.setSortType(i);
        UploadPage page = localUploadActivity.currentPage;
        // Only the local files page is refreshed; other pages keep their list until next loaded.
        if (page instanceof LocalFilesPage) {
            ((LocalFilesPage) page).refreshList();
        }
    }

}
