package action.image.host

import app.imagehost.Defaults

/** The "Cached" image-host mode, a sibling of [app.imagehost.AutoMode]. */
data object CachedImageHost : Defaults()
