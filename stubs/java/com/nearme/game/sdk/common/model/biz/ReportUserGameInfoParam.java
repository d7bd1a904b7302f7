// Stand-in for the Oppo game-centre SDK: the role data reported to the platform.
package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

public class ReportUserGameInfoParam {

    private final String mRoleId;
    private final String mRoleName;
    private final int mRoleLevel;
    private final String mServerId;
    private final String mServerName;
    private final String mTag;
    private final Map<String, Number> mExt;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String serverId,
            String serverName, String tag, Map<String, Number> ext) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;
        mTag = tag;
        mExt = ext;
    }
}
