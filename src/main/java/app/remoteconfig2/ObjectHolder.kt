/*
 * Adapts one untyped delegate to many unrelated interfaces. Each method casts delegate to the type
 * it needs and forwards to it, so an instance works only for the interfaces that match what it was
 * built with. The grid methods read a GridState and the lock methods a Lock. The annotation
 * visitors fill a ClassHeaderReader, and the class lookups walk package fragments. The request
 * methods treat delegate as a vector of bring-into-view requests and resume or cancel each
 * continuation. A delegate of the wrong type throws ClassCastException at its first cast.
 */
package app.remoteconfig2

import accessibility.NavViewModel

import async.PendingContinuation

import builtins.DeserializedPackageFragment

import cacheedit.CacheEditor

import cacheentry.CacheEntry

import cachestore.EntryKey
import cachestore.EntrySnapshot
import cachestore.EntryStore

import constants.ClassLiteralValue

import coordinator.InsetLayoutParams

import crashreport.ReportTaskHolder

import descriptors.ClassDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragments

import deserialization.ClassData
import deserialization.ClassDataFinder

import eventstore.EventSchemaManager

import gestures.BringIntoViewRequest
import gestures.LayoutOrientation

import handlers.AsyncHandlers

import header.ClassHeaderReader
import header.StringArrayCollector

import inject.InstanceHolder
import inject.InstanceProvider

import javakind.JavaClassKind

import kotlinclass.AnnotationArgumentVisitor
import kotlinclass.AnnotationArrayArgumentVisitor

import lazygrid.GridItemInfo
import lazygrid.GridLayoutInfo
import lazygrid.GridState

import lazyjava.JavaPackageProvider

import lazylayout.AnimateScrollScope

import lazypackage.LazyPackageFragment

import lookup.LookupLocation

import app.media2.MediaFactory

import mutation.ScrollPriority

import names.ClassId
import names.Name

import network.NetworkCallback
import network.NetworkResultHandler

import action.resource.PlatformHelper

import reflectjava.JavaClassWrapper

import snapshots.IntStateHolder

import storage.SimpleLock

import vector.ObjectVector

import viewinsets.InsetsListener
import viewinsets.ViewSupport
import viewinsets.WindowInsetsWrapper

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbw
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.crashlytics.internal.settings.Settings

import java.io.IOException
import java.lang.reflect.Field
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.Lock

open class ObjectHolder(@JvmField var delegate: Any?) : NavViewModel, AnimateScrollScope, ClassDataFinder, SimpleLock,
    Continuation<RecaptchaTasksClient, Task<String>>, SuccessContinuation<Settings?, Void?>, InstanceProvider,
    NetworkCallback, AnnotationArgumentVisitor, InsetsListener {
    constructor() : this(null)

    /**
     * The argument picks the delegate type rather than a size: 18 gives a SparseArray of 10 and 13
     * a handler on the main looper. 15 gives a PlatformHelper on API 28 and above, or a
     * MediaFactory below that. Any other value gives an ObjectVector over 16 empty request slots.
     */
    constructor(initialCapacity: Int) : this(
        when (initialCapacity) {
            18 -> SparseArray<Any>(10)
            13 -> AsyncHandlers.create(Looper.getMainLooper())
            15 -> if (Build.VERSION.SDK_INT >= 28) PlatformHelper(4) else MediaFactory(4)
            else -> ObjectVector(arrayOfNulls<BringIntoViewRequest>(16))
        }
    )

    /**
     * The visitors for end, class literals, enums and nested annotations ignore their input, so
     * only plain values and arrays reach the header.
     */
    override fun visitEnd() {
    }

    override fun snapToItem(index: Int, scrollOffset: Int) {
        val gridState = delegate as GridState
        gridState.snapToItem(index, scrollOffset)
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {
    }

    /**
     * lock and unlock forward straight to the delegate Lock, so callers must pair them as that
     * lock requires.
     */
    override fun unlock() {
        val lock = delegate as Lock
        lock.unlock()
    }

    /**
     * Only two names are stored: version only when it arrives as an IntArray, and
     * multifileClassName, which becomes null for any non-String value. All other names are
     * dropped.
     */
    override fun visit(name: Name, value: Any?) {
        val asString = name.asString()
        val header = delegate as ClassHeaderReader

        when {
            "version".equals(asString) && value is IntArray -> {
                header.metadataVersion = value
            }

            "multifileClassName".equals(asString) -> {
                header.multifileClassName = value as? String
            }
        }
    }

    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
    }

    /**
     * Does nothing but return the insets when they equal the value kept on the layout. Otherwise
     * it stores them. A top inset above 0 sets the flag and keeps drawing on. A top inset of 0
     * with no background lets the layout skip drawing.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val coordinatorLayout = delegate as CoordinatorLayout
        val lastInsets = coordinatorLayout.M
        if (!Objects.equals(lastInsets, insets)) {
            coordinatorLayout.M = insets
            val hasTopInset: Boolean
            if (insets.topInset() > 0) {
                hasTopInset = true
            } else {
                hasTopInset = false
            }
            coordinatorLayout.N = hasTopInset
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount: Int = coordinatorLayout.getChildCount()
                var index = 0
                // Walks the children until one with a behavior sees the insets consumed.
                while (true) {
                    if (index >= childCount) {
                        break
                    }
                    val childAt: View = coordinatorLayout.getChildAt(index)
                    val viewField: Field = ViewSupport.cachedField
                    if (childAt.getFitsSystemWindows()
                        && (childAt.getLayoutParams() as InsetLayoutParams).behavior != null
                        && impl.isConsumed()
                    ) {
                        break
                    }
                    index = index + 1
                }
            }
            // A layout pass is requested on every change of insets, whether or not any children
            // were scanned.
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    override suspend fun scroll(block: suspend (Any?) -> Unit) {
        (delegate as GridState).scroll(ScrollPriority.Default, block)
    }

    /**
     * data and filePartClassNames share one collector mode and strings uses another, and each
     * collector writes back through this holder. Other arrays get no visitor.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        val asString = name.asString()
        return if ("data".equals(asString) || "filePartClassNames".equals(asString)) {
            StringArrayCollector(this, 0)
        } else if ("strings".equals(asString)) {
            StringArrayCollector(this, 1)
        } else null
    }

    override fun visitAnnotation(name: Name, classId: ClassId): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Returns the first class data found among the package's fragments, in list order. Fragments
     * other than DeserializedPackageFragment are skipped, and null means no fragment knew the
     * class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val fragments = PackageFragments.packageFragments(delegate as PackageFragmentProvider, classId.packageName) as ArrayList<*>
        for (fragment in fragments) {
            if (fragment is DeserializedPackageFragment) {
                val classData = fragment.classDataFinder.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    override fun computeOffset(index: Int): Float {
        val gridState = delegate as GridState
        val layoutInfo = gridState.layoutInfo()
        val list = layoutInfo.visibleItems as List<GridItemInfo>
        // No visible items gives 0, which also keeps the average below from dividing by zero.
        if (list.isEmpty()) return 0f
        // For a visible item, packedOffset (5 shl 32) or 120 gives 120 in vertical orientation and
        // 5 in horizontal.
        val target = list.firstOrNull { it.index == index }
        val vertical = LayoutOrientation.Vertical
        val orientation = layoutInfo.orientation
        // Sizes and offsets pack the horizontal value in the high 32 bits and the vertical one in the low 32 bits.
        return if (target != null) {
            (if (orientation == vertical) target.packedOffset and 0xffffffffL else target.packedOffset shr 32).toInt().toFloat()
        } else {
            var sizeSum = 0
            for (item in list) {
                sizeSum += (if (orientation == vertical) item.packedSize and 0xffffffffL else item.packedSize shr 32).toInt()
            }
            // Example, vertical: sizes 100, 100 and 110 sum to 310 and average 103 by integer
            // division; with spacing 8 a line is 111. With 3 slots, index 20 and first visible
            // index 6, the line distance is 20/3 - 6/3 = 4. That gives 444, minus a first visible
            // offset of 30, so 414.
            val lineSize = sizeSum / list.size + layoutInfo.itemSpacing
            val slotCount = (gridState.measureResultState.getValue() as GridLayoutInfo).slots.sizes.size
            lineSize.toFloat() * (index / slotCount - firstVisibleItemIndex() / slotCount) - firstVisibleItemOffset()
        }
    }

    override fun firstVisibleItemIndex(): Int {
        val gridState = delegate as GridState
        val scrollPosition = gridState.scrollPosition
        val indexState = scrollPosition.indexState
        return (indexState as IntStateHolder).intValue()
    }

    /**
     * Gives 0 when nothing is visible, the same result as when item 0 is last.
     */
    override fun lastVisibleItemIndex(): Int {
        val items = (delegate as GridState).layoutInfo().visibleItems as List<GridItemInfo>
        return items.lastOrNull()?.index ?: 0
    }

    override fun firstVisibleItemOffset(): Int {
        val offsetState = (delegate as GridState).scrollPosition.offsetState
        return (offsetState as IntStateHolder).intValue()
    }

    override fun itemCount(): Int {
        return (delegate as GridState).layoutInfo().totalItemCount
    }

    override fun lock() {
        val reentrantLock = delegate as Lock
        reentrantLock.lock()
    }

    /**
     * Each call builds a new EventSchemaManager on the holder's instance, which must be a Context,
     * with a fixed store name and the current schema version.
     */
    override fun get(): Any {
        val holder = delegate as InstanceHolder
        val context = holder.instance
        val schemaVersion: Int = EventSchemaManager.schemaVersion
        return EventSchemaManager(context as Context, "com.google.android.datatransport.events", schemaVersion)
    }

    override fun onNetworkResult(
        key: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<String?, List<String?>?>?
    ) {
        val handler = delegate as NetworkResultHandler
        handler.handleNetworkResult(key, status, error, body, headers)
    }

    /**
     * Returns false and leaves the view as it is unless the behavior's check on the view passes.
     * Otherwise it shifts the view by its full width and makes it transparent. The shift is
     * negative when d is 0 in right-to-left layout or 1 in left-to-right. Example: width 300,
     * left-to-right, d of 1 gives -300.
     */
    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        val canDismiss: Boolean = behavior.r(view)
        var isRtl = false
        if (canDismiss) {
            val viewField: Field = ViewSupport.cachedField
            if (view.getLayoutDirection() == 1) {
                isRtl = true
            }
            val swipeDirection: Int = behavior.d
            var offset: Int = view.getWidth()
            if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) {
                offset = -offset
            }
            view.offsetLeftAndRight(offset)
            view.setAlpha(0.0f)
            return true
        }
        return false
    }

    /**
     * Continuations are copied out first, so the cancel loop walks a fixed set of size entries. If
     * any request is still in the vector afterwards, it throws IllegalStateException.
     */
    fun cancelRequests(exception: CancellationException) {
        val requests = delegate as ObjectVector<*>
        val size: Int = requests.size
        val continuations = arrayOfNulls<PendingContinuation>(size)
        for (index: Int in 0 until size) {
            continuations[index] = (requests.content[index] as BringIntoViewRequest).continuation
        }
        for (index: Int in 0 until size) {
            continuations[index]!!.cancel(exception)
        }
        val isEmpty: Boolean = requests.isEmpty()
        if (!isEmpty) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    /**
     * Null settings log a warning and send nothing. Non-null settings send the controller's
     * reports and complete a pending result with null. Either way an already completed task is
     * returned.
     */
    override fun then(settings: Settings?): Task<Void?> {
        val result: Task<Void?>
        if (settings == null) {
            Logger.getLogger()
                .w("Received null app settings at app startup. Cannot send cached reports")
            result = Tasks.forResult(null)
        } else {
            val holder = delegate as ReportTaskHolder
            j_2.a(holder.controller as j_2)
            val controller = holder.controller as j_2
            controller.m.sendReports(controller.e.common)
            controller.r.trySetResult(null)
            result = Tasks.forResult(null)
        }
        return result

    }

    /**
     * Completing the edit and finding the entry both run under the store's monitor, so no code
     * synchronized on the store runs between them. Returns null if no entry matches the key.
     */
    fun getDescriptor(): EntrySnapshot? {
        val editor = delegate as CacheEditor
        val store = editor.store as EntryStore
        val entry: CacheEntry? = synchronized(store) {
            editor.complete(true)
            store.find((editor.entryKey as EntryKey).key)
        }
        return entry?.let { EntrySnapshot(it) }
    }

    /**
     * A nested class resolves through its enclosing class, found recursively, by looking up its
     * name in that descriptor's inner-classes scope. It gives null if the outer class is missing
     * or the result is not a ClassDescriptor.
     */
    public fun findClassDescriptor(javaClass: JavaClassWrapper): ClassDescriptor? {
        val fqName = javaClass.fqName()
        if (fqName != null) {
            JavaClassKind.values()
        }
        val declaringClass = javaClass.klass.declaringClass
        val enclosingClass = if (declaringClass != null) JavaClassWrapper(declaringClass) else null
        enclosingClass?.let { cls ->

            return findClassDescriptor(cls)?.innerClassesScope()
                ?.findClassifier(javaClass.name(), LookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }

        // A top-level class without a qualified name, or whose parent package has no fragment,
        // yields null.
        if (fqName == null) return null
        val parent = fqName.parent()
        val fragment = (delegate as JavaPackageProvider).getPackageFragments(parent).firstOrNull() as LazyPackageFragment?
            ?: return null
        return fragment.scope.javaScope.findClassifierByJavaClass(javaClass.name(), javaClass)
    }

    /**
     * A successful task runs the delegate RecaptchaAction on the client. A zzbw failure is logged
     * at info level and turned into a successful task. Any other failure is passed on as a failed
     * task.
     */
    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        return if (task.isSuccessful()) {
            task.getResult().executeTask(delegate as RecaptchaAction)
        } else {
            val exception = Preconditions.checkNotNull(task.getException())
            if (exception is zzbw) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
                }
                Tasks.forResult("")
            } else {
                Tasks.forException(exception)
            }
        }
    }

    fun resumeAll() {
        val requests = delegate as ObjectVector<*>
        // last is size minus one, so an empty vector gives -1 and the loop is skipped, while size
        // 3 resumes indices 0 to 2 in order before the clear.
        val last: Int = IntProgression.fromClosedRange(0, requests.size - 1, 1).last
        if (last >= 0) {
            var index = 0
            while (true) {
                (requests.content[index] as BringIntoViewRequest).continuation.resumeWith(Result.success(Unit))
                if (index == last) {
                    break
                } else {
                    index = index + 1
                }
            }
        }
        requests.clear()
    }
}
