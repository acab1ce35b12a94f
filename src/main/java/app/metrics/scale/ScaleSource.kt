package app.metrics.scale

import android.content.Context

/** The ScaleSource the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class ScaleSource(
    val platformContext: Context,
    val screenSizeHelper: MeasurementHelper,
    val scaleStrategy: Any,
)
