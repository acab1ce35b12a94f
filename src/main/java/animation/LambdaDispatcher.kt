/*
 * Routes a two-argument call to one of many bodies picked by the id fixed at construction. The low
 * ids apply size, padding, alpha, effect, alignment or snapshot settings to a Modifier. The middle
 * ids read saved state and act as fold or merge steps over context elements. The high ids resolve
 * dependencies from an InjectionScope and build services from them. Most bodies cast with as, so a
 * null or wrongly typed argument throws instead of yielding null.
 */
package animation

import account.AccountManager
import account.UserProfileSyncer
import app.auth.AnalyticsTracker
import app.artwork.ArtworkLoader
import artwork.ArtworkLoaderImpl
import artwork.ArtworkSource
import concurrency.TaskScope
import concurrency.ThreadBoundElement
import app.accountsync.AccountDataManagerDefault
import app.accountsync.ConfigProvider
import context.ContextElement
import context.ExecutionContext
import androidx.compose.ui.unit.Dp
import effects.ModifierEffect
import flow.EachStream
import flow.ReadOnlyStream
import flow.Streams
import injection.InjectionScope
import app.usersync.MeasurementSource
import app.usersync.UserUpdateHandler
import modifiers.PaddingModifiers
import modules.Qualifiers
import padding.PaddingSpec
import params.ParameterList
import app.screen.ScreenPresenter
import privacy.PrivacyMode
import render.RenderModifiers
import saving.StateSaverScope
import snapshot.SnapshotModifiers
import state.DefaultSavableState
import state.SavableState
import state.StateHolder
import state.StateSnapshot
import state.StateValue
import app.googleauth.StepHandler
import storage.StorageService
import threading.ThreadState
import ui.Alignment
import ui.Modifier
import units.DpOptional
import user.UserRepository

// Several two-argument lambdas merged into one class; [id] selects the body that runs.
class LambdaDispatcher(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Distinct ids can behave alike: ids 0 and 14 run the same padding body, and several
        // DpOptional ids make the same call.
        return when (id) {
            0 -> {
                val modifier = first as Modifier
                val spec = second as PaddingSpec
                PaddingModifiers.padding(modifier, spec)
            }

            1 -> {
                val modifier = first as Modifier
                val spacing = second as Dp
                // The Dp is unwrapped to its raw float through value before being passed on.
                androidx.compose.foundation.layout.c_2.k(modifier, spacing.value)
            }

            2 -> {
                val modifier = first as Modifier
                val spacing = second as Dp
                androidx.compose.foundation.layout.c_2.c(modifier, spacing.value)
            }

            3 -> {
                val modifier = first as Modifier
                val alpha = second as Float
                // Only the alpha argument varies between calls; every other argument is a
                // constant.
                androidx.compose.ui.graphics.a_2.b(
                    modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, false,
                    131067
                )
            }

            4 -> {
                val modifier = first as Modifier
                val effect = second as ModifierEffect
                RenderModifiers.applyEffect(modifier, effect)
            }

            5 -> {
                // The first argument is cast only to check its type; its value is never used, here
                // and in case 6.
                first as StateSaverScope
                // The argument must be a DefaultSavableState at runtime and is then used through
                // the SavableState type. The stored value must itself be a StateValue, or the
                // final cast throws.
                val savable: SavableState = second as DefaultSavableState
                savable.savedValue.value as StateValue
            }

            6 -> {
                first as StateSaverScope
                val holder = second as StateHolder
                // Reads through the holder's state to its saved value, which must be a
                // StateSnapshot.
                holder.state.savedValue.value as StateSnapshot
            }

            7 -> {
                // Both floats are only type-checked, so the result is zero whatever is passed.
                first as Float
                second as Float
                0.0f
            }

            8 -> {
                val modifier = first as Modifier
                val animatedSnapshot = second as AnimatedSnapshot
                SnapshotModifiers.applySnapshot(modifier, animatedSnapshot)
            }

            9 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.k(modifier, size.value)
            }

            10 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.c(modifier, size.value)
            }

            11 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.c(modifier, size.value)
            }

            12 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.k(modifier, size.value)
            }

            13 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.c(modifier, size.value)
            }

            14 -> {
                val modifier = first as Modifier
                val spec = second as PaddingSpec
                PaddingModifiers.padding(modifier, spec)
            }

            15 -> {
                val modifier = first as Modifier
                val alignment = second as Alignment
                androidx.compose.foundation.layout.a_2.a.a(modifier, alignment)
            }

            16 -> {
                val modifier = first as Modifier
                val size = second as DpOptional
                androidx.compose.foundation.layout.c_2.k(modifier, size.value)
            }

            17 -> {
                // As a fold step this leaves the Boolean accumulator unchanged for every element,
                // so folding with it returns the initial value.
                val acc = first as Boolean
                second as ContextElement?
                acc
            }

            // Ids 18 and 19 both merge the element into the context with plus.
            18 -> (first as ExecutionContext).plus(second as ContextElement)

            19 -> (first as ExecutionContext).plus(second as ContextElement)

            20 -> {
                // As a fold step this counts elements, null ones included: starting from 0 over
                // three elements yields 3.
                val count = first as Int
                second as ContextElement?
                count + 1
            }

            21 -> {
                val element = second as ContextElement?
                var result = first
                // Only thread-bound elements change the result; any other element, or null, passes
                // the accumulator through untouched.
                if (element is ThreadBoundElement) {
                    // A non-Int accumulator, such as an element kept by an earlier step, is read
                    // as a count of 1.
                    val count = (first as? Int) ?: 1
                    // From 0 the first thread-bound element itself becomes the result, and from 2
                    // the result is 3. An accumulator that is already an element counts as 1 and
                    // becomes 2.
                    result = if (count == 0) element else count + 1
                }
                result
            }

            22 -> {
                var found = first as ThreadBoundElement?
                val element = second as ContextElement?
                if (found == null) {
                    found = element as? ThreadBoundElement
                }
                found
            }

            23 -> {
                // Returns the thread state unchanged and ignores the element.
                val threadState = first as ThreadState?
                second as ContextElement?
                threadState
            }

            24 -> {
                val scope = first as InjectionScope
                second as ParameterList
                // Looks up the binding registered for ArtworkSource and casts it to ArtworkLoader;
                // the parameter list is only type-checked.
                scope.get(null, ArtworkSource::class, null) as ArtworkLoader
            }

            25 -> {
                val scope = first as InjectionScope
                second as ParameterList
                val accountManager = scope.get(null, AccountManager::class, null) as AccountManager
                val privacyMode = scope.get(null, PrivacyMode::class, null) as PrivacyMode
                val storageService = scope.get(null, StorageService::class, null) as StorageService
                // The default-scope qualifier selects which TaskScope binding is used; case 26
                // asks for the alternate one instead.
                val taskScope = scope.get(null, TaskScope::class, Qualifiers.defaultScope) as TaskScope
                // A new loader is built on every invocation from the four resolved dependencies.
                ArtworkLoaderImpl(accountManager, privacyMode, storageService, taskScope)
            }

            26 -> {
                val scope = first as InjectionScope
                second as ParameterList
                val stepHandler = scope.get(null, StepHandler::class, null) as StepHandler
                val taskScope = scope.get(null, TaskScope::class, Qualifiers.alternateScope) as TaskScope
                AnalyticsTracker(stepHandler, taskScope)
            }

            27 -> {
                val scope = first as InjectionScope
                second as ParameterList
                // Resolves the AccountDataManagerDefault binding and hands it back typed as a
                // ConfigProvider.
                scope.get(null, AccountDataManagerDefault::class, null) as ConfigProvider
            }

            28 -> {
                val scope = first as InjectionScope
                second as ParameterList
                val presenter = scope.get(null, ScreenPresenter::class, null) as ScreenPresenter
                val userRepository = scope.get(null, UserRepository::class, null) as UserRepository
                val taskScope = scope.get(null, TaskScope::class, Qualifiers.defaultScope) as TaskScope
                // The returned source is created fresh on each call and is not connected to the
                // subscription started below.
                val source = MeasurementSource(0)
                val updates = userRepository.updates
                // The updates are wrapped read-only before reaching the handler, which gets the
                // presenter and a null second argument.
                val readOnly = ReadOnlyStream(updates)
                val handler = UserUpdateHandler(presenter, null)
                // Hands every user repository update to the handler while the scope lives.
                Streams.launchIn(EachStream(readOnly, handler, 4), taskScope)
                // Each invocation calls launchIn again, so running this body twice starts a second
                // collection in the same scope.
                source
            }

            else -> {
                // Any id not matched above, negative ones included, lands here and returns the
                // UserProfileSyncer binding cast to AccountManager.
                val scope = first as InjectionScope
                second as ParameterList
                scope.get(null, UserProfileSyncer::class, null) as AccountManager
            }
        }
    }
}
