package com.infelt.ilog;

/**
 * Stand-in for com.infelt.ilog's logger settings (the library is served by no registry): only
 * whether logging is on.
 */
public class LoggerConfig {

    private boolean logEnabled = true;

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
