package app.flow14

/** The FlowStateHolder the DI's app module serves (`AppModule2`); no file reads a member of it. */
class FlowStateHolder
