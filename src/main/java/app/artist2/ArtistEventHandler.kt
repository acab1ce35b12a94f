/*
 * Routes artist view events by kind: a LinkEvent opens the link in the web store, and a follow
 * toggle first sets followPending, then launches the inverted follow action.
 */
package app.artist2

import app.feed.render.ViewEvent
import app.followtoggle.launchInverted
import app.sociallinks.LinkEvent

// Kind 0 handles link events, any other kind handles follow toggles.
class ArtistEventHandler(val owner: ArtistViewModel, val kind: Int) : (ViewEvent) -> Unit {
  override fun invoke(event: ViewEvent) {
    when (kind) {
      0 -> if (event is LinkEvent) {
        owner.analytics.openWebStore(event.link)
      }
      else -> if (event is ToggleArtistFollowEvent) {
        owner.followPending = true
        owner.followAction.launchInverted(event.artistId, event.followState)
      }
    }
  }
}
