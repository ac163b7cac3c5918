package com.lorriria.driverlibrary.view;

public class ConversationDataParam {
    GameUser gameUser;
    GameUserRole gameUserRole;
    int isH5;

    public static class GameUser{
        String id;	//玩家 id
        String gameAppId;//游戏Id
        String sdkUserId;//渠道账号账号 ID
        String sdkOpenId;//渠道 openId
        String userType;//用户类型
        String gameId;	//游戏 id
        String isVip;//是否vip
        String channelId; //渠道编号
        String channelName;//渠道名称
        String language;
        String sysLanguage;
    }

    public static class GameUserRole{
        String id;	//id
        String gameId;	//游戏 id
        String serverId;//服务器 id
        String serverName;//服务器名称
        String serverIndex;//服务器编号
        String roleId;//角色ID
        String roleName;//角色名称
        String vipLevel;//vip等级
        String gameName;//游戏名称
    }
}
