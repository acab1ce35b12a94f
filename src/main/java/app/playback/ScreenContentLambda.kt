/*
 * Renders one of four screen bodies from a Function3 whose kind picks the branch, with primary,
 * secondary and tertiary cast to the types that branch expects. The secondary constructor fixes
 * kind 2, which hosts a screen model between two content slots. Kinds 0, 1 and the fallback test
 * the changed flags for skipping, while kind 2 always forwards to ScreenHost. The fallback builds
 * the artist page and hands a ScaffoldContentLambda of kind 1 to the sheet as its toolbar.
 */
package app.playback

import app.artist2.ArtistSuccessState
import app.feed.FeedComposablesKt
import app.feed.FeedRow
import app.feed.FeedViewSpec
import app.render.Render
import app.render3.RenderHelpers
import app.screen.ScreenModel
import app.showcase2.WallpaperShowcaseState
import app.ui.screen.ScreenComposables
import app.ui.support.ComposeSupport
import colors.ColorResolver
import host.ScreenHost
import image.ImageViewState
import lambdas.ComposableLambdas
import loading.LoadingIndicators
import navigation.NavigationControllers
import runtime.Composer
import runtime.ScaffoldState
import shapes.Shapes
import slot.ContentSlot
import spacing.ScrimViews
import ui.Modifier
import ui.content.Config
import units.Dimension
import views.ViewHelpers
import widget.state.UiState

/**
 * Composable content lambdas; [kind] selects which content is rendered.
 */
class ScreenContentLambda(
    val context: Render,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Fixes kind at 2, so instances made this way always take the screen-host branch and need a
     * NavigationControllers receiver.
     */
    constructor(context: Render, screen: ScreenModel, secondary: ContentSlot, tertiary: ContentSlot) : this(context, screen, secondary, tertiary, 2)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = receiver as androidx.compose.foundation.layout.a_2
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When changed and 6 is 0, the scope's own change state is added as 4 or 2, and
                // then the 0x13 mask decides: changed 16 with an unchanged scope gives 18 and may
                // skip, while a changed scope gives 20 and renders.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    val showcase = primary as WallpaperShowcaseState
                    val details = showcase.details
                    val modifier = Modifier
                    ScreenComposables.renderPreviewLayout(context, showcase, details, modifier, composer, 3072)
                    // The optional image sits in its own replaceable group, which is opened and
                    // closed whether or not image is null, so the calls after it keep their place
                    // in the composition.
                    composer.startReplaceableGroup(1084391772)
                    val image = secondary as ImageViewState?
                    if (image != null) {
                        RenderHelpers.renderContentImage(context, image, null, null, null, false, null, composer, 0, 124)
                    }
                    composer.end(false)
                    // Only changed and 0xe is forwarded to the action row.
                    ScreenComposables.renderActionRow(scope, context, showcase, composer, changed and 0xe)
                    // Both image and uiState are optional; a null secondary or tertiary simply
                    // leaves that part out.
                    val uiState = tertiary as UiState?
                    if (uiState != null) {
                        val fill = androidx.compose.foundation.layout.c_2.c
                        ViewHelpers.renderUiState(context, uiState, fill, composer, 384, 0)
                    }
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    val spec = primary as FeedViewSpec
                    val row = secondary as FeedRow
                    FeedComposablesKt.renderFeedGrid(context, spec, row, tertiary as Config, composer, 0)
                }
            }
            2 -> {
                val controllers = receiver as NavigationControllers
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val tertiarySlot = tertiary as ContentSlot
                val modifier = Modifier
                val secondarySlot = secondary as ContentSlot
                // No skip test here. The caller's flags are shifted left by 3, masked with 0x70
                // and combined with 6: changed 6 gives 48 and 0x70 = 48, and then 54.
                ScreenHost.renderScreenHost(context, controllers, primary as ScreenModel, secondarySlot, tertiarySlot, modifier, composer, (changed shl 3 and 0x70) or 6)
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnding()
                } else {
                    val indicatorContext = context
                    val i = 2 and 0
                    // Draws the loading indicator first, then the scrim, the animated section and
                    // the sheet after it in composition order.
                    LoadingIndicators.renderIndicator(indicatorContext, null, 0L, 0.0f, composer, 0, 14)
                    val fullWidth = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                    val render = context
                    val styled = ViewHelpers.applyBackground(fullWidth, render.backgroundSpec())
                    val heightState = secondary as ScaffoldState
                    // heightState.value must be a Dimension. The same value sizes this box and is
                    // passed again to the sheet modifier below.
                    val sized = androidx.compose.foundation.layout.c_2.h(styled, (heightState.value as Dimension).value)
                    val artist = primary as ArtistSuccessState
                    // The scrim colour is resolved through the composer from the artist content's
                    // scrimColor each time this branch runs.
                    ScrimViews.renderScrim(composer, androidx.compose.foundation.a_2.b(sized, ColorResolver.resolve(artist.content.scrimColor, composer), Shapes.basic))
                    val content = artist.content
                    val fill = androidx.compose.foundation.layout.c_2.c
                    val sectionModifier = ViewHelpers.applyBackground(fill, render.backgroundSpec())
                    ScreenComposables.renderAnimatedSection(context, content.section, sectionModifier, composer, 0, 0)
                    val sheetModifier = androidx.compose.foundation.layout.b_2.h(ViewHelpers.applyBackground(fill, render.backgroundSpec()), 0.0f,
                        (heightState.value as Dimension).value, 1)
                    val toolbarModifier = tertiary as Modifier
                    val sheetArtist = primary as ArtistSuccessState
                    // The sheet's toolbar is a ScaffoldContentLambda of kind 1 over the same
                    // artist and the tertiary modifier, wrapped by ComposableLambdas.remember
                    // under a fixed key.
                    val toolbar = ComposableLambdas.remember(-1155611787, ScaffoldContentLambda(render, sheetArtist, toolbarModifier, 1), composer)
                    ComposeSupport.renderSheetContent(context, sheetModifier, sheetArtist, toolbar, composer, 3072)
                }
            }
        }
        return Unit
    }
}
