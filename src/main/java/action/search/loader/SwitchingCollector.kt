/*
 * Applies one of a fixed set of small conversions to each value of a flow and forwards the result
 * to another collector. Each instance is locked to one conversion by its integer selector, and
 * every incoming value goes through the same branch, in the same coroutine, before
 * `downstream.emit` is called. The collector keeps no state between values, so each emission is
 * handled on its own. A value of the wrong type makes the branch's cast throw
 * `ClassCastException`. Filtering branches return without emitting, so the downstream collector
 * sees fewer values than arrive.
 */
package action.search.loader

import app.resource.ResourceRef
import app.feature.tabs.BillingPurchases
import deeplinks.toNavigationTarget
import app.content.id.ArtistId
import app.content.id.ContentCategorySpec
import app.content.id.FolderId
import app.content.id.RemixId
import app.model.ArtistItem
import app.model.Link
import app.model.Node2
import app.model.SearchArtistMetadata
import app.model.SearchFolderMetadata
import app.model.ThemeColor
import app.model.Tree
import app.model.Themes.allThemes
import navigation.NavigationTarget
import pager.UpdateLastPagerStateEvent
import app.permission.PermissionStatus
import app.rewardad.RewardAdInternalCurrent
import androidx.navigation.NavBackStackEntry
import app.flow8.SignUpContentResult
import theme.ThemeColors

/**
 * Collector that converts each value as chosen by [selector] and passes the result to [downstream].
 * Some selectors pass only non-blank strings, non-empty maps or `true` values.
 *
 * @param downstream the collector that receives the converted values
 * @param selector which conversion to apply
 */
public class SwitchingCollector(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val selector: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
  /**
   * Used only by selector 28. It maps true to `darkDimScheme` and false to `lightScheme`, while
   * the else branch pairs `darkScheme` with `lightDimScheme`, so the two selectors are not
   * interchangeable.
   */
  private suspend fun emitFlag(flag: Boolean) {
    val result = if (flag) ThemeColors.darkDimScheme else ThemeColors.lightScheme
    downstream.emit(result)
  }

  /**
   * Generic casts such as `List<ThemeColor>` cannot check element types at runtime because of
   * erasure. A wrong element type therefore fails later, at the point where an element is used,
   * not at the cast.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    // Any selector outside 0 to 28, including negative values, falls to the else branch, which
    // expects a Boolean.
    when (selector) {
      0 -> {
        val input = value as UpdateLastPagerStateEvent
        val result = input.state
        downstream.emit(result)
      }

      // A null reference is forwarded as null rather than dropped.
      1 -> {
        val input = value as ResourceRef?
        val resource = if (input != null) input.resource else null
        val result = resource
        downstream.emit(result)
      }

      2 -> {
        val input = value as List<ThemeColor>
        // Every known theme, paired with whether it is in the incoming selection
        with(ThemeColor.Companion) {
          // The output follows the order and length of `allThemes`, not of the input. Themes in
          // the input that are missing from `allThemes` are lost. For example, with allThemes [A,
          // B, C] and input [B], the result is [(A,false), (B,true), (C,false)].
          val marked = (allThemes.value as List<ThemeColor>).map {
            Pair(first = it, second = input.contains(it))
          }
          val result = marked
          downstream.emit(result)
        }
      }

      3 -> {
        // Keeps each flag and replaces each spec with its `contentCategory`, preserving order and
        // length.
        val input = value as List<Pair<ContentCategorySpec, Boolean>>
        with(input.map { Pair(first = it.first.contentCategory, second = it.second) }) {
          val mapped = this
          val result = mapped
          downstream.emit(result)
        }
      }

      4 -> {
        val input = value as List<ArtistItem>
        with(input.map { it.category }) {
          val mapped = this
          val result = mapped
          downstream.emit(result)
        }
      }

      // Reverses the pairing built by selector 2: [(A,false), (B,true)] becomes [B]. An empty or
      // all-false list still emits an empty list. A first element that is not a `ThemeColor`
      // throws here.
      5 -> {
        val input = value as List<Pair<*, Boolean>>
        with(input.filter { it.second }) {
          val selected = this.map { it.first as ThemeColor }
          val result = selected
          downstream.emit(result)
        }
      }

      6 -> {
        val input = value as List<Pair<ContentCategorySpec, Boolean>>
        with(input.filter { it.second }) {
          val selected = this.map { it.first }
          val result = selected
          downstream.emit(result)
        }
      }

      7 -> {
        val input = value as List<Pair<ArtistItem, Boolean>>
        with(input.filter { it.second }) {
          val selected = this.map { it.first }
          val result = selected
          downstream.emit(result)
        }
      }

      // Selectors 8, 22 and 26 behave the same way. Empty or whitespace-only strings are dropped,
      // and other strings pass through untrimmed, so "  a " is emitted as "  a ".
      8 -> {
        val input = value as String
        with(input.isNotBlank()) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      9 -> {
        val input = value as String
        // If `decode` throws, the exception leaves `emit` and ends the collection.
        val result = with(Tree.Companion) {
          val tree = decode(input)
          tree
        }
        downstream.emit(result)
      }

      10 -> {
        // Each entry becomes one `Node2`, and all of its links start at a `RemixId` built from
        // `remixName`. Artist, name and alternate-name links set confidence 1.0f explicitly. The
        // other links take `Link`'s default. A null `altName` or `primary` gives a null link
        // instead of an omitted one. An entry with 2 artist names and 3 genres yields 2 artist
        // links and 3 genre links.
        val input = value as Tree
        val result = with(input) {
          this.entries.map { entry ->
            with(entry) {
              val remixId = RemixId(remixName)
              val artistLinks = artistNames.map { artistName ->
                Link(from = remixId, to = artistName, confidence = 1.0f)
              }
              val nameLink = Link(from = remixId, to = name, confidence = 1.0f)
              val altNameLink = altName?.let { Link(from = remixId, to = it, confidence = 1.0f) }
              val genreLinks = genres.map { Link(from = remixId, to = it) }
              val moodLinks = moods.map { Link(from = remixId, to = it) }
              val instrumentLinks = instruments.map { Link(from = remixId, to = it) }
              val themeLinks = themes.map { Link(from = remixId, to = it) }
              val keywordLinks = keywords.map { Link(from = remixId, to = it) }
              val primaryLink = primary?.let { Link(from = remixId, to = it) }
              Node2(remixId = remixId, artistLinks = artistLinks, nameLink = nameLink, altNameLink = altNameLink, genreLinks = genreLinks, moodLinks = moodLinks, instrumentLinks = instrumentLinks, themeLinks = themeLinks, keywordLinks = keywordLinks, primaryLink = primaryLink)
            }
          }
        }
        downstream.emit(result)
      }

      11 -> {
        // Builds one metadata object per artist. Its links are copied into a new `ArrayList`.
        val input = value as Tree
        val result = with(input) {
          this.artists.map { artist ->
            with(artist) {
              val artistId = ArtistId(name)
              val artistLinks = links.map { Link(from = artistId, to = it) }
              SearchArtistMetadata(artistId, ArrayList(artistLinks))
            }
          }
        }
        downstream.emit(result)
      }

      12 -> {
        // Handles folders the same way selector 11 handles artists.
        val input = value as Tree
        val result = with(input) {
          this.folders.map { folder ->
            with(folder) {
              val folderId = FolderId(name)
              val folderLinks = links.map { Link(from = folderId, to = it) }
              SearchFolderMetadata(folderId, ArrayList(folderLinks))
            }
          }
        }
        downstream.emit(result)
      }

      // Emits for every list, unlike selector 14: an empty list yields false and any other list
      // yields true.
      13 -> {
        val input = value as List<*>
        with(input.isNotEmpty()) {
          val result = this
          downstream.emit(result)
        }
      }

      14 -> {
        val input = value as Map<*, *>
        with(input.isNotEmpty()) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      // Replaces null with `BillingPurchases.EMPTY`, so this branch never emits null.
      15 -> {
        val input = value as BillingPurchases?
        val purchases = if (input == null) {
          val empty = BillingPurchases.EMPTY
          empty
        } else {
          input
        }
        val result = purchases
        downstream.emit(result)
      }

      16 -> {
        // Forwards the value unchanged, including null. Selectors 17 and 18 extract `spec` and
        // `callbacks`, and emit null when the input is null.
        val input = value as RewardAdInternalCurrent?
        val result = input
        downstream.emit(result)
      }

      17 -> {
        val input = value as RewardAdInternalCurrent?
        val result = if (input != null) {
          input.spec
        } else {
          null
        }
        downstream.emit(result)
      }

      18 -> {
        val input = value as RewardAdInternalCurrent?
        val result = if (input != null) {
          input.callbacks
        } else {
          null
        }
        downstream.emit(result)
      }

      19 -> {
        // Selectors 19 and 23 forward only true, so the downstream collector never sees false.
        val input = value as Boolean
        with(input) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      20 -> {
        // Selectors 20 and 21 apply the same conversion.
        val input = value as PermissionStatus
        val result = input.label()
        downstream.emit(result)
      }

      21 -> {
        val input = value as PermissionStatus
        val result = input.label()
        downstream.emit(result)
      }

      22 -> {
        val input = value as String
        with(input.isNotBlank()) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      23 -> {
        val input = value as Boolean
        with(input) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      24 -> {
        // A destination without a route emits null. Otherwise the route string goes through
        // `toNavigationTarget`, and whatever that returns is emitted.
        val input = value as NavBackStackEntry
        val path = input.destination.route
        val target = if (path != null) path.toNavigationTarget() else null
        val result = target
        downstream.emit(result)
      }

      25 -> {
        // Emits whether a target is present: null gives false and any target gives true.
        val input = value as NavigationTarget?
        val result = input != null
        downstream.emit(result)
      }

      26 -> {
        val input = value as String
        with(input.isNotBlank()) {
          val shouldEmit = this
          if (shouldEmit) {
            val result = input
            downstream.emit(result)
          }
        }
      }

      27 -> {
        val input = value as SignUpContentResult
        val result = input.showcaseWallpapers
        downstream.emit(result)
      }

      28 -> {
        // Delegates the scheme choice to `emitFlag`.
        val input = value as Boolean
        emitFlag(input)
      }

      else -> {
        // Picks between the dark and light-dim schemes.
        val input = value as Boolean
        val result = if (input) ThemeColors.darkScheme else ThemeColors.lightDimScheme
        downstream.emit(result)
      }
    }
  }
}
