/*
 * Cases of FilePagerAdapter2 waiting for their host classes to come into the build; each goes back
 * into FilePagerAdapter2.createFragment when its page comes in. Moved verbatim; not built (stays
 * out). The folder page FileThumbnailFragment (get_properties with its progress) needs
 * ThumbnailViewModel, which is not in the tree; the image page FilePreviewFragment (camera rows,
 * map) needs FilePreviewViewModel2's loaders; VideoFileFragment and AudioFileFragment are not in the
 * tree under any name found.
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
                case "FILE_TYPE_IMAGE":
                    fragment = new FilePreviewFragment();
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
