/*
 * Packs many small zero-argument callbacks into one callable class. Each instance stores a case
 * number and one captured object. When called, it casts that object to the type its case expects,
 * then either runs a side effect and returns Unit or builds and returns a value. The case number
 * and the captured object's type must agree, or invoke fails with a ClassCastException. The
 * drawer-block constructor fixes case 5, and the download-task constructor stores 29, which no
 * branch names, so it reaches the else branch. SuspendCollectLambda uses case 0, so closing its
 * producer clears the listener it installed.
 */
package action.search.loader

import action.image.loader.AuthRepository
import coil.ImageLoader as ImageLoaderCoil
import coil.ImageLoader as TokenProvider

import android.os.Build

import theme.ProductState as ThemeColors
import theme.ThemeState

import store.StateHolder as CallbackHolder
import app.entry.SettingEntry as PreferenceBinding

import com.google.android.gms.instantapps.InstantApps
import com.google.firebase.storage.FileDownloadTask

import app.defaults.DebouncedAction

import kotlinx.serialization.descriptors.SerialDescriptor as CollectionsRequest

import app.device.LazyDeviceId

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState as SwipeState

import events.Action

import app.ui.host.HostState

import instant.InstantAppContext

import java.util.Locale
import java.util.Objects


import app.scroll.ScrollPosition

import app.preferences.DefaultPreferences
import app.preferences.IdentityFunction
import app.preferences.PreferenceWriter
import app.preferences.PreferencesStore


import proto.ProtoWriter

import app.display.DensityConverter as ResourceSource

import screen.ScreenStateHolder

import androidx.compose.foundation.gestures.ScrollableState as ScrollSnapshot

import app.search.SearchResultsViewModel


import services.ContextService
import services.ServiceManager

import app.debug.SwitchMutableViewState

import androidx.compose.runtime.State as DerivedValue
import androidx.compose.runtime.MutableState as MutableValue

import storage.SizeProvider

import app.flow12.CombineFlow
import app.flow12.FlagHolder
import kotlinx.coroutines.flow.Flow as ValueStream

import subscriptionplan.SubscriptionPlanViewState

import overview.SunsetOverviewViewState

import app.artist.PayloadAction
import app.artist.TaskRunner

import theme.ThemeSlot

import app.settings6.typeHandler
import mapping.preferenceStateIn

import visibility.VisibilityTracker
import visibility.VisibleItemsLoader

import app.ui.windowing.WindowMetricsProvider

/** Zero-argument callback; [caseId] selects the action performed on the captured [target]. */
public class LambdaDispatcher : () -> Any? {
    /**
     * Values 0 to 28 each have their own branch in invoke, and any other value reaches the else
     * branch, which cancels a FileDownloadTask.
     */
    public val caseId: Int
    /**
     * Read only by invoke; its runtime type must match the cast in the branch that caseId selects.
     */
    public val target: Any?

    public constructor(block: (DrawerValue) -> Boolean) {
        // Case 5 builds a closed DrawerState, and the stored block decides whether each drawer
        // value change is accepted.
        this.caseId = 5
        this.target = block
    }

    public constructor(target: Any?, caseId: Int) {
        this.caseId = caseId
        this.target = target
    }

    /**
     * The name is not stored; only the task is kept, so invoking this instance cancels that
     * download.
     */
    public constructor(name: String, task: FileDownloadTask) {
        this.caseId = 29
        this.target = task
    }

    /**
     * Needed for the casts to the function type in case 5 and to Triple in case 3, which cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Side-effect branches return this, so their callers get Unit.
        val obj = Unit
        val item = this.target
        when (this.caseId) {
            0 -> {
                (item as Action).listener = null
                return obj
            }
            1 -> {
                (item as SunsetOverviewViewState).onClick.invoke()
                return obj
            }
            2 -> {
                val targetItem = item as CollectionsRequest
                return targetItem.hashCode()
            }
            3 -> {
                // Case 3 is true only when all three collections are null or empty, and the first
                // non-empty one returns false at once. For example, (null, emptySet, null) gives
                // true, while (emptyList, null, listOf(1)) gives false at the third check.
                val targetItem2 = item as Triple<*, Collection<*>?, *>
                val list = targetItem2.first as Collection<*>?
                if (list != null && !list.isEmpty()) {
                    return false
                }
                val list2 = targetItem2.second
                if (list2 != null && !list2.isEmpty()) {
                    return false
                }
                val list3 = targetItem2.third as Collection<*>?
                return list3 == null || list3.isEmpty()
            }
            4 -> return (item as AuthRepository).instance
            5 -> {
                // The drawer starts closed.
                val state = DrawerValue.Closed
                val block = item as (DrawerValue) -> Boolean
                return DrawerState(state, block)
            }
            // Compose material's own SwipeableState anchors read (its library-internal member):
            // the state it serves is the library's, the tree's copy (app/flow4) stays out.
            6 -> {
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                @OptIn(ExperimentalMaterialApi::class)
                val anchors = (item as SwipeState<*>).anchors
                return anchors as Map<*, *>
            }
            7 -> {
                val viewModel = item as SearchResultsViewModel
                // Returns the flow's value at call time, a snapshot rather than a subscription.
                return viewModel.flow().value
            }
            8 -> {
                item as TokenProvider? as ImageLoaderCoil
                throw NullPointerException()
            }
            9 -> {
                val viewState = item as SubscriptionPlanViewState
                viewState.eventSink.invoke(viewState.event)
                return obj
            }
            10 -> {
                val state2 = item as SwitchMutableViewState
                val flow = state2.mutableStateFlow
                // Toggles the Boolean flag: false becomes true and onChanged receives true. The
                // flow is written before the callback runs, so the callback sees the updated
                // value.
                val b10 = !(flow.value as Boolean)
                state2.mutableStateFlow.value = b10
                val callback = state2.onChanged
                if (callback != null) {
                    callback.invoke(b10)
                }
                return obj
            }
            11 -> {
                (item as PayloadAction).invoke()
                return obj
            }
            12 -> {
                (item as DebouncedAction).invoke()
                return obj
            }
            13 -> {
                (item as ProtoWriter).invoke()
                return obj
            }
            14 -> {
                val hostState = item as HostState
                val parent = hostState.context
                // The service wraps the application context when one exists, otherwise the host's
                // own context.
                val context = parent.applicationContext ?: parent
                return ServiceManager(ContextService(context))
            }
            15 -> {
                val lazyDeviceId = item as LazyDeviceId
                var id = lazyDeviceId.contextLazy.value as String?
                if (id == null) {
                    // Manufacturer and model are joined without a separator, so "Acme" and "X1"
                    // give "acmex1". Locale.ROOT keeps the lowercasing the same whatever the
                    // device locale is.
                    id = Build.MANUFACTURER.lowercase(Locale.ROOT) + Build.MODEL.lowercase(Locale.ROOT)
                }
                return id
            }
            16 -> {
                val snapshot = item as ScrollSnapshot
                // The backward check comes first, so content that cannot scroll in either
                // direction reports Top. Bottom needs only that forward scrolling is impossible.
                return if (!snapshot.canScrollBackward) ScrollPosition.Top else if (!snapshot.canScrollForward) ScrollPosition.Bottom else ScrollPosition.Middle
            }
            17 -> return (item as DerivedValue<*>).value as ScrollPosition
            18 -> {
                val sizeProvider = item as SizeProvider
                // Converts bytes to mebibytes and truncates toward zero, so 1,572,864 bytes
                // becomes 1.5 and then 1, and anything under 1 MiB gives 0.
                return (sizeProvider.sizeInBytes() / 1024.0 / 1024.0).toLong()
            }
            19 -> {
                val resourcesBinder = item as ResourceSource
                return resourcesBinder.context.resources
            }
            20 -> return InstantApps.getPackageManagerCompat((item as InstantAppContext).context)
            21 -> {
                val viewportState = item as ScreenStateHolder
                // Returns the negation of a boolean resource read through the holder's context.
                return !viewportState.context.resources.getBoolean(2131034118)
            }
            22 -> {
                val visibilityTracker = item as VisibilityTracker
                // The tracker's item, visible-view and scroll-direction streams go to CombineFlow
                // in that order, together with a VisibleItemsLoader over the same tracker.
                return FlagHolder.wrap(CombineFlow(arrayOf<ValueStream<*>>(visibilityTracker.items, visibilityTracker.visibleViews, visibilityTracker.scrollDirection), VisibleItemsLoader(visibilityTracker, null)))
            }
            23 -> return (item as MutableValue<*>).value as Boolean
            24 -> {
                val themeState = item as ThemeState
                return mapOf(
                    ThemeSlot.System to themeState.selectedThemeState.value as ThemeColors,
                    ThemeSlot.Light to themeState.systemThemeState.value as ThemeColors,
                    ThemeSlot.Dark to themeState.lightThemeState.value as ThemeColors
                )
            }
            25 -> {
                val windowFrame = FlagHolder.of((item as WindowMetricsProvider).createWindowFrame(null, null, null, null))
                Objects.toString(windowFrame.value)
                return windowFrame
            }
            26 -> {
                (item as CallbackHolder).sink = null
                return obj
            }
            27 -> {
                val defaultPreferences = item as DefaultPreferences
                // Cases 27 and 28 build a String preference state in the same way. They take the
                // stored value, or the descriptor's default, as the initial value. They register a
                // TaskRunner under the key so updates reach the delegate, then map the delegate
                // into the given scope. The mapped state is what they return.
                val descriptor = defaultPreferences.defaults.entry()
                val identity = IdentityFunction.IDENTITY_0
                val writeIdentity = IdentityFunction.IDENTITY_1
                val setting = typeHandler(String::class)
                val updateDispatcher = defaultPreferences.settingsListener
                val backend = defaultPreferences.dataStore
                // The delegate exists before the TaskRunner is registered, because the runner is
                // handed it to update.
                val delegate = FlagHolder.of(setting.getStoredValue(backend, descriptor.key, descriptor.defaultValue()))
                // The runner gets the backend, delegate, handler and descriptor of this same key.
                updateDispatcher.callbacks.put(descriptor.key, TaskRunner(backend, delegate, setting, descriptor, 4))
                val scope = defaultPreferences.scope
                val mapped = delegate.preferenceStateIn(scope, identity)
                PreferenceBinding(descriptor.key, mapped, true, scope, PreferenceWriter(backend, setting, writeIdentity, delegate, 0))
                return mapped
            }
            28 -> {
                val preferencesStore = item as PreferencesStore
                // Follows the same steps as case 27, but with the IDENTITY_10 and IDENTITY_11
                // functions and writer mode 2 instead of 0.
                val descriptor2 = preferencesStore.defaults.entry()
                val identity2 = IdentityFunction.IDENTITY_10
                val writeIdentity2 = IdentityFunction.IDENTITY_11
                val setting2 = typeHandler(String::class)
                val updateDispatcher2 = preferencesStore.settingsListener
                val backend2 = preferencesStore.dataStore
                val delegate2 = FlagHolder.of(setting2.getStoredValue(backend2, descriptor2.key, descriptor2.defaultValue()))
                updateDispatcher2.callbacks.put(descriptor2.key, TaskRunner(backend2, delegate2, setting2, descriptor2, 4))
                val scope2 = preferencesStore.scope
                val mapped2 = delegate2.preferenceStateIn(scope2, identity2)
                PreferenceBinding(descriptor2.key, mapped2, true, scope2, PreferenceWriter(backend2, setting2, writeIdentity2, delegate2, 2))
                return mapped2
            }
            else -> {
                (item as FileDownloadTask).cancel()
                return obj
            }
        }
    }
}
