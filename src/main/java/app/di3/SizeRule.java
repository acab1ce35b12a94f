package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 4 when the class initializes.
 */
public abstract class SizeRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(4);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
