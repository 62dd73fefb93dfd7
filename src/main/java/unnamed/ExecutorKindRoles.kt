/*
 * Holds several small roles picked by an int kind: copying a byte range, casting to a byte array,
 * an OkHttp authenticator that gives no credentials, a fixed scale of 1 and a fixed name for kind
 * 10. The companion object holds alignment bias constants, shared instances and static helpers.
 * Some helpers push a LoginInfoEntity's columns into the login content provider of every app
 * package LoginPackageUtils reports, inserting the row where an update matched nothing. The others
 * turn OkHttp protocols into ALPN names and into their length-prefixed byte form.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.velveza.aidata.plus.sharefolder.data.ShareFolderActionResultData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderPropertyContentData
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson

import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.CancellationException

import org.json.JSONException
import org.json.JSONObject

import okhttp3.Authenticator
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.Route
import okio.Buffer
import retrofit2.Response

/**
 * The other classes that stood under the name RequestExecutor (an int kind picks the role: byte
 * transforms, an OkHttp authenticator, Compose's CompositionErrorContext key, alignment constants,
 * the login provider's cross-app helpers). Not built yet: their classes are still out.
 */
class ExecutorKindRoles(
    @JvmField val kind: Int
) : ByteTransformer, Authenticator, Mapper, StreamHandler, ProtocolMapper, BodyParser {

    /**
     * The arguments are ignored; every object made this way has kind 24.
     */
    constructor(scope: ParentScope, i: Int, i1: Int) : this(24)

    /**
     * Copies bs[offset, offset+length). For example, offset 2 and length 3 give indices 2 to 4.
     * Arrays.copyOfRange pads with zeros past the array's end, and throws when offset is past the
     * end or length is negative.
     */
    override fun transform(bs: ByteArray, offset: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(bs, offset, length + offset)
    }

    /**
     * A null passes through as null; any value that is not a ByteArray throws ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        return o as ByteArray?
    }

    /**
     * Returning null tells OkHttp not to retry with credentials, so a challenged response reaches
     * the caller unchanged.
     */
    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        return null
    }

    /**
     * The input is ignored; the result is 1.0 for any f.
     */
    fun scale(f: Float): Float {
        return 1.0f
    }

    override fun toString(): String {
        // Only kind 10 has its own name; every other kind uses the default Object text.
        return when (kind) {
            10 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {

        @JvmField
        var sharedInstance: ExecutorKindRoles? = null

        /**
         * The first value is horizontal and the second vertical: -1 is start or top, 0 is centre,
         * 1 is end or bottom.
         */
        @JvmField
        val topStart = BiasPoint(-1.0f, -1.0f)

        @JvmField
        val topCenter = BiasPoint(0.0f, -1.0f)

        @JvmField
        val topEnd = BiasPoint(1.0f, -1.0f)

        @JvmField
        val centerStart = BiasPoint(-1.0f, 0.0f)

        @JvmField
        val center = BiasPoint(0.0f, 0.0f)

        @JvmField
        val centerEnd = BiasPoint(1.0f, 0.0f)

        @JvmField
        val bottomStart = BiasPoint(-1.0f, 1.0f)

        @JvmField
        val bottomCenter = BiasPoint(0.0f, 1.0f)

        @JvmField
        val bottomEnd = BiasPoint(1.0f, 1.0f)

        @JvmField
        val top = VerticalBias(-1.0f)

        @JvmField
        val centerVertically = VerticalBias(0.0f)

        @JvmField
        val start = HorizontalBias(-1.0f)

        @JvmField
        val centerHorizontally = HorizontalBias(0.0f)

        @JvmField
        val end = HorizontalBias(1.0f)

        @JvmField
        val defaultPolicy = DefaultPolicy()

        /**
         * These are shared kind 3 and kind 4 objects, so callers need not build their own.
         */
        @JvmField
        val kindThreeInstance = ExecutorKindRoles(3)

        @JvmField
        val kindFourInstance = ExecutorKindRoles(4)

        /**
         * The parser that every request method in this class uses.
         */
        @JvmField
        val responseParser = ResponseParser

        @JvmField
        val defaultFactory = DefaultFactory()

        @JvmStatic
        fun updateLoginInAllApps(context: Context?, entity: LoginInfoEntity?, values: ContentValues?) {
            // Nothing happens when context or entity is null, or when no login packages are found.
            if (context != null && entity != null) {
                val list = LoginPackageUtils.getLoginPackages(context)
                if (list != null && list.size != 0) {
                    for (i in 0 until list.size) {
                        LoginProviderClient.update(context, list[i], entity, values)
                        entity.hostId
                        entity.account
                    }
                }
            }
        }

        @JvmStatic
        fun updateShowFlag(context: Context?, list: ArrayList<String?>, entity: LoginInfoEntity) {
            if (context != null && list.size != 0) {
                val values = ContentValues()
                // Only the showFlag column is put in values, and null package names in the list
                // are skipped.
                values.put("showFlag", entity.showFlag)
                for (i in 0 until list.size) {
                    val s = list[i]
                    if (s != null) {
                        LoginProviderClient.update(context, s, entity, values)
                        entity.hostId
                        entity.account
                    }
                }
            }
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> {
            // HTTP_1_0 is dropped, and the others become their ALPN identifiers. For example,
            // [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
            return protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
        }

        // each name is written as a length byte followed by its bytes
        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // Each name becomes one length byte followed by its UTF-8 bytes. For example, "h2"
                // is written as 0x02, 'h', '2', and the result for both names is 0x08 "http/1.1"
                // 0x02 "h2".
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            return buffer.readByteArray(buffer.size)
        }

        // updates the login in the other app's provider, inserts it when nothing was updated
        @JvmStatic
        fun updateOrInsertLogin(context: Context?, s: String?, entity: LoginInfoEntity?, values: ContentValues?) {
            if (context != null && s != null && entity != null) {
                if (LoginProviderClient.update(context, s, entity, values) <= 0) {
                    try {
                        context.contentResolver.insert(Uri.parse("content://" + s + ".login.provider/login"), values)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                entity.hostId
                entity.account
            }
        }

        @JvmStatic
        fun syncLogins(context: Context?, list: ArrayList<LoginInfoEntity>) {
            if (context != null && list.size != 0) {
                val packages = LoginPackageUtils.getLoginPackages(context)
                if (packages != null && packages.size > 0) {
                    for (i in 0 until list.size) {
                        val entity = list[i]
                        // The flag is recomputed from this app's package name before
                        // toContentValues, so the values sent carry the new showFlag.
                        val s = LoginEntityUtils.resolveFlagSource(context, context.packageName, entity)
                        entity.showFlag = LoginEntityUtils.computeShowFlag(context.packageName, s)
                        val values = LoginEntityUtils.toContentValues(entity)
                        // Every entity goes to every package: 2 entities and 3 packages make 6
                        // update-or-insert calls.
                        for (j in 0 until packages.size) {
                            updateOrInsertLogin(context, packages[j], entity, values)
                        }
                    }
                }
            }
        }
    }
}
