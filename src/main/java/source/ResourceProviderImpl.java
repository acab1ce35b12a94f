/*
 * Resolves a BlobSource to its bytes. In-memory sources return their blob directly, disk-backed
 * sources are read from their file path, and any other source type throws ConfigSwitchException.
 */
package source;

import errors.ConfigSwitchException;

import kotlin.io.FilesKt;

import java.io.File;

public final class ResourceProviderImpl implements PreferencesRepository {

    @Override
    public final DataBlob resolve(BlobSource value) {
        String filePath;

        if (value instanceof InMemory) {
            return ((InMemory) value).getDataBlob();
        }
        if (!(value instanceof DiskBacked)) {
            throw new ConfigSwitchException(0);
        }

        filePath = ((DiskBacked) value).getFilePath();
        // Stays null when the path is missing or is not a regular file, when the file holds zero
        // bytes, or when reading throws; any such exception is swallowed.
        DataBlob byteContent = null;

        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                byte[] bytes = FilesKt.readBytes(file);
                if (bytes.length != 0) {
                    byteContent = new DataBlob(bytes);
                }
            }
        } catch (Exception e) {
            // Ignored
        }

        return byteContent;
    }
}
