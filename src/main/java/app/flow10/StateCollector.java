/*
 * Turns emitted values into navigation and sheet actions on one AppNavigator. The kind chosen at
 * construction decides how each value is cast and what it does. Each branch finishes at once and
 * returns Unit, so emit never suspends. A value of the wrong type throws ClassCastException. A
 * null value in a Boolean branch throws NullPointerException when it is unboxed.
 */
package app.flow10;

import app.navigation.ErrorScreenArgument;

import kotlin.coroutines.Continuation;

import app.bottomsheet.state.SheetValue;
import app.bottomsheet.ModalBottomSheetViewState;
import sheet.SheetEvent;

import kotlinx.coroutines.flow.FlowCollector;

import licensing.LicenseStateType;

import collection.EventMatcher;

import app.screen.AppNavigator;
import app.screen.StateBinder;

import app.exhibit.PremiumOptions;

import app.reward.error.AppShutdown;
import app.reward.error.AppUpdateRequired;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StateCollector implements FlowCollector {
    /**
     * Chooses the emit branch. Kinds 0 to 9 have their own handling; any other value reads a
     * SheetEvent and does nothing with it.
     */
    public final int kind;
    public final AppNavigator navigator;

    public StateCollector(AppNavigator appNavigator, int i) {
        this.kind = i;
        this.navigator = appNavigator;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                // Shows the navigator only for license states that EventMatcher accepts; other
                // states are ignored.
                if (EventMatcher.matches((LicenseStateType) obj)) {
                    this.navigator.onShow();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    this.navigator.onShow();
                }
                return Unit.INSTANCE;
            case 2:
                // The emitted flag goes in as the first argument, and 6 is passed as the last.
                // Kinds 3 and 4 place their value in the fourth and third arguments, with 3 and 5
                // as the last.
                AppNavigator.openPremiumWithDefaults(this.navigator, ((Boolean) obj).booleanValue(), false, null, 6);
                return Unit.INSTANCE;
            case 3:
                AppNavigator.openPremiumWithDefaults(this.navigator, false, false, (PremiumOptions) obj, 3);
                return Unit.INSTANCE;
            case 4:
                AppNavigator.openPremiumWithDefaults(this.navigator, false, ((Boolean) obj).booleanValue(), null, 5);
                return Unit.INSTANCE;
            case 5:
                if (((Boolean) obj).booleanValue()) {
                    StateBinder stateBinder = this.navigator.screenHolder;
                    // Sets ready only once. Later true values leave it as it is, and false never
                    // clears it.
                    if (!stateBinder.ready) {
                        stateBinder.ready = true;
                    }
                }
                return Unit.INSTANCE;
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    // Each true value navigates to a new error screen, so repeated true emissions
                    // navigate again.
                    this.navigator.navigate(new ErrorScreenArgument(AppUpdateRequired.INSTANCE));
                }
                return Unit.INSTANCE;
            case 7:
                if (((Boolean) obj).booleanValue()) {
                    this.navigator.navigate(new ErrorScreenArgument(AppShutdown.INSTANCE));
                }
                return Unit.INSTANCE;
            case 8:
                this.navigator.getModalBottomSheetState().setValue((ModalBottomSheetViewState) obj);
                return Unit.INSTANCE;
            case 9:
                SheetValue bottomSheetValue = (SheetValue) obj;
                AppNavigator appNavigator = this.navigator;
                appNavigator.getClass();
                // Hiding or collapsing the sheet clears its state. Other sheet values change
                // nothing.
                if (bottomSheetValue == SheetValue.Hidden || bottomSheetValue == SheetValue.Collapsed) {
                    appNavigator.getBottomSheetState().setValue(null);
                    Function0 function0 = appNavigator.getSheetBackAction();
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // Clearing the back action after it runs means a second Hidden or Collapsed
                    // value will not run it again.
                    appNavigator.setSheetBackAction(null);
                }
                return Unit.INSTANCE;
            default:
                // The cast still checks the type, so a value that is not a SheetEvent throws here.
                SheetEvent sheetEvent = (SheetEvent) obj;
                this.navigator.getClass();
                return Unit.INSTANCE;
        }
    }
}
