/*
 * Acts as one holder for many unrelated jobs: each constructor sets a kind number and fills three
 * untyped slots, service, queue and context, and each method casts those slots to the types it
 * needs. A method therefore works only on an instance built by the matching constructor; on any
 * other instance its casts fail. The shapes shown include a startup initializer that resolves
 * component dependencies, a weak-reference map of active resources, constraint-layout measuring
 * helpers, an emoji scanner over a code-point tree, three node sets for invalidation, AES key and
 * parameter builders, and suspend file-transfer calls that turn every failure into an error
 * result.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.startup.StartupException
import androidx.work.impl.WorkDatabase_Impl
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.File
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.concurrent.Executors

/**
 * The four interfaces are all implemented on this one class, so openDirectly, openAsync, bind,
 * execute and transform are each valid only for the slot contents their own casts expect.
 */
class FileTaskRepository : ServiceBinder, Starter, EventStore, ImageTransformer {

    /**
     * Set by every constructor; openDirectly and openAsync branch on 13, and the kind-only
     * constructor uses it to choose what goes into the slots.
     */
    @JvmField
    val kind: Int
    /**
     * First slot. Depending on the constructor it holds a map of created startup values, the
     * primary node set, an encoder map, a key size Int, a key parameters object or a
     * file-operations object.
     */
    @JvmField
    var service: Any? = null
    /**
     * Second slot, read by key builders as the key material, by the emoji scanner as the metadata
     * repo and by the download calls as the transfer operations.
     */
    @JvmField
    var queue: Any? = null
    /**
     * Third slot: the application context, a DrawScopeHolder, a root container widget, an optional
     * key ID Int or a key variant, depending on the constructor.
     */
    @JvmField
    var context: Any? = null

    /**
     * Only kind is set here; the three slots stay null until a caller assigns them, which the
     * public fields allow.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the three slots exactly as given; inflateOverwriteDialog uses it with kind 26.
     */
    constructor(service: Any?, queue: Any?, context: Any?, kind: Int) {
        this.kind = kind
        this.service = service
        this.queue = queue
        this.context = context
    }

    /**
     * Chooses slot contents from kind alone; any kind not listed falls to the last branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                // Kind 4 is the shape that activate and cleanupActiveReference rely on: a
                // key-to-reference map plus the ReferenceQueue that every ResourceWeakRef is
                // registered with. QueueCleanupTask receives this instance and runs on its own
                // single-thread executor.
                val executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory(0))
                service = HashMap<Any?, Any?>()
                queue = ReferenceQueue<Any?>()
                executor.execute(QueueCleanupTask(0, this))
            }
            12 -> context = ShareFolderRemote(21)
            25 -> {
                // Kind 25 gives the three DepthSortedNodes that enqueue, isQueued and
                // hasPendingNodes use: service is the primary set, queue the secondary set,
                // context the lookahead set.
                service = DepthSortedNodes(15)
                queue = DepthSortedNodes(15)
                context = DepthSortedNodes(15)
            }
            else -> {
                service = HashMap<Any?, Any?>()
                queue = HashMap<Any?, Any?>()
                // Every instance built through this branch shares the same companion defaultPool
                // object.
                context = defaultPool
            }
        }
    }

    /**
     * Kind 0; the database goes into service, and queue and context each get a SharedStatement
     * bound to the same database, one built with 2 and one with 3.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        service = database
        InsertionAdapter(database, 4)
        queue = SharedStatement(database, 2)
        context = SharedStatement(database, 3)
    }

    /**
     * Kind 6 keeps the content binding, progress bar and toolbar; the root layout is not stored.
     */
    constructor(root: ConstraintLayout, content: ContentLayoutBinding, progressBar: ProgressBar, toolbar: Toolbar) {
        kind = 6
        service = content
        queue = progressBar
        context = toolbar
    }

    /**
     * Kind 17. The interval, callback, filter and mode accessors below all go through this
     * holder's params, so they need this constructor.
     */
    constructor(state: DrawScopeHolder) {
        kind = 17
        context = state
        service = TransformDelegate(8, this)
    }

    /**
     * Kind 1, the startup shape. Only the application context is kept, so the singleton from
     * getInstance holds no reference to the context object the caller passed. queue collects
     * discovered initializer classes and service maps each initialized class to its created value.
     */
    constructor(context: Context) {
        kind = 1
        this.context = context.applicationContext
        queue = HashSet<Class<*>>()
        service = HashMap<Class<*>, Any?>()
    }

    /**
     * Kind 15. The list is refilled by collectMatchConstraintWidgets, the single Measurement is
     * reused by every measureWidget call, and the container is the root that applySize updates.
     */
    constructor(container: ContainerWidget) {
        kind = 15
        service = ArrayList<Widget>()
        queue = Measurement()
        context = container
    }

    constructor(repo: EmojiMetadataRepo, spanFactory: EmojiSpanFactory, checker: GlyphChecker, exclusions: Set<IntArray>) {
        kind = 29
        service = spanFactory
        queue = repo
        context = checker
        // All slots must already be set, because process reads queue as the metadata repo for each
        // exclusion.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                // The ints are read as Unicode code points, so an array holding one supplementary
                // code point becomes a two-char string.
                val text = String(codePoints, 0, codePoints.size)
                val marker = ExclusionMarker(text, 1)
                // Each exclusion is scanned from 0 to its length with maxCount 1 and replaceAll
                // true, so at most one match is reported to its ExclusionMarker, and it is
                // reported even if the text already has a glyph.
                process(text, 0, text.length, 1, true, marker)
            }
        }
    }

    companion object {
        /**
         * Volatile, so a thread that sees a non-null value in getInstance's unlocked check also
         * sees the fully built object.
         */
        @Volatile
        @JvmField
        var instance: FileTaskRepository? = null

        @Volatile
        @JvmField
        var sharedInstance: FileTaskRepository? = null

        @JvmField
        val lock = Any()

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two racing threads from both building one. The context is used only on
         * the first call; later calls ignore it.
         */
        @JvmStatic
        fun getInstance(context: Context): FileTaskRepository {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = FileTaskRepository(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Inflates without attaching to the container, then checks the required views in a fixed
         * order. missingId is advanced just before each lookup, so the exception names the first
         * view that is absent; for example, with the checkbox present and overwrite_radio missing,
         * the message names overwrite_radio.
         */
        @JvmStatic
        fun inflateOverwriteDialog(inflater: LayoutInflater, container: ViewGroup?): FileTaskRepository {
            val rootView = inflater.inflate(R.layout.dialog_file_overwirte, container, false)
            var missingId: Int = R.id.checkbox
            val checkbox = ChildViews.find(rootView, R.id.checkbox) as AppCompatCheckBox?
            if (checkbox != null) {
                missingId = R.id.overwrite_radio
                val overwriteRadio = ChildViews.find(rootView, R.id.overwrite_radio) as AppCompatRadioButton?
                if (overwriteRadio != null) {
                    missingId = R.id.radio_group
                    if (ChildViews.find(rootView, R.id.radio_group) as RadioGroup? != null) {
                        missingId = R.id.skip_radio
                        if (ChildViews.find(rootView, R.id.skip_radio) as AppCompatRadioButton? != null) {
                            missingId = R.id.title
                            if (ChildViews.find(rootView, R.id.title) as TextView? != null) {
                                // Only the root, the checkbox and the overwrite radio are kept:
                                // service, queue and context in that order, with kind 26. The cast
                                // assumes the layout's root view is a LinearLayout.
                                return FileTaskRepository(rootView as LinearLayout, checkbox, overwriteRadio, 26)
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full package:type/entry name, which makes the message
            // readable.
            val missingIds = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(missingIds))
        }

        @JvmField
        val sharedCache = ShareFolderRemote(13)

        /**
         * Shared by every instance that the kind-only constructor builds through its default
         * branch.
         */
        @JvmField
        val defaultPool = FallbackEncoder(4)

        /**
         * Deletes a whole GlyphSpan in one key press. It acts only when no modifier keys are held
         * and the selection is a collapsed cursor. With a span over 3..5 and the cursor at 5, a
         * backward press (isForward false) deletes 3..5 and returns true, while a forward press
         * returns false because the span neither starts at 5 nor contains it.
         */
        @JvmStatic
        fun deleteSpanOnKey(text: Editable, event: KeyEvent, isForward: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val start = Selection.getSelectionStart(text)
                val end = Selection.getSelectionEnd(text)
                // -1 means there is no selection, and start != end means a range is selected; both
                // leave the text untouched.
                if (start != -1 && end != -1 && start == end) {
                    val spans = text.getSpans(start, end, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            // Only the first span that matches is deleted before returning.
                            if ((isForward && spanStart == start) || (!isForward && spanEnd == start) || (start > spanStart && start < spanEnd)) {
                                text.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Pattern shared by the suspend calls below. A null operations object or a null result becomes
     * an VelvezaConnectionException with a call-specific code. That exception keeps its own code,
     * while any other Exception or Error is reported as 8888. None of these calls throws to the
     * caller.
     */
    suspend fun getDownloadTask(itemUids: String, isRecyle: Boolean, hosts: List<String>, userId: String): CallResult {
        // Reads the operations from queue and reports a null result as 9313. A queue holding some
        // other type throws ClassCastException, which the Exception branch turns into 8888.
        return try {
            val ops = queue as FileTransferOps?
            ops?.downloadTask(itemUids, isRecyle, hosts, userId)
                ?: throw VelvezaConnectionException(9313, "unable to get download file task!")
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }








    /**
     * Valid only on a kind 17 instance; any other context throws ClassCastException.
     */
    fun getInterval(): Long = (context as DrawScopeHolder).params.interval

    /**
     * Uses the service slot, unlike the download calls, so one instance built with the
     * four-argument constructor can carry the download, thumbnail and upload operations side by
     * side. A null result becomes code 9320.
     */
    suspend fun getFileThumbnail(file: EzSyncFile, isCustom: Boolean, size: String, useCache: Boolean, quality: Int): CallResult {
        return try {
            val api = service as EzSyncFileOperations?
            api?.fetchThumbnail(file, isCustom, size, useCache, quality)
                ?: throw VelvezaConnectionException(9320, "unable to get file thumbnail!")
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }

    /**
     * Uses the context slot; a null result becomes code 9314.
     */
    suspend fun getUploadTask(uploadPath: String, files: List<String>): CallResult {
        return try {
            val uploads = context as UploadOperations?
            uploads?.uploadTask(uploadPath, files)
                ?: throw VelvezaConnectionException(9314, "unable to get upload file task!")
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }

    /**
     * The glyph answer is computed once per entry and then read from the two low flag bits. Bit 4
     * is carried over when they are set: flags 4 with a glyph found become 6, flags 0 with none
     * found become 1. Returns true only when the cached bits equal 2.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // The two low bits cache the result: 1 = no glyph, 2 = glyph present
        if ((entry.flags and 3) == 0) {
            val checker = context as GlyphChecker
            val item = entry.metadataItem()
            val offset = item.offsetOf(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            // The shared builder holder is filled lazily on first use, and the builder is cleared
            // before each use so text from an earlier call cannot remain.
            val builders = GlyphChecker.builders
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            // Only the chars from start up to end are tested, taken one at a time from the
            // sequence.
            val glyphFound = checker.paint.hasGlyph(builder.toString())
            val kept = entry.flags and 4
            entry.flags = if (glyphFound) kept or 2 else kept or 1
        }
        return (entry.flags and 3) == 2
    }


    /**
     * True while any of the three sets still holds a node.
     */
    fun hasPendingNodes(): Boolean {
        return !(((service as DepthSortedNodes).entries as NodeSet).isEmpty()
                && ((context as DepthSortedNodes).entries as NodeSet).isEmpty()
                && ((queue as DepthSortedNodes).entries as NodeSet).isEmpty())
    }

    /**
     * Copies the widget's behaviors and size into the shared Measurement, adjusts them, passes
     * them on, and copies the measured width, height and baseline back onto the widget. An axis
     * with behavior 3, a positive dimensionRatio and a match default of 4 is passed as 1. For
     * example, behaviors [3, 1], ratio 1.5 and defaults [4, 0] send horizontal 1, vertical 1. The
     * widget's own behaviors are not changed, only the copy.
     */
    fun measureWidget(strategy: Int, measurer: WidgetMeasurer, widget: Widget): Boolean {
        val measurement = queue as Measurement
        val behaviors = widget.dimensionBehaviors
        val matchDefaults = widget.matchConstraintDefaults
        measurement.horizontalBehavior = behaviors[0]
        measurement.verticalBehavior = behaviors[1]
        measurement.horizontalDimension = widget.getWidth()
        measurement.verticalDimension = widget.getHeight()
        // The Measurement is shared between calls, so this flag is reset here; otherwise a value
        // left by the previous widget would be returned.
        measurement.needsSolverPass = false
        measurement.strategy = strategy
        val horizontalMatch = measurement.horizontalBehavior == 3
        val verticalMatch = measurement.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        if (horizontalRatio && matchDefaults[0] == 4) {
            measurement.horizontalBehavior = 1
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measurement.verticalBehavior = 1
        }
        (measurer as androidx.constraintlayout.widget.b).b(widget, measurement)
        // The results are read from the measurement fields after the call above.
        widget.setWidth(measurement.measuredWidth)
        widget.setHeight(measurement.measuredHeight)
        widget.hasBaseline = measurement.measuredHasBaseline
        widget.setBaselineDistance(measurement.measuredBaseline)
        // strategy is set back to 0 after each call; the returned flag is whatever value the call
        // left in needsSolverPass.
        measurement.strategy = 0
        return measurement.needsSolverPass
    }



    /**
     * Walks a tree of code points from the repo's root to find emoji sequences between start and
     * end, reporting each accepted span to the callback. It stops at end, after maxCount reported
     * spans, or once handleEmoji returns false. start must be a valid index, because the first
     * code point is read before any bounds check.
     */
    fun process(sequence: CharSequence, start: Int, end: Int, maxCount: Int, replaceAll: Boolean, callback: EmojiCallback): Any? {
        val machine = EmojiStateMachine((queue as EmojiMetadataRepo).rootNode as EmojiNode)
        var index = start
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepGoing = true
        // The body always ends in return, so this loop repeats only through continue@outer, which
        // starts a new span at the current index.
        outer@ while (true) {
            val spanStart = index
            while (index < end && emojiCount < maxCount && keepGoing) {
                val children: SparseArray<*>? = machine.currentNode.children
                val node: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                val action: Int
                // State 2 is set here when a child node is entered, and the walk counts as inside
                // a match while the state stays 2.
                if (machine.state != 2) {
                    if (node == null) {
                        machine.reset()
                        action = 1
                    } else {
                        machine.state = 2
                        machine.currentNode = node
                        machine.depth = 1
                        action = 2
                    }
                } else if (node != null) {
                    machine.currentNode = node
                    machine.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // U+FE0E, text presentation selector
                    machine.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // anything but U+FE0F, the emoji presentation selector
                    val current = machine.currentNode
                    // A node with data ends a known sequence. A match of depth 1 is accepted only
                    // as a presentation sequence, while deeper matches are always accepted. Action
                    // 3 means the match ended just before the current code point, which is not
                    // consumed.
                    if (current.data != null) {
                        if (machine.depth == 1) {
                            if (!machine.isPresentationSequence()) {
                                machine.reset()
                                action = 1
                            } else {
                                machine.flushNode = machine.currentNode
                                machine.reset()
                                action = 3
                            }
                        } else {
                            machine.flushNode = current
                            machine.reset()
                            action = 3
                        }
                    } else {
                        machine.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                machine.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // Without replaceAll, a sequence that already renders as a glyph is
                        // skipped. It is not counted, and scanning restarts at the code point that
                        // ended it.
                        if (!replaceAll && hasGlyph(sequence, spanStart, index, machine.flushNode.data)) {
                            continue@outer
                        }
                        // A false return stops the inner loop before the next code point; the span
                        // just reported still counts toward maxCount.
                        keepGoing = callback.handleEmoji(sequence, spanStart, index, machine.flushNode.data)
                        emojiCount++
                        continue@outer
                    }
                    // Moves past the whole code point: 2 chars for a supplementary one such as
                    // U+1F600, otherwise 1.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                // A failed attempt restarts one code point after spanStart, not at index. If a
                // two-code-point prefix fails on the third, the second code point is scanned again
                // as a possible start.
                index = Character.charCount(Character.codePointAt(sequence, spanStart)) + spanStart
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
                continue@outer
            }
            // Flushes a match that was still open when the loop stopped, for example an emoji at
            // the very end of the text. It uses the same acceptance rules plus the count and
            // keepGoing limits; its handleEmoji return value is not used.
            if (machine.state == 2 && machine.currentNode.data != null
                && (machine.depth > 1 || machine.isPresentationSequence()) && emojiCount < maxCount && keepGoing
                && (replaceAll || !hasGlyph(sequence, spanStart, index, machine.currentNode.data))) {
                callback.handleEmoji(sequence, spanStart, index, machine.currentNode.data)
            }
            return callback.getResult()
        }
    }




    /**
     * This setter and the other params accessors share the holder of a kind 17 instance, so a
     * value set through one instance is seen by any other code that holds the same
     * DrawScopeHolder.
     */
    fun setCallback(callback: CallbackTarget) {
        (context as DrawScopeHolder).params.callback = callback
    }

    override fun openDirectly() {
        when (kind) {
            // queue must hold the activity and context the File to open.
            13 -> FileLauncher.open(queue as FragmentActivity, context as File)
            else -> FileLauncher.open(queue as FragmentActivity, context as File)
        }
    }

    fun setFilter(filter: FilterSpec) {
        (context as DrawScopeHolder).params.filter = filter
    }

    /**
     * Stores the encoder in the service map and removes any entry for the same class from the
     * queue map. Returns this so calls can be chained.
     */
    override fun bind(key: Class<*>, encoder: TypeEncoder): ServiceBinder {
        (service as HashMap<Class<*>, TypeEncoder>)[key] = encoder
        (queue as HashMap<Class<*>, Any?>).remove(key)
        return this
    }

    /**
     * Accepts 16 or 32 bytes; the message reports bits, so 24 is reported as 192. The size goes
     * into service, the slot that buildCmacParameters reads as the key size.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setDataSource(size: Int) {
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                size * 8))
        }
        this.service = size
    }

    /**
     * Kind 13 casts service to FileOpenHost and passes 0 to the job, while every other kind casts
     * it to PreviewOpenHost and passes 1. The job runs in that host's lifecycle scope.
     */
    override fun openAsync() {
        when (kind) {
            13 -> {
                JobLauncher.launch(LifecycleScopes.scopeOf((service as FileOpenHost).lifecycleOwner()), null, null,
                    OpenFileJob(queue as FragmentActivity, context as File, null, 0), 3)
            }
            else -> {
                JobLauncher.launch(LifecycleScopes.scopeOf((service as PreviewOpenHost).lifecycleOwner()), null, null,
                    OpenFileJob(queue as FragmentActivity, context as File, null, 1), 3)
            }
        }
    }

    fun setMode(mode: ModeSpec) {
        (context as DrawScopeHolder).params.mode = mode
    }

    /**
     * Synchronized on this, like the map update in cleanupActiveReference. When a key is activated
     * again, the reference it replaces has its resource dropped and is cleared, so the older
     * reference no longer holds the resource.
     */
    @Synchronized
    fun activate(key: ResourceKey, resource: CachedResource) {
        val ref = ResourceWeakRef(key, resource, queue as ReferenceQueue<CachedResource>)
        val previous = (service as HashMap<ResourceKey, ResourceWeakRef>).put(key, ref)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    fun setInterval(interval: Long) {
        (context as DrawScopeHolder).params.interval = interval
    }

    /**
     * Routing follows the declaration order of InvalidationType, so reordering its constants
     * changes which set a node enters. Ordinals 0 and 1 always add to the lookahead set as well.
     * Ordinals 2 and 3 use the lookahead set only for nodes that have a lookaheadRoot. Any other
     * ordinal throws.
     */
    fun enqueue(node: TreeNode, type: InvalidationType) {
        val primary = service as DepthSortedNodes
        val secondary = queue as DepthSortedNodes
        val lookahead = context as DepthSortedNodes
        when (type.ordinal) {
            0 -> {
                primary.add(node)
                lookahead.add(node)
            }
            1 -> {
                secondary.add(node)
                lookahead.add(node)
            }
            2 -> {
                if (node.lookaheadRoot != null) {
                    lookahead.add(node)
                } else {
                    primary.add(node)
                }
            }
            3 -> {
                if (node.lookaheadRoot != null) {
                    lookahead.add(node)
                } else {
                    secondary.add(node)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The minimums are zeroed while the new width and height are set, then put back, with
     * negatives raised to 0 (a minWidth of -5 returns as 0). The optimization level and hierarchy
     * update go to the root in context, not to the container argument.
     */
    fun applySize(container: ContainerWidget, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = context as ContainerWidget
        root.optimizationLevel = optimizationLevel
        root.updateHierarchy()
    }

    /**
     * Needs parameters in service, material in queue and an optional ID Int in context. The
     * material length must equal keySizeBytes, and an ID must be present exactly when the variant
     * is not NO_PREFIX. The prefix is one byte followed by the ID as 4 big-endian bytes: TINK uses
     * 1, LEGACY and CRUNCHY use 0. For ID 0x01020304 under TINK the prefix is 01 01 02 03 04. An
     * unknown variant throws IllegalStateException, not GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun buildCmacKey(): CmacKey {
        val parameters = service as CmacParams?
        if (parameters != null) {
            val material = queue as KeyMaterial?
            if (material != null) {
                if (parameters.keySizeBytes != (material.material as ByteSequence).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = CmacVariant.NO_PREFIX
                if (variant != noPrefix && (context as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (context as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val prefix: ByteSequence
                if (variant == noPrefix) {
                    prefix = ByteSequence.copyFrom(ByteArray(0))
                } else if (variant != CmacVariant.LEGACY && variant != CmacVariant.CRUNCHY) {
                    if (variant != CmacVariant.TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + (service as CmacParams).variant)
                    }
                    prefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(context as Int).array())
                } else {
                    prefix = ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(context as Int).array())
                }
                return CmacKey(service as CmacParams, prefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Refills the shared list from scratch with each child that has behavior 3 on either axis,
     * then marks the container's dependency graph dirty.
     */
    fun collectMatchConstraintWidgets(container: ContainerWidget) {
        val list = service as ArrayList<Widget>
        list.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                list.add(widget)
            }
        }
        container.dependencyGraph.dirty = true
    }

    /**
     * Reads the key size from service, the tag size from queue and the variant from context,
     * checked in that order. The first one missing names itself in the exception.
     */
    @Throws(GeneralSecurityException::class)
    fun buildCmacParameters(): CmacParams {
        val keySize = service as Int? ?: throw GeneralSecurityException("key size not set")
        if ((queue as Int?) == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if ((context as CmacVariant?) == null) {
            throw GeneralSecurityException("variant not set")
        }
        return CmacParams(keySize, queue as Int, context as CmacVariant)
    }

    /**
     * Applies the same parameter, material-size and ID checks as buildCmacKey. Here only
     * NO_PREFIX, CRUNCHY and TINK are accepted, so LEGACY ends in IllegalStateException.
     */
    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): EaxKey {
        val parameters = service as EaxParams?
        if (parameters != null) {
            val material = queue as KeyMaterial?
            if (material != null) {
                if (parameters.keySizeBytes != (material.material as ByteSequence).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = EaxVariant.NO_PREFIX
                if (variant != noPrefix && (context as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (context as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == EaxVariant.CRUNCHY) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(context as Int).array())
                } else {
                    if (variant != EaxVariant.TINK) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (service as EaxParams).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(context as Int).array())
                }
                return EaxKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Logs the event, writes it through the store inside a transaction, and only then asks the
     * scheduler to schedule the target. Slots: service scheduler, queue target, context record.
     * Always returns null.
     */
    override fun execute(): Any? {
        val scheduler = service as UploadScheduler
        val target = queue as TransportTarget
        val record = context as EventRecord
        val store = scheduler.eventStore as EventDatabase
        val priority = target.priority
        val name = record.name
        val destination = target.backendName
        Log.d("TransportRuntime.".plus("SQLiteEventStore"),
            "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination)
        store.inTransaction(FileTransferOps(store, target, record, 29, false)) as Long
        scheduler.workScheduler.schedule(target, 1, false)
        return null
    }

    /**
     * Uses the same checks as buildEaxKey, with GCM parameters in service. LEGACY is not accepted.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): GcmKey {
        val parameters = service as GcmParams?
        if (parameters != null) {
            val material = queue as KeyMaterial?
            if (material != null) {
                if (parameters.keySizeBytes != (material.material as ByteSequence).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = GcmVariant.NO_PREFIX
                if (variant != noPrefix && (context as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (context as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == GcmVariant.CRUNCHY) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(context as Int).array())
                } else {
                    if (variant != GcmVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (service as GcmParams).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(context as Int).array())
                }
                return GcmKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * Uses the same checks as buildEaxKey, with GCM-SIV parameters in service. LEGACY is not
     * accepted.
     */
    @Throws(GeneralSecurityException::class)
    fun buildGcmSivKey(): GcmSivKey {
        val parameters = service as GcmSivParams?
        if (parameters != null) {
            val material = queue as KeyMaterial?
            if (material != null) {
                if (parameters.keySizeBytes != (material.material as ByteSequence).data.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.variant
                val noPrefix = GcmSivVariant.NO_PREFIX
                if (variant != noPrefix && (context as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (context as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant == noPrefix) {
                    ByteSequence.copyFrom(ByteArray(0))
                } else if (variant == GcmSivVariant.CRUNCHY) {
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(context as Int).array())
                } else {
                    if (variant != GcmSivVariant.TINK) {
                        throw IllegalStateException("Unknown AesGcmSivParameters.Variant: " + (service as GcmSivParams).variant)
                    }
                    ByteSequence.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(context as Int).array())
                }
                return GcmSivKey()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }



    /**
     * Removes the map entry while holding the lock, and returns early when the reference is not
     * cacheable or its resource is already gone. The listener in context is then called outside
     * the lock with a new CachedResource wrapping that resource. The returns inside the block
     * leave the whole method, because synchronized is inline.
     */
    fun cleanupActiveReference(ref: ResourceWeakRef) {
        val resource = synchronized(this) {
            (service as HashMap<ResourceKey, ResourceWeakRef>).remove(ref.key)
            if (!ref.isCacheable) {
                return
            }
            ref.resource ?: return
        }
        val engineResource = CachedResource(resource, true, false, ref.key, context as ResourceListener)
        (context as ResourceListener).onResourceReleased(ref.key, engineResource)
    }

    /**
     * True when the node is waiting in any of the three sets, including the lookahead set.
     */
    fun isQueued(node: TreeNode): Boolean {
        val queued = ((service as DepthSortedNodes).entries as NodeSet).contains(node)
                || ((queue as DepthSortedNodes).entries as NodeSet).contains(node)
                || ((context as DepthSortedNodes).entries as NodeSet).contains(node)
        return queued
    }


    /**
     * Bitmap drawables are wrapped with the service cache and passed to the queue transcoder.
     * Animated frame drawables go, as the original handle, to the context transcoder. Any other
     * drawable, or a null one, gives null.
     */
    override fun transform(imageComponents: ResourceHandle, poolObj: TransformOptions): ResourceHandle? {
        val drawble = imageComponents.get() as Drawable?

        if (drawble is BitmapDrawable) {
            val transcoder = queue as BitmapTranscoder
            val bitmap: Bitmap = drawble.bitmap
            return transcoder.transform(BitmapResources.obtain(service as BitmapCache, bitmap), poolObj)
        }
        if (drawble is AnimatedFrameDrawable) {
            return (context as DrawableTranscoder).transform(imageComponents, poolObj)
        }

        return null
    }


    /**
     * Takes the bundle keys whose string value equals the startup resource string as class names,
     * and keeps those assignable to ComponentInitializer. The discovered set lives in queue, so
     * classes from earlier calls are initialized again on later ones; values already created come
     * back from the map instead. A null bundle does nothing, and an unknown class name becomes a
     * StartupException.
     */
    fun discoverAndInitialize(bundle: Bundle?) {
        val discovered = queue as HashSet<Class<*>>
        val startup = (context as Context).getString(StartupResources.androidx_startup)
        if (bundle != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (startup == bundle.getString(key, null)) {
                        val initializerClass = ComponentInitializer::class.java
                        val component = Class.forName(key)
                        if (initializerClass.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    initializeComponent(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /**
     * Memoizes in the service map. hashSet holds the classes whose creation is still in progress,
     * and dependencies are created before create is called on the class itself. If A depends on B
     * and B on A, reaching A again throws a cycle error; because this happens inside B's try, the
     * error arrives wrapped in a StartupException.
     */
    fun initializeComponent(c: Class<*>, hashSet: HashSet<Class<*>>): Any? {
        val map = service as HashMap<Class<*>, Any?>
        val traceEnabled = Trace.isEnabled()
        var initData: Any?
        try {
            if (traceEnabled) {
                TraceSections.begin(c.simpleName)
            }
            if (hashSet.contains(c)) {
                throw IllegalStateException("Cannot initialize " + c.name + ". Cycle detected.")
            }
            if (!map.containsKey(c)) {
                hashSet.add(c)
                try {
                    val initializer = c.getDeclaredConstructor().newInstance() as ComponentInitializer
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            if (!map.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet)
                            }
                        }
                    }
                    initData = initializer.create(context as Context)
                    hashSet.remove(c)
                    map[c] = initData
                } catch (throwable: Throwable) {
                    throw StartupException(throwable)
                }
            } else {
                initData = map[c]
            }
        } finally {
            Trace.endSection()
        }
        return initData
    }

    /**
     * Downloads a one-item list with a TransferCallback and returns a new SuccessResult holding
     * the list's first element. An error result is passed through, and null becomes code 9316. An
     * empty success list throws IndexOutOfBoundsException, reported as 8888.
     */
    suspend fun downloadFile(application: Application, file: EzSyncFile, isRecycle: Boolean): CallResult {
        return try {
            val files = ArrayList<EzSyncFile>()
            files.add(file)
            val ops = queue as FileTransferOps?
                ?: throw VelvezaConnectionException(9316, "unable to download file!")
            val result = ops.downloadFiles(application, files, isRecycle, TransferCallback(10))
            when (result) {
                null -> throw VelvezaConnectionException(9316, "unable to download file!")
                is SuccessResult -> SuccessResult((result.value as List<*>)[0])
                is ErrorResult2 -> result
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }

    /**
     * Passes no callback, unlike downloadFile, and a null result is reported with the same code
     * 9316.
     */
    suspend fun downloadFiles(application: Application, files: List<EzSyncFile>, isRecycle: Boolean): CallResult {
        return try {
            val ops = queue as FileTransferOps?
            ops?.downloadFiles(application, files, isRecycle, null)
                ?: throw VelvezaConnectionException(9316, "unable to download files!")
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }



    /**
     * Like the other params accessors, valid only on a kind 17 instance.
     */
    fun getCallback(): CallbackTarget = (context as DrawScopeHolder).params.callback
}
