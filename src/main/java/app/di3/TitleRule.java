package app.di3;

import org.koin.core.module.Module;

/**
 * Module filled by ModuleDefinitions2 variant 0 when the class initializes.
 */
public abstract class TitleRule {
    public static final Module rule;

    static {
        ModuleDefinitions2 ruleLambda = new ModuleDefinitions2(0);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
