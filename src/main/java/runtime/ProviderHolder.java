/*
 * ServiceProvider subtype that exposes the shared ObjectHolder instance as the constant Default.
 */
package runtime;

public interface ProviderHolder extends ServiceProvider {
    public static final ObjectHolder Default = ObjectHolder.INSTANCE;
}
