package app.searchconfig

/**
 * The search settings that app.flow2.FlowConfig carries beside its config and artist
 * repositories. No caller in the tree reads a member of it, so it holds none.
 */
class SearchConfig
