package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 5 when the class initializes.
 */
public abstract class SpacingRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(5);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
