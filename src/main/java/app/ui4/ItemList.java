/*
 * Each instance holds a one-element list containing the ConfigValueReader singleton.
 */
package app.ui4;

import ads.inline.UiUtils;

import app.util.CommonUtils2;

import java.util.List;

public final class ItemList extends UiUtils {
    public final List items = CommonUtils2.singletonListOf(ConfigValueReader.INSTANCE);
}
