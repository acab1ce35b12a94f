package system

/** The system's info as the DI serves it; the settings factory hands it to its time-zone row, which ignores it. */
class SystemInfo
