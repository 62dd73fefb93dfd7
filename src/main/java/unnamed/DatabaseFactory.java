package unnamed;

/**
 * Key builder for values kept per NAS account in the shared settings (smallest form: the member the
 * start chain calls; the other parts add the members they call).
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    /**
     * The settings key of one value of one account: the value's key, "_", the account id
     * (AppConfig.getAccountId()), e.g. KEY_NEW_TASK_STATUS_nas1_admin.
     */
    public static String getPreferenceKey(String accountId, String key) {
        return key + "_" + accountId;
    }
}
