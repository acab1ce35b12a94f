package action.image.host

import app.imagehost.Defaults

/** The "Bundled" image-host mode, a sibling of [app.imagehost.AutoMode]. */
data object BundledImageHost : Defaults()
