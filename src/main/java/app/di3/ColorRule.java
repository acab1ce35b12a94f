package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 3 when the class initializes.
 */
public abstract class ColorRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(3);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
