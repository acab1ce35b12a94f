/*
 * Lays the connections out as one full-width row of centred, tappable columns, in the order the
 * list holds them.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The profile's connections side by side: each its count over its label, a tap running its click. */
@Composable
internal fun renderConnections(state: ProfileConnectionsViewState, modifier: Modifier) {
    // SpaceEvenly leaves equal gaps before, between and after the columns; with an empty list the
    // row still fills the width but shows nothing.
    Row(modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
        state.connections.forEach {
            // An element that is not a ProfileConnectionViewState makes this cast throw
            // ClassCastException during composition.
            val connection = it as ProfileConnectionViewState
            // clickable wraps the whole column, so a tap on either text runs onClick.
            Column(Modifier.clickable { connection.onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(connection.count)
                Text(connection.label)
            }
        }
    }
}
