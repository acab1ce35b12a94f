/*
 * Renders one of five screen bodies from a single Function3 whose receiver, composer and
 * changed-flags arguments come from the caller, with kind choosing the branch. Each branch casts
 * data and extra to the types it needs, so a value of the wrong type for the chosen kind throws
 * ClassCastException when invoked. Kinds 0, 4 and the fallback can skip their work when the flags
 * and composer allow it, while kinds 1, 2 and 3 always delegate. ScreenContentLambda builds kind 1
 * as the toolbar of the artist sheet.
 */
package app.playback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.artist2.ArtistSuccessState
import app.collection.viewstate.CollectionScreenState
import app.debug.SettingsViewState
import app.playback.FeedComposableBridges as FeedComposablesKt
import app.folder.FolderHeader as FolderScreenState
import app.playback.LayoutNodeBridges as TextHelpers
import app.render.Render
import app.showcase2.ShowcaseState as WallpaperShowcaseState
import app.ui.screen.ScreenComposables
import app.ui.support.ComposeSupport
import lists.LazyFactory
import app.playback.LayoutNodeBridges as ComposeNodes
import androidx.compose.runtime.Composer
import app.playback.LayoutNodeBridges as Updater
import screens.ArtistScreens
import settings.RenderSupport
import app.playback.LayoutNodeBridges as Arrangements
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import app.playback.LayoutNodeBridges as SpacingHelpers
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState as CollapsingToolbarSlot
import toolbars.FolderToolbars
import app.playback.LayoutNodeBridges as Alignments
import app.playback.LayoutNodeBridges as ComposeUtil
import androidx.compose.ui.Modifier

/**
 * Composable content lambdas for scaffold-style screens; [kind] selects which content is rendered.
 */
class ScaffoldContentLambda(
    val context: Render,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Any kind outside 0 to 4 falls to the last branch, which treats receiver as padding values
     * and data as a settings list.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when changed masked with 0x11 equals 16 and the composer reports
                // skipping: changed 16 gives 16 and may skip, while changed 17 gives 17 and
                // renders the preview dialog.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    ScreenComposables.renderPreviewDialog(context, data as WallpaperShowcaseState, extra as Modifier, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // No skip test, so every invocation renders the toolbar; extra must be a Modifier
                // here.
                ArtistScreens.renderArtistToolbar(context, data as ArtistSuccessState, extra as Modifier, composer, 0)
            }
            2 -> {
                val scope = receiver as CollapsingToolbarScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val artist = data as ArtistSuccessState
                val header = artist.header
                val modifier = Modifier
                val content = artist.content
                // The caller's low bits are combined with 0x30000: changed 6 becomes 6 and 0xe =
                // 6, then 0x30006. The plain Modifier companion is passed, so no modifier from the
                // caller reaches the page item.
                ComposeSupport.renderPageItem(scope, context, header, content, extra as CollapsingToolbarSlot, modifier, composer, changed and 0xe or 0x30000)
            }
            3 -> {
                val scope = receiver as CollapsingToolbarScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val collection = data as CollectionScreenState
                val slot = extra as CollapsingToolbarSlot
                // Only changed and 0xe is forwarded, and extra must be a
                // CollapsingToolbarScaffoldState here.
                LazyFactory.renderLazyContent(scope, context, collection, slot, composer, changed and 0xe)
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    // Builds a full-width layout node by hand, with a measure policy from
                    // rememberAlignment over the vertical arrangement and horizontal alignment,
                    // then emits the folder toolbar and feed as its children.
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val measurePolicy = SpacingHelpers.rememberAlignment(Arrangements.vertical, Alignments.horizontal, composer, 0)
                    val keyHash = composer.compositeKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposeUtil.materialize(composer, fullWidth)
                    val constructor = ComposeNodes.Constructor
                    // Emit the layout node, reusing the existing one when not inserting
                    composer.startNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(ComposeNodes.SetMeasurePolicy, composer, measurePolicy)
                    Updater.set(ComposeNodes.SetResolvedCompositionLocals, composer, localMap)
                    val keyHashSetter = ComposeNodes.SetCompositeKeyHash
                    // The composite key hash is written when inserting or when it differs from the
                    // remembered value, so an unchanged hash costs no write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        TextHelpers.writeTagged(keyHash, composer, keyHash, keyHashSetter)
                    }
                    Updater.set(ComposeNodes.SetModifier, composer, materialized)
                    val folderState = data as FolderScreenState
                    val toolbarState = folderState.toolbarState
                    val details = folderState.folder.details
                    val renderContext = context
                    FolderToolbars.renderFolderToolbar(renderContext, toolbarState, details, null, composer, 0)
                    FeedComposablesKt.renderWithState(context, folderState.feedState, extra as Modifier, null, null, 0.0f, composer, 0, 56)
                    // end(true) closes the node opened by startNode, keeping the composer's node
                    // structure balanced.
                    composer.end(true)
                }
            }
            else -> {
                val padding = receiver as ContentPadding
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // If changed and 6 is 0, the padding's own change state is folded in as 4 or 2
                // before the 0x13 mask: changed 16 with unchanged padding gives 18, which skips
                // while the composer is skipping, and changed padding gives 20, masked to 16, so
                // the list renders.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    val padded = Modifier.padding(padding)
                    val scrollState = (extra as SettingsViewState).scrollState
                    val items = data as ArrayList<*>
                    RenderSupport.renderSettingsList(context, items, padded, scrollState, composer, 0, 0)
                }
            }
        }
        return Unit
    }
}
