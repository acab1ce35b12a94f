package v4

/**
 * Remote-config keys of the fuel-meter costs and thresholds that FeatureFlags reads by feature;
 * each key is the "fm_" prefix its neighbours use (fm_initial_level, fm_amber) and the name in
 * snake case.
 */
enum class ConfigKey(override val key: String) : Feature {
    WallpaperTierDiamond("fm_wallpaper_tier_diamond"),
    WallpaperTierGold("fm_wallpaper_tier_gold"),
    WallpaperTierSilver("fm_wallpaper_tier_silver"),
    WallpaperTierBronze("fm_wallpaper_tier_bronze"),
    WallpaperTierBase("fm_wallpaper_tier_base"),
    AutoSwitchWallpaperSchedule("fm_auto_switch_wallpaper_schedule"),
    AutoSwitchWallpaperDarkTheme("fm_auto_switch_wallpaper_dark_theme"),
    SingleTapSpin("fm_single_tap_spin"),
    Gestures("fm_gestures"),
    EffectBlur("fm_effect_blur"),
    EffectDim("fm_effect_dim"),
    FlickFX("fm_flick_fx"),
    AnimateWallpaper("fm_animate_wallpaper"),
    DisableAppOpenAds("fm_disable_app_open_ads"),
    DisableInterstitialAds("fm_disable_interstitial_ads"),
    DisableFeedVideoAds("fm_disable_feed_video_ads"),
    DisableFeedImageAds("fm_disable_feed_image_ads"),
}
