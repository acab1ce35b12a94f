/*
 * Reward ad identifier paired with a brand; construction fails unless the name is non-blank and
 * starts with "ad~".
 */
package app.rewardad

data class RewardAdInternalId(
    @JvmField val name: String,
    val brand: RewardAdBrand,
) {
    init {
        require(name.isNotBlank()) { "RewardAdInternalId value must not be blank" }
        require(name.startsWith("ad~")) { "RewardAdInternalId value must start with 'ad~'" }
    }

    companion object {
        /**
         * Validates a preset id when the companion is initialized.
         */
        init {
            RewardAdInternalId("ad~preset~99", RewardAdBrand.Panels)
        }
    }
}
