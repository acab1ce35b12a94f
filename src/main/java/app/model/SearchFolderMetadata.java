/*
 * Immutable pairing of a FolderId with the folder names found for it, compared field by field. Two
 * values are equal when their ids are equal and their lists hold equal names in the same order.
 */
package app.model;

import app.content.id.FolderId;

import java.util.ArrayList;

public final class SearchFolderMetadata {
    public final FolderId folderId;
    public final ArrayList folderNames;

    public SearchFolderMetadata(FolderId folderId, ArrayList folderNames) {
        super();
        this.folderId = folderId;
        this.folderNames = folderNames;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchFolderMetadata)) {
            return false;
        }
        SearchFolderMetadata metadata = (SearchFolderMetadata)other;
        // No null checks are made, so a null folderId or a null folderNames list throws
        // NullPointerException here and in hashCode.
        if (!this.folderId.equals(metadata.folderId)) {
            return false;
        }
        if (!this.folderNames.equals(metadata.folderNames)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int idHash = this.folderId.name.hashCode();
        // Computed as 31 times the hash of folderId.name plus the list hash. For example, a name
        // hash of 3 and an empty list (hash 1) give 94.
        return this.folderNames.hashCode() + idHash * 31;
    }

    public String toString() {
        return "SearchFolderMetadata(folderId=" + this.folderId + ", folderNames=" + this.folderNames + ")";
    }
}
