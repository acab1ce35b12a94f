/*
 * Gathers static helpers in the companion of RenderHelpers: composable renderers for the app, its
 * screens, grids, a lazy column, images and an image overlay; a view-model lookup; loaders for the
 * ads dynamite module plus a cached class loader taken from a "GmsDynamite" thread; and string, IO
 * and type-name utilities. The render functions must run inside a composition with a Composer.
 * Each one opens a restart group, folds its arguments' change state into a dirty bit field, skips
 * its body when nothing changed and the composer is skipping, and on exit stores a restart lambda
 * holding its arguments so the runtime can call it again. Image drawing flows from
 * renderContentImage to renderImage to a remembered content lambda, renderApp hands off to
 * renderAppContent, and renderGridScreen hands off to renderGrid. The companion's own mutable
 * state is limited to dynamiteThread and dynamiteClassLoader, which getDynamiteClassLoader writes
 * while holding a lock on the RenderHelpers class.
 */
package app.render3

import actions.ActionLambda
import ads.DynamiteException
import ads.DynamiteInstantiator
import android.content.Context
import android.os.Looper
import android.support.v4.media.session.MergedComposables
import android.util.Log
import android.view.View
import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Paddings
import androidx.compose.foundation.layout.Sizes
import androidx.compose.foundation.lazy.layout.LazyLayoutSemantics
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViews
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import animation.AnimateAsState
import animation.AnimationSpecs
import animation.ItemProviderLambda
import app.AppDependencies
import app.AppViewModel
import appcontent.AppContentLambda
import app.screen.AppViewState
import artist.ArtistLoading
import artist.ArtistViewState
import artist.SnapshotViewState
import back.BackHandlers
import backgrounds.BackgroundModifiers
import callbacks.ProviderCallback
import charsets.CharsetNames
import clicklambdas.RenderClickLambda
import clicks.ClickableEffect
import clicks.DebouncedClick
import clicks.IndicationClickEffect
import clicks.PlainClickEffect
import collections.CollectionsLoading
import collections.CollectionsViewState
import colors.ColorConverter
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.auth.ViewModelProviderImpl
import common.CommonLambdas
import composition.CompositeKeyHashes
import contentimage.ContentImageViewState
import contentscale.CropScale
import contentscale.FillBoundsScale
import contentscale.FillWidthScale
import contentscale.FitScale
import contentscale.ImageStateListener
import contentscale.InsideScale
import contenttype.ContentType
import contextrestart.ContextRestartLambda
import descriptors.DescriptorLambdas
import dynamite.GmsDynamiteThread
import errorslot.ErrorSlot
import extensions.ComposeExtensions
import extras.CreationExtras
import extras.EmptyCreationExtras
import factories.DefaultViewModelFactory
import flows.EventFlow
import graphics.ColorFilter
import graphics.GraphicsContext
import graphics.RectangleShapes
import grid.GridCellsAdaptive
import gridscreen.GridContentLambda
import gridscreen.GridRestartLambda
import gridscreen.GridViewState
import app.media.MediaId
import image.Image
import image.ImageContentLambda
import image.ImageDefaults
import image.ImageLocals
import app.image.ImageResource
import image.ImageRestartLambda
import image.ImageShape
import image.ImageSize
import image.ImageWithFallback
import image.ResolvedImageRestartLambda
import imagerestart.ContentImageRestartLambda
import images.SizedImage
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.Locale
import keywords.Keywords
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.PaddingValues
import lazy.LazyArrangement
import lazy.LazyListBeyondBoundsState
import lazy.LazyListMeasurePolicy
import lazy.LazyListRestartLambda
import lazy.LazyListSemanticState
import lazy.LazyListState
import lazyitems.ItemContentLambda
import lazysupport.ScreenHelpers
import loading.LoadingContainer
import loadingslot.LoadingSlot
import locals.CompositionLocals
import locals.InspectionLocals
import measure.ContentScale
import measure.ContentScales
import modifier.Alignment
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import modifier.Modifier
import names.Name
import nativescreen.NativeViewScreenState
import nativeview.NativeViewProvider
import node.NodeGroups
import node.NodeSetters
import org.jetbrains.compose.resources.AndroidContextProvider
import overlay.ImageOverlayViewState
import pointer.AwaitPointerScope
import pointer.PointerEvent
import pointer.PointerEventPass
import pointer.PointerInputChange
import providers.ValueProvider
import reflectutil.ClassDescriptors
import app.render.Render
import request.ImageRequestOptions
import restart.RenderRestartLambda
import restarts.AppRestartLambda
import restarts.SimpleImageRestartLambda
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerConstants
import runtime.CoroutineScopeHolder
import runtime.SnapshotPolicy
import screens.AppContentRestartLambda
import screens.AppScreenRestartLambda
import screens.ScreenContentLambda
import scroll.FlingBehavior
import scroll.Orientation
import sections.OthersFilter
import sections.Section
import sections.SectionFilter
import sections.SinglesFilter
import sequences.ViewSequences
import snapshot.SnapshotView
import state.ScopeFactory
import support.Logger
import support.NavigationEffects
import theme.ColorLocals
import theme.Colors
import theme.OverlayState
import themes.Theme
import transition.ImageTransition
import transition.NoTransition
import units.Dp
import units.LayoutDirection
import urls.ImageUrls
import viewmodel.ModelProvider
import viewtree.OwnerTagKeys
import viewtree.ViewOwner
import widgets.Composables
import workdb.WorkDatabasePaths
import aspect.AspectRatioLambda

abstract class RenderHelpers {
    abstract fun onRelease()

    companion object {
        // Cached result of getDynamiteClassLoader, written only under the class lock there. It
        // stays null while the dynamite thread has no context class loader, so every later call
        // repeats the lookup until a loader appears.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // Thread found or started by getDynamiteClassLoader. Once it is non-null, later calls skip
        // the thread-group search and only read this thread's context class loader again.
        @JvmField
        var dynamiteThread: Thread? = null

        // Walks the sequence that starts at this view and is stepped by NEXT_PARENT, maps each
        // element through OWNER_TAG, drops the nulls and returns the first remaining value cast to
        // ViewOwner. The nearest element in that chain that yields an owner therefore wins, and
        // the result is null when none does.
        @JvmStatic
        fun View.findRootOwner(): ViewOwner? =
            ViewSequences.firstOrNull(
                ViewSequences.mapNotNull(ViewSequences.generate(OwnerTagKeys.NEXT_PARENT, this), OwnerTagKeys.OWNER_TAG)
            ) as ViewOwner?

        @JvmStatic
        fun getIoIntProperty(defaultValue: Int, name: String): Int {
            // Returns the integer system property "io.ktor.utils.io." plus name, or defaultValue
            // when it cannot be used. For example, with name "x", the property "4096" gives 4096,
            // while a missing property, "abc" or "4.5" all return defaultValue unchanged.
            var result = defaultValue
            var property: String? = null
            // A SecurityManager may forbid reading properties. The exception is swallowed so that
            // the lookup falls back to the default instead of failing the caller.
            try {
                property = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            if (property != null) {
                // toIntOrNull returns null for non-numeric text and for values outside the Int
                // range, so both cases keep the default.
                val parsed = property.toIntOrNull()
                if (parsed != null) {
                    result = parsed
                }
            }
            return result
        }

        // Property-delegate operator that lets a ValueProvider back a property declared with "by".
        // The KProperty argument is ignored, and every read calls invoke() again instead of
        // caching the value.
        @JvmStatic
        fun ValueProvider.getValue(property: KProperty<*>): Any? = invoke()

        // Turns a map keyed by numeric media id, whose values map size keys to URLs, into a
        // LinkedHashMap keyed by MediaId, whose values map SizedImage entries to URL-derived
        // values. Both levels are LinkedHashMaps, so the input iteration order survives in the
        // output.
        @JvmStatic
        fun parseNetworkMediaMaps(networkMediaMaps: Map<Long, Map<String, String>>): LinkedHashMap<MediaId, Map<SizedImage, Any?>> {
            val result = LinkedHashMap<MediaId, Map<SizedImage, Any?>>()
            for ((mediaId, value) in networkMediaMaps) {
                val images = LinkedHashMap<SizedImage, Any?>()
                for ((key, url) in value) {
                    // Each SizedImage entry must have a distinct key, or the lookup below would be
                    // ambiguous. The check runs once per inner entry and throws
                    // IllegalArgumentException on a clash, so an input whose inner maps are all
                    // empty never reaches it.
                    val keys = SizedImage.entries.map { it.key }
                    if (keys.toSet().size != SizedImage.entries.size) {
                        throw IllegalArgumentException("Duplicate keys found in SizedImage")
                    }
                    // A key that matches no entry falls back to SizedImage.DEFAULT. If an inner
                    // map has two unknown keys, both land on DEFAULT and the later URL overwrites
                    // the earlier one.
                    val sizedImage = SizedImage.entries.firstOrNull { it.key == key } ?: SizedImage.DEFAULT
                    val defaultFlags = ImageDefaults.DEFAULT_FLAGS
                    images[sizedImage] = ImageUrls.fromUrl(url, null, null)
                }
                // The Long id is wrapped in MediaId. A repeated id cannot occur because the input
                // is itself a map.
                result[MediaId(mediaId)] = images
            }
            return result
        }

        // Moves the WorkManager database file and its companion files from the app's default
        // database directory into noBackupFilesDir, keeping the same file names. Nothing happens
        // when the main database file is absent, so calling this again after a successful move is
        // a no-op.
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            if (databasePath.exists()) {
                Logger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory")
                val defaultDatabasePath = context.getDatabasePath("androidx.work.workdb")
                val noBackupFilesDir = context.noBackupFilesDir
                val noBackupDatabasePath = File(noBackupFilesDir, "androidx.work.workdb")
                // Builds a source-to-destination pair for each suffix in EXTRA_FILES by appending
                // the suffix to both the default and the no-backup database paths.
                val paths = WorkDatabasePaths.EXTRA_FILES.associate { suffix ->
                    File(defaultDatabasePath.path + suffix) to File(noBackupDatabasePath.path + suffix)
                }
                // Adding the main database pair with "+" puts it after the suffix pairs in
                // iteration order, so the companion files are moved before the main file.
                for ((source, destination) in paths + (defaultDatabasePath to noBackupDatabasePath)) {
                    // A source that does not exist is skipped silently, because not every
                    // companion file is always present.
                    if (source.exists()) {
                        // An existing destination only triggers a warning. The rename is still
                        // attempted and may replace it.
                        if (destination.exists()) {
                            Logger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of $destination")
                        }
                        // File.renameTo signals failure only through its false return, which is
                        // logged here. Nothing is thrown, and the loop continues with the
                        // remaining files.
                        val message = if (source.renameTo(destination)) {
                            "Migrated $source to $destination"
                        } else {
                            "Renaming $source to $destination failed"
                        }
                        Logger.get().debug(WorkDatabasePaths.TAG, message)
                    }
                }
            }
        }

        // Reads the Reader to its end and returns the whole text. An empty reader returns an empty
        // string, and an IOException from read propagates to the caller.
        @JvmStatic
        @Throws(IOException::class)
        fun Reader.readFully(): String {
            val writer = StringWriter()
            // Reads in chunks of 8192 chars. Only the count that read returned is written, so the
            // unused tail of the last buffer fill never reaches the result.
            val buffer = CharArray(8192)
            var read = read(buffer)
            // read returns -1 at end of stream, which ends the loop. Any non-negative count,
            // including zero, is written and the loop reads again.
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = read(buffer)
            }
            return writer.toString()
        }

        // Quotes the name in backticks unless it is a plain, non-keyword identifier.
        @JvmStatic
        fun Name.renderName(): String {
            val text = asString()
            // Keywords are always backticked. For example, a name in KEYWORDS renders with
            // backticks around it, even when it would otherwise be a plain identifier.
            if (!Keywords.KEYWORDS.contains(text)) {
                var plain = true
                for (ch in text) {
                    // Every char must be a letter, digit or underscore. A name such as "a-b" or
                    // "a$b" fails here and is backticked even though '$' is a legal Java
                    // identifier char.
                    if (!Character.isLetterOrDigit(ch) && ch != '_') {
                        plain = false
                        break
                    }
                }
                // The first code point must also be able to start a Java identifier and the text
                // must not be empty. So "foo_1" is returned bare, while "1foo" is backticked.
                if (plain && text.length != 0 && Character.isJavaIdentifierStart(text.codePointAt(0))) {
                    return asString()
                }
            }
            return "`" + asString() + "`"
        }

        // Joins the rendered segments with dots. For example, the segments a, b and a keyword k
        // render as "a.b.`k`", and an empty list renders as an empty string.
        @JvmStatic
        fun renderFqName(pathSegments: List<Name>): String {
            val builder = StringBuilder()
            for (name in pathSegments) {
                // The dot goes in only once the builder holds something, so there is no leading
                // separator. An earlier segment that renders as empty text would also leave out
                // the next dot.
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(name.renderName())
            }
            return builder.toString()
        }

        // Folds a pair of rendered lower and upper type bounds into one string when each starts
        // with its expected prefix and the remainders match. For example, lowerRendered
        // "MutableList<Int>", lowerPrefix "Mutable", upperRendered "List<Int>?", upperPrefix ""
        // and foldedPrefix "(Mutable)" give remainders "List<Int>" and "List<Int>?", which yields
        // "(Mutable)List<Int>!".
        @JvmStatic
        fun replacePrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            // If either prefix is missing, the method falls through and returns null, which tells
            // the caller that no folded form exists.
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
                val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
                val folded = foldedPrefix + lowerWithoutPrefix
                // Identical remainders produce the folded text with no suffix.
                if (lowerWithoutPrefix == upperWithoutPrefix) {
                    return folded
                }
                // Remainders that differ only by '?' marks get a trailing "!". Any other
                // difference returns null.
                if (differsOnlyInNullability(lowerWithoutPrefix, upperWithoutPrefix)) {
                    return folded + "!"
                }
            }
            return null
        }

        // Stores the owner as a view tag under a fixed integer key. Passing null stores null under
        // that key.
        @JvmStatic
        fun View.setOwnerTag(owner: ViewOwner?) {
            setTag(2131362421, owner)
        }

        // Maps the loading strategy codes 0, 1 and 2 to "Blocking", "Optional" and "Async". Any
        // other value, such as 5, becomes "Invalid(value=5)".
        @JvmStatic
        fun loadingStrategyToString(value: Int): String =
            if (loadingStrategyEquals(value, 0)) "Blocking"
            else if (loadingStrategyEquals(value, 1)) "Optional"
            else if (loadingStrategyEquals(value, 2)) "Async"
            else "Invalid(value=$value)"

        // Wraps the runtime class's simple name, not the declared type's, so a subclass instance
        // is named after the subclass.
        @JvmStatic
        fun simpleNameTag(value: Any): NamedTag = NamedTag(value.javaClass.simpleName)

        // Returns true when upper equals lower apart from nullability marks. For example, "String"
        // and "String?", "List<Int>" and "List<Int?>?", and "() -> Unit" and "(() -> Unit)?" all
        // return true, while "Int" and "Long?" return false.
        @JvmStatic
        fun differsOnlyInNullability(lower: String, upper: String): Boolean {
            // The first test strips every '?' from upper, which covers nested nullable type
            // arguments. The next two tests catch a single trailing '?' and the parenthesized form
            // that function types need.
            if (lower != upper.replace("?", "")) {
                if ((!upper.endsWith("?") || lower + "?" != upper) && "($lower)?" != upper) {
                    return false
                }
            }
            return true
        }

        // Finds the ViewModel of modelClass in the owner's store within a replaceable group. The
        // factory comes from the caller, from the owner's default factory, or from
        // DefaultViewModelFactory. An explicit factory is paired with the caller's extras, and so
        // is the owner's default factory.
        @JvmStatic
        fun viewModel(
            modelClass: KClass<*>,
            viewModelStoreOwner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
            composer: Composer
        ): ViewModel {
            // The group opened here is closed by composer.end(false) just before the return,
            // keeping the composer's group nesting balanced.
            composer.startReplaceableGroup(1673618944)
            val provider: ModelProvider
            if (factory != null) {
                // A caller-supplied factory always wins, even when the owner also offers defaults.
                provider = ModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            } else {
                val hasDefaults = viewModelStoreOwner is HasDefaultViewModelProviderFactory
                if (hasDefaults) {
                    val store = viewModelStoreOwner.viewModelStore
                    val defaultFactory = (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    provider = ModelProvider(store, defaultFactory, extras)
                } else {
                    // This path is reached only when the owner does not implement
                    // HasDefaultViewModelProviderFactory. Here DefaultViewModelFactory and
                    // EmptyCreationExtras are used, and the caller's extras are dropped.
                    val defaultFactory = if (hasDefaults) {
                        (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    } else {
                        DefaultViewModelFactory
                    }
                    val defaultExtras = if (hasDefaults) {
                        (viewModelStoreOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                    } else {
                        EmptyCreationExtras
                    }
                    provider = ModelProvider(viewModelStoreOwner.viewModelStore, defaultFactory, defaultExtras)
                }
            }
            // Local and anonymous classes have no qualified name, so they are rejected with
            // IllegalArgumentException before any store lookup.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is built from the fixed default-key prefix plus the qualified class name.
            // Two calls for the same class against the same store therefore ask for the same key.
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            val viewModel = (provider.impl as ViewModelProviderImpl).getViewModel(modelClass, key)
            composer.end(false)
            return viewModel
        }

        // Adds a charset parameter only when the primary type is "text", compared
        // case-insensitively under Locale.ROOT. For example, "TEXT/plain" gains the charset, while
        // "application/json" is returned unchanged as the same instance.
        @JvmStatic
        fun ContentType.withCharsetIfNeeded(charset: Charset): ContentType {
            val type = contentType.lowercase(Locale.ROOT)
            return if (type == "text") withCharsetParameter(CharsetNames.name(charset)) else this
        }

        // Finds or starts the "GmsDynamite" thread and returns its context class loader.
        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            // The whole lookup runs under a lock on the RenderHelpers class, so concurrent first
            // calls cannot start two threads or write the two cached fields out of step.
            synchronized(RenderHelpers::class.java) {
                // Once a loader is cached, later calls return it at once. While it is still null,
                // the search or the context-loader read is repeated.
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // The search is rooted at the thread group of the main looper's thread. If
                        // that group is null, no thread is found or created, and the cached loader
                        // stays null.
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup == null) {
                            thread = null
                        } else {
                            // A second lock on Void::class.java guards the group and thread
                            // enumeration.
                            synchronized(Void::class.java) {
                                var failure: SecurityException? = null
                                var loaderGroup: ThreadGroup? = null
                                try {
                                    // activeGroupCount sizes the array before enumerate fills it.
                                    // The loop reads only that many slots, assuming the count has
                                    // not dropped in between.
                                    val groupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainGroup.enumerate(groups)
                                    for (i in 0 until groupCount) {
                                        val group = groups[i]!!
                                        if ("dynamiteLoader" == group.name) {
                                            loaderGroup = group
                                            break
                                        }
                                    }
                                    // A "dynamiteLoader" group that does not exist yet is created
                                    // as a child of the main thread's group, so the thread started
                                    // below is placed there.
                                    if (loaderGroup == null) {
                                        loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    val threadCount = loaderGroup.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    loaderGroup.enumerate(threads)
                                    thread = null
                                    for (i in 0 until threadCount) {
                                        val candidate = threads[i]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                    }
                                } catch (e: SecurityException) {
                                    failure = e
                                    thread = null
                                }
                                // A new thread is started only when enumeration succeeded and
                                // found no "GmsDynamite" thread. After a SecurityException, thread
                                // stays null and the failure is just logged.
                                if (failure == null && thread == null) {
                                    try {
                                        val created = GmsDynamiteThread(loaderGroup, "GmsDynamite")
                                        thread = created
                                        // The context class loader is cleared before start. The
                                        // loader returned later is whatever that thread's context
                                        // class loader holds when it is read.
                                        created.contextClassLoader = null
                                        created.start()
                                    } catch (e: SecurityException) {
                                        failure = e
                                    }
                                }
                                if (failure != null) {
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + failure.message)
                                }
                            }
                        }
                        // The search result, including null, is stored, so a found or created
                        // thread is reused by every later call.
                        dynamiteThread = thread
                    }
                    if (thread != null) {
                        // Reads the loader while holding the thread's monitor. A SecurityException
                        // is logged and leaves the loader null.
                        synchronized(thread) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    // A null loader is cached as null, which keeps the outer check true and forces
                    // another read on the next call.
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        // Loads the ads dynamite module, instantiates className from it and hands the result to
        // the instantiator. Any Exception from these steps, including DynamiteException thrown by
        // loadDynamiteModule, is wrapped in a new DynamiteException.
        @JvmStatic
        @Throws(DynamiteException::class)
        fun newDynamiteInstance(context: Context, className: String, instantiator: DynamiteInstantiator): Any? {
            try {
                return instantiator.create(loadDynamiteModule(context).instantiate(className))
            } catch (exception: Exception) {
                throw DynamiteException(exception)
            }
        }

        // Loads the module named "com.google.android.gms.ads.dynamite" with
        // DynamiteDescriptor.LOAD_POLICY. Every Exception is rethrown as DynamiteException, so
        // callers handle one checked type.
        @JvmStatic
        @Throws(DynamiteException::class)
        fun loadDynamiteModule(context: Context): DynamiteDescriptor {
            try {
                return DynamiteDescriptor.load(context, DynamiteDescriptor.LOAD_POLICY, "com.google.android.gms.ads.dynamite")
            } catch (exception: Exception) {
                throw DynamiteException(exception)
            }
        }

        // Draws the view state's snapshot through SnapshotView.show. It tracks render, viewState
        // and modifier in 3-bit slots of dirty, at bits 1–3, 4–6 and 7–9.
        @JvmStatic
        fun renderSnapshotView(render: Render, viewState: SnapshotViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-491610527)
            // When the caller's bits for a slot are zero, the composer is asked. A change sets the
            // slot's higher bit (4, 32 or 256), and no change sets its lower bit (2, 16 or 128).
            // Nonzero caller bits are kept as they are.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            // The mask 0x93 tests bit 0 and each slot's lower bit. If nothing changed, dirty is
            // 2|16|128 = 146 and the body is skipped while the composer is skipping. If viewState
            // changed, dirty is 2|32|128 = 162, 162 & 0x93 = 130, and the body runs.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // dirty and 0x38e forwards the three slots' bits to the callee without bit 0.
                SnapshotView.show(render, viewState.snapshot, modifier, null, null, 0.0f, composer, dirty and 0x38e, 56)
            }
            // endRestartGroup returns null when nothing in the group can be recomposed on its own.
            // Otherwise the stored lambda re-invokes this function with the original changed value
            // and the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RenderRestartLambda(changed, 7, render, viewState, modifier)
            }
        }

        // Shows LoadingContainer, which gets true for the loading flag when the state is
        // ArtistLoading, and a remembered content lambda built from the state and render. It uses
        // the same three-slot dirty scheme as renderSnapshotView.
        @JvmStatic
        fun renderLoadingView(render: Render, viewState: ArtistViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1862340494)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The flags forward the render and modifier slots unchanged and set fixed bits
                // 0xc00 for the content-lambda position. The lambda is remembered under a fixed
                // key, so the same instance is reused across recompositions.
                LoadingContainer.render(
                    render,
                    viewState is ArtistLoading,
                    modifier,
                    ComposableLambdas.rememberComposableLambda(1315019387, ScreenContentLambda(4, viewState, render), composer),
                    composer,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x380)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Each render function passes its own small integer to RenderRestartLambda along
                // with its arguments. The lambda needs this to know which function to call again,
                // so reusing a number from another function would restart the wrong composable.
                scope.block = RenderRestartLambda(changed, 6, render, viewState, modifier)
            }
        }

        // Same shape as renderLoadingView, but the loading flag is true when the state is
        // CollectionsLoading, and the content lambda and restart lambda use their own numbers.
        @JvmStatic
        fun renderCollectionsView(render: Render, collectionsViewState: CollectionsViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1405941063)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(collectionsViewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                LoadingContainer.render(
                    render,
                    collectionsViewState is CollectionsLoading,
                    modifier,
                    ComposableLambdas.rememberComposableLambda(-1084227078, ScreenContentLambda(7, collectionsViewState, render), composer),
                    composer,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x380)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RenderRestartLambda(changed, 16, render, collectionsViewState, modifier)
            }
        }

        // Packs two floats into one long: the first in the high 32 bits, the second in the low.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Example: 1.0f and 2.0f have raw bits 0x3F800000 and 0x40000000, giving
            // 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            // The low half is masked because a negative float's raw bits sign-extend when
            // converted to Long. For -0.0f, the bits 0x80000000 would otherwise fill the high 32
            // bits with ones. The high half needs no mask because shl 32 drops the extended bits.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Draws a full-width box whose height animates toward viewState.height.target. The box is
        // filled by the state's background and then its background color. Inside, a centered,
        // clickable, padded column shows firstImage and then secondImage. The layout nodes are
        // built directly: the box node is opened, then the column node inside it, and the two are
        // closed in reverse order.
        @JvmStatic
        fun renderImageOverlay(render: Render, viewState: ImageOverlayViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-319223374)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val spacing = render.dimens.spacing()
                val height = viewState.height
                val factor = 2f
                // Padding follows the theme spacing. With a spacing of 8, the column gets 16
                // horizontally and 4 vertically.
                val horizontalPadding = spacing * factor
                val verticalPadding = spacing / factor
                // Height changes run as a 500 ms tween. Between changes, animateDpAsState keeps
                // returning the last target, so the box settles at that height.
                val animationSpec = AnimationSpecs.tween(500, 0, null, 6)
                val animatedHeight = AnimateAsState.animateDpAsState(height.target, animationSpec, composer, 48)
                // The modifier order is fill width, then animated height, then the state's
                // background drawn by backgroundRenderer, then a rectangle of backgroundColor.
                val boxModifier = Backgrounds.background(
                    BackgroundModifiers.background(
                        Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), (animatedHeight.value as Dp).value),
                        viewState.background,
                        render.backgroundRenderer,
                        composer,
                        0
                    ),
                    ColorConverter.toColor(viewState.backgroundColor),
                    RectangleShapes.RECTANGLE
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxContentModifier = ComposedModifiers.materialize(composer, boxModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // The reusable-node protocol: startReusableNode, then createNode on the first
                // composition or useNode on later ones. After that the measure policy, composition
                // locals, key hash and modifier are written, and the node is closed by a matching
                // end(true) at the bottom.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.updateNode(setMeasurePolicy, composer, boxPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                ComposeRuntime.updateNode(setLocals, composer, boxLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is written again only on insertion or when the remembered hash no
                // longer matches, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    CompositeKeyHashes.apply(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.updateNode(setModifier, composer, boxContentModifier)
                val alignedModifier = BoxScopeInstance.align(EmptyModifier, Alignments.CENTER)
                composer.startReplaceGroup(-321385661)
                val action = viewState.action
                val actionChanged = composer.changed(action)
                var onClick = composer.rememberedValue()
                // The click lambda is rebuilt only when viewState.action changes or nothing is
                // remembered yet. That keeps the same lambda instance across recompositions with
                // the same action.
                if (actionChanged || onClick === ComposerConstants.EMPTY) {
                    onClick = ActionLambda(action, 24)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickHandler = onClick as () -> Unit
                composer.end(false)
                // The click modifier is applied to the center-aligned modifier before padding, so
                // the padded area belongs to the clickable element.
                val columnModifier = Paddings.padding(alignedModifier.clickableForRender(render, clickHandler), horizontalPadding, verticalPadding)
                val horizontalAlignment = Alignments.CENTER_HORIZONTALLY
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, horizontalAlignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnContentModifier = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.updateNode(setMeasurePolicy, composer, columnPolicy)
                ComposeRuntime.updateNode(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    CompositeKeyHashes.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntime.updateNode(setModifier, composer, columnContentModifier)
                val firstImage = viewState.firstImage
                // Only render's slot bits are forwarded to each renderOverlayImage call. The final
                // argument 4 is passed the same way to both calls.
                val renderFlags = dirty and 0xe
                Composables.renderOverlayImage(render, firstImage, null, composer, renderFlags, 4)
                Composables.renderOverlayImage(render, viewState.secondImage, null, composer, renderFlags, 4)
                // The first end(true) closes the column node and the second closes the box node.
                // They must match the two startReusableNode calls in reverse order.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RenderRestartLambda(changed, 26, render, viewState, modifier)
            }
        }

        // Wraps renderImage with a modifier chain taken from viewState.spec. An optional aspect
        // ratio and the spec height come first, then an optional background, then an optional
        // click handler. In the defaults mask, bit 4 selects EmptyModifier, 0x10 selects
        // Alignments.CENTER, 0x20 turns the placeholder off and 0x40 leaves the click handler
        // null. The colorFilter argument is not forwarded, so renderImage always receives null
        // there.
        @JvmStatic
        fun renderContentImage(
            render: Render,
            viewState: ContentImageViewState,
            modifier: Modifier?,
            colorFilter: ColorFilter?,
            alignment: Alignment?,
            placeholderEnabled: Boolean,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1875034860)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            // A defaulted parameter gets fixed slot bits instead of a composer check, because its
            // value is decided inside the function.
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            var flags = dirty or 0xc00
            val alignmentDefault = defaults and 0x10
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                flags = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changed(alignment)) 16384 else 8192)
            }
            val placeholderDefault = defaults and 0x20
            var currentPlaceholder = placeholderEnabled
            if (placeholderDefault != 0) {
                flags = flags or 0x30000
            } else if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changed(placeholderEnabled)) 131072 else 65536)
            }
            val onClickDefault = defaults and 0x40
            var currentOnClick = onClick
            if (onClickDefault != 0) {
                flags = flags or 0x180000
            } else if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.changedInstance(onClick)) 1048576 else 524288)
            }
            val currentColorFilter: ColorFilter?
            if ((0x92493 and flags) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentColorFilter = colorFilter
            } else {
                val emptyModifier = EmptyModifier
                // Defaults are resolved only when the body runs. On a skip, the restart lambda
                // receives the caller's values instead.
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                currentAlignment = if (alignmentDefault != 0) Alignments.CENTER else currentAlignment
                if (placeholderDefault != 0) {
                    currentPlaceholder = false
                }
                if (onClickDefault != 0) {
                    currentOnClick = null
                }
                val spec = viewState.spec
                val aspectRatio = spec.aspectRatio
                val viewContentScale = spec.contentScale
                // Every ContentScale variant of the spec is mapped to a ContentScales constant. A
                // new variant would stop this when from compiling until it is mapped.
                val contentScale: ContentScale = when (viewContentScale) {
                    is FitScale -> ContentScales.FIT
                    is CropScale -> ContentScales.CROP
                    is FillBoundsScale -> ContentScales.FILL_BOUNDS
                    is InsideScale -> ContentScales.INSIDE
                    is FillWidthScale -> ContentScales.FILL_WIDTH
                }
                // The aspect-ratio modifier is applied only when spec.aspectRatio differs from -1.
                val hasAspectRatio = !Dp.equalsValue(aspectRatio, -1)
                composer.startReplaceGroup(1117357664)
                val ratioChanged = composer.changed(aspectRatio)
                var aspectRatioModifier = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The aspect-ratio lambda is rebuilt only when the ratio changes, so thenIf
                // receives the same instance across unchanged recompositions.
                if (ratioChanged || aspectRatioModifier === empty) {
                    aspectRatioModifier = AspectRatioLambda(aspectRatio, 1)
                    composer.updateRememberedValue(aspectRatioModifier)
                }
                @Suppress("UNCHECKED_CAST")
                val applyAspectRatio = aspectRatioModifier as (Modifier) -> Modifier
                composer.end(false)
                // The chain order is the base modifier, then the optional aspect ratio, then
                // spec.height.
                var imageModifier = Sizes.height(ComposeExtensions.thenIf(currentModifier, hasAspectRatio, applyAspectRatio), spec.height)
                val background = spec.background
                val hasBackground = if (background != null) 1 else 0
                composer.startReplaceGroup(1429462111)
                // The background modifier is built in its own replace group and appended only when
                // spec.background is non-null. With no background, the group stays empty.
                if (hasBackground != 0) {
                    composer.startReplaceGroup(-2017438412)
                    val backgroundModifier = BackgroundModifiers.background(emptyModifier, background!!, render.backgroundRenderer, composer, 6)
                    composer.end(false)
                    imageModifier = imageModifier.then(backgroundModifier)
                }
                composer.end(false)
                val clickable = currentOnClick != null
                composer.startReplaceGroup(1117363568)
                val renderFlags = flags and 0xe
                // The click lambda is rebuilt when render's slot reads 4 (changed), when onClick's
                // slot reports a change, or when nothing is remembered yet.
                val clickChanged = (if (renderFlags == 4) 1 else 0) or (if ((flags and 0x380000) == 1048576) 1 else 0)
                var clickModifier = composer.rememberedValue()
                if (clickChanged != 0 || clickModifier === empty) {
                    clickModifier = RenderClickLambda(11, render, currentOnClick)
                    composer.updateRememberedValue(clickModifier)
                }
                @Suppress("UNCHECKED_CAST")
                val applyClick = clickModifier as (Modifier) -> Modifier
                composer.end(false)
                // thenIf appends the click modifier only when onClick is non-null, so a null
                // handler leaves the image unclickable.
                val finalModifier = ComposeExtensions.thenIf(imageModifier, clickable, applyClick)
                val shifted = flags shl 6
                val size = viewState.size
                val shape = viewState.shape
                // Shifting flags left by 6 lines this function's alignment, placeholder and
                // onClick slots up with renderImage's alignment, placeholder and shape positions.
                // The masks keep only those bits, and render's bits pass through unshifted.
                renderImage(
                    render,
                    viewState.image,
                    finalModifier,
                    size,
                    contentScale,
                    null,
                    currentAlignment,
                    currentPlaceholder,
                    shape,
                    composer,
                    (0x70000 and shifted) or renderFlags or (0x380000 and shifted) or (shifted and 0x1c00000),
                    0
                )
                // After a full run, the restart lambda receives a null color filter along with the
                // resolved defaults.
                currentColorFilter = null
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentImageRestartLambda(
                    render, viewState, currentModifier, currentColorFilter, currentAlignment, currentPlaceholder, currentOnClick, changed, defaults
                )
            }
        }

        // Resolves parameter defaults and then provides LocalPlaceholderEnabled to a remembered
        // content lambda that draws the image. In the defaults mask, bit 4 selects EmptyModifier,
        // 8 a null size, 0x10 ContentScales.INSIDE, 0x20 a null color filter, 0x40
        // Alignments.CENTER, 0x80 a disabled placeholder and 0x100 a null shape. The image slot is
        // compared with changedInstance, not changed.
        @JvmStatic
        fun renderImage(
            render: Render,
            image: Image,
            modifier: Modifier?,
            size: ImageSize?,
            contentScale: ContentScale?,
            colorFilter: ColorFilter?,
            alignment: Alignment?,
            placeholderEnabled: Boolean,
            shape: ImageShape?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1280507094)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(image)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val sizeDefault = defaults and 8
            if (sizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(size)) 2048 else 1024)
            }
            val contentScaleDefault = defaults and 0x10
            if (contentScaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val colorFilterDefault = defaults and 0x20
            var currentColorFilter = colorFilter
            if (colorFilterDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 1048576 else 524288)
            }
            val placeholderDefault = defaults and 0x80
            var currentPlaceholder = placeholderEnabled
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(placeholderEnabled)) 8388608 else 4194304)
            }
            val shapeDefault = defaults and 0x100
            if (shapeDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 67108864 else 33554432)
            }
            val currentModifier: Modifier?
            val currentSize: ImageSize?
            val currentContentScale: ContentScale?
            val currentShape: ImageShape?
            if ((dirty and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentSize = size
                currentContentScale = contentScale
                currentShape = shape
            } else {
                currentModifier = if (modifierDefault != 0) EmptyModifier else modifier
                currentSize = if (sizeDefault != 0) null else size
                currentContentScale = if (contentScaleDefault != 0) ContentScales.INSIDE else contentScale
                if (colorFilterDefault != 0) {
                    currentColorFilter = null
                }
                if (alignmentDefault != 0) {
                    currentAlignment = Alignments.CENTER
                }
                if (placeholderDefault != 0) {
                    currentPlaceholder = false
                }
                currentShape = if (shapeDefault != 0) null else shape
                // The placeholder flag reaches descendants as a composition local, not as an
                // argument. Code inside the content lambda reads it from
                // ImageLocals.LocalPlaceholderEnabled.
                val placeholderValue = ImageLocals.LocalPlaceholderEnabled.provides(currentPlaceholder)
                val content = ImageContentLambda(
                    image, currentShape, currentSize, render, currentModifier, currentContentScale, currentColorFilter, currentAlignment
                )
                // The content lambda is remembered under a fixed key, and the resolved values are
                // passed into it when it is constructed.
                ComposeRuntime.provide(placeholderValue, ComposableLambdas.rememberComposableLambda(-1205737494, content, composer), composer, 56)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ImageRestartLambda(
                    render, image, currentModifier, currentSize, currentContentScale, currentColorFilter, currentAlignment,
                    currentPlaceholder, currentShape, changed, defaults
                )
            }
        }

        // Splits the image into a resource and an optional fallback, then calls
        // renderImageContent. In the defaults mask only 0x200 (null color filter), 0x400
        // (Alignments.CENTER) and 0x800 (null listener) are honored. Modifier and contentScale are
        // forwarded as given, even when null.
        @JvmStatic
        fun renderResolvedImage(
            image: Image,
            shape: ImageShape?,
            size: ImageSize?,
            loading: LoadingSlot?,
            error: ErrorSlot?,
            transition: ImageTransition?,
            requestOptions: ImageRequestOptions?,
            modifier: Modifier?,
            contentScale: ContentScale?,
            colorFilter: ColorFilter?,
            alignment: Alignment?,
            listener: ImageStateListener?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1706310312)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(image)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(size)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(loading)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(error)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(transition)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(requestOptions)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 67108864 else 33554432)
            }
            val colorFilterDefault = defaults and 0x200
            if (colorFilterDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 536870912 else 268435456)
            }
            val alignmentDefault = defaults and 0x400
            // Thirteen tracked parameters do not fit in one Int at three bits per slot, so
            // alignment and listener are tracked in a second word, dirty1, which starts again at
            // bit 1.
            var dirty1: Int
            var currentAlignment = alignment
            if (alignmentDefault != 0) {
                dirty1 = changed1 or 6
            } else {
                dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(alignment)) 4 else 2) else changed1
            }
            val listenerDefault = defaults and 0x800
            if (listenerDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(listener)) 32 else 16)
            }
            val currentColorFilter: ColorFilter?
            val currentListener: ImageStateListener?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                currentColorFilter = colorFilter
                currentListener = listener
            } else {
                currentColorFilter = if (colorFilterDefault != 0) null else colorFilter
                if (alignmentDefault != 0) {
                    currentAlignment = Alignments.CENTER
                }
                currentListener = if (listenerDefault != 0) null else listener
                // An ImageWithFallback contributes its resource and its fallback. A plain
                // ImageResource has no fallback.
                val resolved: Pair<Image, Image?> = when (image) {
                    is ImageResource -> Pair(image, null)
                    is ImageWithFallback -> Pair(image.resource as ImageResource, image.fallback)
                }
                // The resource of an ImageWithFallback is cast to ImageResource, so any other
                // resource type throws ClassCastException here.
                val resource = resolved.first as ImageResource
                val fallback = resolved.second
                val shifted = dirty shl 3
                val shifted1 = dirty1 shl 3
                // The shifts move each slot one position up, because renderImageContent takes an
                // extra fallback argument after size. The bits from dirty shr 27 carry the color
                // filter slot into the second flags word, together with alignment and listener
                // from dirty1.
                Composables.renderImageContent(
                    resource, shape, size, fallback, loading, error, transition, requestOptions, modifier, contentScale,
                    currentColorFilter, currentAlignment, currentListener, composer,
                    (dirty and 0x3f0) or (0xe000 and shifted) or (0x70000 and shifted) or (0x380000 and shifted) or
                        (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                    ((dirty shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380),
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ResolvedImageRestartLambda(
                    image, shape, size, loading, error, transition, requestOptions, modifier, contentScale,
                    currentColorFilter, currentAlignment, currentListener, changed, changed1, defaults
                )
            }
        }

        // A lighter entry to renderImageContent: size, loading, error and listener are null, and
        // the transition is NoTransition. Color filter and alignment are passed as given, with no
        // defaults substituted.
        @JvmStatic
        fun renderResolvedImageWithDefaults(
            image: Image,
            shape: ImageShape?,
            requestOptions: ImageRequestOptions?,
            modifier: Modifier?,
            contentScale: ContentScale?,
            colorFilter: ColorFilter?,
            alignment: Alignment?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(838707836)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(image)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(null)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(requestOptions)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 8388608 else 4194304)
            }
            if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val resolved: Pair<Image, Image?> = when (image) {
                    is ImageResource -> Pair(image, null)
                    is ImageWithFallback -> Pair(image.resource as ImageResource, image.fallback)
                }
                val resource = resolved.first as ImageResource
                val fallback = resolved.second
                val noTransition = NoTransition
                val shifted = dirty shl 12
                // The fixed bits 0x36000 and the final argument 4096 stand for the constant
                // arguments. The shifted dirty bits forward the slots of the caller-supplied
                // arguments into their new positions.
                Composables.renderImageContent(
                    resource, shape, null, fallback, null, null, noTransition, requestOptions, modifier, contentScale,
                    colorFilter, alignment, null, composer,
                    (dirty and 0x70) or 0x36000 or (dirty and 0x380) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                        (shifted and 0x70000000),
                    (dirty shr 18) and 0x7e,
                    4096
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SimpleImageRestartLambda(image, shape, requestOptions, modifier, contentScale, colorFilter, alignment, changed)
            }
        }

        // Renders the state's native view provider through renderNativeView, always with
        // EmptyModifier. Only the render and viewState slots decide whether to skip.
        @JvmStatic
        fun renderNativeViewScreen(render: Render, viewState: NativeViewScreenState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-615285516)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewState)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1095090088)
                val emptyModifier = EmptyModifier
                // 0x180 fixes the modifier slot, since EmptyModifier never changes. Render's bits
                // are forwarded.
                renderNativeView(render, viewState.view, emptyModifier, composer, (dirty and 0xe) or 0x180)
                composer.end(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RenderRestartLambda(changed, 1, render, viewState, modifier)
            }
        }

        // Hosts an Android View inside composition with AndroidViews.androidView. The container
        // fills the width at a height of 344, is padded by the theme spacing and drawn on the
        // theme's surface color. The View is created by a factory built from the provider.
        @JvmStatic
        fun renderNativeView(render: Render, view: NativeViewProvider?, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(618592361)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(view)) 32 else 16)
            }
            val allDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            if ((allDirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val height = 344f
                val spacing = render.dimens.spacing()
                val containerModifier = Backgrounds.background(
                    Paddings.paddingWithDefaults(Sizes.height(Sizes.fillMaxWidth(modifier, 1.0f), height), spacing, 0.0f, 2),
                    (composer.consume(ColorLocals.LocalColors) as Colors).surface,
                    RectangleShapes.RECTANGLE
                )
                composer.startReplaceGroup(810321852)
                // The semantics lambda is created once and kept, because it depends on no input.
                var semantics = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (semantics === empty) {
                    semantics = CommonLambdas(15)
                    composer.updateRememberedValue(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val applySemantics = semantics as (Modifier) -> Modifier
                composer.end(false)
                val viewModifier = ComposeExtensions.thenIf(containerModifier, false, applySemantics)
                composer.startReplaceGroup(810323179)
                // The view factory is rebuilt whenever the provider instance changes, so a new
                // provider hands androidView a new factory.
                val viewChanged = composer.changedInstance(view)
                var factory = composer.rememberedValue()
                if (viewChanged || factory === empty) {
                    factory = ProviderCallback(view, 23)
                    composer.updateRememberedValue(factory)
                }
                @Suppress("UNCHECKED_CAST")
                val viewFactory = factory as (Context) -> View
                // The update lambda is created once and reused on every recomposition.
                var update = NodeGroups.nextReplaceGroupValue(810327789, composer, false)
                if (update === empty) {
                    update = CommonLambdas(16)
                    composer.updateRememberedValue(update)
                }
                @Suppress("UNCHECKED_CAST")
                val viewUpdate = update as (View) -> Unit
                composer.end(false)
                AndroidViews.androidView(viewFactory, viewModifier, viewUpdate, composer, 384, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RenderRestartLambda(changed, 2, render, view, modifier)
            }
        }

        // A vertical lazy list. It derives an item provider from the content lambda and state,
        // remembers a LazyListMeasurePolicy, semantics state and beyond-bounds state, and chains
        // modifiers in this order: the caller's modifier, remeasurement, layout awaiter, lazy
        // semantics, beyond-bounds handling, item animation and the scrollable container. The last
        // two Ints carry change bits for the ten parameters before content and for content itself.
        @JvmStatic
        fun lazyColumnLayout(
            state: LazyListState,
            arrangement: LazyArrangement?,
            modifier: Modifier,
            contentPadding: PaddingValues?,
            reverseLayout: Boolean,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            itemSpacing: Float,
            edgeSpacing: Float,
            content: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // Orientation is fixed to Vertical, yet it still gets a change slot like the other
            // arguments.
            val orientation = Orientation.Vertical
            composer.startRestartGroup(288295126)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(orientation)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed picks changedInstance over changed for the arrangement
                // comparison.
                val arrangementChanged = if ((changed and 0x200) == 0) composer.changed(arrangement) else composer.changedInstance(arrangement)
                dirty = dirty or (if (arrangementChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(reverseLayout)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(itemSpacing)) 67108864 else 33554432)
            }
            val allDirty = if ((changed and 0x30000000) == 0) dirty or (if (composer.changed(edgeSpacing)) 536870912 else 268435456) else dirty
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(content)) 4 else 2) else changed1
            // A skip needs every slot of the first word and the content slot in dirty1 to report
            // no change.
            if ((allDirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val empty = ComposerConstants.EMPTY
                // With bit 0 of changed set and defaults still valid, the defaults group is
                // skipped. Its start and end calls stay balanced either way.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val stateFlags = allDirty and 0xe
                // rememberUpdatedState lets the derived states read the newest content lambda
                // without being rebuilt when only the lambda changes.
                val latestContent = ComposeRuntime.rememberUpdatedState(content, composer)
                val stateChanged = composer.changed(state)
                var itemProvider = composer.rememberedValue()
                // The interval content and the item provider are derived states under the
                // structural policy, rebuilt only when state changes. The remembered value is the
                // property reference to the provider's value, so each read goes through the
                // derived state.
                if (stateChanged || itemProvider === empty) {
                    val policy = SnapshotPolicy.STRUCTURAL
                    val intervalContentState = ComposeRuntime.derivedStateOf(ItemContentLambda(latestContent, 3), policy)
                    val itemProviderState = ComposeRuntime.derivedStateOf(ItemProviderLambda(4, intervalContentState, state), policy)
                    itemProvider = itemProviderState::value
                    composer.updateRememberedValue(itemProvider)
                }
                val itemProviderProperty = itemProvider as KProperty0<*>
                val remembered = composer.rememberedValue()
                // The coroutine scope is created on the first composition from the composition's
                // coroutine context. Later compositions use the remembered value, and its scope is
                // handed to the measure policy.
                val coroutineScope = (
                    if (remembered === empty) {
                        ScopeFactory.createCanceller(ComposeRuntime.compositionCoroutineContext(composer), composer)
                    } else {
                        remembered
                    }
                    ) as CoroutineScopeHolder
                val scopeForMeasure = coroutineScope.scope
                val graphicsContext = composer.consume(CompositionLocals.LocalGraphicsContext) as GraphicsContext
                val shiftedDown6 = allDirty shr 6
                val arrangementFlags = shiftedDown6 and 0x1c00
                val shiftedDown9 = allDirty shr 9
                val policyFlags = stateFlags or (shiftedDown6 and 0x380) or arrangementFlags or ((allDirty shl 9) and 0xe000) or
                    (shiftedDown9 and 0x70000) or (shiftedDown9 and 0x380000) or ((allDirty shl 18) and 0xe000000)
                val contentChanged = composer.changed(state) or composer.changed(itemProviderProperty)
                // For each parameter, a slot reading "changed" counts directly, and an empty slot
                // makes the composer compare the value. Example for contentPadding: slot 0 gives 0
                // xor 0x180 = 384 > 256, so composer.changed is called. Slot 0x80 (same) gives
                // 256, which neither calls it nor matches. Slot 0x100 counts as changed. The
                // non-short-circuit "or" between groups means every group is checked.
                val policyChanged = contentChanged or
                    ((((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyFlags and 0x180) == 256) or
                    ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changed(reverseLayout)) || (policyFlags and 0xc00) == 2048) or
                    ((((policyFlags and 0xe000) xor 0x6000) > 16384 && composer.changed(orientation)) || (policyFlags and 0x6000) == 16384) or
                    ((((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.changed(itemSpacing)) || (0x30000 and policyFlags) == 131072) or
                    ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changed(edgeSpacing)) || (policyFlags and 0x180000) == 1048576) or
                    ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(arrangement)) || (policyFlags and 0x6000000) == 67108864) or
                    composer.changed(graphicsContext)
                var measurePolicy = composer.rememberedValue()
                // The measure policy is rebuilt when state, the item provider, contentPadding,
                // reverseLayout, orientation, itemSpacing, edgeSpacing, arrangement or the
                // graphics context changes.
                if (policyChanged || measurePolicy === empty) {
                    measurePolicy = LazyListMeasurePolicy(
                        state, arrangement, itemProviderProperty, contentPadding, reverseLayout, itemSpacing, scopeForMeasure, graphicsContext
                    )
                    composer.updateRememberedValue(measurePolicy)
                }
                @Suppress("UNCHECKED_CAST")
                val measure = measurePolicy as (Any?, Any?) -> Any?
                val semanticsFlags = stateFlags or ((allDirty shr 12) and 0x70)
                // The semantic state is rebuilt when state changes or when reverseLayout's slot or
                // a composer comparison reports a change.
                val semanticsChanged = composer.changed(state) or
                    (if (((((semanticsFlags and 0x70) xor 0x30) <= 32) || !composer.changed(reverseLayout)) && (semanticsFlags and 0x30) != 32) false else true)
                var semanticState = composer.rememberedValue()
                if (semanticsChanged || semanticState === empty) {
                    semanticState = LazyListSemanticState(state)
                    composer.updateRememberedValue(semanticState)
                }
                val semanticsModifier = LazyLayoutSemantics.lazyLayoutSemantics(
                    modifier.then(state.remeasurement).then(state.layoutAwaiter),
                    itemProviderProperty,
                    semanticState as LazyListSemanticState,
                    orientation,
                    userScrollEnabled,
                    reverseLayout
                )
                val beyondBoundsChanged = composer.changed(state)
                var beyondBoundsState = composer.rememberedValue()
                // The beyond-bounds state depends only on state, so it is rebuilt only when state
                // changes.
                if (beyondBoundsChanged || beyondBoundsState === empty) {
                    beyondBoundsState = LazyListBeyondBoundsState(state)
                    composer.updateRememberedValue(beyondBoundsState)
                }
                val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                // The prefetch state and the remembered measure lambda go directly to lazyLayout.
                // The scrollable container receives the fling behavior, overscroll and
                // userScrollEnabled.
                Composables.lazyLayout(
                    itemProviderProperty,
                    MergedComposables.scrollableContainer(
                        ScreenHelpers.beyondBoundsModifier(
                            semanticsModifier,
                            beyondBoundsState as LazyListBeyondBoundsState,
                            state.interactionSource,
                            reverseLayout,
                            layoutDirection,
                            orientation,
                            userScrollEnabled,
                            composer,
                            0x200 or arrangementFlags or ((allDirty shl 12) and 0x70000) or ((allDirty shr 3) and 0x380000)
                        ).then(state.itemAnimator.modifier),
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        flingBehavior,
                        state.overscroll,
                        null,
                        composer,
                        64
                    ),
                    state.prefetchState,
                    measure,
                    composer,
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the original changed and changed1, not the computed
                // dirty words.
                scope.block = LazyListRestartLambda(
                    state, arrangement, modifier, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
                    itemSpacing, edgeSpacing, content, changed, changed1
                )
            }
        }

        // Makes the current Android context available to compose resources in inspection mode.
        @JvmStatic
        fun provideAndroidContext(changed: Int, composer: Composer) {
            composer.startRestartGroup(1587247798)
            // With changed 0 the function has no tracked inputs, so it skips whenever the composer
            // allows skipping.
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else if (composer.consume(InspectionLocals.LocalInspectionMode) as Boolean) {
                val previousContext = AndroidContextProvider.ANDROID_CONTEXT
                AndroidContextProvider.ANDROID_CONTEXT = composer.consume(LocalContext) as Context
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContextRestartLambda(changed, 0)
            }
        }

        // A thin wrapper that calls renderGrid inside its own replace group. dirty and 0x3fe
        // forwards the three slots without bit 0.
        @JvmStatic
        fun renderGridScreen(render: Render, viewState: GridViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1522090490)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(2133504454)
                renderGrid(render, viewState, modifier, composer, dirty and 0x3fe)
                composer.end(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GridRestartLambda(render, viewState, modifier, changed, 0)
            }
        }

        // Draws viewState.items in a lazy vertical grid with adaptive columns, each at least
        // spec.minCellSize wide. Horizontal and vertical spacing come from spec, and
        // spec.contentPadding is applied as an optional padding modifier.
        @JvmStatic
        fun renderGrid(render: Render, viewState: GridViewState, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1526645164)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(viewState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val spec = viewState.spec
                val minCellSize = spec.minCellSize
                val columns = GridCellsAdaptive(minCellSize)
                val contentPadding = spec.contentPadding
                val hasContentPadding = contentPadding != null
                composer.startReplaceGroup(203868660)
                val paddingChanged = composer.changed(contentPadding)
                var paddingModifier = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The padding lambda is rebuilt when contentPadding changes. thenIf applies it
                // only when the padding is non-null.
                if (paddingChanged || paddingModifier === empty) {
                    paddingModifier = ProviderCallback(contentPadding, 27)
                    composer.updateRememberedValue(paddingModifier)
                }
                @Suppress("UNCHECKED_CAST")
                val applyPadding = paddingModifier as (Modifier) -> Modifier
                composer.end(false)
                val gridModifier = ComposeExtensions.thenIf(modifier, hasContentPadding, applyPadding)
                val topArrangement = Arrangements.TOP
                val horizontalArrangement = Arrangements.spacedBy(spec.horizontalSpacing)
                val verticalArrangement = Arrangements.spacedBy(spec.verticalSpacing)
                composer.startReplaceGroup(203875822)
                val items = viewState.items
                // The grid content lambda is rebuilt when the items instance changes, when
                // render's slot reads 4, or when minCellSize or itemSpacing changes. Otherwise the
                // remembered lambda is reused.
                val itemsChanged = composer.changedInstance(items) or ((dirty and 0xe) == 4) or composer.changed(minCellSize)
                val itemSpacing = spec.itemSpacing
                val contentChanged = itemsChanged or composer.changed(itemSpacing)
                var gridContent = composer.rememberedValue()
                if (contentChanged || gridContent === empty) {
                    gridContent = GridContentLambda(minCellSize, itemSpacing, render, items)
                    composer.updateRememberedValue(gridContent)
                }
                @Suppress("UNCHECKED_CAST")
                val gridItems = gridContent as (Any?) -> Unit
                composer.end(false)
                // The nulls and false values take the grid's own defaults, and the final 412 marks
                // which trailing arguments are defaulted for lazyVerticalGrid.
                Composables.lazyVerticalGrid(
                    columns, gridModifier, null, null, false, verticalArrangement, horizontalArrangement, null, false, gridItems, composer, 0, 412
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GridRestartLambda(render, viewState, modifier, changed, 1)
            }
        }

        // Collects the view model's viewState and theme flows as composition state and passes
        // their current values to renderAppContent. Reading value subscribes this scope, so each
        // new emission recomposes it.
        @JvmStatic
        fun renderApp(
            render: Render,
            dependencies: AppDependencies?,
            viewModel: AppViewModel,
            overlayState: OverlayState?,
            secondaryOverlayState: OverlayState?,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1330926933)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed picks changedInstance over changed for comparing
                // dependencies.
                val dependenciesChanged = if ((changed and 0x40) == 0) composer.changed(dependencies) else composer.changedInstance(dependencies)
                dirty = dirty or (if (dependenciesChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(overlayState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(secondaryOverlayState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val viewStateState = ComposeExtensions.collectAsState(viewModel.viewState(), composer)
                val navigationEvents = viewModel.navigationEvents
                val themeState = ComposeExtensions.collectAsState(viewModel.theme(), composer)
                val appViewState = viewStateState.value as AppViewState
                val theme = themeState.value as Theme
                val shifted = dirty shl 6
                // modifier is a precondition here: a null modifier throws at the "!!". The shifted
                // bits move the overlay and modifier slots past the two inserted arguments,
                // navigationEvents and theme.
                renderAppContent(
                    render, dependencies, appViewState, navigationEvents, theme, overlayState, secondaryOverlayState, modifier!!, composer,
                    (dirty and 0x7e) or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AppRestartLambda(render, dependencies, viewModel, overlayState, secondaryOverlayState, modifier, changed, 2)
            }
        }

        // Draws the app content through renderWithOverlay, with the secondary overlay state passed
        // directly to it. The primary overlay, theme, dependencies, view state and navigation
        // events are captured in the remembered content lambda instead.
        @JvmStatic
        fun renderAppContent(
            render: Render,
            dependencies: AppDependencies?,
            appViewState: AppViewState,
            navigationEvent: EventFlow,
            theme: Theme,
            overlayState: OverlayState?,
            secondaryOverlayState: OverlayState?,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(574239267)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val dependenciesChanged = if ((changed and 0x40) == 0) composer.changed(dependencies) else composer.changedInstance(dependencies)
                dirty = dirty or (if (dependenciesChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(appViewState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigationEvent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(theme)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(overlayState)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(secondaryOverlayState)) 1048576 else 524288)
            }
            val allDirty = if ((0xc00000 and changed) == 0) dirty or (if (composer.changed(modifier)) 8388608 else 4194304) else dirty
            if ((allDirty and 0x492493) == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Only the render slot and the secondary overlay slot are forwarded. 0x180 fixes
                // the lambda slot, because the lambda is remembered.
                MergedComposables.renderWithOverlay(
                    render,
                    secondaryOverlayState,
                    ComposableLambdas.rememberComposableLambda(
                        1522892220,
                        AppContentLambda(render, dependencies, theme, overlayState, modifier, appViewState, navigationEvent, 0),
                        composer
                    ),
                    composer,
                    (allDirty and 0xe) or 0x180 or ((allDirty shr 15) and 0x70)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AppContentRestartLambda(
                    render, dependencies, appViewState, navigationEvent, theme, overlayState, secondaryOverlayState, modifier, changed, 2
                )
            }
        }

        // Wires back handling and navigation for one app view state, then draws its main content
        // on the theme background across the full size. A dialog is drawn on top when the state
        // has one.
        @JvmStatic
        fun renderAppScreen(
            render: Render,
            dependencies: AppDependencies?,
            appViewState: AppViewState,
            navigationEvent: EventFlow,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(432432497)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(render)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                val dependenciesChanged = if ((changed and 0x40) == 0) composer.changed(dependencies) else composer.changedInstance(dependencies)
                dirty = dirty or (if (dependenciesChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(appViewState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigationEvent)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // dependencies must be non-null whenever the body runs, because the "!!" throws
                // otherwise.
                val navigator = dependencies!!.navigator()
                val onBack = appViewState.onBack
                // Back presses go to appViewState.onBack only while backEnabled is true.
                BackHandlers.BackHandler(appViewState.backEnabled, onBack, composer, 0)
                // (dirty shr 6) and 0x70 moves the navigation-event slot into the second argument
                // position of handleNavigation.
                NavigationEffects.handleNavigation(navigator, navigationEvent, composer, (dirty shr 6) and 0x70)
                val contentModifier = Backgrounds.background(
                    Sizes.FILL_MAX_SIZE,
                    (composer.consume(ColorLocals.LocalColors) as Colors).background,
                    RectangleShapes.RECTANGLE
                )
                val renderFlags = dirty and 0xe
                ScreenHelpers.renderMainContent(render, appViewState.content, contentModifier, composer, renderFlags, 0)
                val dialog = appViewState.dialog
                // The dialog is composed after the main content, so it is placed later in the same
                // composition, and it is left out while dialog is null.
                if (dialog != null) {
                    Composables.renderDialog(render, dialog, null, composer, renderFlags)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AppScreenRestartLambda(render, dependencies, appViewState, navigationEvent, changed, 11)
            }
        }

        // Waits in the main pass until an event of the watched types arrives whose changes are all
        // unconsumed and pressed, then returns its first change.
        @JvmStatic
        suspend fun awaitMainResult(scope: AwaitPointerScope): Any? {
            // The loop keeps suspending on main-pass events and returns only on a match. Events
            // whose type bits do not intersect 0x42 are ignored.
            while (true) {
                val event = scope.awaitEvent(PointerEventPass.Main) as PointerEvent
                if ((event.type and 0x42) != 0) {
                    val changes = event.changes as List<*>
                    var allPressed = true
                    for (i in 0 until changes.size) {
                        val change = changes[i] as PointerInputChange
                        // previousPressed rules out pointers that were already down, so only a
                        // fresh, unconsumed press in every change qualifies.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        // The first change of the matching event is returned.
                        return changes[0]
                    }
                }
            }
        }

        // Builds a method signature string: the name, then each parameter class's descriptor
        // concatenated with no separator inside parentheses, then the return type's descriptor.
        // Two parameters with descriptors P and Q and a return descriptor R give name(PQ)R.
        @JvmStatic
        fun signature(method: Method): String {
            val name = method.name
            val parameters = method.parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")",
                transform = DescriptorLambdas.CLASS_DESCRIPTOR
            )
            val returnType = method.returnType
            return name + parameters + ClassDescriptors.desc(returnType)
        }

        // Returns the Charset named by the content type's charset parameter. It returns null when
        // the parameter is missing, when the name is illegal, or when the runtime does not support
        // it.
        @JvmStatic
        fun ContentType.charset(): Charset? {
            val name = parameter("charset")
            var charset: Charset? = null
            if (name != null) {
                try {
                    // Charset.forName signals both illegal and unsupported names with subclasses
                    // of IllegalArgumentException, so this catch covers both failures.
                    charset = Charset.forName(name)
                } catch (e: IllegalArgumentException) {
                }
            }
            return charset
        }

        // Both effects wrap the click in DebouncedClick with 250 as its first argument. They
        // differ only in the last constructor argument, 1 for IndicationClickEffect and 0 for
        // PlainClickEffect. The when must cover every effect type to compile.
        @JvmStatic
        fun Modifier.clickableWithEffect(clickableEffect: ClickableEffect, onClick: () -> Unit): Modifier =
            when (clickableEffect) {
                IndicationClickEffect -> ComposedModifiers.composed(this, DebouncedClick(250L, onClick, 1))
                PlainClickEffect -> ComposedModifiers.composed(this, DebouncedClick(250L, onClick, 0))
            }

        // The click effect comes from render.interaction, so every clickable built through this
        // helper follows the render's interaction setting.
        @JvmStatic
        fun Modifier.clickableForRender(render: Render, onClick: () -> Unit): Modifier =
            clickableWithEffect(render.interaction.clickableEffect(), onClick)

        // Plain integer equality, used by loadingStrategyToString to match the codes 0, 1 and 2.
        @JvmStatic
        fun loadingStrategyEquals(value: Int, other: Int): Boolean = value == other

        // Escapes bytes the way protobuf text format does: named escapes, printable ASCII, else octal.
        @JvmStatic
        fun escapeBytes(input: ByteString): String {
            // The capacity is a lower bound, because escaped bytes need two to four chars.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Byte is signed, so bytes from 0x80 to 0xFF are negative. They fail this
                        // range test and are written in octal.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // The octal form takes three digits from bits 6–7, 3–5 and 0–2 of the
                            // byte. 0xFF (-1) becomes \377 and 0x00 becomes \000.
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Splits sections into singles, whose id ends with "~singles", and all others, returning
        // the group the filter selects. For example, ids "a" and "b~singles" give [b~singles] for
        // SinglesFilter and [a] for OthersFilter. An empty group is returned as null, not as an
        // empty list.
        @JvmStatic
        fun filterSections(list: ArrayList<Section>, filter: SectionFilter): List<Section>? {
            val singles = list.filter { it.id.endsWith("~singles") }
            // Membership is tested with equals, so any section equal to a single is excluded from
            // others, even when its own id lacks the suffix.
            val others = list.filter { !singles.contains(it) }
            val nonEmptyOthers = if (others.isEmpty()) null else others
            val nonEmptySingles = if (singles.isEmpty()) null else singles
            // The when covers SinglesFilter and OthersFilter, and the compiler requires it to
            // match every SectionFilter case.
            return when (filter) {
                SinglesFilter -> nonEmptySingles
                OthersFilter -> nonEmptyOthers
            }
        }
    }
}
