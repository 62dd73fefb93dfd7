package unnamed;

/**
 * Told which option of the mobile-data sheet (WifiTransferSheetDialog) was picked: 0 the Wi-Fi
 * transfer, 1 the setting.
 */
public interface TransferOptionListener {
    void onOptionSelected(int option);
}
