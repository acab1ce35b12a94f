package app.reward;

import app.uispec.ViewSpec;

/**
 * Immutable layout values for the reward ad view; two specs with equal fields compare and hash
 * equal.
 */
public final class RewardAdViewSpec implements ViewSpec {
    public final long unlockContainerSize;
    public final long upgradeContainerSize;
    public final float unlockWallpaperContentPadding;
    public final float spaceAboveUpgradeToUnlock;
    public final float spaceBetweenUpgradeContent;
    public final float paddingBottom;

    /**
     * The two sizes are packed longs; the four floats are spacing values, given in the same order
     * as the fields.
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
        RewardAdViewSpec rewardAdViewSpec = (RewardAdViewSpec) obj;
        // The packed sizes compare as plain longs, and the four floats go through i9.e_2.a.
        return this.unlockContainerSize == rewardAdViewSpec.unlockContainerSize && this.upgradeContainerSize == rewardAdViewSpec.upgradeContainerSize && i9.e_2.a(this.unlockWallpaperContentPadding, rewardAdViewSpec.unlockWallpaperContentPadding) && i9.e_2.a(this.spaceAboveUpgradeToUnlock, rewardAdViewSpec.spaceAboveUpgradeToUnlock) && i9.e_2.a(this.spaceBetweenUpgradeContent, rewardAdViewSpec.spaceBetweenUpgradeContent) && i9.e_2.a(this.paddingBottom, rewardAdViewSpec.paddingBottom);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, folded with 31 in field order, so equal specs always
        // hash equal.
        return (((((((((Long.hashCode(this.unlockContainerSize) * 31) + Long.hashCode(this.upgradeContainerSize)) * 31) + Float.hashCode(this.unlockWallpaperContentPadding)) * 31) + Float.hashCode(this.spaceAboveUpgradeToUnlock)) * 31) + Float.hashCode(this.spaceBetweenUpgradeContent)) * 31) + Float.hashCode(this.paddingBottom);
    }

    @Override
    public String toString() {
        // Packed sizes are turned into text by i9.g_2.c, not printed as raw longs.
        String c = i9.g_2.c(this.unlockContainerSize);
        String c2 = i9.g_2.c(this.upgradeContainerSize);
        return "ErrorRewardAdViewSpec(unlockContainerSize=" + c + ", upgradeContainerSize=" + c2 + ", unlockWallpaperContentPadding=" + i9.e_2.e(this.unlockWallpaperContentPadding) + ", spaceAboveUpgradeToUnlock=" + i9.e_2.e(this.spaceAboveUpgradeToUnlock) + ", spaceBetweenUpgradeContent=" + i9.e_2.e(this.spaceBetweenUpgradeContent) + ", paddingBottom=" + i9.e_2.e(this.paddingBottom) + ")";
    }
}
