/*
 * Implements RetryPolicy from three injected collaborators: the timeout is the current reading of
 * Clock2, the retry count is a fixed 4,645, and the enabled flag comes from the strings that
 * listSource supplies.
 */
package app.settings4

import app.api.ApiClient
import app.identity.RetryPolicy
import app.lists.MatchList
import app.lists.StringListSource
import app.resource.ResourceRef
import app.ui.helpers.Clock2
import java.util.Locale

class CacheSettings(
    val dataSource: ApiClient,
    val listSource: StringListSource,
    val config: ResourceRef
) : RetryPolicy {
    override fun getTimeoutMillis(): Long
        {
            dataSource.javaClass

            return Clock2.currentTimestamp()
        }
    override fun getMaxRetries(): Int
        {
            config.javaClass

            return 4_645
        }
    override fun isEnabled(): Boolean
        {
            // A missing list counts as enabled.
            val items = listSource.items() ?: return true
            // Each item is lowercased with Locale.ROOT before the lookup, so "Foo" and "FOO" both
            // match a "foo" entry in MatchList.values. The first hit returns true, and an empty
            // list ends in false.
            items.forEach {
                if (it.lowercase(Locale.ROOT) in MatchList.values) {
                    return true
                }
            }
            return false
        }
}
