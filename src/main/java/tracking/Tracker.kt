package tracking

/** The app's event tracker, as the DI hands it out; the root navigator only takes it. */
class Tracker
