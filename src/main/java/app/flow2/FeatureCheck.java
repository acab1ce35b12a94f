/*
 * Answers whether source's option states contain a feature key chosen by kind.
 */
package app.flow2;

import kotlin.jvm.functions.Function0;

public final class FeatureCheck implements Function0
{
    public final int kind;
    public final ConfigValueSource source;

    public FeatureCheck(final ConfigValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {

        // 0, 1 and 2 test FeatureKeyD, FeatureKeyE and FeatureKeyF. Any other kind, such as 5 or
        // -1, falls through to FeatureKeyG. The result is a boxed Boolean.
        switch (kind)
        {
            case 0: return source.options.states.contains((Object)FeatureKeyD.INSTANCE);
            case 1: return source.options.states.contains((Object)FeatureKeyE.INSTANCE);
            case 2: return source.options.states.contains((Object)FeatureKeyF.INSTANCE);

        }    
        
        return source.options.states.contains((Object)FeatureKeyG.INSTANCE);
    }
}
