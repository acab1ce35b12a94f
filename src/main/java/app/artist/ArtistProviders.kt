package app.artist

import app.artist2.AllArtistsViewModel
import app.bucket.viewmodel.toStateFlow
import app.flow5.FlowMapper
import app.navigation.DynamicColor

/**
 * The lazy values of the artist screens' view models, told apart by [kind]; kind 2 is the
 * all-artists screen's status-bar colour: its fade colour as a [DynamicColor], kept in the view
 * model's scope from the colour it has now.
 */
class ArtistProviders(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> (owner as AllArtistsViewModel).let { viewModel ->
            val fade = viewModel.colorSource.lightFadeBrush
            viewModel.toStateFlow(FlowMapper(fade, 3), DynamicColor(FlowMapper.colorValue(fade.value)), true)
        }
        else -> throw IllegalArgumentException("Unknown ArtistProviders kind: $kind")
    }
}
