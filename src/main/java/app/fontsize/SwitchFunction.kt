/*
 * Bundles many unrelated one-argument callbacks into one function object. The kind fixed at
 * construction picks a branch in invoke, which casts both the stored payload and the call's
 * argument to the types that branch expects. Each branch returns either a value (a view, an
 * offset, a Boolean or a delegated result) or Unit. The same payload is read on every call, so one
 * instance always performs the same action. A kind outside 0 to 15 falls to the final branch, and
 * a payload or argument of the wrong type fails with ClassCastException at its cast.
 */
package app.fontsize

import C7.P0
import Cj.r0_2
import L8.O_2
import L8.P_2
import Qc.S_2
import Qc.T_2
import Qc.e0_2
import Qc.r_2
import Qc.x0
import Qc.z0_2
import telmeto.application.MainApplication
import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import billing.ExceptionFailure
import billing.PurchasesFailure
import com.google.android.gms.internal.consent_sdk.zza
import consent.ConsentFormDismissListener
import diskcache.ImageDiskCache
import fetch.FetchResult
import fetch.FetchSuccess
import handlers.ByteHandler
import journal.JournalDiskCache
import kotlinx.coroutines.launch
import model.ImageRequest
import motion.SlideOffset
import option.Options
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import products.ProductsRepository
import selection.Selection
import selection.SelectionModel
import settings.PrivacyOptionsRequested
import settings.SettingsAction
import settings.SettingsController
import settings.SettingsEvent
import svgpaint.SvgPainter
import sync.SyncManager
import util.ContextUtils
import java.io.IOException
import java.util.Stack
import kotlin.math.roundToInt

/**
 * Payload holds whatever object the chosen branch acts on, and kind selects the branch; neither
 * changes after construction.
 */
class SwitchFunction(@JvmField val payload: Any?, @JvmField val kind: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 builds a new TextView in the passed Context and returns it; a null
                // payload leaves the platform's default typeface in place.
                val view = TextView(p1 as Context)
                val typeface = payload as Typeface?
                if (typeface != null) {
                    view.typeface = typeface
                }
                view
            }
            1 -> {
                // The cast only checks the argument's type; the exception itself is not otherwise
                // used, and any IOException marks the cache.
                p1 as IOException
                (payload as ImageDiskCache).hasJournalErrors = true
                Unit
            }
            2 -> {
                // Kind 2 forwards the argument view unchanged to the payload's callback.
                val view = p1 as View
                (payload as ViewCallback).onView(view)
                Unit
            }
            3 -> {
                val result = p1 as FetchResult
                // Only successful fetches reach the byte handler; any other FetchResult is dropped
                // without a call.
                if (result is FetchSuccess) {
                    val bytes = result.bytes
                    (payload as ByteHandler).handle(bytes)
                }
                Unit
            }
            4 -> {
                val event = p1 as SettingsEvent
                val controller = payload as SettingsController
                // An action event is forwarded to the controller's listener. A privacy request
                // shows the consent SDK's privacy options form only if the host's context resolves
                // to an Activity; otherwise nothing happens. Any other event type throws.
                when (event) {
                    is SettingsAction -> controller.listener.onAction()
                    PrivacyOptionsRequested -> {
                        val activity = ContextUtils.findActivity(controller.host.context)
                        if (activity != null) {
                            val listener = ConsentFormDismissListener()
                            zza.zza(activity).zzc().zze(activity, listener)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val options = p1 as Options
                val request = payload as ImageRequest
                // Every builder block on the request runs in list order against the same Options
                // instance, so later blocks can overwrite what earlier ones set.
                for (block in request.optionBuilders) {
                    (block as (Options) -> Unit).invoke(options)
                }
                Unit
            }
            6 -> {
                p1 as Density
                // Density is ignored; the slide value is rounded and negated into a vertical
                // offset, so a value of 12.6 gives IntOffset(0, -13) and -3.2 gives IntOffset(0,
                // 3).
                IntOffset(0, -(payload as SlideOffset).value().roundToInt())
            }
            7 -> {
                // Only true starts a refresh, launched in the manager's own scope without waiting
                // for it; false does nothing.
                if (p1 as Boolean) {
                    val manager = payload as SyncManager
                    manager.scope.launch { manager.refresh() }
                }
                Unit
            }
            8 -> {
                p1 as IOException
                (payload as JournalDiskCache).hasJournalErrors = true
                Unit
            }
            9 -> {
                O_2.f(p1 as O_2, payload as P_2, 0, 0)
                Unit
            }
            10 -> {
                val index = p1 as Int
                val selectionFlow = (payload as SelectionModel).selection
                // Assigning a new Selection to the flow's value publishes the index to its
                // collectors.
                val selected = Selection(index)
                selectionFlow.value = selected
                Unit
            }
            11 -> {
                val drawScope = p1 as DrawScope
                val painter = payload as SvgPainter
                val size = drawScope.size
                val canvas = drawScope.drawContext.canvas
                val svg = painter.document.svg
                // The document's root is required; each later re-read of it repeats this check and
                // throws the same IllegalArgumentException when it is missing.
                val root: e0_2 = (svg.b as T_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.o
                // The RectF built here only serves the null test; when the root has no view box,
                // one is set from the origin using the two values read through svg.v().
                if ((if (viewBox == null) null else RectF(viewBox.b, viewBox.c, viewBox.c(), viewBox.d())) == null) {
                    if ((svg.b as T_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    val documentWidth = svg.v().d
                    if ((svg.b as T_2?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    val documentHeight = svg.v().e
                    val viewBoxRoot: e0_2 = (svg.b as T_2?)
                        ?: throw IllegalArgumentException("SVG document is empty")
                    viewBoxRoot.o = r_2(0.0f, 0.0f, documentWidth, documentHeight)
                }
                // The draw area's width and height are written onto the root before rendering,
                // while the render viewport below is sized from the native canvas.
                val width = size.width
                val widthRoot = (svg.b as T_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
                widthRoot.r = Qc.D_2(width)
                val height = size.height
                val heightRoot = (svg.b as T_2?)
                    ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = Qc.D_2(height)
                heightRoot.n = Qc.q_2.c
                val nativeCanvas = canvas.nativeCanvas
                val viewPort = r_2(0.0f, 0.0f, nativeCanvas.width.toFloat(), nativeCanvas.height.toFloat())
                val renderer = z0_2()
                renderer.a_3 = nativeCanvas
                renderer.b = svg
                val renderRoot = svg.b as T_2?
                if (renderRoot == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = renderRoot.o
                    val aspectRatio = renderRoot.n
                    // Create the root initial rendering state
                    renderer.c = x0()
                    renderer.d = Stack<x0>()
                    renderer.s0(renderer.c as x0, S_2.a())
                    val state = renderer.c as x0
                    state.f = null
                    state.h = false
                    (renderer.d as Stack<x0>).push(x0(state))
                    renderer.f = Stack<Any>()
                    renderer.e = Stack<Any>()
                    val rootFlag = renderRoot.d
                    if (rootFlag != null) {
                        (renderer.c as x0).h = rootFlag
                    }
                    renderer.o0()

                    // The render area starts as a copy of the viewport, and each dimension is
                    // replaced only when the root carries a value for it.
                    val renderArea = r_2(viewPort)
                    val rootWidth = renderRoot.r
                    if (rootWidth != null) {
                        renderArea.d = rootWidth.b(renderer, renderArea.d)
                    }
                    val rootHeight = renderRoot.s
                    if (rootHeight != null) {
                        renderArea.e = rootHeight.b(renderer, renderArea.e)
                    }

                    renderer.f0(renderRoot, renderArea, rootViewBox, aspectRatio)

                    renderer.n0()
                }
                Unit
            }
            // Kind 12 hands the Modifier and payload straight through and returns that call's
            // result.
            12 ->
                a.a_2.G(p1 as Modifier, payload as P0)
            13 -> {
                val repository = payload as ProductsRepository
                // Both failure types are logged under the "Products" tag; the message falls back
                // from localized message to message to "Unknown error". Any other argument is
                // ignored.
                if (p1 is PurchasesFailure) {
                    repository.logger.log("Products", p1.error.toString())
                } else if (p1 is ExceptionFailure) {
                    val throwable = p1.throwable
                    val message = throwable.localizedMessage ?: throwable.message ?: "Unknown error"
                    repository.logger.log("Products", message)
                }
                Unit
            }
            14 -> {
                val koinApplication = p1 as KoinApplication
                // The INFO logger is installed before the application context is registered on the
                // same Koin application.
                koinApplication.androidLogger(Level.INFO)
                val application = payload as MainApplication
                koinApplication.androidContext(application)
                Unit
            }
            // Kind 15 returns whether the payload map has the argument string as a key.
            15 -> (payload as Map<*, *>).containsKey(p1 as String)
            else -> {
                // Every kind not matched above lands here. It adds an entry named "type" and then
                // an entry named "value", whose name embeds text read from the payload between
                // "kotlinx.serialization.Polymorphic<" and ">". Both entries get the same empty
                // annotation list and false.
                val builder = p1 as Aj.a_2
                val annotations = emptyList<Annotation>()
                builder.a("type", r0_2.b, annotations, false)
                val serializer = payload as yj.d_2
                builder.a(
                    "value",
                    Bh.g_2.U(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.j() + ">",
                        Aj.l_2.b,
                        arrayOf<Aj.g_2>()
                    ),
                    annotations,
                    false
                )
                builder.b = serializer.b
                Unit
            }
        }
}
