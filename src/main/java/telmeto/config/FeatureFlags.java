/*
 * Builds one config entry for each tunable value, each pairing a key with a default, all in the
 * constructor. Two construction forms appear. One takes a string key with a Boolean or Double
 * default and a trailing false. The other takes a ConfigKey constant with a Double default. Some
 * defaults come from shared local variables, so several entries start from the very same Double
 * object.
 */
package telmeto.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import v4.ConfigKey;

public final class FeatureFlags {
    public final ConfigEntry allowGesturesWhenUnlicensed;
    public final ConfigEntry amber;
    public final ConfigEntry animateWallpaper;
    public final ConfigEntry autoSwitchWallpaperDarkTheme;
    public final ConfigEntry autoSwitchWallpaperSchedule;
    public final ConfigEntry depletionPerDay;
    public final ConfigEntry disableAppOpenAds;
    public final ConfigEntry disableFeedImageAds;
    public final ConfigEntry disableFeedVideoAds;
    public final ConfigEntry disableInterstitialAds;
    public final ConfigEntry effectBlur;
    public final ConfigEntry effectDim;
    public final ConfigEntry flickFx;
    public final ConfigEntry forceBlockAllAppUsage;
    public final ConfigEntry gestures;
    public final ConfigEntry initialLevel;
    public final ConfigEntry maxSurplusLevel;
    public final ConfigEntry resetToDefaultLevelAfterDays;
    public final ConfigEntry rewardAdLevelIncrease;
    public final ConfigEntry rewardAdLevelIncreaseSurplus;
    public final ConfigEntry singleTapSpin;
    public final ConfigEntry useDimWhenUnlicensed;
    public final ConfigEntry useDimWhenUpdateRequired;
    public final ConfigEntry wallpaperTierBase;
    public final ConfigEntry wallpaperTierBronze;
    public final ConfigEntry wallpaperTierDiamond;
    public final ConfigEntry wallpaperTierGold;
    public final ConfigEntry wallpaperTierSilver;

    public FeatureFlags(FirebaseRemoteConfig remoteConfig) {
        // Boolean defaults: only the two dim entries start true, while this entry, the gesture
        // allowance and amber start false.
        this.forceBlockAllAppUsage = new ConfigEntry(Boolean.FALSE, "zzz_force_block_all_app_usage", false);
        this.useDimWhenUnlicensed = new ConfigEntry(Boolean.TRUE, "use_dim_when_unlicensed", false);
        this.useDimWhenUpdateRequired = new ConfigEntry(Boolean.TRUE, "use_dim_when_update_required", false);
        this.allowGesturesWhenUnlicensed = new ConfigEntry(Boolean.FALSE, "allow_gestures_when_unlicensed", false);
        // Numeric entries keep Double defaults even for whole values such as 120.0, so readers get
        // one numeric type for all of them.
        this.initialLevel = new ConfigEntry(Double.valueOf(120.0d), "fm_initial_level", false);
        // Kept in a variable because effectDim reuses it. 28.57142857142857 equals 200/7, and
        // changing it here moves both defaults.
        Double depletionValue = Double.valueOf(28.57142857142857d);
        this.depletionPerDay = new ConfigEntry(depletionValue, "fm_depletion_per_day", false);
        // These defaults are full-precision decimals of fractions: 71.42857142857143 is 500/7 and
        // 51.19047619047619 is 1075/21.
        this.rewardAdLevelIncrease = new ConfigEntry(Double.valueOf(71.42857142857143d), "fm_reward_ad_level_increase", false);
        this.rewardAdLevelIncreaseSurplus = new ConfigEntry(Double.valueOf(51.19047619047619d), "fm_reward_ad_level_increase_surplus", false);
        this.maxSurplusLevel = new ConfigEntry(Double.valueOf(400.0d), "fm_max_surplus_level", false);
        this.resetToDefaultLevelAfterDays = new ConfigEntry(Double.valueOf(1.0d), "fm_reset_to_default_level_after_days", false);
        this.amber = new ConfigEntry(Boolean.FALSE, "fm_amber", false);
        // Tier defaults descend from diamond at 200 through gold 1200/7, silver 900/7 and bronze
        // 600/7 down to base at 0.
        this.wallpaperTierDiamond = new ConfigEntry(ConfigKey.WallpaperTierDiamond, Double.valueOf(200.0d));
        this.wallpaperTierGold = new ConfigEntry(ConfigKey.WallpaperTierGold, Double.valueOf(171.42857142857142d));
        this.wallpaperTierSilver = new ConfigEntry(ConfigKey.WallpaperTierSilver, Double.valueOf(128.57142857142858d));
        this.wallpaperTierBronze = new ConfigEntry(ConfigKey.WallpaperTierBronze, Double.valueOf(85.71428571428571d));
        this.wallpaperTierBase = new ConfigEntry(ConfigKey.WallpaperTierBase, Double.valueOf(0.0d));
        // The two auto-switch defaults are 1000/7 and 800/7, so they sit between the silver and
        // gold tiers and between the bronze and silver tiers.
        this.autoSwitchWallpaperSchedule = new ConfigEntry(ConfigKey.AutoSwitchWallpaperSchedule, Double.valueOf(142.85714285714286d));
        this.autoSwitchWallpaperDarkTheme = new ConfigEntry(ConfigKey.AutoSwitchWallpaperDarkTheme, Double.valueOf(114.28571428571428d));
        // One -1.0 object is the default for seven entries below, so all seven start from the same
        // value.
        Double disabledValue = Double.valueOf(-1.0d);
        this.singleTapSpin = new ConfigEntry(ConfigKey.SingleTapSpin, disabledValue);
        this.gestures = new ConfigEntry(ConfigKey.Gestures, Double.valueOf(57.14285714285714d));
        this.effectBlur = new ConfigEntry(ConfigKey.EffectBlur, disabledValue);
        // effectDim takes the same default as fm_depletion_per_day through the shared variable.
        this.effectDim = new ConfigEntry(ConfigKey.EffectDim, depletionValue);
        this.flickFx = new ConfigEntry(ConfigKey.FlickFX, disabledValue);
        this.animateWallpaper = new ConfigEntry(ConfigKey.AnimateWallpaper, Double.valueOf(14.285714285714285d));
        this.disableAppOpenAds = new ConfigEntry(ConfigKey.DisableAppOpenAds, disabledValue);
        this.disableInterstitialAds = new ConfigEntry(ConfigKey.DisableInterstitialAds, disabledValue);
        this.disableFeedVideoAds = new ConfigEntry(ConfigKey.DisableFeedVideoAds, disabledValue);
        this.disableFeedImageAds = new ConfigEntry(ConfigKey.DisableFeedImageAds, disabledValue);
    }
}
