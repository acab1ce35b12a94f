/*
 * A do-nothing StepHandler shared through INSTANCE: run returns Unit at once and never suspends,
 * getConfig gives null, and createFlow wraps Unit in a SuccessOutcome whatever sign-in result it
 * receives, null included.
 */
package app.googleauth;

import kotlin.coroutines.Continuation;

import app.result2.Outcome;
import app.result2.SuccessOutcome;

import kotlin.Unit;

public final class EmptyStepHandler implements StepHandler {
    public static final EmptyStepHandler INSTANCE = new EmptyStepHandler();

    @Override // app.googleauth.StepHandler
    public final Object run(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.googleauth.StepHandler
    public final GoogleAuthData getConfig() {
        return null;
    }

    @Override // app.googleauth.StepHandler
    public final Outcome createFlow(GoogleAuthSignInResult signInResult) {
        return new SuccessOutcome(Unit.INSTANCE);
    }
}
