/*
 * Combines three flow values (a result state, the purchase lists and the candidate items) into the
 * list of items the user has bought. invoke copies the three inputs into a new lambda instance and
 * runs invokeSuspend right away. invokeSuspend matches each item's product id against the product
 * ids of every verified purchase. Any case with no purchases or no items gives an empty list.
 */
package app.license2;

import app.billing.purchase.CollectionBillingSkuSpec;
import app.feature.tabs.BillingPurchaseRevenueCat;
import app.feature.tabs.BillingPurchases;
import kotlin.ResultKt;
import app.result2.Result;
import app.serialization.BillingSkuSpec;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CombineState extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public BillingPurchases filters;
    public List items;
    public Result state;

    public CombineState(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A fresh instance for each call keeps separate combinations from sharing the three
        // fields. The fourth argument is the caller's continuation.
        CombineState combineState = new CombineState(4, (Continuation) obj4);
        combineState.state = (Result) obj;
        combineState.filters = (BillingPurchases) obj2;
        combineState.items = (List) obj3;
        return combineState.invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the items whose product id appears among the verified purchases.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Result result = this.state;
        BillingPurchases purchases = this.filters;
        List list = this.items;
        // items must not be null, because size() and the later loop dereference it.
        list.size();
        Objects.toString(result);
        Objects.toString(purchases);
        if (purchases != null) {
            List verified = purchases.verifiedPurchases;
            int count = verified != null ? verified.size() : 0;
            List unverified = purchases.unverifiedPurchases;
            // Unverified purchases only count toward this emptiness test and are never matched. So
            // a state that holds only unverified purchases still returns an empty match list.
            if (count + (unverified != null ? unverified.size() : 0) != 0 && !list.isEmpty()) {
                ArrayList matches = new ArrayList<>();
                for (Object item : list) {
                    CollectionBillingSkuSpec spec = (CollectionBillingSkuSpec) item;
                    // If the verified list is null, no item can match and the result is empty.
                    if (verified != null) {
                        if (verified.isEmpty()) {
                            continue;
                        }
                        for (BillingPurchaseRevenueCat purchase : (Iterable<BillingPurchaseRevenueCat>) verified) {
                            Iterable skuSpecs = (Iterable) purchase.skuSpecs;
                            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuSpecs, 10));
                            for (BillingSkuSpec skuSpec : (Iterable<BillingSkuSpec>) skuSpecs) {
                                ids.add(skuSpec.productId.getProductId());
                            }
                            // Example: a purchase with SKUs A and B, checked against items with
                            // ids A and C, yields just the A item.
                            if (ids.contains(spec.billingSkuSpec.productId.getProductId())) {
                                matches.add(item);
                                // Stopping at the first matching purchase adds each item at most
                                // once.
                                break;
                            }
                        }
                    }
                }
                return matches;
            }
        }
        return CollectionsKt.emptyList();
    }
}
