/*
 * Holds one Koin module that ModuleLambda variant 29 fills once, when the class first initializes.
 */
package app.di3;

import app.modules.ModuleLambda;
import org.koin.core.module.Module;

public abstract class ProgressRule {
    public static final Module rule;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(29);
        Module module = new Module(false);
        moduleLambda.invoke(module);
        rule = module;
    }
}
