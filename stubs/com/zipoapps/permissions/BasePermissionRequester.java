// Stand-in for the permissions library's base requester: b() asks Android for the permissions.
package com.zipoapps.permissions;

public abstract class BasePermissionRequester {
    /** Shows the system permission dialog, without checking for a rationale first. */
    public abstract void b();
}
