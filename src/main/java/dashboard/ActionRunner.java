/*
 * Implements PresentationListener by passing each callback on according to kind. Kinds 0 and 1
 * cast target to a PresentationManager and call its primary or secondary listener when one is set;
 * other kinds cast target to a CallbackRelay. For kinds 0 and 1, a resets the manager's mode to
 * NotSet, and so does b for kind 1. b for kind 0 never resets mode and may set it to Internal
 * instead. A target whose type does not match kind throws ClassCastException on the first
 * callback.
 */
package dashboard;

import app.ads.AdError;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Routes presentation callbacks by kind: 0 to the primary listener, 1 to the secondary listener,
 * anything else to the CallbackRelay target.
 */
public final class ActionRunner implements PresentationListener {

    /**
     * 0 selects primaryListener, 1 selects secondaryListener, and any other value the
     * CallbackRelay path. It is checked again on each call.
     */
    public final int kind;

    /**
     * A PresentationManager for kinds 0 and 1, a CallbackRelay for any other kind. It is cast on
     * every callback, not once at construction.
     */
    public final Object target;

    public ActionRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        final Object obj = this.target;
        switch (this.kind) {
            case 0:
                PresentationManager.LOG.getClass();
                final PresentationManager manager = (PresentationManager) obj;
                final PresentationListener listener;
                // A missing listener is skipped, but mode is still reset to NotSet afterwards.
                if ((listener = manager.primaryListener) != null) {
                    listener.a();
                }
                final MutableStateFlow mode = manager.mode;
                mode.setValue(PresentationMode.NotSet);
                return;
            case 1:
                PresentationManager.LOG.getClass();
                final PresentationManager manager2 = (PresentationManager) obj;
                final PresentationListener listener2;
                if ((listener2 = manager2.secondaryListener) != null) {
                    listener2.a();
                }
                final MutableStateFlow mode2 = manager2.mode;
                mode2.setValue(PresentationMode.NotSet);
                return;
            default:
                CallbackRelay.LOG.getClass();
                final rewards.RewardCallbacks callbacks = ((CallbackRelay) obj).callbacks;
                final app.settings7.Logger log = CallbackRelay.LOG;
                return;
        }
    }

    @Override
    public void b(final AdError error) {
        final Object obj = this.target;
        final int kind = this.kind;
        // Kinds other than 0 and 1 go straight to the relay's onError with the same error. Kind 1
        // forwards to the secondary listener and then resets mode. Kind 0 is handled after this
        // block.
        if (kind != 0) {
            if (kind != 1) {
                CallbackRelay.LOG.getClass();
                ((CallbackRelay) obj).onError.invoke(error);
                return;
            }
            final app.settings7.Logger log = PresentationManager.LOG;
            // toString is called before any listener is checked, so a null error throws here.
            error.toString();
            log.getClass();
            final PresentationListener listener;
            if ((listener = ((PresentationManager) obj).secondaryListener) != null) {
                listener.b(error);
            }
            final MutableStateFlow mode = ((PresentationManager) obj).mode;
            mode.setValue(PresentationMode.NotSet);
            return;
        }
        final app.settings7.Logger log2 = PresentationManager.LOG;
        error.toString();
        log2.getClass();
        final PresentationManager manager = (PresentationManager) obj;
        final PresentationListener listener2;
        if ((listener2 = manager.primaryListener) != null) {
            // With a primary listener present, either the manager takes over, with mode set to
            // Internal before handleInternally receives the listener, or the listener gets the
            // error directly. With no primary listener nothing happens and mode keeps its value.
            if (manager.shouldHandleInternally()) {
                final MutableStateFlow mode2 = manager.mode;
                mode2.setValue(PresentationMode.Internal);
                manager.handleInternally(listener2);
            }
            else {
                listener2.b(error);
            }
        }
    }

    /**
     * Unlike a and b, c never changes mode. The relay path calls onEvent with no arguments.
     */
    @Override
    public void c() {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                PresentationManager.LOG.getClass();
                final PresentationListener listener;
                if ((listener = ((PresentationManager) target).primaryListener) != null) {
                    listener.c();
                }
                return;
            case 1:
                PresentationManager.LOG.getClass();
                final PresentationListener listener2;
                if ((listener2 = ((PresentationManager) target).secondaryListener) != null) {
                    listener2.c();
                }
                return;
            default:
                CallbackRelay.LOG.getClass();
                ((CallbackRelay) target).onEvent.invoke();
                return;
        }
    }

    /**
     * Forwards to the selected listener only and leaves mode alone. The relay path passes nothing
     * on.
     */
    @Override
    public void d() {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                PresentationManager.LOG.getClass();
                final PresentationListener listener;
                if ((listener = ((PresentationManager) target).primaryListener) != null) {
                    listener.d();
                }
                return;
            case 1:
                PresentationManager.LOG.getClass();
                final PresentationListener listener2;
                if ((listener2 = ((PresentationManager) target).secondaryListener) != null) {
                    listener2.d();
                }
                return;
            default:
                CallbackRelay.LOG.getClass();
        }
    }

    /**
     * Same routing as d: the selected listener if set, with nothing passed on for the relay path
     * and mode unchanged.
     */
    @Override
    public void e() {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                PresentationManager.LOG.getClass();
                final PresentationListener listener;
                if ((listener = ((PresentationManager) target).primaryListener) != null) {
                    listener.e();
                }
                return;
            case 1:
                PresentationManager.LOG.getClass();
                final PresentationListener listener2;
                if ((listener2 = ((PresentationManager) target).secondaryListener) != null) {
                    listener2.e();
                }
                return;
            default:
                CallbackRelay.LOG.getClass();
        }
    }

}
