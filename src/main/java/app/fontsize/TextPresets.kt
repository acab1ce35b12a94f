/*
 * Preset builders for each text style, all reaching TextFactory. Every preset except
 * createBodyText passes no font-size range, so the factory returns Fixed text. createBodyText
 * passes a 7 to 13 sp range and gets AutoSize. The presets differ mainly in style and in which
 * options they expose or fix.
 */
package app.fontsize

import androidx.compose.ui.text.style.TextAlign
import theme.CaptionColorToken
import app.theme.ColorToken
import typography.TextStyle
import units.spFromInt

/**
 * Shared base of most presets. The null range always yields Fixed text with the marquee animating
 * whenever marquee is on.
 */
fun createText(
    style: TextStyle,
    string: String,
    textAlign: TextAlign?,
    colorToken: ColorToken? = null,
    maxLines: Int? = null,
    ignoreLargeSystemFontScaling: Boolean = false,
    marquee: Boolean = false,
): TextDescriber =
    factory.create(
        string = string,
        style = style,
        textAlign = textAlign,
        fontSizeRange = null,
        colorToken = colorToken,
        maxLines = maxLines,
        ignoreLargeSystemFontScaling = ignoreLargeSystemFontScaling,
        marquee = marquee,
        animateMarquee = true,
    )

/**
 * The caption colour token goes through as a ColorToken. Maxlines and marquee keep createText's
 * defaults.
 */
fun createCaption(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: CaptionColorToken? = null,
    ignoreLargeSystemFontScaling: Boolean = false,
): TextDescriber =
    createText(
        style = TextStyle.Caption,
        string = string,
        textAlign = textAlign,
        colorToken = colorToken,
        ignoreLargeSystemFontScaling = ignoreLargeSystemFontScaling,
    )

/**
 * The arguments are passed by position in createText's order: style, string, textAlign,
 * colorToken, maxLines.
 */
@JvmName("createSubheadingActive")
fun createSubheadingActive(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: ColorToken? = null,
    maxLines: Int? = null
): TextDescriber =
    createText(TextStyle.SubheadingActive, string, textAlign, colorToken, maxLines)

/**
 * The 7 to 13 sp range makes the factory return AutoSize. Marquee settings take the factory
 * defaults and are dropped on that path.
 */
fun createBodyText(
    string: String,
    textAlign: TextAlign?,
    maxLines: Int?,
    colorToken: ColorToken?
): TextDescriber =
    factory.create(
        string = string,
        style = TextStyle.Body,
        textAlign = textAlign,
        colorToken = colorToken,
        fontSizeRange = FontSizeRange(7.spFromInt(), 13.spFromInt()),
        ignoreLargeSystemFontScaling = false,
        maxLines = maxLines
    )

/**
 * Same style as createBodyText but with a fixed size, because no range is given.
 */
fun createBody(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: ColorToken? = null,
    maxLines: Int? = null
): TextDescriber =
    createText(TextStyle.Body, string, textAlign, colorToken, maxLines)

/**
 * The positional false keeps large system font scaling, and marquee is passed on. A true marquee
 * gets the factory's 16 dp spacing.
 */
fun createHeadline(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: ColorToken? = null,
    maxLines: Int? = null,
    marquee: Boolean = false
): TextDescriber =
    createText(TextStyle.Headline, string, textAlign, colorToken, maxLines, false, marquee)

/**
 * The sixth positional argument is ignoreLargeSystemFontScaling, and marquee stays off.
 */
fun createSubheading(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: ColorToken? = null,
    maxLines: Int? = null,
    ignoreLargeSystemFontScaling: Boolean = false
): TextDescriber =
    createText(
        TextStyle.Subheading,
        string,
        textAlign,
        colorToken,
        maxLines,
        ignoreLargeSystemFontScaling
    )

/**
 * Unlike the other presets, this defaults to ignoring large system font scaling. It passes no
 * colour token.
 */
fun createDisplay(
    string: String,
    textAlign: TextAlign? = null,
    maxLines: Int? = null,
    ignoreLargeSystemFontScaling: Boolean = true,
): TextDescriber =
    createText(
        style = TextStyle.Display,
        string = string,
        textAlign = textAlign,
        maxLines = maxLines,
        ignoreLargeSystemFontScaling = ignoreLargeSystemFontScaling,
    )

/**
 * Calls the factory directly with no range and marquee off, so the result is Fixed text without
 * marquee spacing.
 */
fun createCallToAction(
    string: String,
    textAlign: TextAlign? = null,
    colorToken: ColorToken? = null,
    maxLines: Int? = null
): TextDescriber =
    factory.create(
        string = string,
        style = TextStyle.CallToAction,
        textAlign = textAlign,
        ignoreLargeSystemFontScaling = false,
        colorToken = colorToken,
        maxLines = maxLines,
        marquee = false,
        animateMarquee = true,
    )

/**
 * The TextFactory object that the presets above call.
 */
val factory = TextFactory

/** Body text in [colorToken] with no alignment or line limit, in the form Java can call (`app.reward.error.ErrorViewFactory`). */
@JvmName("createBody")
fun createBodyIn(string: String, colorToken: ColorToken?): TextDescriber = createBody(string, null, colorToken, null)

/** A headline in [colorToken] with no alignment or line limit, in the form Java can call (`app.reward.error.ErrorViewFactory`). */
@JvmName("createHeadline")
fun createHeadlineIn(string: String, colorToken: ColorToken?): TextDescriber = createHeadline(string, null, colorToken, null)

/** A highlighted line: subheading text in [colorToken], as the reward-ad error screen's upgrade call shows it. */
fun createHighlight(
    string: String,
    colorToken: ColorToken?,
    textAlign: TextAlign? = null,
    maxLines: Int? = null,
    ignoreLargeSystemFontScaling: Boolean = false,
): TextDescriber =
    createText(TextStyle.SubheadingActive, string, textAlign, colorToken, maxLines, ignoreLargeSystemFontScaling)
