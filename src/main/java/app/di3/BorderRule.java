package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 8 when the class initializes.
 */
public abstract class BorderRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(8);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
