/*
 * Builds a registry of remote-config entries from a FeatureFlags holder while a ConfigInitializer
 * is being constructed. The init block reads twenty-eight entries from the holder in a fixed
 * order. For each entry it scans the shared items list for an element whose source key equals the
 * entry's key. If no element matches, it creates a node with TextHelpers.createNode, pairs that
 * node with the entry in an OwnerSourcePair, and passes both, together with items, to
 * TextHelpers.attachAction. Each block picks its branch with a when over a class literal written
 * into that block: five blocks use Boolean::class and twenty-three use Double::class.
 */
package app.remoteconfig

import telmeto.config.FeatureFlags
import app.flow14.OwnerSourcePair
import app.remoteconfig.ConfigEntryNodes as TextHelpers
import app.path.PathBuilder
import app.sensor.flick.ConfigTracker
import kotlin.reflect.KClass

/**
 * FeatureFlags is a plain constructor parameter, not a property, so the class reads it only inside
 * init and keeps no reference to it afterwards. The items field is the only state an instance
 * holds.
 */
class ConfigInitializer(flags: FeatureFlags) {

    @JvmField
    val items = PathBuilder(3)

    /**
     * This block runs once per instance, right after items is created. Its twenty-eight blocks are
     * written out in sequence, so the position of each block fixes the order of the createNode and
     * attachAction calls. If any call in here throws, the constructor fails and the caller never
     * receives the partly registered instance.
     */
    init {
        // A ConfigTracker is constructed before any entry is read or registered, so its
        // constructor runs ahead of every createNode and attachAction call. The instance is not
        // stored anywhere.
        ConfigTracker()
        // This is a local alias for the flags parameter. Every entry below is read from it once
        // through a property getter, and that single read feeds the key search, createNode, the
        // pair and attachAction.
        val configEntryHolder = flags

        // Each entry is registered only when no registered item has the same key yet.
        val forceBlockAllAppUsage = configEntryHolder.forceBlockAllAppUsage
        // This variable holds the first matching element, or stays null when none matches. Only
        // its nullness is used afterwards, so the type Any? is enough.
        var newData: Any? = null
        // The loop is a linear scan over whatever items.elements() yields at this moment. The same
        // items object is later passed to attachAction, so anything that call does to items in a
        // block is visible to the scans of every block after it.
        for (data in items.elements()) {
            // Elements match on key alone: the element's source key against the entry's key.
            // Kotlin's == calls equals and treats two nulls as equal, so value equality decides,
            // not identity.
            if (data.source.key == forceBlockAllAppUsage.key) {
                newData = data
                // The scan stops at the first hit, so if several elements share the key, the
                // earliest in iteration order is recorded. For the null test that follows, any hit
                // is enough.
                break
            }
        }
        // A found element skips registration entirely: no node is created and attachAction is not
        // called, so the existing element for this key is left in place rather than replaced or
        // duplicated.
        if (newData == null) {
            // The subject is the class literal Boolean::class, so the Boolean branch is the one
            // taken. Casting to KClass<*> gives the subject a star-projected type, so each class
            // literal in the branches is compared with it by plain equality.
            val pair = when (Boolean::class as KClass<*>) {
                // In the taken branch, createNode receives the entry plus a message naming
                // ConfigEntry<kotlin.Boolean>. The pair holds the returned node as owner and the
                // entry itself as its second part.
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(forceBlockAllAppUsage, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), forceBlockAllAppUsage)
                // The String, Long and Double branches differ from the Boolean one only in the
                // type named in the message. A subject matching none of the four would reach else
                // and throw IllegalArgumentException, which would end the constructor.
                String::class -> OwnerSourcePair(TextHelpers.createNode(forceBlockAllAppUsage, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), forceBlockAllAppUsage)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(forceBlockAllAppUsage, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), forceBlockAllAppUsage)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(forceBlockAllAppUsage, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), forceBlockAllAppUsage)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // attachAction receives the entry, the node on its own as pair.owner, the shared
            // items, and the whole pair, so the node arrives twice. This is the only call in the
            // block that gets items.
            TextHelpers.attachAction(forceBlockAllAppUsage, pair.owner, items, pair)
        }
        // This is the second Boolean block. Its search runs after the first block's attachAction,
        // so whatever that call did to items is already visible when this key is checked.
        val useDimWhenUnlicensed = configEntryHolder.useDimWhenUnlicensed
        // A fresh variable per block keeps the result of this search separate from the first
        // block's.
        var newData1: Any? = null
        for (data in items.elements()) {
            // Example: if this entry shared its key with forceBlockAllAppUsage and the first block
            // had added an element for that key, this comparison would hit and nothing would be
            // registered here. The earlier entry in source order therefore wins for a shared key.
            if (data.source.key == useDimWhenUnlicensed.key) {
                newData1 = data
                break
            }
        }
        // A null result means no element currently carries this key, and only then is a node built
        // and attached.
        if (newData1 == null) {
            // The subject is again Boolean::class, so the first branch matches and the remaining
            // comparisons are not evaluated.
            val pair = when (Boolean::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), useDimWhenUnlicensed)
                String::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), useDimWhenUnlicensed)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), useDimWhenUnlicensed)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), useDimWhenUnlicensed)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // The arguments follow the same order as the first block: entry, owner node, items,
            // then the pair.
            TextHelpers.attachAction(useDimWhenUnlicensed, pair.owner, items, pair)
        }
        // This is the third Boolean block. Its key is compared against everything attached by the
        // two blocks before it, plus whatever items held when construction began.
        val useDimWhenUpdateRequired = configEntryHolder.useDimWhenUpdateRequired
        var newData2: Any? = null
        // The loop restarts from the beginning of items.elements() on every block, so there is no
        // cursor carried between searches.
        for (data in items.elements()) {
            if (data.source.key == useDimWhenUpdateRequired.key) {
                newData2 = data
                break
            }
        }
        // When the key is already present, control moves straight on to the next entry, and
        // neither createNode nor attachAction runs for this one.
        if (newData2 == null) {
            // The Boolean::class subject selects the branch whose message names
            // ConfigEntry<kotlin.Boolean>.
            val pair = when (Boolean::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUpdateRequired, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), useDimWhenUpdateRequired)
                String::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUpdateRequired, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), useDimWhenUpdateRequired)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUpdateRequired, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), useDimWhenUpdateRequired)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(useDimWhenUpdateRequired, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), useDimWhenUpdateRequired)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // Registration for this entry happens here, between the attachAction calls of
            // useDimWhenUnlicensed and allowGesturesWhenUnlicensed.
            TextHelpers.attachAction(useDimWhenUpdateRequired, pair.owner, items, pair)
        }
        // This is the fourth and last Boolean block of the opening run. The next entry switches
        // the when subject to Double::class.
        val allowGesturesWhenUnlicensed = configEntryHolder.allowGesturesWhenUnlicensed
        var newData3: Any? = null
        // Same linear key search, now over items after up to three earlier attachAction calls in
        // this init.
        for (data in items.elements()) {
            if (data.source.key == allowGesturesWhenUnlicensed.key) {
                newData3 = data
                break
            }
        }
        // The guard matches the earlier blocks: only an absent key leads on to node creation.
        if (newData3 == null) {
            // With Boolean::class as the subject, the first branch is taken.
            val pair = when (Boolean::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(allowGesturesWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), allowGesturesWhenUnlicensed)
                String::class -> OwnerSourcePair(TextHelpers.createNode(allowGesturesWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), allowGesturesWhenUnlicensed)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(allowGesturesWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), allowGesturesWhenUnlicensed)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(allowGesturesWhenUnlicensed, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), allowGesturesWhenUnlicensed)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // After this call, the Boolean entries at the start of the sequence have all had their
            // chance to register.
            TextHelpers.attachAction(allowGesturesWhenUnlicensed, pair.owner, items, pair)
        }
        // This is the first Double block. From here through resetToDefaultLevelAfterDays, six
        // blocks in a row use Double::class as the when subject.
        val initialLevel = configEntryHolder.initialLevel
        var newData4: Any? = null
        // Cost depends on position. If items started empty and each earlier block added exactly
        // one element, this fifth search would compare against four keys.
        for (data in items.elements()) {
            if (data.source.key == initialLevel.key) {
                newData4 = data
                break
            }
        }
        // This step is skipped when a matching element exists, regardless of which type that
        // element's entry has, because only keys are compared.
        if (newData4 == null) {
            // The subject is now Double::class. The when fails the Boolean, String and Long
            // comparisons in order and matches the fourth branch.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(initialLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), initialLevel)
                String::class -> OwnerSourcePair(TextHelpers.createNode(initialLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), initialLevel)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(initialLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), initialLevel)
                // This is the taken branch. createNode gets the entry with a message naming
                // ConfigEntry<kotlin.Double>, and the pair again carries node and entry.
                Double::class -> OwnerSourcePair(TextHelpers.createNode(initialLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), initialLevel)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the node built by the Double branch, using the same argument order as
            // every block.
            TextHelpers.attachAction(initialLevel, pair.owner, items, pair)
        }
        // This is the second Double block, read once from the holder like every other entry.
        val depletionPerDay = configEntryHolder.depletionPerDay
        var newData5: Any? = null
        // The scan sees the element attached for initialLevel, if attachAction added one, since
        // items is shared.
        for (data in items.elements()) {
            if (data.source.key == depletionPerDay.key) {
                newData5 = data
                break
            }
        }
        // If nothing with this key exists yet, control enters registration.
        if (newData5 == null) {
            // Double::class is the subject, so only the fourth branch produces the pair.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(depletionPerDay, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), depletionPerDay)
                String::class -> OwnerSourcePair(TextHelpers.createNode(depletionPerDay, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), depletionPerDay)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(depletionPerDay, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), depletionPerDay)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(depletionPerDay, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), depletionPerDay)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This registers the entry under its own key, after initialLevel and before
            // rewardAdLevelIncrease.
            TextHelpers.attachAction(depletionPerDay, pair.owner, items, pair)
        }
        // This is the third Double block. Under the same assumptions as above (items empty at the
        // start, one element per block), this seventh search would check six keys. By that count
        // the whole init makes at most 0 + 1 + … + 27 = 378 comparisons.
        val rewardAdLevelIncrease = configEntryHolder.rewardAdLevelIncrease
        var newData6: Any? = null
        // Each comparison reads data.source.key, so every element in items must expose a source
        // with a key.
        for (data in items.elements()) {
            if (data.source.key == rewardAdLevelIncrease.key) {
                newData6 = data
                break
            }
        }
        // This step is skipped for a key that is already registered, so a second construction
        // sharing the same items would not re-add it.
        if (newData6 == null) {
            // The subject is Double::class, and the Double branch builds the pair.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncrease, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), rewardAdLevelIncrease)
                String::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncrease, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), rewardAdLevelIncrease)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncrease, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), rewardAdLevelIncrease)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncrease, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), rewardAdLevelIncrease)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // The pair passed here wraps this block's node, not any earlier block's, because pair
            // is a new local in each block.
            TextHelpers.attachAction(rewardAdLevelIncrease, pair.owner, items, pair)
        }
        // This is the fourth Double block. Its position directly after rewardAdLevelIncrease fixes
        // the order of their two attachAction calls.
        val rewardAdLevelIncreaseSurplus = configEntryHolder.rewardAdLevelIncreaseSurplus
        var newData7: Any? = null
        // The search is repeated from scratch over the current contents of items.
        for (data in items.elements()) {
            if (data.source.key == rewardAdLevelIncreaseSurplus.key) {
                newData7 = data
                break
            }
        }
        // Null means no element in items carries this key.
        if (newData7 == null) {
            // The fixed Double::class subject takes the fourth branch.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncreaseSurplus, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), rewardAdLevelIncreaseSurplus)
                String::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncreaseSurplus, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), rewardAdLevelIncreaseSurplus)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncreaseSurplus, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), rewardAdLevelIncreaseSurplus)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(rewardAdLevelIncreaseSurplus, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), rewardAdLevelIncreaseSurplus)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the entry with its node, items and the pair.
            TextHelpers.attachAction(rewardAdLevelIncreaseSurplus, pair.owner, items, pair)
        }
        // This is the fifth Double block.
        val maxSurplusLevel = configEntryHolder.maxSurplusLevel
        var newData8: Any? = null
        // This scan covers every element present after the nine earlier blocks ran.
        for (data in items.elements()) {
            if (data.source.key == maxSurplusLevel.key) {
                newData8 = data
                break
            }
        }
        // A node is created only on a miss, so createNode runs at most once per entry per
        // construction.
        if (newData8 == null) {
            // The Double::class subject selects the Double branch.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(maxSurplusLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), maxSurplusLevel)
                String::class -> OwnerSourcePair(TextHelpers.createNode(maxSurplusLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), maxSurplusLevel)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(maxSurplusLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), maxSurplusLevel)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(maxSurplusLevel, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), maxSurplusLevel)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This call hands items to attachAction for this entry.
            TextHelpers.attachAction(maxSurplusLevel, pair.owner, items, pair)
        }
        // This is the last block of the first Double run. The next entry, amber, switches the
        // subject back to Boolean::class.
        val resetToDefaultLevelAfterDays = configEntryHolder.resetToDefaultLevelAfterDays
        var newData9: Any? = null
        // Matching is by key equality only. Two entries of different types but the same key would
        // still collide here.
        for (data in items.elements()) {
            if (data.source.key == resetToDefaultLevelAfterDays.key) {
                newData9 = data
                break
            }
        }
        // The entry is registered only on a miss.
        if (newData9 == null) {
            // With Double::class as the subject, the message passed to createNode names
            // ConfigEntry<kotlin.Double>.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(resetToDefaultLevelAfterDays, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), resetToDefaultLevelAfterDays)
                String::class -> OwnerSourcePair(TextHelpers.createNode(resetToDefaultLevelAfterDays, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), resetToDefaultLevelAfterDays)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(resetToDefaultLevelAfterDays, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), resetToDefaultLevelAfterDays)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(resetToDefaultLevelAfterDays, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), resetToDefaultLevelAfterDays)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attachAction call ends the run of six Double entries.
            TextHelpers.attachAction(resetToDefaultLevelAfterDays, pair.owner, items, pair)
        }
        // This is the only Boolean block after the opening four. It sits between two Double runs,
        // so moving it changes the point at which a Boolean-branch node is attached in the
        // sequence.
        val amber = configEntryHolder.amber
        var newData10: Any? = null
        // This scan runs over everything attached by the eleven blocks before it.
        for (data in items.elements()) {
            if (data.source.key == amber.key) {
                newData10 = data
                break
            }
        }
        // When no element has amber's key, the Boolean branch below builds its node.
        if (newData10 == null) {
            // The subject returns to Boolean::class, so the first branch matches.
            val pair = when (Boolean::class as KClass<*>) {
                // This is the taken branch: the message names ConfigEntry<kotlin.Boolean>, and the
                // pair holds the node with the amber entry.
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(amber, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), amber)
                String::class -> OwnerSourcePair(TextHelpers.createNode(amber, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), amber)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(amber, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), amber)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(amber, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), amber)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This registers amber before the five wallpaper tier entries.
            TextHelpers.attachAction(amber, pair.owner, items, pair)
        }
        // This begins a run of five tier blocks in the order Diamond, Gold, Silver, Bronze, Base.
        // All of them, and every block after them, use Double::class.
        val wallpaperTierDiamond = configEntryHolder.wallpaperTierDiamond
        var newData11: Any? = null
        // This search can see amber's element, if it was attached, along with all earlier ones.
        for (data in items.elements()) {
            if (data.source.key == wallpaperTierDiamond.key) {
                newData11 = data
                break
            }
        }
        // Only a miss leads to node creation for this tier.
        if (newData11 == null) {
            // Double::class as the subject takes the fourth branch.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierDiamond, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), wallpaperTierDiamond)
                String::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierDiamond, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), wallpaperTierDiamond)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierDiamond, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), wallpaperTierDiamond)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierDiamond, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), wallpaperTierDiamond)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the Diamond tier entry, first of the five tiers.
            TextHelpers.attachAction(wallpaperTierDiamond, pair.owner, items, pair)
        }
        // This is the second tier block, for the Gold entry.
        val wallpaperTierGold = configEntryHolder.wallpaperTierGold
        var newData12: Any? = null
        // Each tier key is checked against every element attached so far, including the Diamond
        // tier's.
        for (data in items.elements()) {
            if (data.source.key == wallpaperTierGold.key) {
                newData12 = data
                break
            }
        }
        // If a Gold-keyed element already exists, this block is a no-op.
        if (newData12 == null) {
            // The Double branch is selected.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierGold, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), wallpaperTierGold)
                String::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierGold, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), wallpaperTierGold)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierGold, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), wallpaperTierGold)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierGold, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), wallpaperTierGold)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the Gold entry after Diamond.
            TextHelpers.attachAction(wallpaperTierGold, pair.owner, items, pair)
        }
        // This is the third tier block, for the Silver entry.
        val wallpaperTierSilver = configEntryHolder.wallpaperTierSilver
        var newData13: Any? = null
        for (data in items.elements()) {
            if (data.source.key == wallpaperTierSilver.key) {
                newData13 = data
                break
            }
        }
        // The guard is the same as above.
        if (newData13 == null) {
            // The subject is Double::class.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierSilver, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), wallpaperTierSilver)
                String::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierSilver, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), wallpaperTierSilver)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierSilver, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), wallpaperTierSilver)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierSilver, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), wallpaperTierSilver)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches Silver in sequence after Gold.
            TextHelpers.attachAction(wallpaperTierSilver, pair.owner, items, pair)
        }
        // This is the fourth tier block, for the Bronze entry.
        val wallpaperTierBronze = configEntryHolder.wallpaperTierBronze
        var newData14: Any? = null
        for (data in items.elements()) {
            if (data.source.key == wallpaperTierBronze.key) {
                newData14 = data
                break
            }
        }
        // Registration proceeds only when the Bronze key is absent.
        if (newData14 == null) {
            // The Double branch is taken.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBronze, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), wallpaperTierBronze)
                String::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBronze, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), wallpaperTierBronze)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBronze, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), wallpaperTierBronze)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBronze, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), wallpaperTierBronze)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches Bronze, just before the base tier.
            TextHelpers.attachAction(wallpaperTierBronze, pair.owner, items, pair)
        }
        // This is the last of the five tier blocks, for the base tier.
        val wallpaperTierBase = configEntryHolder.wallpaperTierBase
        var newData15: Any? = null
        for (data in items.elements()) {
            if (data.source.key == wallpaperTierBase.key) {
                newData15 = data
                break
            }
        }
        // On a miss, the base tier is registered.
        if (newData15 == null) {
            // The subject is Double::class, as in every block from wallpaperTierDiamond onward.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBase, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), wallpaperTierBase)
                String::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBase, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), wallpaperTierBase)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBase, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), wallpaperTierBase)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(wallpaperTierBase, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), wallpaperTierBase)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This ends the tier run. Wallpaper switching entries follow.
            TextHelpers.attachAction(wallpaperTierBase, pair.owner, items, pair)
        }
        // This is the first of two auto-switch blocks. Its subject is also Double::class, so it
        // takes the Double branch like the tiers.
        val autoSwitchWallpaperSchedule = configEntryHolder.autoSwitchWallpaperSchedule
        var newData16: Any? = null
        // The search covers elements from every preceding block, now up to seventeen.
        for (data in items.elements()) {
            if (data.source.key == autoSwitchWallpaperSchedule.key) {
                newData16 = data
                break
            }
        }
        // A present key skips both createNode and attachAction.
        if (newData16 == null) {
            // The fourth branch is chosen.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperSchedule, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), autoSwitchWallpaperSchedule)
                String::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperSchedule, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), autoSwitchWallpaperSchedule)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperSchedule, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), autoSwitchWallpaperSchedule)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperSchedule, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), autoSwitchWallpaperSchedule)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the schedule entry ahead of the dark-theme entry.
            TextHelpers.attachAction(autoSwitchWallpaperSchedule, pair.owner, items, pair)
        }
        // This is the second auto-switch block.
        val autoSwitchWallpaperDarkTheme = configEntryHolder.autoSwitchWallpaperDarkTheme
        var newData17: Any? = null
        for (data in items.elements()) {
            if (data.source.key == autoSwitchWallpaperDarkTheme.key) {
                newData17 = data
                break
            }
        }
        // The guard is the same, keyed on this entry.
        if (newData17 == null) {
            // The Double branch builds the pair.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperDarkTheme, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), autoSwitchWallpaperDarkTheme)
                String::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperDarkTheme, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), autoSwitchWallpaperDarkTheme)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperDarkTheme, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), autoSwitchWallpaperDarkTheme)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(autoSwitchWallpaperDarkTheme, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), autoSwitchWallpaperDarkTheme)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the dark-theme entry.
            TextHelpers.attachAction(autoSwitchWallpaperDarkTheme, pair.owner, items, pair)
        }
        // This is the singleTapSpin block, read once from the holder.
        val singleTapSpin = configEntryHolder.singleTapSpin
        var newData18: Any? = null
        for (data in items.elements()) {
            if (data.source.key == singleTapSpin.key) {
                newData18 = data
                break
            }
        }
        // On a miss, a node is created for singleTapSpin.
        if (newData18 == null) {
            // The subject is Double::class.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(singleTapSpin, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), singleTapSpin)
                String::class -> OwnerSourcePair(TextHelpers.createNode(singleTapSpin, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), singleTapSpin)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(singleTapSpin, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), singleTapSpin)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(singleTapSpin, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), singleTapSpin)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the entry in sequence after the auto-switch pair.
            TextHelpers.attachAction(singleTapSpin, pair.owner, items, pair)
        }
        // This is the gestures block. Its key is compared against every earlier entry's element,
        // including allowGesturesWhenUnlicensed's, by key only.
        val gestures = configEntryHolder.gestures
        var newData19: Any? = null
        for (data in items.elements()) {
            if (data.source.key == gestures.key) {
                newData19 = data
                break
            }
        }
        // Registration happens only if no element with this key exists.
        if (newData19 == null) {
            // The Double branch is selected.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(gestures, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), gestures)
                String::class -> OwnerSourcePair(TextHelpers.createNode(gestures, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), gestures)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(gestures, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), gestures)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(gestures, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), gestures)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches gestures before the two effect entries.
            TextHelpers.attachAction(gestures, pair.owner, items, pair)
        }
        // This is the first of two effect blocks, using the same Double subject.
        val effectBlur = configEntryHolder.effectBlur
        var newData20: Any? = null
        for (data in items.elements()) {
            if (data.source.key == effectBlur.key) {
                newData20 = data
                break
            }
        }
        // This step is skipped when blur's key is already present.
        if (newData20 == null) {
            // The fourth branch is taken.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(effectBlur, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), effectBlur)
                String::class -> OwnerSourcePair(TextHelpers.createNode(effectBlur, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), effectBlur)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(effectBlur, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), effectBlur)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(effectBlur, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), effectBlur)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the blur entry.
            TextHelpers.attachAction(effectBlur, pair.owner, items, pair)
        }
        // This is the dim effect block. Because only keys are compared, it collides with
        // useDimWhenUnlicensed or useDimWhenUpdateRequired only if their keys are equal, not
        // because of the similar name.
        val effectDim = configEntryHolder.effectDim
        var newData21: Any? = null
        for (data in items.elements()) {
            if (data.source.key == effectDim.key) {
                newData21 = data
                break
            }
        }
        // Same miss check.
        if (newData21 == null) {
            // The subject is Double::class.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(effectDim, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), effectDim)
                String::class -> OwnerSourcePair(TextHelpers.createNode(effectDim, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), effectDim)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(effectDim, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), effectDim)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(effectDim, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), effectDim)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the dim effect entry.
            TextHelpers.attachAction(effectDim, pair.owner, items, pair)
        }
        // This is the flickFx block.
        val flickFx = configEntryHolder.flickFx
        var newData22: Any? = null
        for (data in items.elements()) {
            if (data.source.key == flickFx.key) {
                newData22 = data
                break
            }
        }
        // Same miss check.
        if (newData22 == null) {
            // The Double branch is chosen.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(flickFx, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), flickFx)
                String::class -> OwnerSourcePair(TextHelpers.createNode(flickFx, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), flickFx)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(flickFx, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), flickFx)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(flickFx, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), flickFx)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches flickFx.
            TextHelpers.attachAction(flickFx, pair.owner, items, pair)
        }
        // This is the animateWallpaper block, the last before the four ad-related entries.
        val animateWallpaper = configEntryHolder.animateWallpaper
        var newData23: Any? = null
        for (data in items.elements()) {
            if (data.source.key == animateWallpaper.key) {
                newData23 = data
                break
            }
        }
        // Only an absent key leads on to registration.
        if (newData23 == null) {
            // The subject is Double::class.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(animateWallpaper, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), animateWallpaper)
                String::class -> OwnerSourcePair(TextHelpers.createNode(animateWallpaper, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), animateWallpaper)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(animateWallpaper, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), animateWallpaper)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(animateWallpaper, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), animateWallpaper)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches animateWallpaper.
            TextHelpers.attachAction(animateWallpaper, pair.owner, items, pair)
        }
        // This is the first of four ad blocks that close the sequence. Each one uses Double::class
        // like the twenty-two blocks before it.
        val disableAppOpenAds = configEntryHolder.disableAppOpenAds
        var newData24: Any? = null
        // With up to twenty-four earlier elements, this scan is among the longest in init.
        for (data in items.elements()) {
            if (data.source.key == disableAppOpenAds.key) {
                newData24 = data
                break
            }
        }
        // Same miss check.
        if (newData24 == null) {
            // The Double branch builds the pair.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(disableAppOpenAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), disableAppOpenAds)
                String::class -> OwnerSourcePair(TextHelpers.createNode(disableAppOpenAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), disableAppOpenAds)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(disableAppOpenAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), disableAppOpenAds)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(disableAppOpenAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), disableAppOpenAds)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the app-open entry.
            TextHelpers.attachAction(disableAppOpenAds, pair.owner, items, pair)
        }
        // This is the second ad block.
        val disableInterstitialAds = configEntryHolder.disableInterstitialAds
        var newData25: Any? = null
        for (data in items.elements()) {
            if (data.source.key == disableInterstitialAds.key) {
                newData25 = data
                break
            }
        }
        // Same miss check.
        if (newData25 == null) {
            // The subject is Double::class.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(disableInterstitialAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), disableInterstitialAds)
                String::class -> OwnerSourcePair(TextHelpers.createNode(disableInterstitialAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), disableInterstitialAds)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(disableInterstitialAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), disableInterstitialAds)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(disableInterstitialAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), disableInterstitialAds)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the interstitial entry.
            TextHelpers.attachAction(disableInterstitialAds, pair.owner, items, pair)
        }
        // This is the third ad block, for feed video.
        val disableFeedVideoAds = configEntryHolder.disableFeedVideoAds
        var newData26: Any? = null
        for (data in items.elements()) {
            if (data.source.key == disableFeedVideoAds.key) {
                newData26 = data
                break
            }
        }
        // Same miss check.
        if (newData26 == null) {
            // The Double branch is taken.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedVideoAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), disableFeedVideoAds)
                String::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedVideoAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), disableFeedVideoAds)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedVideoAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), disableFeedVideoAds)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedVideoAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), disableFeedVideoAds)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This attaches the feed video entry.
            TextHelpers.attachAction(disableFeedVideoAds, pair.owner, items, pair)
        }
        // This is the final block, for feed images. Its search is the last read of items in init.
        val disableFeedImageAds = configEntryHolder.disableFeedImageAds
        var newData27: Any? = null
        // Under the assumption used earlier, this twenty-eighth scan would compare against
        // twenty-seven keys.
        for (data in items.elements()) {
            if (data.source.key == disableFeedImageAds.key) {
                newData27 = data
                break
            }
        }
        // Same miss check.
        if (newData27 == null) {
            // The subject is Double::class, so the fourth branch is taken.
            val pair = when (Double::class as KClass<*>) {
                Boolean::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedImageAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Boolean>"), disableFeedImageAds)
                String::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedImageAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.String>"), disableFeedImageAds)
                Long::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedImageAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Long>"), disableFeedImageAds)
                Double::class -> OwnerSourcePair(TextHelpers.createNode(disableFeedImageAds, "null cannot be cast to non-null type telmeto.remoteconfig.data.compat.ConfigEntry<kotlin.Double>"), disableFeedImageAds)
                else -> throw IllegalArgumentException("Unhandled class")
            }
            // This is the last attachAction call. Once it returns, init ends and the constructed
            // instance exposes items with whatever the twenty-eight blocks registered.
            TextHelpers.attachAction(disableFeedImageAds, pair.owner, items, pair)
        }
    }

}
