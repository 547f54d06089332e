package com.syravio.module.user;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.hjq.permissions.permission.base.IPermission;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemPermissionInfo implements Serializable {

    private String name;
    private List<IPermission> permissions;
    private String description;

    public SystemPermissionInfo() {
    }

    public SystemPermissionInfo(String name, List<IPermission> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<IPermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<IPermission> permissions) {
        this.permissions = permissions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
