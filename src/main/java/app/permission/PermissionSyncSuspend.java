/*
 * Coroutine body that reads the current storage and notification permission status from an
 * AndroidPermissionManager and writes each into its own state flow through a SettingFlow wrapper.
 * invoke builds a fresh instance bound to the same manager, runs the body once without suspending
 * and returns Unit.
 */
package app.permission;

import kotlinx.coroutines.CoroutineScope;

import app.flow12.SettingFlow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PermissionSyncSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AndroidPermissionManager manager;

    public PermissionSyncSuspend( AndroidPermissionManager manager, Continuation continuation ) {
        super( 2, continuation );
        this.manager = manager;
    }

    @Override
    public final Continuation create( Object value, Continuation continuation ) {
        // The coroutine scope passed as value is ignored; only the manager is carried over.
        return new PermissionSyncSuspend( this.manager, continuation );
    }

    @Override
    public final Object invoke( Object obj, Object continuation ) {
        PermissionSyncSuspend suspendLambda = ( PermissionSyncSuspend ) create( ( CoroutineScope ) obj, ( Continuation ) continuation );
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so running it directly finishes all its writes before
        // invoke returns.
        suspendLambda.invokeSuspend( unit );
        return unit;
    }

    @Override
    public final Object invokeSuspend( Object obj ) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure( obj );
        AndroidPermissionManager androidPermissionManager = this.manager;
        SettingFlow stateFlow = new SettingFlow( androidPermissionManager.getPermissionStateFlow() );
        // Storage status goes to the manager's permission state flow and notification status to
        // its secondary flow; these are two separate writes, not one combined update.
        PermissionStatus permissionStatus = androidPermissionManager.getPermissionStatus( StoragePermission.INSTANCE );
        stateFlow.getClass();
        stateFlow.set( null, permissionStatus );
        PermissionStatus permissionStatus2 = this.manager.getPermissionStatus( NotificationPermission.INSTANCE );
        SettingFlow secondaryFlow = new SettingFlow( this.manager.getSecondaryStateFlow() );
        secondaryFlow.getClass();
        secondaryFlow.set( null, permissionStatus2 );
        return Unit.INSTANCE;
    }
}
