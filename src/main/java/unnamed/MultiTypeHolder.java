package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Merged listener class. Kind 5: the mobile-data sheet of BaseFragment.confirmMobileNetwork
 * (context: the activity, value: the transfer waiting for the answer). "Wi-Fi transfer" (0) keeps
 * the Wi-Fi-only setting and hands the transfer on, so it is queued and runs once Wi-Fi is back;
 * the setting (1) turns Wi-Fi-only off, so the transfer runs on mobile data now.
 */
public final class MultiTypeHolder implements TransferOptionListener {
    public final int kind;
    public final Object context;
    public final Object value;

    public MultiTypeHolder(int kind, Object context, Object value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public final void onOptionSelected(int option) {
        switch (kind) {
            default:
                if (option == 1) {
                    SettingsHolder.getInstance((Context) context).setWifiOnly(false);
                }
                ((Function0) value).invoke();
        }
    }
}
