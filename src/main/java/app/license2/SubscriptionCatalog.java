/*
 * Defines three fixed subscription SKUs, with ids ending in monthly.tier1, annual.tier1 and
 * monthly.adfree. Each SKU is exposed as a SettingFlow produced by FlagHolder.wrap. The
 * constructor also keeps the given ArtistRepository.
 */
package app.license2;

import app.flow8.ArtistRepository;
import app.serialization.BillingSkuSpec;
import app.serialization.BillingProductId;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

public final class SubscriptionCatalog implements AccountRepository {
    public final ArtistRepository billing;
    public final SettingFlow monthlyTier1;
    public final SettingFlow annualTier1;
    public final SettingFlow monthlyAdFree;

    public SubscriptionCatalog(ArtistRepository artistRepository) {
        this.billing = artistRepository;
        // Each product id is built from three strings. The two tier1 entries share the same second
        // string, while the ad-free entry has its own.
        BillingProductId artistUserId = BillingProductId.Companion.create("art.panels.sub.monthly.tier1", "Panels+", "panels-sub-monthly-tier1-base");
        this.monthlyTier1 = FlagHolder.wrap(new BillingSkuSpec(artistUserId));
        BillingProductId artistUserId2 = BillingProductId.Companion.create("art.panels.sub.annual.tier1", "Panels+", "panels-sub-annual-tier1-base");
        this.annualTier1 = FlagHolder.wrap(new BillingSkuSpec(artistUserId2));
        BillingProductId artistUserId3 = BillingProductId.Companion.create("art.panels.sub.monthly.adfree", "Panels Ad Free", "panels-sub-monthly-adfree-base");
        this.monthlyAdFree = FlagHolder.wrap(new BillingSkuSpec(artistUserId3));
    }
}
