/*
 * Declares an account-data contract. Getters expose ten shared flows and two setting state flows
 * for observers. Every other method except getLabel and isEligible loads, saves, stores, updates
 * or toggles data, takes a continuation as its last parameter and returns Object.
 */
package app.accountsync;

import app.content.id.Id;
import app.content.id.StoreItem;

import app.flow12.SettingStateFlow;
import app.flow12.SharedFlowState;

import java.util.List;

import coroutines.Continuation;
import continuations.BaseContinuation;

public interface Repository {
    SharedFlowState getActiveFlow();

    SharedFlowState getEmptyFlow();

    SharedFlowState getErrorFlow();

    SharedFlowState getLoadingFlow();

    SharedFlowState getPendingFlow();

    SharedFlowState getPrimaryFlow();

    SettingStateFlow getPrimaryState();

    SharedFlowState getQuaternaryFlow();

    SharedFlowState getReadyFlow();

    SharedFlowState getSecondaryFlow();

    SettingStateFlow getSecondaryState();

    SharedFlowState getTertiaryFlow();

    String getLabel();

    boolean isEligible(Id id);

    Object load(Id id, boolean flag, BaseContinuation baseContinuation);

    /**
     * prefetch, setEnabled and setVisible take coroutines.Continuation, while load, refresh, save,
     * store and update take BaseContinuation.
     */
    Object prefetch(List list, Continuation continuation);

    Object refresh(BaseContinuation baseContinuation);

    /**
     * Takes eleven data values in this fixed order before the continuation: six lists, two
     * strings, two nullable Booleans and one primitive flag.
     */
    Object save(List firstList, List secondList, List thirdList, String firstText, List fourthList, List fifthList, Boolean firstFlag, String secondText, List sixthList, Boolean secondFlag, boolean flag, BaseContinuation baseContinuation);

    Object setEnabled(boolean enabled, Continuation continuation);

    Object setVisible(boolean visible, Continuation continuation);

    Object store(StoreItem storeItem, boolean flag, BaseContinuation baseContinuation);

    Object update(Id id, boolean flag, BaseContinuation baseContinuation);
}
