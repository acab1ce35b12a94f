/*
 * Builds four fixed ThemeScheme values once, at class initialization. It first makes a light base
 * ColorSpec from Palette colors and a dim variant copied from it, then a dark base and its dim
 * variant. The dark base reuses several light palette values, and each dim spec is derived from
 * its base, so the order of the static block matters. The first ThemeScheme argument is false for
 * both light schemes and true for both dark ones.
 */
package theme;

import colors.ColorSpec;

import palette.ColorOps;
import palette.Palette;

import units.ColorOptional;

public abstract class ThemeColors {
	public static final ThemeScheme darkDimScheme;
	public static final ThemeScheme darkScheme;
	public static final ThemeScheme lightDimScheme;
	public static final ThemeScheme lightScheme;

	static {
		Object defaults = ColorSpec.Defaults;
		long lightNeutral = Palette.lightNeutral;
		long lightPrimary = Palette.lightPrimary;
		// Container tones are the primary color passed through ColorOps.scale with 0.97F.
		long lightPrimaryContainer = ColorOps.scale(lightPrimary, 0.97F);
		long lightSecondaryContainer = Palette.lightSecondaryContainer;
		long lightErrorContainer = Palette.lightErrorContainer;
		ColorOptional lightSecondary = new ColorOptional(lightPrimary);
		long lightOnSecondary = Palette.lightOnSecondary;
		ColorOptional lightOnSecondaryContainer = new ColorOptional(lightPrimary);
		long lightOnPrimaryContainer = Palette.lightOnPrimaryContainer;
		ColorOptional lightOnTertiary = new ColorOptional(lightOnPrimaryContainer);
		ColorOptional lightTertiaryContainer = new ColorOptional(lightErrorContainer);
		long lightOnTertiaryContainer = Palette.lightOnTertiaryContainer;
		ColorOptional lightOnError = new ColorOptional(lightOnTertiaryContainer);
		long lightSurface = Palette.lightSurface;
		ColorSpec lightBase = new ColorSpec(lightNeutral, null, lightPrimary, lightPrimaryContainer, lightSecondaryContainer, lightErrorContainer, lightSecondary, lightOnSecondary, lightOnSecondaryContainer, lightOnTertiary, lightTertiaryContainer, lightOnError, lightSurface, 10);
		ThemeScheme lightSchemeOption = new ThemeScheme(false, lightBase);
		lightScheme = lightSchemeOption;
		// Copied from lightBase through ColorSpec.copy, so lightBase must already be built. The
		// numeric arguments are passed to copy exactly as given.
		ColorSpec lightDimSpec = ColorSpec.copy(lightBase, lightPrimary, lightNeutral, ColorOps.scale(lightNeutral, 0.97F), 0L, 16362);
		ThemeScheme lightDimOption = new ThemeScheme(false, lightDimSpec);
		lightDimScheme = lightDimOption;
		long darkNeutral = Palette.darkNeutral;
		long darkPrimary = Palette.darkPrimary;
		long darkPrimaryContainer = ColorOps.scale(darkPrimary, 0.97F);
		// From here the dark spec mixes dark palette values with light ones read above, such as
		// lightErrorContainer, lightPrimary, lightSecondaryContainer and lightOnSecondary.
		ColorOptional darkSecondary = new ColorOptional(lightErrorContainer);
		ColorOptional darkOnSecondary = new ColorOptional(lightPrimary);
		ColorOptional darkOnSecondaryContainer = new ColorOptional(lightSecondaryContainer);
		ColorOptional darkOnPrimaryContainer = new ColorOptional(lightErrorContainer);
		ColorOptional darkOnTertiary = new ColorOptional(Palette.darkOnTertiary);
		long darkSurface = Palette.darkSurface;
		ColorSpec darkBase = new ColorSpec(darkNeutral, null, darkPrimary, darkPrimaryContainer, lightSecondaryContainer, lightPrimary, darkSecondary, lightOnSecondary, darkOnSecondary, darkOnSecondaryContainer, darkOnPrimaryContainer, darkOnTertiary, darkSurface, 10);
		// Marked dark, so ThemeState's isDark check selects lightFlow (the dark schemes) for it.
		ThemeScheme darkSchemeOption = new ThemeScheme(true, darkBase);
		darkScheme = darkSchemeOption;
		// Follows the same copy pattern as the light dim spec, applied to darkBase with
		// darkNeutral, lightErrorContainer and that color's 0.97F scaled tone.
		ColorSpec darkDimSpec = ColorSpec.copy(darkBase, darkNeutral, lightErrorContainer, ColorOps.scale(lightErrorContainer, 0.97F), 0L, 16362);
		ThemeScheme darkDimOption = new ThemeScheme(true, darkDimSpec);
		darkDimScheme = darkDimOption;
	}
}
