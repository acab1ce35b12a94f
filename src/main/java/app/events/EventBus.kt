package app.events

/** The app's event bus as the DI builds it (AppModule2) and hands it on; no built caller reads a member of it yet. */
class EventBus
