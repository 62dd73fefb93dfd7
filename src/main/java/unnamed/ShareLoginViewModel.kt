package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The share receiver's login list model (ShareLoginFragment): its scope runs AppSuspendLambda 26,
 * which reads the saved logins through its application and hands them to the fragment's callback.
 */
class ShareLoginViewModel(application: Application) : AndroidViewModel(application)
