@file:JvmName("ThemeFlows")

package theme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The maps ThemeState builds its scheme flows from. They stand for kinds of R8-merged classes:
 * `app.flow5.MappedFlow` kinds 1 and 2 (`SwitchingFlow` kinds 1, 2, i.e. `SwitchingCollector` kinds
 * 28, 29, built but not joined here) and `FlowOperator` kind 10 (`KindedFlowCollector` kind 10, out).
 * Each scheme flow keeps to the scheme it is seeded with (kind 1 the light one, kind 2 the dark
 * one), and the flag picks its dim variant.
 */

/** The flag as a light scheme: set, the light dim scheme; clear, the light scheme. */
fun lightSchemes(flag: Flow<*>): Flow<ThemeScheme> =
    flag.map { if (it as Boolean) ThemeColors.lightDimScheme else ThemeColors.lightScheme }

/** The flag as a dark scheme: set, the dark dim scheme; clear, the dark scheme. */
fun darkSchemes(flag: Flow<*>): Flow<ThemeScheme> =
    flag.map { if (it as Boolean) ThemeColors.darkDimScheme else ThemeColors.darkScheme }

/**
 * Each scheme of [system] replaced by [state]'s stored scheme of the same mode: only its dark flag
 * is read, a dark one gives the dark schemes' flow (`lightFlow`, as ThemeSuspendFunction reads it
 * for Dark), a light one the light schemes' flow (`darkFlow`).
 */
fun selectedSchemes(system: Flow<*>, state: ThemeState): Flow<ThemeScheme> =
    system.map { if ((it as ThemeScheme).isDark) state.lightFlow.value as ThemeScheme else state.darkFlow.value as ThemeScheme }
