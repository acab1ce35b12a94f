package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 1 when the class initializes.
 */
public abstract class ContentRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(1);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
