/*
 * Flow collector for permission status values, with two shared instances told apart by dispatchId.
 * Both ids take the same path: the value is cast to PermissionStatus, its string form is built and
 * the logger from AndroidPermissionManager is referenced, then emit returns Unit without
 * suspending.
 */
package app.permission;

import java.util.Objects;

import kotlinx.coroutines.flow.FlowCollector;
import app.settings7.Logger;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PermissionDispatcher implements FlowCollector {
    public static final PermissionDispatcher STATUS_LOGGER = new PermissionDispatcher( 0 );
    public static final PermissionDispatcher SECONDARY_STATUS_LOGGER = new PermissionDispatcher( 1 );
    public final int dispatchId;

    public PermissionDispatcher( int i ) {
        this.dispatchId = i;
    }

    @Override
    public final Object emit( Object value, Continuation continuation ) {
        switch( this.dispatchId ) {
            case 0:
                // A value that is not a PermissionStatus throws ClassCastException; null passes
                // the cast.
                PermissionStatus it = ( PermissionStatus ) value;
                Logger logger = AndroidPermissionManager.TAG;
                Objects.toString( it );
                logger.getClass();
                return Unit.INSTANCE;
            default:
                PermissionStatus it2 = (PermissionStatus) value;
                Logger logger2 = AndroidPermissionManager.TAG;
                Objects.toString( it2 );
                logger2.getClass();
                return Unit.INSTANCE;
        }
    }
}
