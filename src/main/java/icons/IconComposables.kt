package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import app.render.Render
import app.search.SearchData

/** The search icon of a search entry, tinted with [tint] (a packed Compose colour). */
object IconComposables {

    /** The entry's search icon, labelled with its title. */
    @Composable
    @JvmStatic
    fun Icon(painter: Render, data: SearchData, tint: Long, modifier: Modifier) {
        MaterialIcon(
            imageVector = Icons.Filled.Search,
            contentDescription = data.title,
            modifier = modifier.size(painter.defaultViewSpec.spacing * 1.5f),
            tint = Color(tint.toULong()),
        )
    }

    /** The same icon drawn secondary: at a lower alpha. */
    @Composable
    @JvmStatic
    fun SecondaryIcon(painter: Render, data: SearchData, tint: Long, modifier: Modifier) {
        Icon(painter, data, tint, modifier.alpha(0.6f))
    }
}
