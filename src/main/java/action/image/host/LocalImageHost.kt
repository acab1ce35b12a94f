package action.image.host

import app.imagehost.Defaults

/** The "Local" image-host mode, a sibling of [app.imagehost.AutoMode]. */
data object LocalImageHost : Defaults()
