// Stand-in for the Zeus SDK core: the player's role data that the game reports.
package com.zeus.sdk.param;

import java.util.Map;

public class UserExtraData {

    private int dataType;

    private String roleID;

    private String roleName;

    private String roleLevel;

    private String serverID;

    private String serverName;

    private Map<String, Integer> ext;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public Map<String, Integer> getExt() {
        return ext;
    }

    public void setExt(Map<String, Integer> ext) {
        this.ext = ext;
    }
}
