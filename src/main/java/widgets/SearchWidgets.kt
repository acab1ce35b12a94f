package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card as MaterialCard
import androidx.compose.material3.Surface as MaterialSurface
import androidx.compose.material3.Switch as MaterialSwitch
import androidx.compose.material3.Tab as MaterialTab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.render.Render
import app.search.SearchBarViewState
import app.search.SearchData
import app.search.SearchTabState

/** The search screen's card, surface, switch row and tab, each drawing its model's fields. */
object SearchWidgets {

    /** A card holding the entry's title; [enabled] false leaves it drawn at its disabled alpha. */
    @Composable
    @JvmStatic
    fun Card(painter: Render, state: SearchData, modifier: Modifier = Modifier, enabled: Boolean = true) {
        MaterialCard(modifier = modifier) {
            Label(painter, state.title, enabled)
        }
    }

    /** A surface [width] dp wide, kept within [minWidth]x[minHeight] and [maxWidth], holding the bar's hint. */
    @Composable
    @JvmStatic
    fun Surface(
        painter: Render,
        state: SearchBarViewState,
        width: Float,
        minWidth: Float,
        minHeight: Float,
        maxWidth: Float,
        enabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        MaterialSurface(
            modifier = modifier.sizeIn(minWidth = minWidth.dp, minHeight = minHeight.dp, maxWidth = maxWidth.dp).width(width.dp),
        ) {
            Label(painter, state.hint, enabled)
        }
    }

    /**
     * A row with the entry's title and a switch showing [SearchData.selected]: a click on the row
     * calls [onClick], a flip of the switch hands the new value to [onCheckedChange]. The row is
     * raised by [elevation] dp.
     */
    @Composable
    @JvmStatic
    fun Switch(
        painter: Render,
        state: SearchData,
        enabled: Boolean,
        onClick: () -> Unit,
        onCheckedChange: (Boolean) -> Unit,
        elevation: Float,
        modifier: Modifier = Modifier,
    ) {
        MaterialSurface(onClick = onClick, modifier = modifier, enabled = enabled, shadowElevation = elevation.dp) {
            Row(
                modifier = Modifier.padding(painter.defaultViewSpec.spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = state.title, modifier = Modifier.weight(1f))
                MaterialSwitch(checked = state.selected, onCheckedChange = onCheckedChange, enabled = enabled)
            }
        }
    }

    /**
     * A tab with the tab's title: a click calls [onClick] and hands the tab's state to [onSelect].
     * The tab is raised by [elevation] dp.
     */
    @Composable
    @JvmStatic
    fun Tab(
        painter: Render,
        state: SearchTabState,
        selected: Boolean,
        onClick: () -> Unit,
        onSelect: (SearchTabState) -> Unit,
        elevation: Float,
        modifier: Modifier,
    ) {
        MaterialSurface(modifier = modifier, shadowElevation = elevation.dp) {
            MaterialTab(
                selected = selected,
                onClick = {
                    onClick()
                    onSelect(state)
                },
                text = { Text(text = state.title) },
                modifier = Modifier.padding(horizontal = painter.defaultViewSpec.spacing),
            )
        }
    }

    /** [text] padded by the painter's spacing, grey when not [enabled]. */
    @Composable
    private fun Label(painter: Render, text: String, enabled: Boolean) {
        Text(
            text = text,
            modifier = Modifier.padding(painter.defaultViewSpec.spacing),
            color = if (enabled) Color.Unspecified else Color.Gray,
        )
    }
}
