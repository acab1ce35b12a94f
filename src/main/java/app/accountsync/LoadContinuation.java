/*
 * Continuation frame that resumes AccountDataManagerDefault.syncAccountData: invokeSuspend stores
 * the result, sets bit 31 of stateBits and re-enters syncAccountData with itself. It also carries
 * public fields for a repository, a DeviceRecordUpdater request, a name, a list and a key.
 */
package app.accountsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import telmeto.devicerecord.DeviceRecordUpdater;

import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public final AccountDataManagerDefault owner;
    public int stateBits;
    public Object result;
    public AccountDataManagerDefault repository;
    public DeviceRecordUpdater request;
    public String name;
    public List items;
    public String key;

    public LoadContinuation(AccountDataManagerDefault owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.syncAccountData(this);
    }
}
