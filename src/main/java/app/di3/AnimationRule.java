/*
 * Holds one Koin module that ModuleLambda variant 27 fills once, when the class first initializes.
 */
package app.di3;

import app.modules.ModuleLambda;
import org.koin.core.module.Module;

public abstract class AnimationRule {
    public static final Module rule;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(27);
        Module module = new Module(false);
        moduleLambda.invoke(module);
        rule = module;
    }
}
