package app.di3;

import app.modules.ModuleLambda;
import definitions.Module;

/**
 * Module filled by ModuleLambda variant 26, not RuleLambda, when the class initializes.
 */
public abstract class ToggleRule {
    public static final Module rule;

    static {
        ModuleLambda moduleLambda = new ModuleLambda(26);
        Module module = new Module(false);
        moduleLambda.invoke(module);
        rule = module;
    }
}
