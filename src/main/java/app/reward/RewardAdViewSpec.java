/*
 * Immutable layout values for the reward-ad view: two sizes packed into longs and four float
 * spacings. equals and hashCode cover all six fields, so equal specs hash alike. toString renders
 * each value in dp form, or as Unspecified for the marked cases.
 */
package app.reward;

import app.feed.render.ViewSpec;

public final class RewardAdViewSpec implements ViewSpec {
    /**
     * Width sits in the high 32 bits and height in the low 32 bits as float bits, which is how
     * toString unpacks them.
     */
    public final long unlockContainerSize;
    public final long upgradeContainerSize;
    public final float unlockWallpaperContentPadding;
    public final float spaceAboveUpgradeToUnlock;
    public final float spaceBetweenUpgradeContent;
    public final float paddingBottom;

    /**
     * Arguments map in field order: j and j2 are the two packed sizes, and f through f4 are the
     * four spacings.
     */
    public RewardAdViewSpec(long j, long j2, float f, float f2, float f3, float f4) {
        this.unlockContainerSize = j;
        this.upgradeContainerSize = j2;
        this.unlockWallpaperContentPadding = f;
        this.spaceAboveUpgradeToUnlock = f2;
        this.spaceBetweenUpgradeContent = f3;
        this.paddingBottom = f4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardAdViewSpec)) {
            return false;
        }
        // Float.compare treats two NaN values as equal, unlike ==, and tells 0.0f apart from
        // -0.0f.
        RewardAdViewSpec rewardAdViewSpec = (RewardAdViewSpec) obj;
        // The packed sizes compare as plain longs, and the four floats as Dp values (Float.compare).
        return this.unlockContainerSize == rewardAdViewSpec.unlockContainerSize && this.upgradeContainerSize == rewardAdViewSpec.upgradeContainerSize && Float.compare(this.unlockWallpaperContentPadding, rewardAdViewSpec.unlockWallpaperContentPadding) == 0 && Float.compare(this.spaceAboveUpgradeToUnlock, rewardAdViewSpec.spaceAboveUpgradeToUnlock) == 0 && Float.compare(this.spaceBetweenUpgradeContent, rewardAdViewSpec.spaceBetweenUpgradeContent) == 0 && Float.compare(this.paddingBottom, rewardAdViewSpec.paddingBottom) == 0;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier fold over the six fields in declaration order; Float.hashCode
        // agrees with Float.compare equality. Example: all-zero fields hash to 0.
        return (((((((((Long.hashCode(this.unlockContainerSize) * 31) + Long.hashCode(this.upgradeContainerSize)) * 31) + Float.hashCode(this.unlockWallpaperContentPadding)) * 31) + Float.hashCode(this.spaceAboveUpgradeToUnlock)) * 31) + Float.hashCode(this.spaceBetweenUpgradeContent)) * 31) + Float.hashCode(this.paddingBottom);
    }

    @Override
    public String toString() {
        // Packed sizes are printed as DpSize text ("w.dp x h.dp"), not as raw longs.
        String c = (this.unlockContainerSize != 0x7FC000007FC00000L ? Float.intBitsToFloat((int) (this.unlockContainerSize >> 32)) + ".dp x " + Float.intBitsToFloat((int) this.unlockContainerSize) + ".dp" : "DpSize.Unspecified");
        // Example: a size packing 100f high and 48f low prints "100.0.dp x 48.0.dp", and the value
        // 0x7FC000007FC00000L prints DpSize.Unspecified.
        String c2 = (this.upgradeContainerSize != 0x7FC000007FC00000L ? Float.intBitsToFloat((int) (this.upgradeContainerSize >> 32)) + ".dp x " + Float.intBitsToFloat((int) this.upgradeContainerSize) + ".dp" : "DpSize.Unspecified");
        // Each float spacing prints Dp.Unspecified when it is NaN; otherwise it prints its value
        // plus ".dp", so 16f gives "16.0.dp".
        return "ErrorRewardAdViewSpec(unlockContainerSize=" + c + ", upgradeContainerSize=" + c2 + ", unlockWallpaperContentPadding=" + (Float.isNaN(this.unlockWallpaperContentPadding) ? "Dp.Unspecified" : this.unlockWallpaperContentPadding + ".dp") + ", spaceAboveUpgradeToUnlock=" + (Float.isNaN(this.spaceAboveUpgradeToUnlock) ? "Dp.Unspecified" : this.spaceAboveUpgradeToUnlock + ".dp") + ", spaceBetweenUpgradeContent=" + (Float.isNaN(this.spaceBetweenUpgradeContent) ? "Dp.Unspecified" : this.spaceBetweenUpgradeContent + ".dp") + ", paddingBottom=" + (Float.isNaN(this.paddingBottom) ? "Dp.Unspecified" : this.paddingBottom + ".dp") + ")";
    }

    /** The header's size (the unlock part, above the upgrade body), a packed DpSize. */
    public final long getHeaderSize() {
        return this.unlockContainerSize;
    }

    /** The body's size (the upgrade part), a packed DpSize. */
    public final long getBodySize() {
        return this.upgradeContainerSize;
    }
}
