package app.collection.viewstate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image.renderContentImage
import app.render.Render
import app.ui.screen.ScreenComposables

/**
 * A collection's preview ([CollectionPreviewViewState], the collection screen's page): its layers'
 * images stacked, the front one on top, then its footer's text row (the collection's label), its
 * title where it has no footer; a tap runs its front layer's action (opening that wallpaper).
 */
@Composable
fun renderCollectionPreview(render: Render, state: CollectionPreviewViewState, modifier: Modifier) {
    val front = state.layers.firstOrNull()
    Column(if (front == null) modifier else modifier.clickable { front.eventHandler.invoke() }) {
        Box(contentAlignment = Alignment.Center) { state.layers.asReversed().forEach { renderContentImage(render, it.imageViewState, Modifier) } }
        state.footer?.let { ScreenComposables.renderTextRow(render, it, LocalContentColor.current, Modifier) } ?: Text(state.title)
    }
}
