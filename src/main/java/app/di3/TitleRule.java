package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 0 when the class initializes.
 */
public abstract class TitleRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(0);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
