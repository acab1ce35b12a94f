package app.di3;

import org.koin.core.module.Module;

/**
 * Module filled by ModuleDefinitions2 variant 6 when the class initializes.
 */
public abstract class ShadowRule {
    public static final Module rule;

    static {
        int i = 6 >> 6;
        ModuleDefinitions2 ruleLambda = new ModuleDefinitions2(6);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
