package app.di3;

import org.koin.core.module.Module;

/**
 * Module filled by ModuleDefinitions2 variant 4 when the class initializes.
 */
public abstract class SizeRule {
    public static final Module rule;

    static {
        ModuleDefinitions2 ruleLambda = new ModuleDefinitions2(4);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
