package progress

import app.artist.ScreenComposer
import app.layer.DefaultLayer
import app.overlay.GlobalOverlay
import app.state.ActiveState
import app.text.bodyText

/** A notification of work in progress telling [message], shown over the app through the notifier. */
fun ScreenComposer.createNotification(message: String): ActiveState =
    GlobalOverlay(DefaultLayer, bodyText(message), null, null)
