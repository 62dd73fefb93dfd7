package unnamed;

/** An entry a share link can be made for: the path the link points to on the NAS. */
public interface ShareLinkable {
    String getShareLinkPath();
}
