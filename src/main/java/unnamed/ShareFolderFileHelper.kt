/*
 * Keeps a local cache of share-folder files for each session. Originals are downloaded, or copied
 * from a stream, into an Original directory, and JPEG thumbnails are made from a cached original
 * into one Thumbnail directory per level. Both trees sit under the app cache dir and the session
 * id, and every cached name starts with getFileKey, so a file whose path, modify time or size
 * changes gets a new name. Thumbnail steps need the original first, and findCachedOriginal only
 * accepts a file whose length equals fileSize, so a partial download counts as absent. The class
 * also implements several small interfaces chosen by kind, plus a create-directory call, lazy
 * singletons, Compose parameter holders and package signature matching.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSortData
import com.velveza.aidata.plus.utilities.exception.BuildThumbnailException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.exception.StorageNotEnoughException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.security.Provider
import java.text.NumberFormat
import java.util.Locale
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance carries a kind fixed at construction. Among the overrides below only build
 * branches on it; the others return the same result for every kind. The companion holds ready
 * instances with kinds 2, 4, 5 and 6, along with the cache path helpers that the suspend methods
 * rely on.
 */
class ShareFolderFileHelper(val kind: Int) : ByteRangeCopier, MapSourceReader, NodeHitTestSource, ListFactory,
    CipherProvider, ComponentBuilder, ShareFolderSource, ThumbnailSource {

    /**
     * compressed thumbnail to local
     *
     * @param context application context
     * @param shareFolderFile target file
     * @param level thumbnail level
     * @param u save success callback
     * @param fail save fail callback
     * @param quality compress quality
     */
    suspend fun saveThumbnail(
        context: Context,
        shareFolderFile: ShareFolderFile,
        level: Int,
        u: ThumbnailCombiner,
        fail: ThumbnailCombiner,
        quality: Int,
    ) {
        // Every failure, including a missing original, ends in fail rather than being thrown, so
        // callers only see the two callbacks.
        try {
            // Thumbnails are always built from the cached original. When findCachedOriginal
            // returns null, because the file is absent or its length differs from fileSize,
            // FileNotFoundException goes to fail.
            val original = findCachedOriginal(context, shareFolderFile) ?: throw FileNotFoundException()
            val d = File(getThumbnailDir(context, level))
            // mkdirs creates the whole chain on first use, e.g. the session folder and then Share
            // Folder/Thumbnail/<level>.
            if (!d.exists()) d.mkdirs()

            // This is the same name that findCachedThumbnail looks up, so a thumbnail written here
            // is found by later calls for the same level.
            val f = File(d, "${getFileKey(shareFolderFile)}.jpg")
            // An older thumbnail is removed first, so this call always rewrites the file instead
            // of reusing it.
            if (f.exists()) f.delete()

            val thumb = ImageFileCompressor.compressImage(
                context,
                original.path,
                level,
                quality,
                4
            )
            // use closes both the compressed stream and the file stream even when writeTo throws;
            // that exception then goes to fail.
            thumb.use {
                FileOutputStream(f).use { out ->
                    thumb.writeTo(out)
                    out.flush()
                }
            }
            // Only reached after the bytes are flushed, so u receives a complete file.
            u.combine(f)
        } catch (e: Exception) {
            fail.combine(e)
        }
    }

    /**
     * generate thumbnail level 0
     *
     * if the file is a png, jpg, jpe or jpeg image, the thumbnail is the original
     *
     * @param application application context
     * @param shareFolderFile target file
     * @param u success callback
     * @param fail fail callback
     */
    suspend fun generateThumbnail(
        application: Application,
        shareFolderFile: ShareFolderFile,
        u: FileCoroutine,
        fail: ThumbnailRequester,
    ) {
        // Unlike saveThumbnail there is no try block here, so exceptions from the lookups or from
        // saveCompressedImage reach the caller instead of fail.
        val original = findCachedOriginal(application, shareFolderFile)
        if (original != null) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so "JPG" and "Jpeg"
            // both match the image branch and get the original itself.
            when (shareFolderFile.extensionType.lowercase(Locale.ROOT)) {
                "png", "jpg", "jpe", "jpeg" -> {
                    // original is thumbnail
                    u.combine(original)
                }
                else -> {
                    // other file, compress a thumbnail
                    if (findCachedThumbnail(application, shareFolderFile, 0) != null) {
                        val moreThumbnail = findCachedThumbnail(application, shareFolderFile, 0)
                        if (moreThumbnail != null) {
                            // already have at dir
                            u.combine(moreThumbnail)
                            return
                        }
                    }
                    // Level 0 is fixed here, and the file name matches what findCachedThumbnail
                    // checks for level 0, so the next call takes the early return above.
                    val d = getThumbnailDir(application, 0)
                    val thumb = ImageFileCompressor.saveCompressedImage(
                        application,
                        original,
                        d,
                        "${getFileKey(shareFolderFile)}.jpg"
                    )
                    // A null result from the compressor is reported as BuildThumbnailException.
                    if (thumb != null) {
                        u.combine(thumb)
                    } else {
                        fail.combine(BuildThumbnailException())
                    }
                }
            }
        } else {
            // Without a cached original of the right length no thumbnail can be made.
            fail.combine(FileNotFoundException())
        }
    }

    /**
     * ## download original file to local
     *
     * @param application application context
     * @param shareFolderFile target file
     * @param progress download progress callback
     * @param success download callback, also receives failures
     * @param startDownload download start callback
     */
    suspend fun downloadOriginal(
        application: Application,
        shareFolderFile: ShareFolderFile,
        progress: ShareTaskLambda,
        success: FileCoroutine,
        startDownload: ActionCoroutine
    ) {
        try {
            // The expected fileSize is checked against the cache dir before any network work, so a
            // file that does not fit fails at once with StorageNotEnoughException through success.
            if (!DiskCacheUtils.hasSpaceFor(application, shareFolderFile.fileSize, application.applicationContext.cacheDir.path)) {
                throw StorageNotEnoughException(0)
            }
            ShareFolderRepository.instance.prepareCache(application)
            val url = ShareFolderRepository.buildDownloadUrl(
                shareFolderFile
            )
            val call = PatchTask(13).apply { url(url) }
            // Every stored header pair is copied onto the request. The casts throw
            // ClassCastException if a key or value is not a String, and that error also ends in
            // success.
            HeaderReader(HeaderHolder().config).read().forEach {
                call.header(it.key as String, it.value as String)
            }
            val client = ApiFactory.createClient()
            val res = client.newCall(call.build()).execute()
            if (res.isSuccessful) {
                // The body is wrapped together with its declared content length and written under
                // getOriginalDir and getOriginalFileName, the exact path that findCachedOriginal
                // checks.
                val input = res.body.byteStream()
                val contentLength = res.body.contentLength()
                val contentInput = LengthCheckingInputStream(input, contentLength)
                val originDir = getOriginalDir(application)
                val originFileName = getOriginalFileName(shareFolderFile)
                // Progress and completion go straight to writeStreamToFile; startDownload reaches
                // it only through FileProgressLambda, together with the file.
                FileUtils.writeStreamToFile(
                    originDir,
                    originFileName,
                    contentInput,
                    progress,
                    success,
                    FileProgressLambda(shareFolderFile, startDownload),
                    true,
                )
            } else {
                // The unsuccessful response is closed before throwing so its body is released.
                // Code 9000 then reaches success like any other failure.
                res.close()
                throw VelvezaConnectionException(9000, "load failed!")
            }
        } catch (e: Exception) {
            // success is passed both the downloaded result and any exception, so its handler has
            // to accept either.
            success.combine(e)
        }
    }

    /**
     * ## save original file from a stream
     *
     * @param context context
     * @param shareFolderFile target file
     * @param inputStream download stream
     * @param progress body progress
     * @param fail failed
     */
    suspend fun saveOriginalStream(
        context: Context,
        shareFolderFile: ShareFolderFile,
        inputStream: LengthCheckingInputStream,
        progress: FetchTask,
        fail: FailureHandler
    ) {
        try {
            // Same space check and target path as downloadOriginal, but the bytes come from a
            // stream the caller already opened; errors go to fail.
            if (!DiskCacheUtils.hasSpaceFor(context, shareFolderFile.fileSize, context.applicationContext.cacheDir.path)) {
                throw StorageNotEnoughException(0)
            }
            FileUtils
                .writeStreamToFile(
                    getOriginalDir(context),
                    getOriginalFileName(shareFolderFile),
                    inputStream,
                    progress,
                    fail,
                    SaveProgressLambda(shareFolderFile, null),
                    true,
                )
        } catch (e: Exception) {
            fail.combine(e)
        }
    }

    /**
     * Create directory
     * @param root parent path
     * @param name directory name
     * @param nas target nas
     * @param force passed to the create request
     */
    suspend fun createDirectory(
        root: String,
        name: String,
        nas: NasLoginInfoEntity?,
        force: Boolean
    ) = ApiResultMapper.mapResultWithFailure(
        ApiFactory.createApi<ShareApi>(nas?.ipUrl ?: "http://0.0.0.0", 30)
            .createDir(
                api = "createdir",
                sid = nas?.sid ?: "",
                node = root,
                name = name,
                binary = force
            ),
        { data -> data },
        { error -> error }
    )

    /**
     * Double-checked lazy creation: the unlocked read avoids locking once the scanner exists, and
     * the second read inside synchronized stops two threads from each creating one. The lock is
     * this helper instance.
     */
    fun getNsdServiceScanner(): NsdServiceScanner =
        NsdServiceScanner.instance ?: synchronized(this) {
            NsdServiceScanner.instance ?: NsdServiceScanner().also { NsdServiceScanner.instance = it }
        }

    /**
     * Same double-checked pattern, applied to StateHolder2.instance.
     */
    fun getStateHolder(): StateHolder2 =
        StateHolder2.instance ?: synchronized(this) {
            StateHolder2.instance ?: StateHolder2().also { StateHolder2.instance = it }
        }

    companion object {

        /**
         * These shared instances differ only by kind; FACTORY_6 is the one whose build returns a
         * VersionEntrySet.
         */
        @JvmField val FACTORY_2 = ShareFolderFileHelper(2)
        @JvmField val FACTORY_4 = ShareFolderFileHelper(4)
        @JvmField val FACTORY_5 = ShareFolderFileHelper(5)
        @JvmField val FACTORY_6 = ShareFolderFileHelper(6)

        @JvmField
        var instance: ShareFolderFileHelper? = null

        /**
         * cache folder of thumbnail
         */
        @JvmStatic fun getThumbnailDir(context: Context, level: Int): String {
            AppConfig.instance.ensureLoaded()
            // Dashes are stripped from the session id, e.g. session "ab-12" at level 1 gives
            // <cache>/ab12/Share Folder/Thumbnail/1.
            return "${context.applicationContext.cacheDir.path}/${AppConfig.sessionId().replace("-", "")}/Share Folder/Thumbnail/$level"
        }

        /**
         * cache folder of preview
         */
        @JvmStatic fun getOriginalDir(context: Context): String {
            AppConfig.instance.ensureLoaded()
            // Uses the same session folder as the thumbnails, so both caches are grouped per
            // session; e.g. session "ab-12" gives <cache>/ab12/Share Folder/Original.
            return "${context.applicationContext.cacheDir.path}/${AppConfig.sessionId().replace("-", "")}/Share Folder/Original"
        }

        /**
         * md5 key of the file's path hex, modify time and size
         *
         * @param file target file
         */
        @JvmStatic fun getFileKey(file: ShareFolderFile) = FileUtils.md5Hash("${file.filePathHex}${file.modifyTimeSecond}${file.fileSize}")

        /**
         * original file of local
         *
         * @param file target file
         */
        @JvmStatic fun getOriginalFileName(file: ShareFolderFile) = "${getFileKey(file)}.${file.extensionType}"

        /**
         * check local exist original file
         *
         * @param context application context
         * @param shareFolderFile target file
         */
        @JvmStatic fun findCachedOriginal(context: Context, shareFolderFile: ShareFolderFile): File? {
            // Any exception while building the path or reading the file is printed and treated as
            // a cache miss.
            return try {
                val dir = getOriginalDir(context)
                val fileName = getOriginalFileName(shareFolderFile)
                val f = File(dir, fileName)
                // Length must equal fileSize exactly. A 1000-byte entry whose local copy has 600
                // bytes, such as after an interrupted download, returns null, so callers download
                // again or fail.
                if (f.exists() && f.length() == shareFolderFile.fileSize) {
                    f
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * check local exist thumbnail of the given level
         *
         * @param context application context
         * @param shareFolderFile target file
         * @param level thumbnail level
         */
        @JvmStatic fun findCachedThumbnail(context: Context, shareFolderFile: ShareFolderFile, level: Int): File? {
            return try {
                val dir = getThumbnailDir(context, level)
                val f = File(dir, "${getFileKey(shareFolderFile)}.jpg")
                // Only existence is checked; there is no expected length for a thumbnail to
                // compare against.
                if (f.exists()) f else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * default listener params, every listener defaults to null
         */
        @JvmStatic
        @Composable
        fun rememberDefaultParams(
            p0: Listener? = null,
            p2: Listener? = null,
            p3: Listener? = null,
            p4: Listener? = null,
        ): ListenerParams {
            // Each call wraps the four listeners into a new ListenerParams, and any left out stay
            // null.
            return ListenerParams(
                p0 = p0,
                p2 = p2,
                p3 = p3,
                p4 = p4,
            )
        }

        /**
         * header padding
         *
         * @param paddingValues default padding
         * @param tuPadding tools padding
         */
        @JvmStatic
        @Composable
        fun rememberPadding(
            paddingValues: PaddingValues = PaddingValues(top = 8.dp, end = 4.dp),
            tuPadding: PaddingValues = PaddingValues(horizontal = 6.dp),
        ): SerializerHolder {
            // With the defaults this gives 8dp top and 4dp end padding, plus 6dp horizontal
            // padding for the tools.
            return SerializerHolder(
                paddingValues = paddingValues,
                padding = tuPadding,
            )
        }

        /**
         * finds the known signature that matches the package's only signature
         *
         * @param combinePackage package to check
         * @param knownSignatures accepted signatures
         * @return the matching known signature, or null
         */
        @JvmStatic fun matchSignature(combinePackage: PackageInfo, vararg knownSignatures: KnownSignature): KnownSignature? {
            // Null signatures give null without logging.
            if (combinePackage.signatures != null) {
                val signatureCount = combinePackage.signatures!!.size
                // Any count other than one, including an empty array, logs the warning and rejects
                // the package.
                if (signatureCount != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                } else {
                    val pkgSignatures = SignatureBytes(combinePackage.signatures!![0].toByteArray())
                    // Compares each known signature to the package's bytes with equals and returns
                    // the first match; with no match it falls through to null.
                    for (i in knownSignatures.indices) {
                        if (knownSignatures[i] == pkgSignatures) return knownSignatures[i]
                    }
                }
            }
            return null
        }

        /**
         * checks whether the package is signed with a trusted signature
         *
         * Play Store and Play Services only accept all trusted signatures when installed as system apps,
         * otherwise only the first one.
         *
         * @param combinePackage target package
         * @return true if the package is trusted, false otherwise
         */
        @JvmStatic fun isTrustedPackage(combinePackage: PackageInfo?): Boolean {
            // Starts with the full list; only the two package names below can narrow it.
            var trustKnownSignature = true
            if (combinePackage != null) {
                if ("com.android.vending" == combinePackage.packageName || "com.google.android.gms" == combinePackage.packageName) {
                    val applicationInfo = combinePackage.applicationInfo
                    // For those two packages the full list applies only when installed as a system
                    // app or an updated one. E.g. flags with neither bit set leave only
                    // TrustedSignatures.signatures[0] to match.
                    trustKnownSignature = applicationInfo != null && applicationInfo.flags.and(ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                }
            }

            // A null package or null signatures short-circuits to false before matchSignature
            // runs. Otherwise true means some signature in the chosen list matched.
            return combinePackage != null && combinePackage.signatures != null && matchSignature(
                combinePackage,
                *(if (trustKnownSignature) {
                    TrustedSignatures.signatures
                } else {
                    arrayOf(TrustedSignatures.signatures[0])
                })
            ) != null
        }
    }

    /**
     * Both secondary constructors ignore their arguments and only fix the kind, 14 here and 15
     * below.
     */
    constructor(
        ip: ServiceConfig,
        port: ServiceOptions
    ) : this(14)

    constructor(
        transMetadata: ServiceSettings,
    ) : this(15)

    /**
     * The when on kind has only an else branch, so every key matches for every kind.
     */
    override fun matchesKey(s: LayoutNodeKey): Boolean {
        return when (kind) {
            else -> {
                true
            }
        }
    }

    /**
     * Hit testing is passed straight to the node with the same position, result list, pointer type
     * and layer flag.
     */
    override fun hitTestChild(node: LayoutNodeKey, position: Long, result: HitResultList, pointerType: Int, inLayer: Boolean) {
        node.hitTest(position, result, pointerType, inLayer)
    }

    override fun keyMapOf(s: MapSource): Map<*, *> {
        return when (kind) {
            else -> {
                // Returns an empty map whatever the source.
                emptyMap<Any?, Any?>()
            }
        }
    }

    override fun activateLayoutNode(b: AbstractMeasurePolicy?): Boolean {
        when (kind) {
            else -> {
                // Walks the node tree from b without recursion; a null b returns false at once.
                var current: AbstractMeasurePolicy? = b ?: return false
                var branchHint: ObjectArrayList<AbstractMeasurePolicy>? = null
                // Each pass either calls onStart on a PlaybackListener or looks for children whose
                // kidsState has bit 16 set. Pending branches are kept in branchHint and taken off
                // again at the end of the pass.
                while (current != null) {
                    when {
                        current !is PlaybackListener -> {
                            // Nodes that are not AggregateNode, or whose kidsState lacks bit 16,
                            // have nothing to descend into and go straight to the pop below.
                            if ((current.kidsState and 16) == 0 || current !is AggregateNode) {
                            } else {
                                var branchCount = 0
                                // Children are reached by starting at head and following each
                                // child link.
                                var targetRef = current.head
                                while (targetRef != null) {
                                    if ((targetRef.kidsState and 16) != 0) {
                                        branchCount++

                                        when (branchCount) {
                                            // The first matching child becomes the next node, so a
                                            // single branch is followed without touching the list.
                                            1 -> {
                                                current = targetRef
                                            }
                                            else -> {
                                                // The list is created only when a second matching
                                                // child shows up, with room for 16 entries.
                                                if (branchHint == null) {
                                                    branchHint = ObjectArrayList(
                                                        arrayOfNulls<AbstractMeasurePolicy>(16)
                                                    )
                                                }

                                                // The first match, still held in current, is pushed
                                                // before the new one so no branch is lost. E.g.
                                                // three matching children A, B and C end up as A, B,
                                                // C in branchHint, with current null.
                                                if (current != null) {
                                                    branchHint.add(current)
                                                    current = null
                                                }

                                                branchHint.add(targetRef)
                                            }
                                        }
                                    }
                                    targetRef = targetRef.child
                                }

                                // With exactly one match the pop is skipped and the walk continues
                                // with that child.
                                if (branchCount == 1) {
                                    continue
                                }
                            }
                        }
                        else -> {
                            // Listeners are started but not descended into.
                            current.onStart()
                        }
                    }

                    // Takes the next pending node; the loop ends once NodeStack.pop yields null.
                    current = NodeStack.pop(branchHint)
                }
            }
        }
        // The result is false on every path, including after a full walk.
        return false
    }

    override fun create(): Any {
        when (kind) {
            else -> {
                // Returns a new empty ArrayList on each call.
                return ArrayList<Any>()
            }
        }
    }

    override fun kindMask(): Int {
        when (kind) {
            else -> {
                // 16 is the same bit that activateLayoutNode tests in kidsState.
                return 16
            }
        }
    }

    override fun linkValueOf(s: String, provider: Provider?): Cipher {
        when (kind) {
            else -> {
                // s is the JCA transformation string. With no provider the highest-priority
                // installed provider is used, and an unknown transformation throws
                // NoSuchAlgorithmException or NoSuchPaddingException.
                return if (provider == null) {
                    Cipher.getInstance(s)
                } else {
                    Cipher.getInstance(s, provider)
                }
            }
        }
    }

    override fun build(container: DependencyContainer): Any {
        return when (kind) {
            // Only kind 6, as in FACTORY_6, builds a VersionEntrySet from the container's
            // VersionEntry set; every other kind gets a DefaultComponent.
            6 -> VersionEntrySet(container.getSet(VersionEntry::class.java))
            else -> DefaultComponent()
        }
    }

    /**
     * make a simple byte copy
     */
    override fun copyBytesData(
        bytes: ByteArray,
        offset: Int,
        len: Int
    ): ByteArray {
        // Returns a new array of len bytes. E.g. bytes of size 10 with offset 2 and len 3 copies
        // indexes 2 to 4. A negative len throws NegativeArraySizeException, and offset plus len
        // past the end makes arraycopy throw IndexOutOfBoundsException.
        val data = ByteArray(len)
        System.arraycopy(bytes, offset, data, 0, len)
        return data
    }

}
