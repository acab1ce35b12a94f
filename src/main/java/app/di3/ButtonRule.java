package app.di3;

import definitions.Module;

/**
 * Module filled by RuleLambda variant 11 when the class initializes.
 */
public abstract class ButtonRule {
    public static final Module rule;

    static {
        RuleLambda ruleLambda = new RuleLambda(11);
        int i = 5 >> 0;
        Module module = new Module(false);
        ruleLambda.invoke(module);
        rule = module;
    }
}
