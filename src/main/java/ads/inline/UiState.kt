package ads.inline

/**
 * Lifecycle of an InlineAdHandle: not started, loading, loaded, failed (a fallback may take over),
 * destroyed (final; later updates are ignored).
 */
enum class UiState {
    AD_STATE_UNINITIALIZED,
    AD_STATE_LOADING,
    AD_STATE_LOADED,
    AD_STATE_ERROR,
    AD_STATE_DESTROYED,
}
