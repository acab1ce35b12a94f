/*
 * beginInstance touches ProviderHolder.Default and returns ObjectHolder.DEFAULT, which becomes the
 * shared instance constant.
 */
package runtime;

public interface ServiceProvider {
    static Fallback beginInstance() {
        ProviderHolder.Default.getClass();
        return ObjectHolder.DEFAULT;
    }

    Fallback instance = beginInstance();
}
