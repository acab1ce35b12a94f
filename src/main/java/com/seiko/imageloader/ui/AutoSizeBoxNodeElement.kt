/*
 * Connects a request, a loader and an action callback to an AutoSizeBoxNode. Compose calls create
 * for a new node and update when a new element is not equal to the previous one, so equality and
 * hashCode both cover all four fields. Both paths swap a request that has the default size
 * resolver for one built with the node's own resolver. Update restarts the node's load job only
 * when the node is attached and the effective request differs from the one it held.
 */
package com.seiko.imageloader.ui

import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.launch
import loader.ViewModelFactory
import model.ImageAction
import model.ImageRequest
import node.AutoSizeBoxNode
import node.SizeRequestBlock
import option.SizeResolvers
import requests.RequestBuilders

internal class AutoSizeBoxNodeElement(
    @JvmField val request: ImageRequest,
    @JvmField val imageLoader: ViewModelFactory,
    @JvmField val onImageActionChange: (ImageAction) -> Unit,
    @JvmField val isOnlyPostFirstEvent: Boolean,
) : ModifierNodeElement<AutoSizeBoxNode>() {

    override fun create(): AutoSizeBoxNode {
        val node = AutoSizeBoxNode()
        node.imageLoader = imageLoader
        node.onImageActionChange = onImageActionChange
        val sizeResolver = node.sizeResolver
        // Requests with the default size resolver are rebuilt with the node's size resolver
        node.request = if (request.sizeResolver == SizeResolvers.Default) {
            RequestBuilders.build(SizeRequestBlock(request, sizeResolver, false))
        } else {
            request
        }
        return node
    }

    override fun update(node: AutoSizeBoxNode) {
        var request = request
        // The data is compared against the node's previous request before it is replaced.
        val sameData = node.request.data == request.data
        val sizeResolver = node.sizeResolver
        // The rebuilt request gets true only when the data is unchanged and the element asks for
        // the first event only.
        val postFirstEventOnly = sameData && isOnlyPostFirstEvent
        if (request.sizeResolver == SizeResolvers.Default) {
            request = RequestBuilders.build(SizeRequestBlock(request, sizeResolver, postFirstEventOnly))
        }
        // The rebuilt request is compared by equality, so an equal rebuilt request keeps the
        // current job running.
        val unchanged = node.request == request
        node.request = request
        node.imageLoader = imageLoader
        node.onImageActionChange = onImageActionChange
        // Loading restarts only when the effective request changed
        if (node.isAttached && !unchanged) {
            // The old job is cancelled before a new one is launched, so at most one load runs per
            // node from this path.
            node.job?.cancel(null)
            node.job = node.coroutineScope.launch { node.execute() }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSizeBoxNodeElement) return false

        if (request != other.request) return false
        if (imageLoader != other.imageLoader) return false
        if (onImageActionChange != other.onImageActionChange) return false
        if (isOnlyPostFirstEvent != other.isOnlyPostFirstEvent) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same four fields that equals compares, in the same order, with the
        // factor 31.
        var result = request.hashCode()
        result = 31 * result + imageLoader.hashCode()
        result = 31 * result + onImageActionChange.hashCode()
        result = 31 * result + isOnlyPostFirstEvent.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoSizeBoxNodeElement(" +
                "request=$request, " +
                "imageLoader=$imageLoader, " +
                "onImageActionChange=$onImageActionChange, " +
                "isOnlyPostFirstEvent=$isOnlyPostFirstEvent" +
                ")"
    }
}
