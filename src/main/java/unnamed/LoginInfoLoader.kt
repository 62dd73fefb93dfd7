/*
 * Runs the repository's login steps for the stored context and login entity each time the instance
 * is invoked.
 */
package unnamed

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

class LoginInfoLoader(
    private val repository: LoginManager,
    private val context: Context,
    private val loginInfo: NasLoginInfoEntity
) {
    suspend operator fun invoke() {
        repository.runLoginSteps(context, loginInfo)
    }
}
