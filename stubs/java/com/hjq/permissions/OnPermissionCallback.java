// Stand-in for the permission library's OnPermissionCallback: told which requested permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: the granted ones; all: true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: true when one of them can no longer be asked for (denied permanently). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
