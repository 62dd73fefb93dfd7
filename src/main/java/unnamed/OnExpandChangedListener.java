package unnamed;

/** Told by RelayModeBannerView when a tap expands (true) or shrinks (false) the banner. */
public interface OnExpandChangedListener {
    void onExpandChanged(boolean expanded);
}
