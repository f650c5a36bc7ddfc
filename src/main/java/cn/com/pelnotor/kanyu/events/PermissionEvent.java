/*
 * Immutable holder of one permission value typed as plain Object.
 */
package cn.com.pelnotor.kanyu.events;

public class PermissionEvent {
    public final Object permission;

    public PermissionEvent(Object permission) {
        this.permission = permission;
    }
}
