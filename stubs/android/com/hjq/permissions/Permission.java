// Stand-in for the XXPermissions library's permission names (no registry here serves the library).
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
