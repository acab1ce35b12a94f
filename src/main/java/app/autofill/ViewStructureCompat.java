/*
 * Static helpers that fill in a ViewStructure for autofill or content capture: class name, content
 * description, text and its style, and placement. getExtras gives access to extra data.
 */
package app.autofill;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureCompat {
    public static Bundle getExtras(ViewStructure structure) {
        return structure.getExtras();
    }

    public static void setClassName(ViewStructure structure, String className) {
        structure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
        structure.setContentDescription(contentDescription);
    }

    /**
     * Left and top are relative to the parent, followed by the size and then the scroll offsets of
     * the node's own content.
     */
    public static void setDimens(ViewStructure structure, int left, int top, int width, int height, int scrollX, int scrollY) {
        structure.setDimens(left, top, width, height, scrollX, scrollY);
    }

    public static void setText(ViewStructure structure, CharSequence text) {
        structure.setText(text);
    }

    public static void setTextStyle(ViewStructure structure, float sizeInPixels, int fgColor, int style, int typeface) {
        structure.setTextStyle(sizeInPixels, fgColor, style, typeface);
    }
}
