package app.remote.session

/**
 * Outcome of switching the remote config endpoints: [Success] with the decoded endpoints or
 * [Error] with a message.
 */
public interface ConfigSwitchEvent
