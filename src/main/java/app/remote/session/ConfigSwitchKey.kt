package app.remote.session

/**
 * The key [SessionRegistry.entries] caches each switched set of remote endpoints under
 * (`ConfigFlowEmitter`'s endpoint-switch kind stores a [Success]'s endpoints under it and falls
 * back to the entry on an [Error]). No caller reads a member of it.
 */
interface ConfigSwitchKey
