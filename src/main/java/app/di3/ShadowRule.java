package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 6 when the class initializes.
 */
public abstract class ShadowRule {
    public static final Module rule;

    static {
        int i = 6 >> 6;
        RuleLambda ruleLambda = new RuleLambda(6);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
