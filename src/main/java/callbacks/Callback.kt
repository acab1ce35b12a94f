package callbacks

/** A callback type; implementations are passed where something is to be notified. */
interface Callback
