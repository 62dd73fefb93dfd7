package unnamed

import kotlin.coroutines.Continuation

/**
 * Coroutine blocks of the password screen's view model, by kind. Kind 11 (the new password or its
 * confirmation changed): checks the confirmation against the new password again.
 */
class ClearPasswordAction(
    @JvmField val viewModel: PasswordViewModel,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            else -> viewModel.checkConfirm()
        }
        return UnitValue.INSTANCE
    }
}
