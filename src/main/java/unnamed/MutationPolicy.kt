/*
 * An integer kind picks a named equality policy, and the companion holds five preset kinds. The
 * class also carries several unrelated interface implementations. It turns byte arrays into input
 * streams, sends a callback to the blockstore service, and calls two login API endpoints that need
 * a stored session. It also builds encrypted shared preferences on first use and starts a cleanup
 * thread for a new resource cleaner. Both login calls read the same session fields and pass the
 * raw response to a shared handler.
 */
package unnamed

import android.os.Parcel
import com.velveza.aidata.plus.Global
import java.io.ByteArrayInputStream
import java.io.InputStream

class MutationPolicy(@JvmField val kind: Int) :
    DataConverter, Keyed, ClientCall, Deserializer, InstanceFactory, Resolver, EquivalencePolicy {

    /**
     * The source is ignored, and kind 24 is always used.
     */
    constructor(source: LoaderSource) : this(24)

    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * Both arguments are cast, so values of other types throw ClassCastException. The interface
     * token is written before the callback binder, as a Binder transaction expects.
     */
    override fun accept(client: Any?, result: Any?) {
        val gmsClient: com.google.android.gms.common.internal.a = client as BlockstoreClient
        val taskSource = result as TaskSource
        val callback = BlockstoreCallback(taskSource, 3)
        val service = gmsClient.q() as BlockstoreService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
        parcel.writeStrongBinder(callback)
        // Transaction code 11 of the blockstore service.
        service.transact(parcel, 11)
    }

    /**
     * Returns ErrorResult 9229 without any network call when the session has no sid or no ipUrl.
     * Otherwise the booleans are sent as 1 or 0, extraFlag before flag, and the handler's result
     * is returned.
     */
    suspend fun changeExpiredPassword(newPassword: String, flag: Boolean, extraFlag: Boolean): Any? {
        if (LoginSession.loginInfo?.sid == null) {
            return ErrorResult(9229, "")
        }
        val ipUrl = LoginSession.loginInfo?.ipUrl ?: return ErrorResult(9229, "")
        val api = ApiClient.create(LoginApi::class.java, ipUrl)
        val sid = LoginSession.loginInfo?.sid ?: ""
        val response = api.request(
            "change_expired_pwd",
            sid,
            newPassword,
            if (extraFlag) 1 else 0,
            if (flag) 1 else 0
        )
        return ResponseHandler.shared.handle(response, ResponseLambda(2, null, 20))
    }

    suspend fun requestAction(value: String): Any? {
        if (LoginSession.loginInfo?.sid == null) {
            return ErrorResult(9229, "")
        }
        val ipUrl = LoginSession.loginInfo?.ipUrl ?: return ErrorResult(9229, "")
        val api = ApiClient.create(LoginApi::class.java, ipUrl)
        val sid = LoginSession.loginInfo?.sid ?: ""
        val response = LoginApi.requestWithDefaults(api, sid, null, value, 13)
        // Unlike changeExpiredPassword, the response goes through a fallback lambda as well as a
        // response lambda.
        return ResponseHandler.shared.handleWithFallback(
            response,
            FallbackLambda(2, null, 9),
            ResponseLambda(2, null, 21)
        )
    }

    /**
     * Returns the shared SecurePreferences singleton, creating it and its encrypted backing
     * preferences on first use. The context matters only while the backing preferences are still
     * null.
     */
    fun getPreferences(context: Global): SecurePreferences {
        val current = SecurePreferences.instance
        if (current != null) {
            val applicationContext = context.applicationContext
            // The check is repeated inside the lock so that concurrent callers create the
            // encrypted preferences only once.
            if (SecurePreferences.sharedPreferences == null) {
                synchronized(this) {
                    if (SecurePreferences.sharedPreferences == null) {
                        val keyAlias = MasterKeyStore.getOrCreate(MasterKeyStore.keySpec)
                        SecurePreferences.sharedPreferences = EncryptedPrefsFactory.create(
                            applicationContext.applicationContext,
                            "ENCRYPT_SHARED_PREF",
                            keyAlias
                        )
                    }
                }
            }
            return current
        }
        // The instance is rechecked inside the lock, because another thread may have created it
        // after the unlocked read.
        return synchronized(this) {
            var created = SecurePreferences.instance
            if (created == null) {
                created = SecurePreferences()
                SecurePreferences.instance = created
                val applicationContext = context.applicationContext
                if (SecurePreferences.sharedPreferences == null) {
                    val keyAlias = MasterKeyStore.getOrCreate(MasterKeyStore.keySpec)
                    SecurePreferences.sharedPreferences = EncryptedPrefsFactory.create(
                        applicationContext.applicationContext,
                        "ENCRYPT_SHARED_PREF",
                        keyAlias
                    )
                }
            }
            created
        }
    }

    /**
     * Reports any two values as different, even the same object.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = false

    /**
     * A cleanup reference for the new cleaner is added to its own reference list before the loop
     * starts over the shared queue and list. The thread is a daemon, so it does not keep the JVM
     * alive.
     */
    override fun create(container: DependencyContainer): Any {
        val cleaner = ResourceCleaner()
        val action = CleanupAction(2)
        val queue = cleaner.queue
        val references = cleaner.references
        references.add(CleanupReference(cleaner, queue, references, action))
        val loop = CleanupLoop(22, queue, references)
        val thread = Thread(loop, "MlKitCleaner")
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun convert(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    override fun resolve(value: ResolvedValue, scope: ResolveScope): ResolvedValue = value

    /**
     * Only kind 3 has a custom name. Kinds 1, 2, 4, 5 and 24 fall back to the default Object
     * string.
     */
    override fun toString(): String =
        when (kind) {
            3 -> "NeverEqualPolicy"
            else -> super.toString()
        }

    companion object {
        @JvmField
        var instance: MutationPolicy? = null

        @JvmField
        val defaultPolicy = MutationPolicy(1)

        @JvmField
        val structuralPolicy = MutationPolicy(2)

        @JvmField
        val neverEqualPolicy = MutationPolicy(3)

        @JvmField
        val alwaysEqualPolicy = MutationPolicy(4)

        @JvmField
        val identityPolicy = MutationPolicy(5)
    }
}
