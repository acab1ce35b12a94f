/*
 * Composable content that stacks two overlapping slots in a Box and cross-fades between them on
 * showPlaceholder, then adds vertical space below. Because the two visible flags are negations of
 * each other, only one slot is shown once a fade has settled. During a switch, both can be drawn
 * briefly.
 */
package app.ui.compose2

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.render.Render
import app.compose.lambda.ButtonContentLambda
import app.ui.compose.MenuItem
import app.ui.compose.MenuItemModel
import app.compose.lambda.ButtonContentLambda as SuggestionContentLambda

internal class SearchFieldContent(
    private val contentPadding: Dp,
    private val showPlaceholder: Boolean,
    private val textFieldState: Render,
    private val searchBarState: MenuItem,
    private val suggestionState: MenuItemModel,
) {
    @Composable
    operator fun invoke() {
        Column {
            // A Box rather than a Column, so the outgoing and incoming slots take the same place
            // while they fade.
            Box {
                // the two contents cross-fade depending on showPlaceholder
                androidx.compose.animation.AnimatedVisibility(
                    visible = !showPlaceholder,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The lambda is invoked directly with the AnimatedVisibilityScope as receiver,
                    // the current composer and 0. This slot shows when showPlaceholder is false.
                    ButtonContentLambda(textFieldState, searchBarState, 2)(this, currentComposer, 0)
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = showPlaceholder,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Same call shape as the first slot, but built from suggestionState and shown
                    // only when showPlaceholder is true.
                    SuggestionContentLambda(textFieldState, suggestionState, 1)(this, currentComposer, 0)
                }
            }
            // The gap of contentPadding sits below the Box, outside the cross-fade, so it stays
            // fixed while the slots fade.
            Spacer(Modifier.height(contentPadding))
        }
    }
}
