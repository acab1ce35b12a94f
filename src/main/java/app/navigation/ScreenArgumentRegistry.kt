/*
 * Maps an integer kind to a value built on demand. Kinds 0 to 22 give kotlinx serializers for
 * screen-argument types, 23 and 24 give fixed plugin and filter collections, and 25 to 28 give
 * coroutine dispatchers. The class is a no-argument function, so a caller stores an instance with
 * a fixed kind and calls it to get the value. Kind 0 is the polymorphic serializer for the whole
 * ConfigUpdate hierarchy. It builds the same per-type serializers that the other kinds hand out
 * one at a time, so a serial name changed in one place must be changed in the other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import app.filter.ContentPlugin
import app.filter.PluginSet
import app.filter.ReleaseMode
import app.filter.RenderLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Lazily built serializers and default values, chosen by kind
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class ScreenArgumentRegistry(val kind: Int) : () -> Any? {
  /**
   * Nothing is cached here, because each call runs the when again. Kinds 0 to 24 and 28 therefore
   * build a new object every time. The result is typed Any?, so the caller must cast it to the
   * type it expects, and a wrong kind for that type fails only at the caller's cast.
   */
  override operator fun invoke(): Any? = run {
    when (kind) {
      // The subclass array and the serializer array are paired by position, so the n-th class is
      // written and read with the n-th serializer. SealedClassSerializer rejects arrays of
      // different lengths and subclasses whose serializers share a serial name. Adding a subtype
      // means adding both entries at the same position. On encode, the class of the value picks
      // the serializer; on decode, the serial name read from the input picks it. For example, the
      // name ending in ArtistIdScreenArgument selects ArtistIdScreenArgumentSerializer. The two
      // SettingsArgument classes do not clash because their names differ, one prefixed
      // telmeto.screen.ScreenArgument and the other screenargs.
      0 -> SealedClassSerializer(
          "telmeto.screen.ScreenArgument",
          ConfigUpdate::class,
          arrayOf(
              AccountScreenArgument::class,
              ArtistIdScreenArgument::class,
              ArtistsScreenArgument::class,
              BannerExportScreenArgument::class,
              CollectionActionScreenArgument::class,
              CollectionIdScreenArgument::class,
              ConnectionsScreenArgument::class,
              DataConsentScreenArgument::class,
              DebugSettingsScreenArgument::class,
              DesignIdScreenArgument::class,
              ErrorScreenArgument::class,
              ExploreScreenArgument::class,
              FirstRunScreenArgument::class,
              FolderScreenArgument::class,
              HomeOnboardingScreenArgument::class,
              HomeScreenArgument::class,
              IndexScreenArgument::class,
              ManageSubscriptionScreenArgument::class,
              OssLicensesScreenArgument::class,
              ArbitratedScreenArgument::class,
              InternalScreenArgument::class,
              PaywallRemoteArgument::class,
              ProfileScreenArgument::class,
              RemixIdScreenArgument::class,
              RewardAdInternalScreenArgument::class,
              SearchResultsScreenArgument::class,
              SearchScreenArgument::class,
              SettingsArgument::class,
              ShowcaseAdsScreenArgument::class,
              ShowcaseIosNativeFeedScreenArgument::class,
              ShowcaseTypefaceIosScreenArgument::class,
              ShowcaseTypefaceScreenArgument::class,
              SignUpScreenArgument::class,
              WallpaperShowcaseScreenArgument::class,
              WallpaperSingleActionScreenArgument::class,
              screenargs.SettingsArgument::class,
              ),
          arrayOf(
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.AccountScreenArgument",
                  AccountScreenArgument,
                  emptyArray(),
                  ),
              ArtistIdScreenArgumentSerializer,
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ArtistsScreenArgument",
                  ArtistsScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.BannerExportScreenArgument",
                  BannerExportScreenArgument,
                  emptyArray(),
                  ),
              CollectionActionScreenArgument.serializer(),
              CollectionIdScreenArgument.serializer(),
              ConnectionsScreenArgument.serializer(),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.DataConsentScreenArgument",
                  DataConsentScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.DebugSettingsScreenArgument",
                  DebugSettingsScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              DesignIdScreenArgument.serializer(),
              ErrorScreenArgument.serializer(),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ExploreScreenArgument",
                  ExploreScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.FirstRunScreenArgument",
                  FirstRunScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              FolderScreenArgument.serializer(),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.HomeOnboardingScreenArgument",
                  HomeOnboardingScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.HomeScreenArgument",
                  HomeScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.IndexScreenArgument",
                  IndexScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ManageSubscriptionScreenArgument",
                  ManageSubscriptionScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.OssLicensesScreenArgument",
                  OssLicensesScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              ArbitratedScreenArgument.Companion.serializer() as KSerializer<ArbitratedScreenArgument>,
              InternalScreenArgument.Companion.serializer() as KSerializer<InternalScreenArgument>,
              PaywallRemoteArgument.serializer(),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ProfileScreenArgument",
                  ProfileScreenArgument.INSTANCE,
                  emptyArray(),
                  ),
              RemixIdScreenArgument.serializer(),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.RewardAdInternalScreenArgument",
                  RewardAdInternalScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.SearchResultsScreenArgument",
                  SearchResultsScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.SearchScreenArgument",
                  SearchScreenArgument,
                  emptyArray(),
                  ),
              SettingsArgumentSerializer2,
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ShowcaseAdsScreenArgument",
                  ShowcaseAdsScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ShowcaseIosNativeFeedScreenArgument",
                  ShowcaseIosNativeFeedScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ShowcaseTypefaceIosScreenArgument",
                  ShowcaseTypefaceIosScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.ShowcaseTypefaceScreenArgument",
                  ShowcaseTypefaceScreenArgument,
                  emptyArray(),
                  ),
              ObjectSerializer(
                  "telmeto.screen.ScreenArgument.SignUpScreenArgument",
                  SignUpScreenArgument,
                  emptyArray(),
                  ),
              WallpaperShowcaseScreenArgument.serializer(),
              WallpaperSingleActionScreenArgument.serializer(),
              ObjectSerializer("screenargs.SettingsArgument", screenargs.SettingsArgument, emptyArray()),
              ),
          emptyArray(),
          )
      // Kinds 1 to 12 and 14 to 22 each wrap one object in an ObjectSerializer. It writes an empty
      // structure, and on decode it returns that same instance instead of constructing one. An
      // element found inside the structure makes decoding fail. Each serial name matches the entry
      // for the same object in kind 0.
      1 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.AccountScreenArgument",
          AccountScreenArgument,
          emptyArray(),
          )
      2 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ArtistsScreenArgument",
          ArtistsScreenArgument,
          emptyArray(),
          )
      3 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.BannerExportScreenArgument",
          BannerExportScreenArgument,
          emptyArray(),
          )
      4 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.DataConsentScreenArgument",
          DataConsentScreenArgument,
          emptyArray(),
          )
      5 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.DebugSettingsScreenArgument",
          DebugSettingsScreenArgument.INSTANCE,
          emptyArray(),
          )
      6 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ExploreScreenArgument",
          ExploreScreenArgument.INSTANCE,
          emptyArray(),
          )
      7 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.FirstRunScreenArgument",
          FirstRunScreenArgument.INSTANCE,
          emptyArray(),
          )
      8 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.HomeOnboardingScreenArgument",
          HomeOnboardingScreenArgument.INSTANCE,
          emptyArray(),
          )
      9 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.HomeScreenArgument",
          HomeScreenArgument.INSTANCE,
          emptyArray(),
          )
      10 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.IndexScreenArgument",
          IndexScreenArgument.INSTANCE,
          emptyArray(),
          )
      11 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ManageSubscriptionScreenArgument",
          ManageSubscriptionScreenArgument.INSTANCE,
          emptyArray(),
          )
      12 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.OssLicensesScreenArgument",
          OssLicensesScreenArgument.INSTANCE,
          emptyArray(),
          )
      // Kind 13 is a narrower polymorphic serializer over the three paywall argument types, with
      // ScreenArgument as its base class. The same three class and serializer pairs also appear
      // flattened into kind 0, so a paywall value carries the same serial name under either
      // serializer.
      13 -> SealedClassSerializer(
          "telmeto.screen.ScreenArgument.PaywallScreenArgument",
          ScreenArgument::class,
          arrayOf(
              ArbitratedScreenArgument::class,
              InternalScreenArgument::class,
              PaywallRemoteArgument::class,
              ),
          arrayOf(
              ArbitratedScreenArgument.Companion.serializer() as KSerializer<ArbitratedScreenArgument>,
              InternalScreenArgument.Companion.serializer() as KSerializer<InternalScreenArgument>,
              PaywallRemoteArgument.serializer(),
              ),
          emptyArray(),
          )
      14 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ProfileScreenArgument",
          ProfileScreenArgument.INSTANCE,
          emptyArray(),
          )
      15 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.RewardAdInternalScreenArgument",
          RewardAdInternalScreenArgument,
          emptyArray(),
          )
      16 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.SearchResultsScreenArgument",
          SearchResultsScreenArgument,
          emptyArray(),
          )
      17 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.SearchScreenArgument",
          SearchScreenArgument,
          emptyArray(),
          )
      18 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ShowcaseAdsScreenArgument",
          ShowcaseAdsScreenArgument,
          emptyArray(),
          )
      19 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ShowcaseIosNativeFeedScreenArgument",
          ShowcaseIosNativeFeedScreenArgument,
          emptyArray(),
          )
      20 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ShowcaseTypefaceIosScreenArgument",
          ShowcaseTypefaceIosScreenArgument,
          emptyArray(),
          )
      21 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.ShowcaseTypefaceScreenArgument",
          ShowcaseTypefaceScreenArgument,
          emptyArray(),
          )
      22 -> ObjectSerializer(
          "telmeto.screen.ScreenArgument.SignUpScreenArgument",
          SignUpScreenArgument,
          emptyArray(),
          )
      // Kind 23 returns a new PluginSet on each call, built from a two-entry list.
      23 -> (PluginSet(listOf(
          ContentPlugin.FilterFactory,
          RenderLibrary.InProcess.Local.Provider,
          )))
      // Kind 24 returns a new seven-element list of ReleaseMode filter entries in the order shown,
      // starting with UpdateScreenFilter and ending with UpdateTypeScreenFilter.
      24 -> (listOf(
          ReleaseMode.UpdateScreenFilter,
          ReleaseMode.UpdateTitleScreenFilter,
          ReleaseMode.UpdateLanguageScreenFilter,
          ReleaseMode.UpdateSortScreenFilter,
          ReleaseMode.UpdateColorScreenFilter,
          ReleaseMode.UpdateTagsScreenFilter,
          ReleaseMode.UpdateTypeScreenFilter,
          ))
      // Kinds 25 to 27 return the shared dispatcher objects. Main.immediate runs a dispatched
      // block in place, rather than posting it, when the caller is already on the main thread. Any
      // kind not listed, whether negative or above 28, falls back to Dispatchers.Main.
      25 -> (Dispatchers.Main)
      26 -> (Dispatchers.Main.immediate)
      27 -> (Dispatchers.IO)
      // limitedParallelism(6) returns a view of the IO pool that runs at most six tasks at once.
      // Each call makes a new view with its own limit, so the limit is shared only among users of
      // the same returned instance.
      28 -> (Dispatchers.IO.limitedParallelism(6))
      else -> (Dispatchers.Main)
      }
  }
}
