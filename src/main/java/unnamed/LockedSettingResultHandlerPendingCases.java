/*
 * Cases of LockedSettingResultHandler waiting for their host classes to come into the build; each goes
 * back into LockedSettingResultHandler's switch when its host comes in. Moved verbatim; not built (stays
 * out). Kind 0: the result of LockedSettingActivity's lockEditLauncher (nothing launches it);
 * PasscodeLockHelper and LockSettingTask exist nowhere in the tree.
 */
package unnamed;

final class LockedSettingResultHandlerPendingCases {
    public final void onResult(Object value) {
        switch (type) {
            case 0: {
                int defaultValue = LockedSettingActivity.DEFAULT_VALUE;
                PasscodeLockHelper notifyLock = PasscodeLockHelper.instance;
                if (notifyLock == null) {
                    notifyLock = new PasscodeLockHelper();
                    PasscodeLockHelper.instance = notifyLock;
                }

                notifyLock.perform(new LockSettingTask(notifyLock, activity, 1));
                return;
            }
        }
    }
}
