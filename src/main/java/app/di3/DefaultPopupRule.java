package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 2 when the class initializes.
 */
public abstract class DefaultPopupRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(2);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
