package unnamed

/** A file that can be handed to the share sheet: its extension and its file type. */
interface ShareItem {
    val shareFileExtension: String
    val shareType: String
}
