package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 7 when the class initializes.
 */
public abstract class ElevationRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(7);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
