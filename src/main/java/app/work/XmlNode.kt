/*
 * Wraps a single untyped value and reuses it for many unrelated roles: each method casts value to
 * the type it needs, such as a list of hit nodes, a byte buffer, a RecyclerView, a FirebaseAuth
 * instance or a factory function. Which methods work therefore depends on what a constructor
 * stored, and calling one that expects another type fails with ClassCastException. Methods share
 * no state beyond value, and only takeInputStream replaces it after construction. Several open
 * methods return defaults or do nothing so that subclasses can supply behaviour.
 */
package app.work

import accessibility.NodeInfo
import accessibility.PlatformNodeProvider
import ads.NativeAdViews
import adtracking.TrackingSession
import adviews.AdViewCallback
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.util.objectlist.ObjectArrayList
import auth.CredentialHolder
import auth.SignInResult
import bytes.GrowableBuffer
import callbacks.CompletionCallback
import checks.Assert
import com.google.android.gms.common.api.internal.t_2
import com.google.android.gms.internal.ads.zzfqs
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.components.c_2
import containers.SizedContainer
import cues.CueTimeline
import db.Listener
import definitions.Definition
import entries.ConstantEntry
import entries.Entry
import entries.EntryLookup
import factories.InstanceContainer
import factories.InstanceFactory
import fetch.DataFetcher
import fetch.FetchedSource
import jsonlog.Hashes
import jsonlog.JsonLogSettings
import jsonlog.JsonWritable
import kotlinx.coroutines.tasks.await
import layout.LayoutCoords
import loading.Loader
import measurement.AppLogger
import measurement.AppMeasurement
import observers.CallbackObserver
import org.w3c.dom.Node
import origin.DataOrigin
import pointer.ChangeSet
import pointer.HitNode
import pointer.InputEvent
import recycler.HolderBounds
import recycler.ItemAnimatorImpl
import recycler.ItemHolder
import registry.DefinitionRegistry
import requests.RequestOptions
import results.Results
import viewtasks.ViewTask
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

open class XmlNode : JsonWritable, EntryLookup, Loader, CueTimeline, InstanceFactory, c_2, Listener, DataFetcher,
    t_2<Any?, Any?>, zzfqs {
    @JvmField
    var value: Any? = null

    /**
     * Picks a fresh container by kind; any unlisted kind, for example 3, falls through to
     * SizedContainer(5).
     */
    constructor(kind: Int) {
        value = when (kind) {
            5 -> CopyOnWriteArrayList<Any?>()
            // Backs dispatchToChildren, removeEmptyChildren and updateAll, which all cast value to
            // ObjectArrayList.
            7 -> ObjectArrayList(arrayOfNulls<HitNode>(16))
            9 -> PlatformNodeProvider(this)
            // Backs addDefinition.
            22 -> DefinitionRegistry()
            else -> SizedContainer(5)
        }
    }

    /**
     * Stores the function that create later invokes.
     */
    constructor(factory: (InstanceContainer) -> Any?) {
        value = factory
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(node: Node) {
        value = node
    }

    constructor()

    /**
     * Requires value to be a Service; the logger passes through AppMeasurement.checkInitialized
     * before it is returned.
     */
    fun getLogger(): AppLogger {
        val logger = AppMeasurement.getInstance(value as Service, null, null).logger
        AppMeasurement.checkInitialized(logger)
        return logger
    }

    /**
     * Writes the stored ByteBuffer into a new GrowableBuffer and tags the result with
     * DataOrigin.MEMORY.
     */
    override suspend fun fetch(): FetchedSource {
        val data = value as ByteBuffer
        val buffer = try {
            // The position reset in finally runs even if write throws, so a failed fetch also
            // leaves the source at position 0.
            GrowableBuffer().also { it.write(data) }
        } finally {
            // Rewind so the same buffer can be read again later.
            data.position(0)
        }
        return FetchedSource(buffer, DataOrigin.MEMORY)
    }

    /**
     * Casts both arguments, wraps the completion source in a CompletionCallback and hands it, with
     * value as RequestOptions, to the client's service.
     */
    override fun accept(client: Any?, completion: Any?) {
        val fidoClient = client as zzp
        val source = completion as TaskCompletionSource<*>
        val callback = CompletionCallback(source)
        (fidoClient.service as zzs).zzc(callback, value as RequestOptions)
    }

    /**
     * Does nothing by default; subclasses may add extra node data.
     */
    open fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    /**
     * Zeroes all four margins only when at least one is nonzero: topMargin 8 triggers the reset
     * and a posted ViewTask, while a view already at zero posts nothing. A null view is ignored,
     * and layout params that are not MarginLayoutParams throw ClassCastException.
     */
    fun resetMargins(view: View?) {
        if (view != null) {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (marginLayoutParams.topMargin != 0 || marginLayoutParams.bottomMargin != 0 ||
                marginLayoutParams.leftMargin != 0 || marginLayoutParams.rightMargin != 0
            ) {
                marginLayoutParams.bottomMargin = 0
                marginLayoutParams.topMargin = 0
                marginLayoutParams.leftMargin = 0
                marginLayoutParams.rightMargin = 0
                view.post(ViewTask(view, 2))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(container: InstanceContainer): Any? {
        return (value as (InstanceContainer) -> Any?).invoke(container)
    }

    /**
     * Together with eventCount and eventTime this describes one event at time 0: a negative time
     * such as -5 yields index 0, and any time from 0 on yields -1.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        return if (timeUs < 0L) 0 else -1
    }

    /**
     * Hook for each ad text view; does nothing unless overridden.
     */
    open fun handleView(view: View?) {
    }

    /**
     * Runs handleView over the headline, body, advertiser, price and store views, resets margins
     * on the media and icon views, and registers an AdViewCallback only when an observable exists.
     */
    fun addObserver(adView: NativeAdViews) {
        handleView(adView.headlineView())
        handleView(adView.bodyView())
        handleView(adView.advertiserView())
        handleView(adView.priceView())
        handleView(adView.storeView())
        val view = adView.callToActionView()
        if (view is Button) {
            view.visibility
        }
        resetMargins(adView.mediaView())
        resetMargins(adView.iconView())
        val observable = adView.observable()
        if (observable != null) {
            val callback = AdViewCallback(this, 2)
            observable.g(CallbackObserver(1, callback))
        }
    }

    /**
     * Ignores index and always returns the stored ConstantEntry.
     */
    override fun get(index: Int): Entry {
        return value as ConstantEntry
    }

    /**
     * Returns true if at least one child reported handling the event, false for an empty list.
     */
    fun dispatchToChildren(changes: ChangeSet, coordinates: LayoutCoords, event: InputEvent, isInBounds: Boolean): Boolean {
        val children = value as ObjectArrayList
        val size = children.size
        var dispatched = false
        if (size > 0) {
            val content = children.content
            var i = 0
            dispatched = false
            // Every child receives the event, even after one has reported it as handled.
            do {
                // The call sits left of || so short-circuiting cannot skip it once dispatched is
                // already true.
                dispatched = (content[i] as HitNode).dispatch(changes, coordinates, event, isInBounds) || dispatched
            } while (++i < size)
        }
        return dispatched
    }

    override fun eventTime(index: Int): Long {
        // Only index 0 exists, matching eventCount of 1.
        Assert.checkArgument(index == 0)
        return 0L
    }

    /**
     * Drops children that hold no pointer ids.
     */
    fun removeEmptyChildren(event: InputEvent) {
        val children = value as ObjectArrayList
        // Walking from the end keeps removals from shifting indices still to be visited.
        for (i in children.size - 1 downTo 0) {
            if ((children.content[i] as HitNode).pointerIds.size == 0) {
                children.removeAt(i)
            }
        }
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        JsonLogSettings.DEFAULT
        writer.name("params").beginObject()
        val body = value as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Hashes.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * No node info by default; subclasses override.
     */
    open fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun findFocusedNode(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Uses the stored view's window token; does nothing when value is null.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Hands over the stream and clears value, so a second call returns null.
     */
    fun takeInputStream(): InputStream? {
        val stream = value as InputStream?
        value = null
        return stream
    }

    /**
     * Before time 0 no cues are active; from 0 on the whole stored list is returned.
     */
    override fun cues(timeUs: Long): List<*> {
        return if (timeUs >= 0L) value as List<*> else Collections.emptyList<Any>()
    }

    override fun eventCount(): Int {
        return 1
    }

    /**
     * Reports every action as unhandled unless overridden.
     */
    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Marks the holder non-recyclable, then chooses between a move and a queued addition.
     */
    fun animateAppearance(itemHolder: ItemHolder, preLayoutInfo: HolderBounds?, postLayoutInfo: HolderBounds?) {
        val recyclerView = value as RecyclerView
        itemHolder.setRecyclable(false)
        val animator = recyclerView.l0 as ItemAnimatorImpl
        val started: Boolean
        // A move needs both layouts and a change of position, such as top 0 to 100; with no
        // pre-layout or an unchanged position the view is reset, made fully transparent and queued
        // in pendingAdditions. postLayoutInfo must be non-null whenever preLayoutInfo is.
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo!!.left || preLayoutInfo.top != postLayoutInfo!!.top)
        ) {
            started = animator.animateMove(
                itemHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo!!.left, postLayoutInfo!!.top
            )
        } else {
            animator.resetAnimation(itemHolder)
            itemHolder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(itemHolder)
            started = true
        }
        // started is always true on the addition path; on the move path it is whatever animateMove
        // returns.
        if (started) {
            recyclerView.S()
        }
    }

    /**
     * Follows the same scheme as animateAppearance, ending in a queued removal instead of an
     * addition.
     */
    fun animateDisappearance(viewHolder: ItemHolder, preLayoutInfo: HolderBounds, postLayoutInfo: HolderBounds?) {
        val recyclerView = value as RecyclerView
        recyclerView.c.l(viewHolder)
        recyclerView.e(viewHolder)
        viewHolder.setRecyclable(false)
        val animator = recyclerView.l0 as ItemAnimatorImpl
        val fromLeft = preLayoutInfo.left
        val fromTop = preLayoutInfo.top
        val itemView = viewHolder.itemView
        // Without post-layout bounds the target is the view's current position; pre top 100 with
        // itemView.top 40 moves from 100 to 40.
        val toLeft = if (postLayoutInfo == null) itemView.left else postLayoutInfo.left
        val toTop = if (postLayoutInfo == null) itemView.top else postLayoutInfo.top
        val started: Boolean
        // Invalid holders skip the move and are queued for removal even when the position changed.
        if (!viewHolder.isInvalid() && (fromLeft != toLeft || fromTop != toTop)) {
            // Placing the view at the target first keeps its size, since width and height are
            // added to the new corner.
            itemView.layout(toLeft, toTop, itemView.width + toLeft, itemView.height + toTop)
            started = animator.animateMove(viewHolder, fromLeft, fromTop, toLeft, toTop)
        } else {
            animator.resetAnimation(viewHolder)
            animator.pendingRemovals.add(viewHolder)
            started = true
        }
        if (started) {
            recyclerView.S()
        }
    }

    fun addDefinition(definition: Definition) {
        // The registry's add result is passed to Results.verify.
        Results.verify((value as DefinitionRegistry).add(definition))
    }

    /**
     * Cancels and removes children whose modifier node is detached, and calls removeDetached on
     * the rest.
     */
    fun updateAll() {
        var i = 0
        while (true) {
            // Re-read on each pass, so the bound shrinks after a removal: [detached A, attached B]
            // removes A, then handles B at index 0 and stops.
            val children = value as ObjectArrayList
            if (i >= children.size) {
                return
            }
            val child = children.content[i] as HitNode
            // Detached children are cancelled and dropped; the index stays on the next element.
            if (!child.modifierNode.isAttached) {
                child.cancel()
                children.removeAt(i)
                continue
            }
            i++
            child.removeDetached()
        }
    }

    /**
     * Reads the service metadata for the stored registrar class in the given context and returns
     * the registrar names found there; each lookup failure logs a warning and yields an empty
     * list.
     */
    fun registrarNames(target: Any?): List<String> {
        val context = target as Context
        val registrarClass = value as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, registrarClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$registrarClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val list: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            list = Collections.emptyList()
        } else {
            val names = ArrayList<String>()
            list = names
            for (key in bundle.keySet()) {
                // Keeps a key only when its value is the registrar marker and the key has the
                // components prefix.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the prefix length, so a key like com.google.firebase.components:x.Reg
                    // yields x.Reg.
                    names.add(key.substring(31))
                }
            }
        }
        return list
    }

    fun showKeyboard() {
        val target = value as View?
        if (target == null) {
            // Nothing happens for a null value.
            return
        }
        var view: View?
        if (!target.isInEditMode && !target.onCheckIsTextEditor()) {
            view = target.rootView.findFocus()
        } else {
            target.requestFocus()
            view = target
        }
        // Falls back to the root's content view when nothing is focused.
        if (view == null) {
            view = target.rootView.findViewById<View>(android.R.id.content)
        }
        // The task is posted only for a view whose window has focus.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewTask(view, 0))
        }
    }

    /**
     * Suspends until the task completes; a failed task surfaces as an exception from await.
     */
    suspend fun signInAnonymously(): SignInResult {
        val task = (value as FirebaseAuth).signInAnonymously()
        val result = task.await()
        return SignInResult(result)
    }

    /**
     * Works like signInAnonymously, with the credential taken from the request.
     */
    suspend fun signInWithCredential(request: CredentialHolder): SignInResult {
        val credential = request.credential
        val task = (value as FirebaseAuth).signInWithCredential(credential)
        val result = task.await()
        return SignInResult(result)
    }

    /**
     * Reports the milliseconds elapsed since startMillis; a start of 1000 read at clock 1250 gives
     * 250.
     */
    override fun zza(type: Int, startMillis: Long) {
        (value as TrackingSession).reporter.zzd(type, System.currentTimeMillis() - startMillis)
    }

    /**
     * Same elapsed-time report as zza, with an extra detail string.
     */
    override fun zzb(type: Int, startMillis: Long, detail: String?) {
        (value as TrackingSession).reporter.zze(type, System.currentTimeMillis() - startMillis, detail)
    }
}
