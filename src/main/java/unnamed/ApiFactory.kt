package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the NAS CGI API: one client per call, with the caller's timeout
 * (seconds) for connect, read and write, against the NAS base URL. Its clients trust the NAS's own
 * certificate, as the download client does.
 */
object ApiFactory {
    @JvmStatic
    val instance: ApiFactory
        get() = this

    @JvmField
    val baseClient: OkHttpClient = NasTrustManager(0).let { trustManager ->
        OkHttpClient.Builder()
            .sslSocketFactory(SslHelper.createSocketFactory(trustManager)!!, trustManager)
            .hostnameVerifier(HostVerifier(6))
            .build()
    }

    @JvmStatic
    fun <T> create(timeout: Int, service: Class<T>, baseUrl: String): T {
        val client = baseClient.newBuilder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .build()
        return create(baseUrl, service, client)
    }

    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>, client: OkHttpClient): T {
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
