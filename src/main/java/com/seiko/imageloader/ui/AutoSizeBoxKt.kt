/*
 * Lays out a Box whose content receives the current image action of a request. The loader comes
 * from the composition local or else from a single shared default built on first use. The attached
 * modifier element reports each new action through a callback into remembered state, and the
 * changed state recomposes the content with it.
 */
package com.seiko.imageloader.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import builders.ImageLoaderBuilders
import loader.ContextBlock
import loader.DefaultImageLoader
import loader.ImageLoaderLocals
import loader.ViewModelFactory
import model.ImageAction
import model.ImageActions
import model.ImageRequest

@Composable
fun AutoSizeBox(
    request: ImageRequest,
    modifier: Modifier,
    imageLoader: ViewModelFactory = ImageLoaderLocals.localImageLoader.current
        ?: LocalContext.current.let { context ->
            // Shared loader created once when no loader is provided
            var loader = DefaultImageLoader.instance
            // The instance is checked again inside the lock, so concurrent first callers build the
            // default loader only once.
            if (loader == null) {
                loader = synchronized(DefaultImageLoader::class.java) {
                    DefaultImageLoader.instance ?: run {
                        context.applicationContext
                        // The loader is built from the application context, not the composable's
                        // own context.
                        ImageLoaderBuilders.build(ContextBlock(context.applicationContext, 0))
                    }
                }
                DefaultImageLoader.instance = loader
            }
            loader
        },
    contentAlignment: Alignment = Alignment.Center,
    propagateMinConstraints: Boolean = false,
    isOnlyPostFirstEvent: Boolean = true,
    content: @Composable BoxScope.(ImageAction) -> Unit,
) {
    // The action starts as Initial and is replaced only by the modifier element's callback.
    var imageAction by remember { mutableStateOf<ImageAction>(ImageActions.Initial) }
    Box(
        modifier then AutoSizeBoxNodeElement(
            request,
            imageLoader,
            { imageAction = it }, isOnlyPostFirstEvent
        ),
        contentAlignment = contentAlignment,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        content(imageAction)
    }
}
