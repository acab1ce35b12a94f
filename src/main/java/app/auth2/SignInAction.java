/*
 * Wraps one action call as a no-argument function, so nothing runs until invoke. On invoke it
 * casts the auth object's d field to an Action. It then copies the stored params twice, adding the
 * current session's user and then the config's device id. It runs the action with the stored
 * continuation and the new params and returns the action's result.
 */
package app.auth2;

import app.account.BooleanConfigContinuation2;
import app.account.SessionInfo;

import app.action.Action;

import app.device.ProtoWriter;

import app.session.SessionSource;
import types.TypeBase;

import kotlin.jvm.functions.Function0;

public final class SignInAction implements Function0 {
    public final com.google.firebase.auth.e_2 auth;
    public final BooleanConfigContinuation2 request;
    public final SignInParams params;
    public final SessionSource sessionSource;
    public final ProtoWriter config;

    public SignInAction(com.google.firebase.auth.e_2 auth, BooleanConfigContinuation2 request, SignInParams params, SessionSource sessionSource, ProtoWriter config) {
        this.auth = auth;
        this.request = request;
        this.params = params;
        this.sessionSource = sessionSource;
        this.config = config;
    }

    @Override
    public Object invoke() {
        Action action = (Action) this.auth.d;
        SessionInfo session = sessionSource.currentSession();
        // With no current session the user passed on is null.
        TypeBase user = session != null ? session.getUser() : null;
        // The local request shadows the field, and execute still receives the field first. The
        // second copy starts from this one, so the final params carry both the user and the device
        // id.
        SignInParams request = SignInParams.copy(this.params, null, false, null, user, 31);
        request = SignInParams.copy(request, null, this.config.getDeviceId(), null, null, 59);
        return action.execute(this.request, request);
    }
}
