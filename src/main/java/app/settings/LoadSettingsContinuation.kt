/*
 * Adapts a settings key into the repository's fetch-and-decode call, yielding null on failure.
 */
package app.settings

import app.model.Tree

class LoadSettingsContinuation(private val repository: SettingsRepository) {

    suspend operator fun invoke(cacheKey: String): Tree? =
        SettingsRepository.fetchAndDecode(repository, cacheKey)
}
