/*
 * Abstract base for app configuration that stores the retry policy passed to its constructor and
 * supplies fixed defaults: -1 for every duration getter, false for the debug and lock flags, BASIC
 * mode, version 4645, and labels looked up from ConfigLabels by key. Subclasses must supply the
 * start time, the tag and the active, paused and frozen flags.
 */
package app.identity;

/**
 * Базовая конфигурация приложения со значениями по умолчанию.
 */
public abstract class ConfigBase {

    /** Политика повторных попыток. */
    public final RetryPolicy policy;

    public ConfigBase(RetryPolicy policy) {
        // The policy is stored as given, null included, and the final field means it cannot be
        // replaced after construction.
        this.policy = policy;
    }

    public long getDelayMillis() {
        return -1L;
    }

    public long getIntervalMillis() {
        return -1L;
    }

    /** Время старта. */
    public abstract long getStartTime();

    /** Тег. */
    public abstract String getTag();

    public int getVersionCode() {
        return 4645;
    }

    public long getWindowMillis() {
        return -1L;
    }

    public boolean isDebug() {
        return false;
    }

    /** Признак «включён». */
    public abstract boolean isActive();

    public boolean isLocked() {
        return false;
    }

    /** Режим: по умолчанию BASIC. */
    public String getMode() {
        return "BASIC";
    }

    public String getNextDesignLabel() {
        return ConfigLabels.label("next_design");
    }

    public String getNextRemixLabel() {
        return ConfigLabels.label("next_remix");
    }

    public long getPeriodMillis() {
        return -1L;
    }

    public long getOffsetMillis() {
        return -1L;
    }

    /** Флаг «paused». */
    public abstract boolean isPaused();

    public abstract boolean isFrozen();
}
