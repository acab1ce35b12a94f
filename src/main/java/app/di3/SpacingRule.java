package app.di3;

import org.koin.core.module.Module;

/**
 * Module filled by ModuleDefinitions2 variant 5 when the class initializes.
 */
public abstract class SpacingRule {
    public static final Module rule;

    static {
        ModuleDefinitions2 ruleLambda = new ModuleDefinitions2(5);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
