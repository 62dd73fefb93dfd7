/*
 * A single adapter class that implements many callback, reader and factory interfaces and forwards
 * each call to one stored delegate. Each constructor sets an integer kind and a delegate whose
 * type fits that kind. Every method casts the delegate to the type it expects, so a method only
 * works on an instance built with a matching delegate. Some callbacks branch on kind to pick a
 * delegate type. The companion object holds static helpers that take the application context and
 * start work on a new thread.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.impl.utils.InterruptedRuntimeException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonIOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import retrofit2.HttpException

class LoginSyncLambda : WindowInsetsListener, ScaleListener, SortListener, ResponseCallback, ByteSource,
  InstanceFactory, BodyConverter,
  MetadataLoader, ApiResultHolder, Transformer,
  Transformer2 {
  /**
   * Set once by every constructor; onItemSelected, onSuccess, onResponse, onFailure, onCallFailure
   * and toString branch on it.
   */
  val kind: Int
  /**
   * Holds the object that calls are forwarded to; its runtime type has to match the kind, or the
   * casts in the methods throw ClassCastException.
   */
  var delegate: Any? = null

  constructor(ptr: Int, _delegate: Any?) {
    this.kind = ptr
    this.delegate = _delegate
  }

  constructor(ptr: Int, flag: Boolean) {
    this.kind = ptr
  }

  /**
   * Only the adapter is kept, under kind 22; convert later uses it to read each response body.
   */
  constructor(gson: com.google.gson.a, adapter: com.google.gson.b) {
    this.kind = 22
    this.delegate = adapter
  }

  constructor(value: Boolean) {
    this.kind = 5
    this.delegate = AtomicBoolean(value)
  }

  /**
   * Kinds 2, 8, 9, 10, 15 and 16 each get their own delegate, and every other value gets a
   * composite message-info factory.
   */
  constructor(ptr: Int) {
    this.kind = ptr
    when (ptr) {
      2 -> {
        delegate = NodeProviderWrapper(this)
      }

      8 -> {
        // Initial capacity of 16
        val entries = arrayOfNulls<TrackedEntry>(16)
        delegate = ObjectArrayList<TrackedEntry>(entries)
      }

      9 -> {
        delegate = CallbackDispatcher2()
      }

      10 -> {
        delegate = Quirks.get(CloseCameraDeviceOnCameraGraphCloseQuirk::class.java)
      }

      15 -> {
        delegate = SortedNodeSet(LayoutNodeKey.DepthComparator)
      }

      16 -> {
        delegate = Quirks.get(SmallDisplaySizeQuirk::class.java)
      }

      else -> {
        // Tries the descriptor-based factory first; if the class or its getInstance method can't
        // be reached, the shared fallbackDescriptor from the companion takes its place.
        var descriptorFactory: MessageInfoFactory?

        try {
          // Looked up reflectively; falls back when the class or method is unavailable
          descriptorFactory =
            Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
              .getDeclaredMethod("getInstance").invoke(null) as MessageInfoFactory?
        } catch (ignored: Exception) {
          descriptorFactory = fallbackDescriptor
        }

        // StaticMessageInfoFactory.DEFAULT goes first in the array, and the descriptor or fallback
        // factory comes second.
        val messageInfoFactory = arrayOf<MessageInfoFactory?>(
          StaticMessageInfoFactory.DEFAULT, descriptorFactory
        )
        val composite = CompositeMessageInfoFactory()
        composite.factories = messageInfoFactory
        delegate = composite
      }
    }
  }

  constructor(_delegate: ByteBuffer) {
    this.kind = 14
    this.delegate = _delegate
    // Sets the buffer to big-endian order, which getUInt16 relies on when it reads the high byte
    // first.
    _delegate.order(ByteOrder.BIG_ENDIAN)
  }

  constructor(_delegate: Context) {
    this.kind = 17
    // Keeps the application context instead of the context that was passed in.
    this.delegate = _delegate.applicationContext
  }

  /**
   * If the delegate is non-null, it is unregistered as a content observer. A ReloadTask thread
   * starts in every case, even when nothing was unregistered.
   */
  fun releaseObserver(context: Context, callback: ReloadCallback?) {
    val applicationContext = context.applicationContext
    if (applicationContext != null && (delegate as MediaObserver?) != null) {
      val contentResolver: ContentResolver = applicationContext.applicationContext.contentResolver
      val observer = delegate as MediaObserver
      contentResolver.unregisterContentObserver(observer)
    }
    Thread(ReloadTask(applicationContext, callback, this)).start()
  }

  /**
   * Hides the view with GONE (8) only while it has a parent. The delegate gets onState(0) whether
   * or not the view was hidden.
   */
  fun hideView(v: View) {
    if (v.getParent() != null) {
      v.setVisibility(8)
    }
    (delegate as ViewStateCallback).onState(0)
  }

  /**
   * Always returns false and performs no action.
   */
  fun handleAction(actionId: Int, arg1: Int, arg2: Bundle?): Boolean {
    return false
  }

  /**
   * Attachment is checked first, so an unattached node is reported through InternalChecks.fail
   * before the depth-sorted set is touched.
   */
  fun remove(node: TreeNode): Boolean {
    if (!node.isAttached()) {
      InternalChecks.fail("DepthSortedSet.remove called on an unattached node")
    }
    return (delegate as SortedNodeSet).remove(node)
  }

  /**
   * Resumes every tracked continuation with the unit value in index order, then clears the list.
   * With an empty list the index <= last guard skips the loop, and only clear runs.
   */
  fun resumeAndRemoveAll() {
    val mSubscribers = delegate as ObjectArrayList<TrackedEntry>
    val range = Ranges.until(0, mSubscribers.size)
    var index = range.first
    val last = range.last
    if (index <= last) {
      while (true) {
        (mSubscribers.elements[index] as TrackedEntry).continuation.resumeWith(UnitValue.INSTANCE)
        if (index == last) {
          break
        }
        index++
      }
    }
    mSubscribers.clear()
  }

  /**
   * If the layout doesn't fit system windows, a null inset is stored. State is only updated and a
   * new layout requested when the stored inset actually changes. The original insets are always
   * returned, so they are never consumed here.
   */
  override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat?): WindowInsetsCompat? {
    val layout = delegate as AppBarLayout
    val insets: WindowInsetsCompat? = if (layout.fitsSystemWindows) {
      windowInsetsCompat
    } else {
      null
    }

    if (!Objects.equals(layout.e0, insets)) {
      layout.e0 = insets
      // Drawing is turned back on only when both checked values allow it. For example, a topInset
      // of 0 keeps setWillNotDraw(true).
      layout.setWillNotDraw(!(layout.v0 != null && layout.topInset > 0))
      layout.requestLayout()
    }

    return windowInsetsCompat
  }

  /**
   * Kind 6 stores the selected filter index for the activity's application context and reloads its
   * files. Any other kind queues a FragmentTask on the fragment.
   */
  override fun onItemSelected(i: Int) {
    when (kind) {
      6 -> {
        val activity = delegate as BaseLocalFilePickerActivity
        FavoriteItemViewModel.getFilterModel(activity.applicationContext).setFilterType(i)

        activity.reloadFiles()
      }
      else -> {
        val fragment = delegate as EzSyncFragment
        fragment.enqueue(FragmentTask(fragment, 19))
      }
    }
  }

  override fun onInserted(position: Int, count: Int) {
    (delegate as androidx.recyclerview.widget.g).g(position, count)
  }

  override fun onRemoved(position: Int, count: Int) {
    (delegate as androidx.recyclerview.widget.g).i(position, count)
  }

  /**
   * Passes the holder's seven slots, first through seventh, to the constructor in that order.
   */
  override fun create(): Any {
    val holder = delegate as ShareFolderRepository
    return AssembledComponent(
      holder.first as ValueProvider?,
      holder.second as ValueProvider?,
      holder.third as ValueProvider?,
      holder.fourth as ValueProvider?,
      holder.fifth as EventSource?,
      holder.sixth as EventSource?,
      holder.seventh as EventSink?
    )
  }

  /**
   * For kind 21, an exception thrown by complete is routed to fail, so the handler still gets one
   * outcome. Kind 23 and every other kind ignore success.
   */
  override fun onSuccess(obj: Any?) {
    when (kind) {
      21 -> {
        val callback = delegate as ResultHandler
        try {
          callback.complete(obj)
        } catch (e: Throwable) {
          callback.fail(e)
        }
      }
      23 -> {}
      else -> {}
    }
  }

  /**
   * Relative corner sizes are returned unchanged. Any other size is wrapped with the negated
   * stroke inset: an inset of 2 gives AdjustedCornerSize(-2, size).
   */
  override fun apply(cornerSize: CornerSize): CornerSize {
    return if (cornerSize is RelativeCornerSize)
      cornerSize
    else
      AdjustedCornerSize(-(delegate as ShapeDrawableBase).strokeInsetLength(), cornerSize)
  }

  override fun convert(body: Any?): Any? {
    val responseBody = body as ResponseBody
    // The reader is built once per body and cached on it. The charset comes from the content type
    // when one is given, and UTF-8 is used otherwise.
    var reader = responseBody.cachedReader
    if (reader == null) {
      val source = responseBody.source()
      val contentType = responseBody.contentType()
      var charset: Charset? = null
      if (contentType != null) {
        charset = MediaType.charsetOf(contentType)
      }
      if (charset == null) {
        charset = TextCharsets.UTF_8
      }
      reader = BomAwareReader(source, charset)
      responseBody.cachedReader = reader
    }
    val jsonReader = JsonStreamReader(reader)
    jsonReader.strictness = 2
    val result: Any?
    try {
      result = (delegate as com.google.gson.b).b(jsonReader)
      // Any token other than kind 10 after the value counts as unconsumed input and raises
      // JsonIOException. The finally block still closes the body, whether the read succeeds or
      // fails.
      if (jsonReader.peekToken() != 10) {
        throw JsonIOException("JSON document was not fully consumed.")
      }
    } finally {
      responseBody.close()
    }
    return result
  }

  /**
   * Reads two bytes, first byte high: 0x01 then 0x02 gives 0x0102, which is 258.
   */
  override fun getUInt16(): Int {
    // Big-endian: the first byte read is the high byte
    val high = getUInt8().toInt() shl 8
    return getUInt8().toInt() or high
  }

  override fun onMoved(fromPosition: Int, toPosition: Int) {
    (delegate as androidx.recyclerview.widget.g).j(fromPosition, toPosition)
  }

  override fun onChanged(position: Int, count: Int, payload: Any?) {
    (delegate as androidx.recyclerview.widget.g).h(position, count, payload)
  }

  /**
   * The pool has no core threads, at most one thread, and a 15-second keep-alive, so its thread
   * ends once it is idle. The executor itself is handed to LoaderTask.
   */
  override fun load(loaderCallback: ObserverBase) {
    val factory = NamedThreadFactory("EmojiCompatInitializer")
    val executor =
      ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), factory)
    executor.allowCoreThreadTimeOut(true)
    executor.execute(LoaderTask(this, loaderCallback, executor, 14))
  }

  fun add(node: TreeNode) {
    if (!node.isAttached()) {
      InternalChecks.fail("DepthSortedSet.add called on an unattached node")
    }
    (delegate as SortedNodeSet).add(node)
  }

  /**
   * A successful raw response delivers the body. Otherwise the receiver gets an HttpException
   * wrapping the response. Kind 11 selects the future path.
   */
  override fun onResponse(call: ApiCall, response: ApiResponse2) {
    when (kind) {
      11 -> {
        val future = delegate as ResponseFuture
        if (response.raw.successful) future.complete(response.body)
        else future.completeExceptionally(HttpException(response))
      }

      else -> {
        val dispatcher = delegate as ResultDispatcher
        if (response.raw.successful) dispatcher.resumeWith(response.body) else dispatcher.resumeWith(
          ResultKt.createFailure(
            HttpException(
              response
            )
          )
        )
      }
    }
  }

  override fun onFailure(t: Throwable) {
    when (kind) {
      21 -> {
        (delegate as ResultHandler).fail(t)
      }

      23 -> {
        (delegate as CloseableHandle).close()
      }

      else -> {
        // The binding's runnable has to run on the main thread before shutdown continues.
        val binding = delegate as FileBackupFailedBinding
        val runnable = BackTransitionRunnable(29, binding)
        // On the main thread the runnable runs inline. Elsewhere it is posted to the main looper,
        // and this thread waits on the latch for up to 30 seconds.
        if (Diagnostics.isMainThread()) {
          runnable.run()
        } else {
          val latch = CountDownLatch(1)
          // A false result from post fails the state check with the given message.
          Preconditions.checkState(
            "Unable to post to main thread",
            Handler(Looper.getMainLooper()).post(FragmentHandler(19, runnable, latch))
          )
          try {
            // If the latch doesn't reach zero in time, check throws IllegalStateException. An
            // interrupt is rethrown as InterruptedRuntimeException.
            check(latch.await(30000, TimeUnit.MILLISECONDS)) { "Timeout to wait main thread execution" }
          } catch (e: InterruptedException) {
            throw InterruptedRuntimeException(e)
          }
        }

        // Shut down the camera instance, then reset the provider state
        val controllerState: CameraControllerState? = binding.cameraX as CameraControllerState?
        val releaseFuture: ListenableFuture<*> = if (controllerState != null) {
          val repository = controllerState.cameraRepository
          TaskRunner.runOn(repository.executor, CleanupTask(6, binding))
          val state = binding.cameraX as CameraControllerState
          synchronized(state.lock) {
            // Clears pending callbacks posted with the "retry_token" token while the lock is held,
            // so none of them can run against a state that is being shut down.
            state.handler.removeCallbacksAndMessages("retry_token")
            val stage = DatabaseFactory.ordinal(state.state)
            // Stage 0 sets the state to 5 and completes immediately. Stage 1 throws. Stages 2 and
            // 3 set 5, release resources and create a new shutdown future. Any other stage returns
            // the shutdown future already stored.
            if (stage != 0) {
              if (stage == 1) {
                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
              }
              if (stage == 2 || stage == 3) {
                state.state = 5
                CameraControllerState.release(state.resources)
                state.shutdownFuture = FutureCreator.create(v4(9, state))
              }
              state.shutdownFuture
            } else {
              state.state = 5
              Futures.COMPLETED
            }
          }
        } else {
          Futures.COMPLETED
        }

        // The binding's fields are reset under its own lock. updateInstance runs after the lock is
        // released.
        synchronized(binding.lock) {
          binding.initializeFuture = null
          binding.shutdownFuture = releaseFuture
          (binding.cameraInfoMap as HashMap<*, *>).clear()
          (binding.trackedIds as HashSet<*>).clear()
        }
        binding.updateInstance(null, null)
      }
    }
  }

  /**
   * Kind 11 completes the future exceptionally. Every other kind resumes the dispatcher with a
   * failure result that wraps the same exception.
   */
  override fun onCallFailure(call: ApiCall, exception: Throwable) {
    if (kind == 11) {
      (delegate as ResponseFuture).completeExceptionally(exception)
    } else (delegate as ResultDispatcher).resumeWith(
      ResultKt.createFailure(
        exception
      )
    )
  }

  fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

  /**
   * Delivers null to the handler of the CallbackDispatcher2 delegate.
   */
  fun clearResult() {
    ((delegate as CallbackDispatcher2).handler as ResultSink).deliver(null)
  }

  /**
   * Copies into b from offset 0 and advances the buffer. When nothing can be copied, it returns
   * -1; this includes a len of 0.
   */
  override fun read(b: ByteArray, len: Int): Int {
    val buffer = delegate as ByteBuffer
    val toRead = min(len, buffer.remaining())
    if (toRead == 0) {
      return -1
    }

    buffer[b, 0, toRead]
    return toRead
  }

  /**
   * Masks the signed byte to 0..255, so byte -1 (0xFF) reads as 255. An empty buffer throws
   * EndOfFileException.
   */
  override fun getUInt8(): Short {
    val buffer = delegate as ByteBuffer
    if (buffer.remaining() < 1) {
      throw EndOfFileException()
    }
    return (buffer.get().toInt() and 0xFF).toShort()
  }

  /**
   * The continuations are copied into an array first, so the cancel loop works on a fixed snapshot
   * even if cancelling changes the list.
   */
  fun cancelAndRemoveAll(cancellationException: CancellationException) {
    val mSubscribers = delegate as ObjectArrayList<TrackedEntry>
    val size: Int = mSubscribers.size

    val callbacks = arrayOfNulls<DataProvider>(size)
    for (_i in 0..<size) {
      val entry = mSubscribers.elements[_i] as TrackedEntry
      callbacks[_i] = entry.continuation
    }

    for (i in 0..<size) {
      callbacks[i]!!.cancel(cancellationException)
    }

    // The list is never cleared here. Entries left after cancellation trigger the "uncancelled
    // requests present" warning.
    if (mSubscribers.size == 0) {
      return
    }
    Warnings.raise("uncancelled requests present")
  }

  /**
   * Clamps to the remaining bytes: with 10 remaining, a request for 25 moves the position by 10
   * and returns 10.
   */
  override fun skip(bytesToSkip: Long): Long {
    val buffer = delegate as ByteBuffer
    val toSkip = min(buffer.remaining().toLong(), bytesToSkip).toInt()
    (buffer as Buffer).position(buffer.position() + toSkip)
    return toSkip.toLong()
  }

  fun createNodeInfo(virtualViewId: Int): NodeInfo? {
    return null
  }

  /**
   * Kind 15 prints the sorted node set. Every other kind uses the default Object string.
   */
  override fun toString(): String {
    when (kind) {
      15 -> return (delegate as SortedNodeSet).toString()
      else -> return super.toString()
    }
  }

  /**
   * Its only effect is the cast, which throws when the delegate isn't a ScopeHandle.
   */
  fun checkDelegate() {
    (delegate as ScopeHandle).javaClass
  }

  fun findFocus(focus: Int): NodeInfo? {
    return null
  }

  /**
   * Sends a "logout" request for uid and parses the reply into an ActionResult. A
   * VelvezaConnectionException keeps its own code and message; any other Exception or Error maps
   * to code 8888. The callback is invoked once with whichever result was produced.
   */
  suspend fun logout(
    uid: String,
    callback: Function1<ActionResult?, Unit?>
  ) {
    val res: ActionResult = try {
      val response = (this.delegate as Fetcher).request("logout", uid) as ApiResponse2
      RequestExecutor.shared.parse(response, ApiRequestContinuation(2, null, 2)) as ActionResult
    } catch (e: VelvezaConnectionException) {
      ErrorResult2(e.errorCode, e.message)
    } catch (e: Exception) {
      ErrorResult2(8888, e.message)
    } catch (e: Error) {
      ErrorResult2(8888, e.message)
    }
    callback(res)
  }

  companion object {
    /**
     * Assigned in the companion init block. Used when the reflective descriptor lookup in the
     * kind-based constructor fails.
     */
    @JvmField
    val fallbackDescriptor: StaticMessageInfoFactory

    @JvmField
    @Volatile
    var instance: LoginSyncLambda? = null

    /**
     * Starts a new thread with FragmentHandler kind 13, passing the application context and the
     * listener.
     */
    @JvmStatic
    fun startBackgroundTask(
      context: Context,
      task: TaskListener?
    ) {
      val appContext = context.getApplicationContext()
      Thread(
        FragmentHandler(
          13,
          appContext,
          task
        )
      ).start()
    }

    @JvmStatic
    fun mergeLoginInfo(
      context: Context,
      b: Boolean,
      callback: MergeCallback?
    ) {
      // When b is true, the merged flag is written as false before the thread starts. apply
      // updates the in-memory preferences at once, so the task reads false.
      val appContext = context.getApplicationContext()
      if (b) {
        context.getSharedPreferences("PREF_NAME_MERGED_SETTING", 0).edit()
          .putBoolean(
            "PREF_KEY_MERGED_NAS_LOGIN_INFO",
            false
          ).apply()
      }

      Thread(
        SyncSettingsTask(
          appContext,
          b,
          callback
        )
      ).start()
    }

    /**
     * Same pattern as startBackgroundTask, but with FragmentHandler kind 11 and a ResultCallback.
     */
    @JvmStatic
    fun runWithCallback(
      context: Context,
      callback: ResultCallback
    ) {
      val appContext = context.getApplicationContext()
      Thread(
        FragmentHandler(
          11,
          appContext,
          callback
        )
      ).start()
    }

    @JvmStatic
    fun inflate(inflater: LayoutInflater, group: ViewGroup?): LoginSyncLambda {
      // Inflates without attaching to group. The fragment_container child must exist, or a
      // NullPointerException names the missing resource. The root is wrapped as kind 20.
      val view = inflater.inflate(R.layout.fragment_search_result, group, false)
      if ((ViewLookup.findChildViewById(view, R.id.fragment_container) as FragmentContainerView?) == null) {
        val resourceName = view.resources.getResourceName(R.id.fragment_container)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      return LoginSyncLambda(20, view as ConstraintLayout)
    }

    @JvmStatic
    fun saveLoginInfo(
      binding: LoginSyncLambda?,
      context: Context?,
      nasLoginInfoEntity: NasLoginInfoEntity?
    ) {
      // A null context returns without starting any work. Otherwise both the application context
      // and the original context are passed to the task.
      if (context == null) {
        return
      }
      val appContext = context.getApplicationContext()
      Thread(
        NasLoginSyncTask(
          appContext,
          nasLoginInfoEntity,
          context,
          3
        )
      ).start()
    }

    init {
      fallbackDescriptor = StaticMessageInfoFactory(1)
    }
  }
}
