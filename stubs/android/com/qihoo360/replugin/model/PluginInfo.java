// Stand-in for the RePlugin plugin framework's plugin description (no registry serves the framework).
package com.qihoo360.replugin.model;

/**
 * An installed plugin: its name, version and the service classes it holds.
 */
public class PluginInfo {
    private final String name;
    private final int version;

    public PluginInfo(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }
}
