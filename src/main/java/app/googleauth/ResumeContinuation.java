/*
 * Resume point for a suspended GoogleAuthRepository.run: invokeSuspend stores the value it is
 * resumed with and calls run again, passing itself.
 */
package app.googleauth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public GoogleAuthRepository stage;
    public Object result;
    public int label;
    public final GoogleAuthRepository repository;

    public ResumeContinuation(GoogleAuthRepository googleAuthRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = googleAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resumed call, and the lower bits, which hold the saved step, stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.run(this);
    }
}
