package unnamed

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The status screens' own dependency graph (a Koin application kept apart from the app's): the
 * app starts it once with the SdkComponent that takes the user back into the app.
 */
class MonitorSdkHolder(val application: KoinApplication) {
    @JvmField
    val monitorSdk = MonitorSdk(application.koin)

    companion object {
        @JvmField
        var instance: MonitorSdkHolder? = null

        @JvmStatic
        fun start(component: SdkComponent): MonitorSdkHolder {
            val holder = MonitorSdkHolder(koinApplication {
                modules(module { single<SdkComponent> { component } })
            })
            instance = holder
            return holder
        }
    }
}

/**
 * The graph's Koin, under the name the status screens use.
 */
class MonitorSdk(private val koin: Koin) {
    fun <T : Any> get(type: Class<T>): T = koin.get(type.kotlin)
}
