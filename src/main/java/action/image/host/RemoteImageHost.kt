package action.image.host

import app.imagehost.Defaults

/** The "Remote" image-host mode, a sibling of [app.imagehost.AutoMode]. */
data object RemoteImageHost : Defaults()
