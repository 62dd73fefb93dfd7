/*
 * Bundles unrelated interface implementations in one class whose only state is the constructor's
 * value, and the companion holds six shared instances with values 1 to 6. Many overrides are empty
 * or return constants, while others forward to their argument, casting it first where the
 * parameter type is Any. The companion resolves a camera feature group from a session config and
 * reports why a class cannot be instantiated. Instance helpers build a display name for the
 * selected files, log in with redirect following, create workers by reflection, and pick an object
 * constructor by trying strategies in a fixed order.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor

import androidx.work.WorkerParameters

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

import javax.crypto.KeyAgreement

import kotlin.NoWhenBranchMatchedException

/**
 * value only affects toString; every other member ignores it.
 */
class AppHelper2(val value: Int) : sp, u46, os2, jf3, rx5, FileSource, Mapper, zn1, qm4, ln3, Validator, s76, Resolver, ProviderFactory3 {
    override fun prepare(dl: DigestSignature, ee: FileTaskRepository) {
    }

    override fun shouldSkip(cf: AbstractMeasurePolicy): Boolean = false

    override fun createSerializer(en: en4): Any {
        return yy6(
            en.b(rd3::class.java)
        )
    }

    override fun writeSampleData(
        node: ho2,
        timeUs: Long,
        buffer: j82,
        index: Int,
        isKeyFrame: Boolean
    ) {
        // The cast of node.z0.e to nn3 fails with ClassCastException for any other type. D0 turns
        // timeUs into the time handed to L0, together with the constant nn3.H0, the buffer, 1 and
        // the key-frame flag.
        val sampleTime = (node.z0.e as nn3).D0(timeUs)
        (node.z0.e as nn3).L0(nn3.H0, sampleTime, buffer, 1, isKeyFrame)
    }

    override fun getFlags(): Int {
        return 8
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(s: String, provider: Provider?): Any {
        // With a null provider the algorithm is looked up among the installed providers; otherwise
        // only the given provider is asked. Both paths throw NoSuchAlgorithmException when the
        // algorithm is unavailable.
        if (provider == null) {
            return KeyAgreement.getInstance(s)
        }
        return KeyAgreement.getInstance(s, provider)
    }

    override fun onReset(et: et2) {
    }

    override fun unwrap(d: ScopeHolder): Any? {
        // Returns whatever the scope's call yields, null included, with no wrapping.
        return d.scope.a()
    }

    override fun onStart() {
    }

    override fun onDataChanged(index: Int, data: Any?) {
    }

    override fun release(et: et2) {
        // onReset does nothing with et, so release is the only override here that acts on it.
        et.b()
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) {
        // A null or non-descriptor argument fails the cast. The descriptor is not closed here, so
        // the caller still owns it and must keep it open while the extractor reads.
        val fds = o as ParcelFileDescriptor
        extractor.setDataSource(fds.fileDescriptor)
    }

    override fun isSkipped(node: ho2): Boolean {
        val state = node.x()
        // Skipped when x() gives null or its Y flag is false; only a non-null state with Y set to
        // true returns false.
        return !(state != null && state.Y)
    }

    override fun clearItems(o: Any?) {
        // Clears the caller's own list in place; anything that is not a MutableList fails the
        // cast.
        val list = o as MutableList<*>
        list.clear()
    }

    override fun getType(): Int {
        return 1
    }

    /**
     * Example: if o returns 5, c becomes -1 and k is never called. If o returns 0 and k returns 2,
     * then b is 2 and c is 1. If both return 0, c keeps the value ta1 gives it.
     */
    override fun create(context: Context, s: String, sa: sa1): ta1 {
        val ta = ta1()
        ta.a = sa.o(context, s)
        if (ta.a != 0) {
            ta.c = -1
        } else {
            ta.b = sa.k(context, s, true)
            if (ta.b != 0) {
                ta.c = 1
            }
        }
        return ta
    }

    /**
     * The Boolean cast fails if us.c(th.d) yields null or a non-Boolean. Types are checked in
     * order and the first match wins: the four types map to codes 0, 1, 2 and 3. Any other type
     * returns null. Each branch builds the same wrapper with d0 off and f0 set to the option, and
     * passes it as both first arguments.
     */
    override fun wrapValue(dm: dm4, us: us3): dm4? {
        val z = dm.get() as z02
        val boolean = us.c(th.d) as Boolean

        if (z is h) {
            val drawable = i(z).also {
                it.d0 = false
                it.f0 = boolean
            }
            return s02(drawable, drawable, 0)
        } else if (z is eb6) {
            val drawable = i(z).also {
                it.d0 = false
                it.f0 = boolean
            }
            return s02(drawable, drawable, 1)
        } else if (z is l32) {
            val drawable = i(z).also {
                it.d0 = false
                it.f0 = boolean
            }
            return s02(drawable, drawable, 2)
        } else if (z is n) {
            val drawable = i(z).also {
                it.d0 = false
                it.f0 = boolean
            }
            return s02(drawable, drawable, 3)
        }
        return null
    }

    /**
     * Same contract as setExtractorSource: the argument must be a ParcelFileDescriptor, and it
     * stays open and owned by the caller.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) {
        val fds = o as ParcelFileDescriptor
        retriever.setDataSource(fds.fileDescriptor)
    }

    override fun toString(): String {
        // Value 10 prints the empty-map text "{}". None of the six companion instances uses 10, so
        // they all print the default.
        return when (value) {
            10 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }

    }

    /**
     * FIVE is the instance that resolveDisplayName uses to reach getSharedPath.
     */
    companion object {

        val ONE = AppHelper2(1)
        val TWO = AppHelper2(2)
        val THREE = AppHelper2(3)
        val FOUR = AppHelper2(4)
        val FIVE = AppHelper2(5)
        val SIX = AppHelper2(6)

        fun resolveFeatureGroup(cameraInfo: ub0, sessionConfig: v31): ab6? {
            val resolver = j7(15, cameraInfo)
            val preferredFeatureList = sessionConfig.f
            rj6.a(
                "ResolvedFeatureGroup",
                "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfo.m()
            )
            // A config with no required features (e) and no preferred features (f) resolves to
            // null instead of a group.
            if (sessionConfig.e.isEmpty() && preferredFeatureList.isEmpty()) {
                return null
            }
            if (sessionConfig.e.isEmpty() && preferredFeatureList.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            var result: Any? = null
            // First check: the first use case in g whose p60.o value is UNDEFINED stops the
            // search. It becomes an oo1 result, reported later as "<use case> is not supported".
            val useCaseIterator = sessionConfig.g.iterator()
            while (useCaseIterator.hasNext()) {
                val next = useCaseIterator.next() as i36
                if (p60.o(next) == t46.UNDEFINED) {
                    result = oo1(next)
                    break
                }
            }

            if (result == null) {
                // Second check: each required feature is tested against all use cases in g, and
                // the first non-null result from j7.o wins. Preferred features are then never
                // considered.
                val requiredFeatures = sessionConfig.e
                for (next in requiredFeatures) {
                    val unsupportedFeature = j7.o(
                        next as m62,
                        sessionConfig.g
                    )
                    if (unsupportedFeature != null) {
                        result = unsupportedFeature
                        break
                    }
                }
            }
            if (result == null) {
                // Preferred features with a non-null j7.o result are logged and dropped; the rest
                // keep their order. Example: preferred [A, B] where only A gets a result leaves
                // [B] for resolver.k.
                val preferredFeatures = preferredFeatureList as Iterable<*>
                val filteredPreferredFeatures = ArrayList<Any?>()
                for (element in preferredFeatures) {
                    val featureFilterResult = j7.o(
                        element as m62,
                        sessionConfig.g
                    )
                    if (featureFilterResult != null) {
                        rj6.a("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to $featureFilterResult")
                    }
                    if (featureFilterResult == null) {
                        filteredPreferredFeatures.add(element)
                    }
                }
                rj6.a(
                    "DefaultFeatureGroupResolver",
                    "resolveFeatureGroup: filteredPreferredFeatures = $filteredPreferredFeatures"
                )
                result = resolver.k(
                    sessionConfig, filteredPreferredFeatures,
                    0, bd1.V
                )
            }

            // Only mo1 yields a group. no1, oo1 and po1 become IllegalArgumentException; for
            // example, a po1 with a = X and b = Y gives "X must be added for Y". Any other type
            // throws NoWhenBranchMatchedException.
            when(result) {
                is mo1 -> {
                    val resolvedFeatureGroup = result.a
                    rj6.a(
                        "ResolvedFeatureGroup",
                        "resolvedFeatureGroup = $resolvedFeatureGroup"
                    )
                    return resolvedFeatureGroup
                }
                is no1 -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }
                is oo1 -> {
                    throw IllegalArgumentException(result.a.toString() + " is not supported")
                }
                is po1 -> {
                    throw IllegalArgumentException(result.a.toString() + " must be added for " + result.b)
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * The interface test must come first: interfaces also carry the abstract modifier, so
         * reversing the order would give them the abstract-class message. Null means neither case
         * applies; it says nothing about available constructors.
         */
        fun checkInstantiable(c: Class<*>): String? {
            val modifiers = c.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.name
                        + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

    }

    override fun getFile(dl: DigestSignature): File? {
        return null
    }

    /**
     * m67.a holds the selection, and null counts as size 0. More than one file yields a
     * folder-style name from the first file; zero or one file yields a file-style name.
     */
    suspend fun resolveDisplayName(application: Application): String {
        val selectedFiles = m67.a
        var displayName = ""
        val size = selectedFiles?.size?:0
        val firstSelectFile = selectedFiles?.firstOrNull()
        if (size > 1) {
            var path = when (firstSelectFile) {
                is EzSyncFile -> {
                    // getSharedPath is an instance method, so it is reached through the shared
                    // FIVE instance. It yields null on ErrorResult2, which ends up as "".
                    FIVE.getSharedPath(application, firstSelectFile)
                }
                else -> {
                    // A share path under /home (case ignored) with exactly three slashes becomes
                    // "Home". Example: "/home/user/docs" has three slashes, while "/home/user" has
                    // two and is kept unchanged.
                    var sharePath = firstSelectFile?.shareLinkPath
                    if (sharePath != null) {
                        if (sharePath.startsWith("/home", ignoreCase = true)) {

                            var slashCount = 0

                            for (char in sharePath) {
                                if (char == '/') {
                                    slashCount++
                                }
                            }

                            // A path with exactly three slashes under /home is the home folder itself
                            if (slashCount == 3) {
                                sharePath = "Home"
                            }
                        }
                    }
                    sharePath
                }
            }
            if (path != null) {
                // Keeps the second-to-last segment. Example: "/a/b/c.txt" splits into ["", "a",
                // "b", "c.txt"] and gives "b"; "/a/b/" splits into ["", "a", "b", ""] and also
                // gives "b". "Home" has no slash and is kept as is.
                if (path.contains("/")) {
                    path = path.split("/").let {
                        if(it.isEmpty()) {
                            ""
                        } else {
                            if (it.size == 1) {
                                it[0]
                            } else {
                                it[(it.size - 2)]
                            }
                        }
                    }
                }
            }
            // A null path, from no share link or a failed lookup, gives an empty name.
            displayName = path ?: ""
        } else {
            // EzSyncFile names are used whole, extension included. Other files take the last path
            // segment with the extension cut off. With no selection, firstSelectFile is null and
            // the result stays "".
            when (firstSelectFile) {
                is EzSyncFile -> {
                    displayName = firstSelectFile.name
                }
                else -> {
                    var path = firstSelectFile?.shareLinkPath
                    if (path != null) {
                        if (path.contains("/")) {
                            path = path.split("/").let {
                                if(it.isEmpty()) {
                                    null
                                } else {
                                    it
                                }
                            }?.lastOrNull() ?: ""
                        }

                        // Cuts at the last dot: "report.pdf" gives "report", "archive.tar.gz"
                        // gives "archive.tar", and ".profile" gives "". A path without a slash
                        // skips the split, but its extension is still removed.
                        displayName = if (path.contains(".")) {
                            val dotPosition = path.lastIndexOf(".")

                            val sub = path.substring(0, dotPosition)
                            sub
                        } else path

                    }
                }
            }
        }
        return displayName
    }

    suspend fun login(
        context: Context,
        baseUrl: String,
        params: Map<String, String?>,
        loginInfo: NasLoginInfoEntity
    ): Any? {
        // Builds the client with i switched off and one s33 entry added to c, then builds the
        // Fetcher API on baseUrl with it.
        val okHttpClient = un4.d()
            .apply {
                i = false
                c.add(s33(0, context))
            }

        val api = un4.b(baseUrl, Fetcher::class.java, kp3(okHttpClient))

        // The seven form values go in this fixed order; a key missing from params is sent as null.
        val responseBody = api.f(
            params["act"],
            params["account"],
            params["password"],
            params["two-step-auth"],
            params["verifycode"],
            params["stay"],
            params["passport"]
        )

        val rawResponse = responseBody.a
        // Any 3xx status, for example 302 / 100 = 3, counts as a redirect. A missing Location
        // header or one without "portal/" returns ErrorResult2 9001. Otherwise the base is the
        // prefix before "portal/", so "x/portal/y" gives "x/". The login is then repeated there
        // with the same params, and loginInfo.redirect is set to true.
        if (rawResponse.Y/100 == 3) {
            val redirectUrl = rawResponse.a0.d("Location")
                ?: return ErrorResult2(9001, "redirectUrl is null")
            loginInfo.redirect = true
            val portalIndex = redirectUrl.indexOf("portal/").let {
                if (it < 0) return ErrorResult2(9001, "redirectUrl is invalid")
                redirectUrl.substring(0, it)
            }
            return login(context, portalIndex, params, loginInfo)
        }

        // A non-redirect response goes to ll0.n0.B with two callbacks built from loginInfo and
        // context, and its result is returned as is.
        return ll0.n0.B(
            responseBody, rn(loginInfo, context, null, 7), k30(loginInfo, params, context, baseUrl, null, 1)
        )
    }


    /**
     * Gets the shared cache repository for this context and looks up the path of file.id. On
     * success the item names are joined with "/", so items "share" and "docs" give "share/docs".
     * On an error it returns null.
     */
    suspend fun getSharedPath(context: Context, file: EzSyncFile): String? {
        val ee = FileTaskRepository.Companion.sharedCache.l(context)
        return when (val result = ee.getFilePath(file.id)) {
            is ActionSuccess -> {
                result.a.toList().joinToString("/") {
                    it.name
                }
            }
            is ErrorResult2 -> {
                null
            }
        }
    }

    /**
     * Each call pairs a class literal with the a instance of another type through od.b. The lines
     * do not depend on each other, so supporting a new type means adding one more pair.
     */
    fun registerTypeAdapters(od: od1) {
        od.b(y07::class.java, br6.a)
        od.b(x57::class.java, wv6.a)
        od.b(b17::class.java, dr6.a)
        od.b(n17::class.java, gr6.a)
        od.b(i17::class.java, fr6.a)
        od.b(l17::class.java, hr6.a)
        od.b(sy6::class.java, lp6.a)
        od.b(qy6::class.java, jp6.a)
        od.b(b07::class.java, oq6.a)
        od.b(k57::class.java, gv6.a)
        od.b(oy6::class.java, hp6.a)
        od.b(bn::class.java, fp6.a)
        od.b(j27::class.java, bs6.a)
        od.b(j77::class.java, eq6.a)
        od.b(uz6::class.java, jq6.a)
        od.b(nz6::class.java, dq6.a)
        od.b(l27::class.java, ds6.a)
        od.b(e57::class.java, av6.a)
        od.b(g57::class.java, cv6.a)
        od.b(c57::class.java, yu6.a)
        od.b(x17::class.java, or6.a)
        od.b(h77::class.java, do6.a)
        od.b(a27::class.java, pr6.a)
        od.b(f37::class.java, rs6.a)
        od.b(m37::class.java, at6.a)
        od.b(k37::class.java, xs6.a)
        od.b(i37::class.java, us6.a)
        od.b(i47::class.java, ut6.a)
        od.b(k47::class.java, wt6.a)
        od.b(o47::class.java, fu6.a)
        od.b(m47::class.java, du6.a)
        od.b(v17::class.java, nr6.a)
        od.b(q47::class.java, hu6.a)
        od.b(s47::class.java, ku6.a)
        od.b(u47::class.java, nu6.a)
        od.b(w47::class.java, pu6.a)
        od.b(a57::class.java, su6.a)
        od.b(y47::class.java, vu6.a)
        od.b(g47::class.java, jt6.a)
        od.b(o07::class.java, xq6.a)
        od.b(c47::class.java, pt6.a)
        od.b(a47::class.java, mt6.a)
        od.b(e47::class.java, st6.a)
        od.b(i57::class.java, ev6.a)
        od.b(i67::class.java, rw6.a)
        od.b(ox6::class.java, mo6.a)
        od.b(kx6::class.java, ko6.a)
        od.b(ix6::class.java, jo6.a)
        od.b(a6::class.java, lo6.a)
        od.b(tx6::class.java, po6.a)
        od.b(qx6::class.java, no6.a)
        od.b(gg6::class.java, ro6.a)
        od.b(tz3::class.java, so6.a)
        od.b(yx6::class.java, to6.a)
        od.b(by6::class.java, vo6.a)
        od.b(dy6::class.java, xo6.a)
        od.b(pl6::class.java, xn6.a)
        od.b(sl6::class.java, bo6.a)
        od.b(rl6::class.java, zn6.a)
        od.b(k07::class.java, uq6.a)
        od.b(uy6::class.java, np6.a)
        od.b(mj6::class.java, vl6.a)
        od.b(kj6::class.java, wl6.a)
        od.b(jz6::class.java, vp6.a)
        od.b(oj6::class.java, zl6.a)
        od.b(nj6::class.java, bm6.a)
        od.b(yj6::class.java, qm6.a)
        od.b(wj6::class.java, sm6.a)
        od.b(rj6::class.java, cm6.a)
        od.b(qj6::class.java, fm6.a)
        od.b(m63::class.java, an6.a)
        od.b(nk6::class.java, cn6.a)
        od.b(wk6::class.java, gn6.a)
        od.b(uk6::class.java, hn6.a)
        od.b(ll6::class.java, tn6.a)
        od.b(hl6::class.java, vn6.a)
        od.b(bl6::class.java, kn6.a)
        od.b(zk6::class.java, mn6.a)
        od.b(fl6::class.java, on6.a)
        od.b(cl6::class.java, qn6.a)
        od.b(x67::class.java, lv6.a)
        od.b(k67::class.java, op6.a)
        od.b(s67::class.java, mr6.a)
        od.b(q67::class.java, lr6.a)
        od.b(m67::class.java, gq6.a)
        od.b(gr2::class.java, jv6.a)
        od.b(u67::class.java, iv6.a)
        od.b(z67::class.java, nv6.a)
        od.b(o67::class.java, qq6.a)
        od.b(f77::class.java, vw6.a)
        od.b(d77::class.java, yw6.a)
        od.b(b77::class.java, tw6.a)
        od.b(m57::class.java, pv6.a)
        od.b(i07::class.java, sq6.a)
        od.b(r07::class.java, zq6.a)
        od.b(gx6::class.java, fo6.a)
        od.b(wz6::class.java, lq6.a)
        od.b(m07::class.java, vq6.a)
        od.b(lz6::class.java, xp6.a)
        od.b(cz6::class.java, qp6.a)
        od.b(fz6::class.java, sp6.a)
        od.b(az6::class.java, pp6.a)
        od.b(hz6::class.java, tp6.a)
        od.b(s17::class.java, kr6.a)
        od.b(q17::class.java, jr6.a)
        od.b(ij6::class.java, ul6.a)
        od.b(c67::class.java, fw6.a)
        od.b(g67::class.java, lw6.a)
        od.b(e67::class.java, iw6.a)
        od.b(dx6::class.java, co6.a)
        od.b(ky6::class.java, dp6.a)
        od.b(iy6::class.java, bp6.a)
        od.b(fy6::class.java, zo6.a)
        od.b(c27::class.java, wr6.a)
        od.b(h27::class.java, zr6.a)
        od.b(f27::class.java, yr6.a)
        od.b(uj6::class.java, nm6.a)
        od.b(tj6::class.java, om6.a)
        od.b(o27::class.java, fs6.a)
        od.b(v27::class.java, ls6.a)
        od.b(q27::class.java, hs6.a)
        od.b(t27::class.java, js6.a)
        od.b(kk6::class.java, tm6.a)
        od.b(jk6::class.java, um6.a)
        od.b(q57::class.java, uv6.a)
        od.b(o57::class.java, rv6.a)
        od.b(zl0::class.java, zv6.a)
        od.b(a67::class.java, cw6.a)
        od.b(o37::class.java, dt6.a)
        od.b(y37::class.java, ht6.a)
        od.b(q37::class.java, et6.a)
        od.b(w37::class.java, ft6.a)
        od.b(sk6::class.java, en6.a)
        od.b(pk6::class.java, fn6.a)
        od.b(zz6::class.java, nq6.a)
        od.b(pz6::class.java, hq6.a)
        od.b(x27::class.java, ms6.a)
        od.b(c37::class.java, ps6.a)
        od.b(a37::class.java, os6.a)
        od.b(mk6::class.java, vm6.a)
        od.b(lk6::class.java, xm6.a)
    }

    @Throws(java.lang.ClassNotFoundException::class, IllegalAccessException::class, java.lang.InstantiationException::class, java.lang.NoSuchMethodException::class, java.lang.reflect.InvocationTargetException::class)
    public fun createWorker2(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): bw2 {
        // The class must exist and extend bw2. Either failure is logged under qe6.a and then
        // rethrown unchanged, so callers see the original exception.
        val clazz = try {
            Class.forName(workerClassName).asSubclass(
                bw2::class.java)
        } catch (exc: Throwable) {
            r13.d().c(qe6.a, "Invalid class: $workerClassName", exc)
            throw exc
        }

        val instance = try {
            // The worker needs a declared (Context, WorkerParameters) constructor; a missing one
            // or a throwing constructor is logged and rethrown.
            clazz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java).newInstance(appContext, workerParameters)
        } catch (exc: Throwable) {
            r13.d().c(qe6.a, "Could not instantiate $workerClassName", exc)
            throw exc
        }

        // A worker whose d flag is already set is refused, because the factory must hand out a
        // fresh instance on every call.
        if (instance.d) {
            throw IllegalStateException("WorkerFactory (${javaClass.name}) returned an instance of a ListenableWorker (${workerClassName}) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.")
        }
        return instance
    }

    /**
     * Strategies are tried in this order: enum set or map, a no-arg constructor, a default
     * collection or map, the instantiability check, then the fallback chosen by z. The first
     * non-null result is returned.
     */
    fun createObjectConstructor(
        typeToken: i06,
        z: Boolean
    ): mo3 {
        val type = typeToken.b
        val rawType = typeToken.a
        val existingTypeAdapter = Collections.EMPTY_MAP[type]
        if (existingTypeAdapter != null) {
            throw ClassCastException()
        }
        val existingTypeAdapter2 = Collections.EMPTY_MAP[rawType]
        if (existingTypeAdapter2 != null) {
            throw ClassCastException()
        }
        // Any EnumSet subtype matches, but only EnumMap itself does; a subclass of EnumMap goes on
        // to the later checks.
        val ku: mo3? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            ku0(0, type)
        } else if (rawType == EnumMap::class.java) {
            ku0(1, type)
        } else {
            null
        }
        if (ku != null) {
            return ku
        }
        val list = Collections.EMPTY_LIST
        v17.a()
        var rc0: mo3? = null
        // Abstract types and interfaces skip the constructor lookup. A missing no-arg constructor
        // gives null, and the search moves on.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val constructor =
                try {
                    rawType.getDeclaredConstructor()
                } catch (e: java.lang.NoSuchMethodException) {
                    null
                }
            if (constructor != null) {
                // If making the constructor accessible fails, the message is wrapped in ju0 with
                // code 1 and returned rather than thrown. On success v4(11, constructor) is
                // returned.
                val exception: String? =
                    try {
                        constructor.isAccessible = true
                        null
                    } catch (e: java.lang.Exception) {
                        val exceptionDesc = zi4.b(constructor)
                        val additionalExceptionInfo = zi4.e(e)
                        "Failed making constructor '$exceptionDesc' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ${e.message}$additionalExceptionInfo"
                    }
                if (exception != null) {
                    rc0 = ju0(exception, 1)
                } else {
                    rc0 = v4(11, constructor)
                }
            }
        }
        if (rc0 != null) {
            return rc0
        }
        // The code depends on the first concrete class the requested type accepts. Example: List
        // or Collection gives 23 via ArrayList, Set gives 24, SortedSet gives 25 via TreeSet, and
        // Queue gives 26 via ArrayDeque. Other collection types give null.
        val defaultTypeAdapter: mo3? =
            if (Collection::class.java.isAssignableFrom(rawType)) {
                if (rawType.isAssignableFrom(ArrayList::class.java)) {
                    i6(23)
                } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                    i6(24)
                } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                    i6(25)
                } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                    i6(26)
                } else {
                    null
                }
            } else if (Map::class.java.isAssignableFrom(rawType)) {
                // hu2 is chosen only when the type accepts it and either has no type arguments or
                // has String as its first type argument. Example: a SortedMap is not a
                // LinkedHashMap supertype, so it falls to TreeMap and 20. A ConcurrentMap gives 21
                // and a ConcurrentNavigableMap gives 22.
                val isConcurrentMap =
                    rawType.isAssignableFrom(hu2::class.java) &&
                            (type !is ParameterizedType ||
                                    type.actualTypeArguments
                                        .firstOrNull()
                                        ?.let {
                                            mj6.e(it)
                                        } ==
                                    String::class.java)
                if (isConcurrentMap) {
                    i6(27)
                } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                    i6(19)
                } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                    i6(20)
                } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                    i6(21)
                } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                    i6(22)
                } else {
                    null
                }
            } else {
                null
            }
        if (defaultTypeAdapter != null) {
            return defaultTypeAdapter
        }
        // Interfaces and abstract classes with no earlier match get their specific message as ju0
        // with code 0, returned rather than thrown.
        val exception = checkInstantiable(rawType)
        if (exception != null) {
            return ju0(exception, 0)
        }
        // For a concrete class without a usable no-arg constructor, z decides: false returns a
        // generic message as ju0 with code 2, and true returns v4(12, rawType).
        if (!z) {
            val exception =
                "Unable to create instance of $rawType; Register an InstanceCreator or a TypeAdapter for this type."
            return ju0(exception, 2)
        } else {
            return v4(12, rawType)
        }
    }

}
