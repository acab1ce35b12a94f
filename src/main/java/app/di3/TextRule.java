package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 9 when the class initializes.
 */
public abstract class TextRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(9);
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
