package signin;

import account.AuthProvider;
import app.auth.Google;
import app.googleauth.GoogleAuthData;
import app.result2.ErrorOutcome;
import app.result2.Outcome;
import app.result2.SuccessOutcome;
import kotlin.coroutines.Continuation;

/**
 * Stand-in, not Google sign-in: the account's Google sign-in provider, which needs Google's sign-in
 * sheet and servers (neither is here). A sign-in answers the Google account a user picked in that
 * sheet; only a test's own call to {@link #choose} picks one. With none picked a sign-in fails, as a
 * dismissed sheet does.
 */
public final class GoogleSignInStandIn implements AuthProvider {
    public static final GoogleSignInStandIn INSTANCE = new GoogleSignInStandIn();

    private volatile GoogleAuthData chosen;

    private GoogleSignInStandIn() {
    }

    /** Picks the account the next sign-ins answer (null: none). */
    public void choose(GoogleAuthData account) {
        chosen = account;
    }

    @Override
    public Object authenticate(Continuation<? super Outcome> continuation) {
        GoogleAuthData account = chosen;
        if (account == null) {
            return new ErrorOutcome(new Exception("No Google account picked"));
        }
        return new SuccessOutcome(new Google(account));
    }
}
