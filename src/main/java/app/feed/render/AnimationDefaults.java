/*
 * Holds one shared ProviderFactory built with 14, and creates a ResumeAction when the class is
 * first loaded.
 */
package app.feed.render;

import app.image3.ProviderFactory;

public abstract class AnimationDefaults {

    public final static ProviderFactory defaultSpring = new ProviderFactory(14);

    static {
        new ResumeAction(1, null);
    }
}
