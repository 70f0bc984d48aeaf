/*
 * Holds one row's data; name and permission are fixed at construction, and only the description
 * can change.
 */
package com.lantavia.repair_device.permission;

/**
 * One row of the permissions screen: a display name, the permission it covers and what it is for.
 */
public class PermissionItem {
    private final String name;
    private final String permission;
    /**
     * The adapter reads the description only at bind time, so a setDescription call shows once
     * that row is bound again.
     */
    private String description;

    public PermissionItem(String name, String permission, String description) {
        this.name = name;
        this.permission = permission;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
