package app.metrics.scale

import android.content.Context

/** The MeasurementHelper the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class MeasurementHelper(val graphicsContext: Context)
