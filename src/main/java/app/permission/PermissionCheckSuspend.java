/*
 * Coroutine lambda that answers, for one PermissionStatus, whether it is authorized, restricted or
 * denied. invoke copies the status into a fresh instance through create, runs its body at once and
 * returns a boxed Boolean.
 */
package app.permission;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PermissionCheckSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object status;

    public PermissionCheckSuspend( int $reserved, Continuation continuation ) {
        super( $reserved, continuation );
    }

    @Override
    public final Continuation create( Object value, Continuation continuation ) {
        PermissionCheckSuspend suspendLambda = new PermissionCheckSuspend( 2, continuation );
        suspendLambda.status = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        // The first argument must be a PermissionStatus and the second a Continuation, or the
        // casts throw ClassCastException.
        return ( ( PermissionCheckSuspend ) create( ( PermissionStatus ) obj, ( Continuation ) continuation ) ).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object obj ) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure( obj );
        PermissionStatus it = ( PermissionStatus ) this.status;
        boolean z = false;
        // True only for these three subclasses; Provisional, Requested, Unknown and a null status
        // all give false.
        if( it instanceof PermissionAuthorized ||
            it instanceof PermissionRestricted ||
            it instanceof PermissionDenied ) {
            z = true;
        }
        return Boolean.valueOf( z );
    }
}
