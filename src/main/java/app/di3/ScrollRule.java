/*
 * Holds one Koin module that ModuleLambda variant 28 fills once, when the class initializes.
 */
package app.di3;

import app.modules.ModuleLambda;
import org.koin.core.module.Module;

public abstract class ScrollRule {
    public static final Module rule;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(28);
        Module module = new Module(false);
        moduleLambda.invoke(module);
        rule = module;
    }
}
