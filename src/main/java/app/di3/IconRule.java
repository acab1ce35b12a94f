package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 10 when the class initializes.
 */
public abstract class IconRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(10);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
