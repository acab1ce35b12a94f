/*
 * A function object that stores the arguments of one of two composable calls and replays them when
 * invoked with a Composer and a changed value. The mode picks the call: the constructor taking
 * Content sets 0 and routes to ContentComposables.render. The constructor taking Session sets 1
 * and routes to ScreenComposables.renderLazyList. The receiver holds that Content or Session. The
 * file-level suppression lets it call members whose visibility would otherwise hide them from this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screen.ScreenComposables
import composables.ContentComposables
import model.ContentState
import style.BorderSpec
import style.ContentSlot
import shape.ShapeSpec
import theme.StyleSpec
import androidx.compose.foundation.lazy.grid.LazyGridState as Config

/**
 * The mode must stay in step with the receiver's runtime type, because invoke casts the receiver
 * based on mode alone.
 */
class ContentLambda private constructor(
    val mode: Int,
    val previousState: ContentState,
    val uiState: Config,
    val onBackPressed: ContentSlot,
    val visibleState: Boolean,
    val isDevelopmentBuild: StyleSpec,
    val dynamicAccentColor: Boolean,
    val devicePosture: BorderSpec,
    val surfaceProperties: ShapeSpec,
    val onActionListener: Function1<*, *>,
    val changedFlags: Int,
    val versionCode: Int,
    val receiver: Any
) : Function2<Any?, Any?, Any> {

    /**
     * This overload takes devicePosture and surfaceProperties before isDevelopmentBuild and
     * dynamicAccentColor, and the delegation reorders them into the primary constructor's order.
     */
    constructor(
        context: Content,
        currentState: ContentState,
        uiState: Config,
        onBackPressed: ContentSlot,
        visibleState: Boolean,
        devicePosture: BorderSpec,
        surfaceProperties: ShapeSpec,
        isDevelopmentBuild: StyleSpec,
        dynamicAccentColor: Boolean,
        onAction: Function1<*, *>,
        changedFlags: Int,
        versionCode: Int
    ) : this(
        0,
        currentState,
        uiState,
        onBackPressed,
        visibleState,
        isDevelopmentBuild,
        dynamicAccentColor,
        devicePosture,
        surfaceProperties,
        onAction,
        changedFlags,
        versionCode,
        context
    )

    /**
     * Session overload. Its parameters already match the primary order, and it fixes mode 1 so
     * invoke takes the lazy-list branch.
     */
    constructor(
        currentState: ContentState,
        uiState: Config,
        context: Session,
        onBackPressed: ContentSlot,
        visibleState: Boolean,
        isDevelopmentBuild: StyleSpec,
        dynamicAccentColor: Boolean,
        devicePosture: BorderSpec,
        surfaceProperties: ShapeSpec,
        onAction: Function1<*, *>,
        changedFlags: Int,
        versionCode: Int
    ) : this(
        1,
        currentState,
        uiState,
        onBackPressed,
        visibleState,
        isDevelopmentBuild,
        dynamicAccentColor,
        devicePosture,
        surfaceProperties,
        onAction,
        changedFlags,
        versionCode,
        context
    )

    /**
     * composerArg must be a Composer and changed a Number, or the casts throw. The changed value
     * is read but not used, and Unit is returned in both modes.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        when (mode) {
            0 -> {
                (changed as Number).toInt()
                // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags, for
                // example 6 becomes 7.
                val changedFlags = updateChangedFlags(this.changedFlags or 1)
                // This cast holds only because the mode 0 constructor stores a Content as
                // receiver.
                val content = this.receiver as Content
                val isDevelopmentBuild = this.isDevelopmentBuild
                val versionCode = this.versionCode


                ContentComposables.render(
                    content,
                    this.previousState,
                    this.uiState,
                    this.onBackPressed,
                    this.visibleState,
                    this.devicePosture,
                    this.surfaceProperties,
                    isDevelopmentBuild,
                    this.dynamicAccentColor,
                    this.onActionListener,
                    composer,
                    changedFlags,
                    versionCode
                )
                return Unit
            }
            else -> {
                (changed as Number).toInt()
                val changedFlags = updateChangedFlags(this.changedFlags or 1)
                // In mode 1, versionCode also goes through updateChangedFlags, while mode 0 passes
                // the stored value unchanged.
                val versionCode: Int = updateChangedFlags(this.versionCode)
                val dynamicAccentColor = this.dynamicAccentColor
                val devicePosture = this.devicePosture


                // The receiver is cast to Session here. It and uiState sit in the order
                // renderLazyList expects, which differs from the render call above.
                ScreenComposables.renderLazyList(
                    this.previousState,
                    this.uiState,
                    this.receiver as Session,
                    this.onBackPressed,
                    this.visibleState,
                    this.isDevelopmentBuild,
                    dynamicAccentColor,
                    devicePosture,
                    this.surfaceProperties,
                    this.onActionListener,
                    composer,
                    changedFlags,
                    versionCode
                )
                return Unit
            }
        }
    }
}
