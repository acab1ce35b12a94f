/*
 * Builds the theme StateFlows inside the given scope, all started eagerly. Two of them follow the
 * accent setting. A third, systemFlow, recombines the stored theme mode, the detector's dark-mode
 * flag and the accent flow. The last, selectedFlow, is derived from systemFlow. Each seed is
 * computed synchronously from current values, so readers get a scheme before any flow emits. The
 * option states are looked up lazily from the Network2 store. setTheme writes the mode setting,
 * which feeds back into systemFlow through combine.
 */
package theme;

import action.search.loader.LambdaDispatcher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.flow12.SettingFlow;
import app.flow12.SettingStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.LazyKt;

import app.resolution.Network2;

import app.settings4.DeviceInfo;

import app.settings5.SettingsSource;

import app.theme.ThemeChecker;
import app.theme.DarkThemeDetector;
import app.theme.ThemeMode;

import kotlin.jvm.functions.Function4;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

public final class ThemeState {
	public final DeviceInfo dataStore;
	public final StateFlow darkFlow;
	public final StateFlow lightFlow;
	public final StateFlow systemFlow;
	public final StateFlow selectedFlow;
	public final Lazy darkThemeState;
	public final Lazy lightThemeState;
	public final Lazy systemThemeState;
	public final Lazy selectedThemeState;
	public final Lazy overviewState;

	public ThemeState(ThemeChecker provider, DeviceInfo dataStore, Network2 store, SettingsSource colorsFlow, CoroutineScope ioDispatcher) {
		this.dataStore = dataStore;
		SettingStateFlow accentFlow = colorsFlow.getAccentFlow();
		Flow source = ThemeFlows.lightSchemes(accentFlow);
		SharingStarted policy = SharingStarted.Companion.getEagerly();
		ThemeScheme initial = ThemeColors.lightScheme;
		// darkFlow follows ThemeFlows.lightSchemes and starts at ThemeColors.lightScheme.
		// lightFlow below follows darkSchemes and starts at ThemeColors.darkScheme.
		this.darkFlow = FlowKt.stateIn(source, ioDispatcher, policy, initial);
		SettingStateFlow accentFlow2 = colorsFlow.getAccentFlow();
		Flow source2 = ThemeFlows.darkSchemes(accentFlow2);
		ThemeScheme initial2 = ThemeColors.darkScheme;
		this.lightFlow = FlowKt.stateIn(source2, ioDispatcher, policy, initial2);
		SettingStateFlow themeFlow = dataStore.getThemeModeFlow();
		// provider must be a DarkThemeDetector, or the cast throws ClassCastException. Reading
		// darkModeLazy forces its initializer during construction.
		Lazy darkModeState = ((DarkThemeDetector) provider).darkModeLazy;
		SettingStateFlow darkModeFlow = (SettingStateFlow) darkModeState.getValue();
		SettingStateFlow accentFlow3 = colorsFlow.getAccentFlow();
		Function4 combineFunc = new ThemeSuspendFunction(this, null);
		Flow[] flows = new Flow[]{themeFlow, darkModeFlow, accentFlow3};
		// combine emits only after all three flows have produced a value. It runs
		// ThemeSuspendFunction again whenever any of them changes.
		Flow flow = FlowKt.combine(themeFlow, darkModeFlow, accentFlow3, combineFunc);
		SettingStateFlow settingsFlow = dataStore.getThemeModeFlow();
		Object themeValue = ((SettingFlow) settingsFlow).getValue();
		ThemeMode selected = (ThemeMode) themeValue;
		SettingStateFlow darkModeFlow2 = (SettingStateFlow) darkModeState.getValue();
		Object darkValue = ((SettingFlow) darkModeFlow2).getValue();
		// A null stored mode or null dark flag throws NullPointerException here, at unboxing or at
		// ordinal below.
		boolean isDark = (Boolean) darkValue;
		int ordinal = selected.ordinal();
		StateFlow lightFlow = this.lightFlow;
		ThemeScheme systemOption;
		StateFlow darkFlow;
		// This is the same choice ThemeSuspendFunction makes, so the seed matches what combine
		// would produce for these inputs. Example: ordinal 2 with isDark false takes darkFlow's
		// current value, which is ThemeColors.lightScheme unless lightSchemes has already emitted.
		switch (ordinal) {
		case 0:
		default:
			// any mode other than 1 and 2 starts from the first flow
			darkFlow = this.darkFlow;
			Object darkValue2 = darkFlow.getValue();
			systemOption = (ThemeScheme) darkValue2;
			break;
		case 1:
			Object lightValue = lightFlow.getValue();
			systemOption = (ThemeScheme) lightValue;
			break;
		case 2:
			if (isDark) {
				Object lightValue2 = lightFlow.getValue();
				systemOption = (ThemeScheme) lightValue2;
			} else {
				darkFlow = this.darkFlow;
				Object darkValue3 = darkFlow.getValue();
				systemOption = (ThemeScheme) darkValue3;
			}
			break;
		}

		this.systemFlow = FlowKt.stateIn(flow, ioDispatcher, policy, systemOption);
		StateFlow selectedFlow = this.systemFlow;
		// selectedFlow is derived from systemFlow by ThemeFlows.selectedSchemes, which also
		// receives this state.
		Flow operator = ThemeFlows.selectedSchemes(selectedFlow, this);
		StateFlow systemFlow = this.systemFlow;
		Object systemValue = systemFlow.getValue();
		// A dark system scheme takes lightFlow's current value (the dark schemes), otherwise darkFlow's.
		// This only seeds the flow; the operator output replaces it.
		ThemeScheme initialSelected = ((ThemeScheme) systemValue).isDark ? (ThemeScheme) lightFlow.getValue() : (ThemeScheme) this.darkFlow.getValue();
		this.selectedFlow = FlowKt.stateIn(operator, ioDispatcher, policy, initialSelected);
		// Each supplier runs on first access of its Lazy. lightThemeState uses kind 0, which reads
		// "dark". systemThemeState uses kind 1, which reads "light". selectedThemeState uses kind
		// 2, which falls through to "system".
		ThemeModeOptions defaultProvider = new ThemeModeOptions();
		this.darkThemeState = LazyKt.lazy(defaultProvider);
		ThemeOptionSupplier lightStore = new ThemeOptionSupplier(store, 0);
		this.lightThemeState = LazyKt.lazy(lightStore);
		ThemeOptionSupplier systemStore = new ThemeOptionSupplier(store, 1);
		this.systemThemeState = LazyKt.lazy(systemStore);
		ThemeOptionSupplier selectedStore = new ThemeOptionSupplier(store, 2);
		this.selectedThemeState = LazyKt.lazy(selectedStore);
		LambdaDispatcher overviewSource = new LambdaDispatcher(this, 24);
		this.overviewState = LazyKt.lazy(overviewSource);
	}

	/** Stores [mode] as the chosen theme mode; the schemes follow the stored mode. */
	public final void setTheme(Object mode) {
		// mode must be a ThemeMode. ThemeSuspendFunction casts each combined mode, so any other
		// type fails inside systemFlow rather than here.
		this.dataStore.getThemeModeFlow().setValue(mode);
	}

	/** The scheme the app shows now (the final selected scheme); its isDark tells the dark mode. */
	public final StateFlow<ThemeScheme> getSettings() {
		return (StateFlow<ThemeScheme>) this.selectedFlow;
	}
}
