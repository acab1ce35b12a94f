/*
 * Builds, each time it is invoked, one of two button states for a wallpaper screen: a download
 * button backed by WallpaperViewModel.downloadWallpaper, or a get button that hands the wallpaper
 * to an OnGetClick. The choice is fixed at construction, where each public constructor stores a
 * kind code with a matching owner and extra. invoke branches on that code and casts owner and
 * extra back. In both branches, a content result with no wallpaper gives a button with an empty
 * label, no icon and no click action.
 */
package app.wallpaper3

import app.artist.TaskRunner
import app.flow8.WallpaperContentResult
import app.content.id.RemixId
import app.systemphoto.SystemPhotoStatus
import app.feed.render.ClickAction
import app.render2.NoClickAction
import app.ui.state.DispatchingLambda
import app.text.appearance.TextAppearance
import app.text.style.TextStyle
import ads.inline.UiUtils
import app.wallpaper.actions.OnGetClick
import app.wallpaper6.StaticWallpaperSize

/**
 * The constructor is private so that kind always matches the types of owner and extra. Kind 0
 * pairs a WallpaperViewModel with a StaticWallpaperSize, and kind 1 pairs a WallpaperScreenHost
 * with an OnGetClick; a mismatch would fail the casts in invoke.
 */
class WallpaperSpecLambda private constructor(
    val kind: Int,
    val owner: Any,
    val wallpaperId: RemixId,
    val wallpaperSource: WallpaperContentResult,
    val extra: Any,
) : () -> Any? {

    constructor(
        owner: WallpaperScreenHost,
        wallpaperId: RemixId,
        wallpaperSource: WallpaperContentResult,
        photoStatus: SystemPhotoStatus,
        onGetClick: OnGetClick,
    ) : this(1, owner, wallpaperId, wallpaperSource, onGetClick)

    constructor(
        owner: WallpaperViewModel,
        wallpaperId: RemixId,
        wallpaperSource: WallpaperContentResult,
        staticSize: StaticWallpaperSize,
    ) : this(0, owner, wallpaperId, wallpaperSource, staticSize)

    override fun invoke(): Any? {
        return when (kind) {
            // download button
            0 -> {
                val vm = owner as WallpaperViewModel
                val deps = vm.uiDependencies
                val flow = wallpaperSource
                val nav = flow.wallpaper
                val fn = vm::downloadWallpaper
                val res = extra as StaticWallpaperSize
                if (nav != null) {
                    val strings = deps.strings
                    val icon = deps.iconProvider.get()
                    // Only StaticWallpaperSize.Full picks "downloadFullRes"; any other size picks
                    // "downloadHd".
                    val key = if (res == StaticWallpaperSize.Full) "downloadFullRes" else "downloadHd"
                    val text = UiUtils.createActionText(strings.get(key))
                    // The click runs a task that holds the id, downloadWallpaper, the wallpaper
                    // and the size.
                    val action = TaskRunner(wallpaperId, fn, nav, res, 1)
                    app.wallpaper3.GetState(wallpaperId,
                        deps.buttons.buildButton(
                            iconRes = icon,
                            label = text,
                            onClick = ClickAction(action)))
                } else {
                    val label = app.fontsize.FixedText(
                        "",
                        TextStyle.Body, null, false, null, TextAppearance.Default, null, null, true
                    )
                    NoneState(wallpaperId,
                        deps.buttons.buildButton(
                            iconRes = null,
                            label = label,
                            onClick = NoClickAction
                        ))
                }
            }
            // get button
            else -> {
                val host = owner as WallpaperScreenHost
                val st = host.state
                val flow = wallpaperSource
                val nav = flow.wallpaper
                // The refresh runs on every invoke of the get branch, before the wallpaper is
                // checked, so it happens even when the placeholder is returned.
                host.presenter.refresh()
                val onGetClick = extra as OnGetClick
                if (nav != null) {
                    // The click dispatches onGetClick with the wallpaper that is present.
                    val action = DispatchingLambda(28, onGetClick, nav)
                    NoneWallpaperState(wallpaperId,
                        st.buttons.buildButton(
                            iconRes = st.iconProvider.getWallpaperIcon.value,
                            label = UiUtils.createActionText(st.strings.get("getWallpaper")),
                            onClick = ClickAction(action)))
                } else {
                    val label = app.fontsize.FixedText(
                        "",
                        TextStyle.Body, null, false, null, TextAppearance.Default, null, null, true
                    )
                    BooleanConfigContinuation3(wallpaperId,
                        st.buttons.buildButton(
                            iconRes = null,
                            label = label,
                            onClick = NoClickAction
                        ))
                }
            }
        }
    }
}
