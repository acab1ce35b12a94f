/*
 * Suspend action that onEach runs on every purchases value. It reads the verified and unverified
 * purchase lists of a BillingPurchases and formats a summary of counts and lists. invoke copies
 * the lambda through create, so each value gets its own instance carrying that value, then runs
 * invokeSuspend directly and returns Unit. A null value skips the formatting, and in either case
 * the repository's static logger is null-checked before returning.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.feature.tabs.BillingPurchases;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import app.settings7.Logger;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import java.util.List;
import java.util.Objects;

public final class PurchaseSummaryLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The BillingPurchases for this run, stored by create and cast back in invokeSuspend.
     */
    public Object purchases;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PurchaseSummaryLogger purchaseSummaryLogger = new PurchaseSummaryLogger(2, continuation);
        purchaseSummaryLogger.purchases = obj;
        return purchaseSummaryLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PurchaseSummaryLogger purchaseSummaryLogger = (PurchaseSummaryLogger) create((BillingPurchases) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        purchaseSummaryLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BillingPurchases purchasesResult = (BillingPurchases) this.purchases;
        Logger tag = InAppPurchaseRepository.tag;
        if (purchasesResult != null) {
            BillingPurchases companion = BillingPurchases.EMPTY;
            List receiptInfos = purchasesResult.verifiedPurchases;
            String unverifiedString = null;
            String verifiedString;
            if (receiptInfos != null) {
                // joinToString with limit -1 joins every element with ", " and no prefix or
                // suffix, so receipts a and b give "a, b". A null list leaves the string null
                // rather than empty.
                verifiedString = CollectionsKt.joinToString(receiptInfos, ", ", "", "", -1, "...", null);
            } else {
                verifiedString = null;
            }
            List receiptInfos2 = purchasesResult.unverifiedPurchases;
            if (receiptInfos2 != null) {
                unverifiedString = CollectionsKt.joinToString(receiptInfos2, ", ", "", "", -1, "...", null);
            }
            int verifiedCount = receiptInfos != null ? receiptInfos.size() : 0;
            int unverifiedCount = receiptInfos2 != null ? receiptInfos2.size() : 0;
            // Each part is added only when its list was non-null. With verified list [a, b] and no
            // unverified list, the text reads "2 verified purchases, 0 unverified purchases"
            // followed by "\nverified: a, b".
            String verifiedPart = verifiedString != null ? "\nverified: ".concat(verifiedString) : "";
            String unverifiedPart = unverifiedString != null ? "\nunverified: ".concat(unverifiedString) : "";
            // The summary text is built but not used further.
            new StringBuilder().append(verifiedCount).append(" verified purchases, ").append(unverifiedCount).append(" unverified purchases")
                    .append(verifiedPart).append(unverifiedPart);
        }
        Objects.requireNonNull(tag);
        return Unit.INSTANCE;
    }

    public PurchaseSummaryLogger(int i, Continuation completion) {
        super(i, completion);
    }
}
