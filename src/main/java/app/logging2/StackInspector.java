package app.logging2;

// Makes the classes on the current call stack available outside the security manager.
public final class StackInspector extends SecurityManager {
    /**
     * Only widens access; the result comes straight from SecurityManager with no filtering.
     */
    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
