/*
 * Defines a fixed set of named StringValue constants for other code to refer to by field. Each
 * constant wraps text equal to its own field name with the first letter upper-cased. All fields
 * are public, static and final, so they are created once when the class loads and cannot be
 * reassigned. The static getters return those same instances and add no logic. Only some constants
 * have a getter; the rest are read directly through their fields.
 */
package app.keys2;

import bk.values.StringValue;

public abstract class Qualifiers {
    /**
     * Every string here matches its field name with the first letter upper-cased, as in
     * accessibilityServiceName and "AccessibilityServiceName". Renaming a field without its
     * string, or the reverse, breaks that one-to-one pattern.
     */
    public static final StringValue accessibilityServiceName = new StringValue("AccessibilityServiceName");
    public static final StringValue adMobTestDeviceIds = new StringValue("AdMobTestDeviceIds");
    public static final StringValue applicationId = new StringValue("ApplicationId");
    public static final StringValue sparkle = new StringValue("Sparkle");
    public static final StringValue cacheFileMediaMap = new StringValue("CacheFileMediaMap");
    /**
     * These three scope constants differ only by suffix; each is a separate instance with its own
     * text. All three have getters below.
     */
    public static final StringValue coroutineScopeIo = new StringValue("CoroutineScopeIo");
    public static final StringValue coroutineScopeMain = new StringValue("CoroutineScopeMain");
    public static final StringValue coroutineScopeMainImmediate = new StringValue("CoroutineScopeMainImmediate");
    /**
     * crashTrackingArbitrated and crashTrackingRemote have getters, while the lazy crash tracking
     * pair further down is a separate set of constants with different text.
     */
    public static final StringValue crashTrackingArbitrated = new StringValue("CrashTrackingArbitrated");
    public static final StringValue crashTrackingRemote = new StringValue("CrashTrackingRemote");
    public static final StringValue deviceSharedPrefs = new StringValue("DeviceSharedPrefs");
    public static final StringValue deviceSettings = new StringValue("DeviceSettings");
    /**
     * From here the Lazy-prefixed constants mostly come in families that share a stem and differ
     * by a suffix such as NoOp, Default, AltProcess or MainProcess. Where a stem-only entry
     * exists, such as lazyAppState next to its two process variants, it is its own constant with
     * its own text, not an alias of either variant.
     */
    public static final StringValue lazyAdSourceInitializer = new StringValue("LazyAdSourceInitializer");
    public static final StringValue lazyAdSourceInitializerAdMob = new StringValue("LazyAdSourceInitializerAdMob");
    public static final StringValue lazyAdSourceInitializerNoOp = new StringValue("LazyAdSourceInitializerNoOp");
    public static final StringValue lazyAnalyticsServiceNoOp = new StringValue("LazyAnalyticsServiceNoOp");
    /**
     * lazyAppState and both of its process variants have getters, so any of the three can be
     * reached either way.
     */
    public static final StringValue lazyAppState = new StringValue("LazyAppState");
    public static final StringValue lazyAppStateAltProcess = new StringValue("LazyAppStateAltProcess");
    public static final StringValue lazyAppStateMainProcess = new StringValue("LazyAppStateMainProcess");
    public static final StringValue lazyAppViewModel = new StringValue("LazyAppViewModel");
    public static final StringValue lazyAppViewModelFactory = new StringValue("LazyAppViewModelFactory");
    public static final StringValue lazyAppVisibilityDefaultProcess = new StringValue("LazyAppVisibilityDefaultProcess");
    public static final StringValue lazyAppVisibilityWallpaperProcess = new StringValue("LazyAppVisibilityWallpaperProcess");
    public static final StringValue lazyContentRepository = new StringValue("LazyContentRepository");
    public static final StringValue lazyCrashTrackingLocal = new StringValue("LazyCrashTrackingLocal");
    public static final StringValue lazyCrashTrackingRemote = new StringValue("LazyCrashTrackingRemote");
    public static final StringValue lazyDevicePreferenceStorage = new StringValue("LazyDevicePreferenceStorage");
    public static final StringValue lazyDeviceStateSystem = new StringValue("LazyDeviceStateSystem");
    public static final StringValue lazyFirebaseAnalyticsService = new StringValue("LazyFirebaseAnalyticsService");
    /**
     * The gesture, license cache, process bridge and user preferences families each pair an
     * AltProcess constant with a MainProcess one. Both members of each pair have getters.
     */
    public static final StringValue lazyGesturePreferencesAltProcess = new StringValue("LazyGesturePreferencesAltProcess");
    public static final StringValue lazyGesturePreferencesMainProcess = new StringValue("LazyGesturePreferencesMainProcess");
    public static final StringValue lazyGlobalFullScreenAdShowCallbacks = new StringValue("LazyGlobalFullScreenAdShowCallbacks");
    public static final StringValue lazyGlobalFullScreenAdShowCallbacksDefault = new StringValue("LazyGlobalFullScreenAdShowCallbacksDefault");
    public static final StringValue lazyGlobalFullScreenAdShowCallbacksNoOp = new StringValue("LazyGlobalFullScreenAdShowCallbacksNoOp");
    public static final StringValue lazyInlineAdConfigFactory = new StringValue("LazyInlineAdConfigFactory");
    public static final StringValue lazyInstantAppManagerNoOp = new StringValue("LazyInstantAppManagerNoOp");
    public static final StringValue lazyInstantAppManagerSystem = new StringValue("LazyInstantAppManagerSystem");
    public static final StringValue lazyLicenseCacheAltProcess = new StringValue("LazyLicenseCacheAltProcess");
    public static final StringValue lazyLicenseCacheMainProcess = new StringValue("LazyLicenseCacheMainProcess");
    /**
     * The license check controller pair uses Default and NoOp suffixes. Neither has a getter, so
     * callers use the fields.
     */
    public static final StringValue lazyLicenseCheckControllerDefault = new StringValue("LazyLicenseCheckControllerDefault");
    public static final StringValue lazyLicenseCheckControllerNoOp = new StringValue("LazyLicenseCheckControllerNoOp");
    public static final StringValue lazyLicenseRepository = new StringValue("LazyLicenseRepository");
    public static final StringValue lazyLicenseState = new StringValue("LazyLicenseState");
    public static final StringValue lazyLicenseStateRepository = new StringValue("LazyLicenseStateRepository");
    public static final StringValue lazyPreferenceStorage = new StringValue("LazyPreferenceStorage");
    /**
     * purchasableRepository sits among the Lazy entries but carries no Lazy prefix, and it has no
     * getter.
     */
    public static final StringValue purchasableRepository = new StringValue("PurchasableRepository");
    public static final StringValue lazyProcess = new StringValue("LazyProcess");
    public static final StringValue lazyProcessBridgeAltProcess = new StringValue("LazyProcessBridgeAltProcess");
    public static final StringValue lazyProcessBridgeMainProcess = new StringValue("LazyProcessBridgeMainProcess");
    public static final StringValue lazyRewardAdHandleManager = new StringValue("LazyRewardAdHandleManager");
    public static final StringValue lazyTimeRepository = new StringValue("LazyTimeRepository");
    public static final StringValue lazyUserPreferences = new StringValue("LazyUserPreferences");
    public static final StringValue lazyUserPreferencesAltProcess = new StringValue("LazyUserPreferencesAltProcess");
    public static final StringValue lazyUserPreferencesMainProcess = new StringValue("LazyUserPreferencesMainProcess");
    public static final StringValue lazyViewModelFactory = new StringValue("LazyViewModelFactory");
    public static final StringValue lazyWallpaperSaverManager = new StringValue("LazyWallpaperSaverManager");
    /**
     * The remaining constants have no Lazy prefix. Of them, only the license settings, bus, remote
     * content, translation and user settings entries have getters.
     */
    public static final StringValue licenseBackupSettingsFilename = new StringValue("LicenseBackupSettingsFilename");
    public static final StringValue licenseSettings = new StringValue("LicenseSettings");
    public static final StringValue licenseSharedPrefs = new StringValue("LicenseSharedPrefs");
    public static final StringValue mainAppIntent = new StringValue("MainAppIntent");
    public static final StringValue mainThreadHandler = new StringValue("MainThreadHandler");
    /**
     * toAltProcessBus and toMainProcessBus form a direction pair, each with its own text and its
     * own getter.
     */
    public static final StringValue toAltProcessBus = new StringValue("ToAltProcessBus");
    public static final StringValue toMainProcessBus = new StringValue("ToMainProcessBus");
    public static final StringValue remoteServerContent = new StringValue("RemoteServerContent");
    public static final StringValue translationRepositoryEnglish = new StringValue("TranslationRepositoryEnglish");
    public static final StringValue userSettings = new StringValue("UserSettings");
    public static final StringValue userSharedPrefs = new StringValue("UserSharedPrefs");

    /**
     * Each getter returns its field unchanged, so every call yields the same instance, and an
     * identity comparison against the field holds.
     */
    public static StringValue getRemoteServerContent() {
        return remoteServerContent;
    }

    public static StringValue getToAltProcessBus() {
        return toAltProcessBus;
    }

    public static StringValue getToMainProcessBus() {
        return toMainProcessBus;
    }

    public static StringValue getTranslationRepositoryEnglish() {
        return translationRepositoryEnglish;
    }

    public static StringValue getUserSettings() {
        return userSettings;
    }

    /**
     * The getters are not in field order; the set that has getters is fixed by which methods
     * exist, not by position in the field list.
     */
    public static StringValue getCoroutineScopeIo() {
        return coroutineScopeIo;
    }

    public static StringValue getCoroutineScopeMain() {
        return coroutineScopeMain;
    }

    public static StringValue getCoroutineScopeMainImmediate() {
        return coroutineScopeMainImmediate;
    }

    public static StringValue getCrashTrackingArbitrated() {
        return crashTrackingArbitrated;
    }

    public static StringValue getCrashTrackingRemote() {
        return crashTrackingRemote;
    }

    public static StringValue getDeviceSettings() {
        return deviceSettings;
    }

    public static StringValue getLazyAppState() {
        return lazyAppState;
    }

    public static StringValue getLazyAppStateAltProcess() {
        return lazyAppStateAltProcess;
    }

    public static StringValue getLazyAppStateMainProcess() {
        return lazyAppStateMainProcess;
    }

    public static StringValue getLazyAppVisibilityDefaultProcess() {
        return lazyAppVisibilityDefaultProcess;
    }

    public static StringValue getLazyAppVisibilityWallpaperProcess() {
        return lazyAppVisibilityWallpaperProcess;
    }

    public static StringValue getLazyCrashTrackingLocal() {
        return lazyCrashTrackingLocal;
    }

    public static StringValue getLazyCrashTrackingRemote() {
        return lazyCrashTrackingRemote;
    }

    public static StringValue getLazyGesturePreferencesAltProcess() {
        return lazyGesturePreferencesAltProcess;
    }

    public static StringValue getLazyGesturePreferencesMainProcess() {
        return lazyGesturePreferencesMainProcess;
    }

    /**
     * Only the NoOp member of the instant app manager pair has a getter;
     * lazyInstantAppManagerSystem is read through its field.
     */
    public static StringValue getLazyInstantAppManagerNoOp() {
        return lazyInstantAppManagerNoOp;
    }

    public static StringValue getLazyLicenseCacheAltProcess() {
        return lazyLicenseCacheAltProcess;
    }

    public static StringValue getLazyLicenseCacheMainProcess() {
        return lazyLicenseCacheMainProcess;
    }

    /**
     * lazyPreferenceStorage has a getter, but lazyDevicePreferenceStorage does not.
     */
    public static StringValue getLazyPreferenceStorage() {
        return lazyPreferenceStorage;
    }

    public static StringValue getLazyProcess() {
        return lazyProcess;
    }

    public static StringValue getLazyProcessBridgeAltProcess() {
        return lazyProcessBridgeAltProcess;
    }

    public static StringValue getLazyProcessBridgeMainProcess() {
        return lazyProcessBridgeMainProcess;
    }

    public static StringValue getLazyUserPreferences() {
        return lazyUserPreferences;
    }

    public static StringValue getLazyUserPreferencesAltProcess() {
        return lazyUserPreferencesAltProcess;
    }

    public static StringValue getLazyUserPreferencesMainProcess() {
        return lazyUserPreferencesMainProcess;
    }

    /**
     * licenseSettings is the only license-related constant with a getter here.
     */
    public static StringValue getLicenseSettings() {
        return licenseSettings;
    }
}
