/*
 * Maps each of nine singleton keys to a RawResource built from a fixed integer id, testing with
 * this.equals in order. Any other object throws ConfigSwitchException(0).
 */
package app.panels;

import action.resource.IconSource;
import action.resource.RawResource;
import action.resource.ResourceModel;
import errors.ConfigSwitchException;

public abstract class ResourceIconSource implements IconSource {
    @Override
    public final ResourceModel resolve() {
        RawResource resourceId;
        // Each id belongs to a key by name, not by its place in the chain. ResourceIcon6, 7 and 8
        // get ids that fall as the key number rises, so sorting these branches would change what
        // they resolve to.
        if (equals(ResourceIcon1.INSTANCE)) {
            resourceId = new RawResource(2131820544);
        } else if (equals(ResourceIcon2.INSTANCE)) {
            resourceId = new RawResource(2131820545);
        } else if (equals(ResourceIcon3.INSTANCE)) {
            resourceId = new RawResource(2131820550);
        } else if (equals(ResourceIcon4.INSTANCE)) {
            resourceId = new RawResource(2131820551);
        } else if (equals(ResourceIcon5.INSTANCE)) {
            resourceId = new RawResource(2131820552);
        } else if (equals(ResourceIcon6.INSTANCE)) {
            resourceId = new RawResource(2131820555);
        } else if (equals(ResourceIcon7.INSTANCE)) {
            resourceId = new RawResource(2131820554);
        } else if (equals(ResourceIcon8.INSTANCE)) {
            resourceId = new RawResource(2131820553);
        } else if (equals(ResourceIcon9.INSTANCE)) {
            resourceId = new RawResource(2131820556);
        } else {
            throw new ConfigSwitchException(0);
        }
        // Each call builds a new RawResource, so callers that compare results have to rely on
        // RawResource equality, not on object identity.
        return resourceId;
    }
}
