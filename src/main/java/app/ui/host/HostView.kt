package app.ui.host

/** The HostView the DI's app module serves (`AppModule2`); no file reads a member of it. */
class HostView
