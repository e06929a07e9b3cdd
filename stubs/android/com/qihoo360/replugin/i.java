// Stand-in for the RePlugin plugin framework's configuration (no registry serves the framework).
package com.qihoo360.replugin;

/**
 * The framework's settings, as the host sets them at attach.
 */
public class i {
    private boolean verifySign;
    private boolean printDetailLog;

    /**
     * Whether plugin signatures are checked against the added cert signatures.
     */
    public i b(boolean verifySign) {
        this.verifySign = verifySign;
        return this;
    }

    /**
     * Whether the framework logs its details.
     */
    public i a(boolean printDetailLog) {
        this.printDetailLog = printDetailLog;
        return this;
    }

    @Override
    public String toString() {
        return "verifySign=" + verifySign + ", printDetailLog=" + printDetailLog;
    }
}
