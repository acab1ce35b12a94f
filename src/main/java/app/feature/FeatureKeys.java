/*
 * Folder ids shared as constants. Each is built once when the class is initialised and shared by
 * reference by every user.
 */
package app.feature;

import app.content.id.FolderId;

public abstract class FeatureKeys {
    public static final FolderId curatedTag = new FolderId("f~curated");
    public static final FolderId justAddedTag = new FolderId("f~justadded");
    public static final FolderId featuredTag = new FolderId("f~featured");
    public static final FolderId favoritesFolder = new FolderId("f~favorites");
}
