/*
 * ConfigValue that reads back its public value field, which stays 0 until assigned.
 */
package app.wallpaper;

public final class ConfigValueSource extends ConfigValue {
    public long value;

    public ConfigValueSource(int i, byte b) {
        super(i, b);
    }

    @Override
    public final long readLong() {
        return this.value;
    }
}
