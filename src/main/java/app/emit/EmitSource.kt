package app.emit

import app.flow3.EventBus

/** The EmitSource the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class EmitSource(val eventBus: EventBus)
