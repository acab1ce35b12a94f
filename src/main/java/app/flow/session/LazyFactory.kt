package app.flow.session

/**
 * The kind of session update that [SessionState.launch] publishes: each kind has its own update
 * stream on [SessionState] (First = firstUpdates .. Sixth = sixthUpdates), on which
 * [NetworkUptimeEmitter] emits the time of the update. The start-up validation
 * (`app.bucket.flow.ValidationEmitter`, which names them OfflineEvent .. LoadingMissingEvent) asks
 * through them for what is missing, each stream read by the holder of that piece, in the order the
 * readiness check takes them: Second the key (`AdSessionController`), Third the endpoints
 * (`Session`), Fourth the content (`ViewModelState`), Fifth the media map (`MediaImageRepository`),
 * Sixth the settings tree (`ProfileSyncManager`); First (offline) no built class reads.
 */
enum class LazyFactory {
    First,
    Second,
    Third,
    Fourth,
    Fifth,
    Sixth,
}
