package repository

import account.AccountState
import app.feed.mapping.ContentMapper

/**
 * The library repository as the DI builds it (DefinitionDispatcher's else kind), over the
 * [contentRepository], the [accountState] and the [contentMapper].
 */
class LibraryRepositoryImpl(
    val contentRepository: ContentRepository,
    val accountState: AccountState,
    val contentMapper: ContentMapper,
) : LibraryRepository
