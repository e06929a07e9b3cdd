// Stand-in for the XXPermissions library's result callback (no registry here serves the library).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /**
     * @param isAll whether every asked permission is granted
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param quick whether the player turned the permission down for good
     */
    void noPermission(List<String> denied, boolean quick);
}
