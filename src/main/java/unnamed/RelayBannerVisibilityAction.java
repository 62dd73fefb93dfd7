/*
 * Suspendable block that takes a Boolean and applies it to the relayModeBanner in a
 * LocalFileTabFragment's binding. With switchId 0 it shows or hides the banner; with any other
 * switchId it sets the banner's expand status. combine uses create to make a fresh copy that
 * carries the fragment, the switchId and the Boolean, then runs that copy's body at once with the
 * unit value. The body reads the fragment's mBinding, so it must run only after that binding has
 * been set.
 */
package unnamed;

import com.velveza.aidata.plus.login.relay.RelayModeBannerView;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class RelayBannerVisibilityAction extends SuspendLambda implements Combiner {
    /**
     * Set by create on each fresh copy and read only by invokeSuspend.
     */
    public boolean visible;

    public final int switchId;

    public final LocalFileTabFragment owner;

    public RelayBannerVisibilityAction(LocalFileTabFragment fragment, Continuation continuation, int i) {
        super(2, continuation);
        switchId = i;
        owner = fragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // Both branches do the same work. The switchId is acted on only inside create and
        // invokeSuspend.
        switch (switchId) {
            case 0:
                // obj must be a Boolean and obj2 a Continuation, otherwise the cast throws
                // ClassCastException.
                RelayBannerVisibilityAction relayBannerVisibilityAction = (RelayBannerVisibilityAction) create(((Boolean) obj).booleanValue(), (Continuation) obj2);
                UnitValue unitValue = UnitValue.INSTANCE;
                relayBannerVisibilityAction.invokeSuspend(unitValue);
                return unitValue;
            default:
                RelayBannerVisibilityAction relayBannerVisibilityAction2 = (RelayBannerVisibilityAction) create(((Boolean) obj).booleanValue(), (Continuation) obj2);
                UnitValue unitValue2 = UnitValue.INSTANCE;
                relayBannerVisibilityAction2.invokeSuspend(unitValue2);
                return unitValue2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (switchId) {
            case 0:
                // A switchId other than 0 becomes 1 in the copy, so for example 2 behaves exactly
                // like 1.
                RelayBannerVisibilityAction relayBannerVisibilityAction = new RelayBannerVisibilityAction(owner, continuation, 0);
                relayBannerVisibilityAction.visible = ((Boolean) obj).booleanValue();
                return relayBannerVisibilityAction;
            default:
                RelayBannerVisibilityAction relayBannerVisibilityAction2 = new RelayBannerVisibilityAction(owner, continuation, 1);
                relayBannerVisibilityAction2.visible = ((Boolean) obj).booleanValue();
                return relayBannerVisibilityAction2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (switchId) {
            case 0:
                // Rethrows if the resumed value carries a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);
                FragmentLocalFileBinding fileBackupFailedBinding = owner.mBinding;
                if (fileBackupFailedBinding == null) {
                    // An unset mBinding is reported through
                    // throwUninitializedPropertyAccessException with the property name.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                RelayModeBannerView relayModeBannerView = fileBackupFailedBinding.relayModeBanner;
                Intrinsics.checkNotNullExpressionValue(relayModeBannerView, "relayModeBanner");
                // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE), so a hidden banner
                // also takes no layout space.
                relayModeBannerView.setVisibility(visible ? 0 : 8);
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                FragmentLocalFileBinding fileBackupFailedBinding2 = owner.mBinding;
                if (fileBackupFailedBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // This branch leaves visibility alone and passes the flag to setExpandStatus.
                fileBackupFailedBinding2.relayModeBanner.setExpandStatus(visible);
                return UnitValue.INSTANCE;
        }
    }
}
