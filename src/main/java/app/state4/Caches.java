/*
 * Builds two ModuleLambda instances, with arguments 4 and 5, once per Caches object.
 */
package app.state4;

import app.modules.ModuleLambda;

public final class Caches {
    public final ModuleLambda smallCache;
    public final ModuleLambda largeCache;

    public Caches() {
        this.smallCache = new ModuleLambda(4);
        this.largeCache = new ModuleLambda(5);
    }
}
