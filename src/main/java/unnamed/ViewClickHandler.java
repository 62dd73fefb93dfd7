package unnamed;

import android.view.View;

import com.velveza.aidata.plus.login.relay.RelayModeBannerView;

/**
 * Merged click listener; kind 10 is the relay mode banner's tap: it flips the banner between its
 * shrunk and expanded layouts and tells the banner's listener the new state.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 10:
                RelayModeBannerView banner = (RelayModeBannerView) target;
                boolean expanded = banner.mExpandLayout.getVisibility() != View.VISIBLE;
                banner.setExpandStatus(expanded);
                OnExpandChangedListener listener = banner.mExpandChangedListener;
                if (listener != null) {
                    listener.onExpandChanged(expanded);
                }
                return;
            default:
                throw new IllegalArgumentException("ViewClickHandler kind " + kind);
        }
    }
}
