/*
 * Contract for one Google sign-in step: a suspending run, its configuration, and turning a sign-in
 * result into an Outcome.
 */
package app.googleauth;

import kotlin.coroutines.Continuation;

import app.result2.Outcome;

public interface StepHandler {

  Object run(Continuation continuation);

  GoogleAuthData getConfig();

  Outcome createFlow(GoogleAuthSignInResult signInResult);
}
