/*
 * Combine step for ThemeState.systemFlow. Given the theme mode and the dark flag, it picks the
 * current value of one of the outer ThemeState's two scheme flows. invoke builds a new instance
 * for each combination to hold the mode and flag, then runs invokeSuspend directly. invokeSuspend
 * never suspends and returns the chosen ThemeScheme.
 */
package theme;

import kotlin.jvm.functions.Function4;

import app.theme.ThemeMode;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ThemeSuspendFunction extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
	public boolean flag;
	public ThemeMode theme;
	public final ThemeState outer;

	public ThemeSuspendFunction(ThemeState outer1, Continuation completion) {
		super(4, completion);
		this.outer = outer1;
	}

	@Override
	public final Object invoke(Object flowTheme, Object flagValue, Object flow2, Object continuation) {
		ThemeMode theme = (ThemeMode) flowTheme;
		boolean flag = (Boolean) flagValue;
		// The third combined value is cast to Boolean. Only the mode and the flag decide which
		// scheme is picked.
		boolean ignoredFlag = (Boolean) flow2;
		Continuation completion = (Continuation) continuation;
		ThemeSuspendFunction suspendFunction = new ThemeSuspendFunction(this.outer, completion);
		suspendFunction.theme = theme;
		suspendFunction.flag = flag;
		// A new instance per call keeps the theme and flag fields separate between combinations.
		return suspendFunction.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows the failure if the resume result carries one.
		ResultKt.throwOnFailure(result);
		ThemeMode theme = this.theme;
		boolean flag = this.flag;
		ThemeState outer = this.outer;
		// Throws NullPointerException if outer is null.
		outer.getClass();
		int ordinal = theme.ordinal();
		StateFlow darkFlow = outer.lightFlow;
		ThemeScheme option;
		switch (ordinal) {
		case 0:
		default:
			// any mode other than 1 and 2 takes the first flow
			StateFlow lightFlow = outer.darkFlow;
			Object value = lightFlow.getValue();
			option = (ThemeScheme) value;
			break;
		case 1:
			StateFlow lightFlow2 = outer.lightFlow;
			Object value2 = lightFlow2.getValue();
			option = (ThemeScheme) value2;
			break;
		case 2:
			// Example: mode ordinal 2 with flag true returns lightFlow's value, and with flag
			// false returns darkFlow's. Ordinal 1 always gives lightFlow's value.
			if (flag) {
				StateFlow flagValue2 = outer.lightFlow;
				Object value3 = flagValue2.getValue();
				option = (ThemeScheme) value3;
			} else {
				StateFlow lightFlow3 = outer.darkFlow;
				Object value4 = lightFlow3.getValue();
				option = (ThemeScheme) value4;
			}
			break;
		}

		return option;
	}
}
