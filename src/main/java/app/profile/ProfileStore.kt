package app.profile

import app.ipapi.ContentRepository

/** The profile store over the IP lookup's content (CoreSingleDefinitions kind 13). */
class ProfileStore(val contentRepository: ContentRepository)
