/*
 * Cases of FilePagerAdapter2 waiting for their host classes to come into the build; each goes back
 * into FilePagerAdapter2.createFragment when its page comes in. Moved verbatim; not built (stays
 * out). The folder and image cases are back (FileThumbnailFragment, FilePreviewFragment).
 * VideoFileFragment is ShareFolderPreviewFragment2 (its rows are video information,
 * AppSuspendLambda 23: fetchFileProperties is ShareFolderRepository.getVideoInfo, get_all, also raw
 * JSON); its Glide names are Glide's own (RequestManager, RequestBuilder, ObjectKey,
 * DiskCacheStrategy), its list adapter is ShareFolderInformationAdapter's role; it waits on
 * SharePreviewViewModel, ThumbnailRequestListener, LazyStateValue and its binding (the first commit
 * names it ShareFolderRepository). AudioFileFragment is in the tree under no name found.
 */
package unnamed;

final class FilePagerAdapter2PendingCases {
    public final Fragment createFragment(int position) {
        if (fileType != null) {
            switch (fileType) {
                case "FILE_TYPE_VIDEO":
                    fragment = new VideoFileFragment();
                    break;
                case "FILE_TYPE_AUDIO":
                    fragment = new AudioFileFragment();
                    break;
                case "FILE_TYPE_DIRECTORY":
                    fragment = new FileThumbnailFragment();
                    break;
                default:
                    fragment = new GenericFileFragment();
                    break;
            }
        } else {
            fragment = new GenericFileFragment();
        }
    }
}
