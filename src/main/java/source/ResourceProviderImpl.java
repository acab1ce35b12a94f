package source;

import errors.ConfigSwitchException;

import files.FileUtils;

import java.io.File;

/**
 * Resolves a config value to file bytes; returns null when the file is absent, not a regular file,
 * empty or unreadable.
 */
public final class ResourceProviderImpl implements PreferencesRepository {

    @Override
    public final ByteContent resolve(ConfigValue value) {
        String filePath;

        // Inline content is returned as is, without touching the file system.
        if (value instanceof ConfigValueReader) {
            return ((ConfigValueReader) value).content;
        }
        // Any value that is neither reader nor source is rejected.
        if (!(value instanceof ConfigValueSource)) {
            throw new ConfigSwitchException(0);
        }

        filePath = ((ConfigValueSource) value).path;
        ByteContent byteContent = null;

        // Read failures are swallowed and yield null.
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                byte[] bytes = FileUtils.readBytes(file);
                if (bytes.length != 0) {
                    byteContent = new ByteContent(bytes);
                }
            }
        } catch (Exception e) {
            // Ignored
        }

        return byteContent;
    }
}
