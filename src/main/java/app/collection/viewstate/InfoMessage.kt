package app.collection.viewstate

/**
 * An optional info message under the collection screen's actions ([SuccessViewState.infoMessage],
 * [LockedViewState.adFreeCollectionLockedInfo]); no caller reads its content.
 */
interface InfoMessage
