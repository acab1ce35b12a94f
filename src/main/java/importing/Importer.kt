package importing

import app.artist.Config
import app.artist.WallpaperViewStateMapper
import app.datastore.Pipeline
import app.render.Exporter
import events.EventBus

/** The importer the DI builds (BooleanConfigContinuation4 id 20) over the wallpaper mapper, the config, the exporter and the pipeline. */
class Importer(
    val viewStateMapper: WallpaperViewStateMapper,
    val config: Config,
    val exporter: Exporter,
    val pipeline: Pipeline,
    val eventBus: EventBus,
)
