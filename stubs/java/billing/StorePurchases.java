package billing;

import app.content.id.Id;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import licenseflow.LicenseFlowSource;

/**
 * Stand-in, not the store: the store's purchases (Google Play billing through RevenueCat, which has
 * no store to reach here) as the licence repository reads them, the content bought and the content
 * granted with it. Billing answers unpaid: nothing is bought or granted until a test's own call to
 * {@link #buy} records a purchase.
 */
public final class StorePurchases implements LicenseFlowSource {
    private final MutableStateFlow<List<Id>> owned = StateFlowKt.MutableStateFlow(Collections.<Id>emptyList());
    private final MutableStateFlow<List<Id>> granted = StateFlowKt.MutableStateFlow(Collections.<Id>emptyList());

    @Override
    public Flow<List<Id>> getOwnedItems() {
        return owned;
    }

    @Override
    public Flow<List<Id>> getGrantedItems() {
        return granted;
    }

    /** Records a purchase of {@code id} (a test's call: the stand-in has no store to buy from). */
    public void buy(Id id) {
        List<Id> next = new ArrayList<>(owned.getValue());
        next.add(id);
        owned.setValue(next);
    }
}
