/*
 * Builds a holder's value lazily, by kind. Only kind 5 is handled: it yields the list of six house
 * reward-ad specs made by the factory passed as payload, after checking that no two specs share an
 * id or media.
 */
package initializers

import app.rewardad.AdComponentFactory
import app.rewardad.RewardAdBrand
import app.rewardad.RewardAdInternalId
import kotlin.time.Duration.Companion.seconds

/**
 * The lazy initializers of a holder's values, by kind: 5 the house reward ads
 * [AdComponentFactory] offers (six specs with distinct ids and media).
 */
class Initializer(private val payload: Any, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 5 throws IllegalArgumentException naming that kind.
     */
    override fun invoke(): Any = when (kind) {
        5 -> {
            // For kind 5, payload must be an AdComponentFactory, or this cast throws
            // ClassCastException.
            val factory = payload as AdComponentFactory
            // Each spec gets an id, a link and a time in milliseconds; for example,
            // 17.seconds.inWholeMilliseconds is 17000.
            val specs = arrayOf(
                factory.createAd(RewardAdInternalId("ad~ridge~host", RewardAdBrand.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=HOST20", 17.seconds.inWholeMilliseconds),
                factory.createAd(RewardAdInternalId("ad~ridge~luggage", RewardAdBrand.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=1363a", 29.seconds.inWholeMilliseconds),
                factory.createAd(RewardAdInternalId("ad~ridge~founder", RewardAdBrand.Ridge), "https://brand-one.example/?utm_source=panels&utm_medium=app&utm_id=founderv1", 14.seconds.inWholeMilliseconds),
                factory.createAd(RewardAdInternalId("ad~dbrand~prism", RewardAdBrand.Dbrand), "https://brand-two.example/prism?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=prism", 26.seconds.inWholeMilliseconds),
                factory.createAd(RewardAdInternalId("ad~dbrand~gripcasetoss", RewardAdBrand.Dbrand), "https://brand-two.example/shop/limited-edition/hydrodip?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=hydrodip", 29.seconds.inWholeMilliseconds),
                factory.createAd(RewardAdInternalId("ad~dbrand~xray", RewardAdBrand.Dbrand), "https://brand-two.example/?utm_source=panels&utm_medium=influencer&utm_campaign=host&utm_term=brandtwo", 26.seconds.inWholeMilliseconds),
            )
            // The list keeps the declared order of the six specs.
            val list = listOf(*specs)
            // A repeated id makes the set smaller than the list. require then throws
            // IllegalArgumentException listing each id that occurs more than once, with its specs.
            require(list.map { it.id }.toSet().size == list.size) { "Duplicate RewardAdInternalSpec IDs found: ${list.groupBy { it.id }.filter { it.value.size > 1 }}" }
            // The same check runs over each spec's mediaImageModel, compared by equality.
            require(list.map { it.mediaImageModel }.toSet().size == list.size) { "Duplicate RewardAdInternalSpec media found: ${list.groupBy { it.mediaImageModel }.filter { it.value.size > 1 }}" }
            // Only a list that passes both checks is returned.
            list
        }
        else -> throw IllegalArgumentException("Unknown initializer kind: $kind")
    }
}
