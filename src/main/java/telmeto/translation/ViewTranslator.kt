/*
 * Bridges Android's view translation API to a tree of semantic nodes owned by a TranslationHost.
 * createTranslationRequests turns requested virtual view ids into text translation requests.
 * dispatchTranslationResponses feeds the translated text back into each node's setTranslatedText
 * action on the main thread. Both directions look up nodes in host.currentNodes() by the id
 * converted to Int.
 */
package telmeto.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import androidx.annotation.RequiresApi

import java.util.function.Consumer

import semantics.NodeAction
import semantics.NodeActions
import semantics.NodeProperties

import text.StyledText

object ViewTranslator {
    @RequiresApi(Build.VERSION_CODES.S)
    fun dispatchTranslationResponses(host: TranslationHost, response: LongSparseArray<ViewTranslationResponse>) {
        if (Build.VERSION.SDK_INT < 31) {
            // No translation back before 31
            return
        }
        // Node actions run on the main thread: a call already there applies at once, and any other
        // call is posted to the host view's queue.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(host, response)
        } else {
            host.hostView.post {
                applyTranslationResponses(host, response)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun applyTranslationResponses(translationHost: TranslationHost, response: LongSparseArray<ViewTranslationResponse>) {
        for (i in 0 until response.size()) {
            val autofillId: Long = response.keyAt(i)
            // Each step is a guard, so a missing response, text value, node or action skips only
            // that entry and the loop goes on to the rest.
            val viewTranslationResponse = response.get(autofillId) ?: continue
            val translationValue = viewTranslationResponse.getValue(ViewTranslationRequest.ID_TEXT) ?: continue
            val text = translationValue.text ?: continue
            val nodeEntry = translationHost.currentNodes().get(autofillId.toInt()) ?: continue
            val embeddedAutofillId = nodeEntry.node ?: continue
            // The setTranslatedText property holds a NodeAction whose action takes StyledText and
            // returns Boolean; that Boolean is ignored.
            val onClick = embeddedAutofillId.config.props[NodeActions.setTranslatedText] as NodeAction<*>?
            @Suppress("UNCHECKED_CAST")
            val action = onClick?.action as ((StyledText) -> Boolean)? ?: continue
            action.invoke(StyledText(text.toString()))
        }
    }


    @RequiresApi(Build.VERSION_CODES.S)
    fun createTranslationRequests(host: TranslationHost, viewIds: LongArray, flags: IntArray, requests: Consumer<ViewTranslationRequest>) {
        for (j in viewIds.indices) {
            val nodeEntry = host.currentNodes().get(viewIds[j].toInt()) ?: continue
            val embeddedAutofillId = nodeEntry.node ?: continue
            // The request pairs the host view's autofill id with the node's own id as the virtual
            // child.
            val builder = ViewTranslationRequest.Builder(host.hostView.autofillId, embeddedAutofillId.id)
            // Text list entries are joined by newlines, so ["Hi", "there"] becomes "Hi\nthere"; a
            // node without text gets no request.
            val text = (embeddedAutofillId.config.props[NodeProperties.text] as List<*>?)
                ?.joinToString("\n") ?: continue
            builder.setValue(
                ViewTranslationRequest.ID_TEXT,
                TranslationRequestValue.forText(StyledText(text))
            )
            requests.accept(builder.build())
        }
    }
}
