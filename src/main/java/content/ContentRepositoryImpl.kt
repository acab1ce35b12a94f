package content

import contentcache.ContentCache
import users.UserRepository

/** The content repository over its cache, loader and the user repository, as the DI builds it (ModuleDefinition kind 23). */
class ContentRepositoryImpl(
    val cache: ContentCache,
    val loader: ContentLoader,
    val userRepository: UserRepository,
)
