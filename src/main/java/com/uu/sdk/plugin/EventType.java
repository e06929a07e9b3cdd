package com.uu.sdk.plugin;

/**
 * Codes 1xxx go from the game to the plugin and 2xxx come back from the plugin; the values must
 * match the plugin side exactly.
 */
public interface EventType {
    int INIT = 1000;//初始化
    int LOGIN = 1001;//账号登录
    int RECHARGE = 1002;//渠道充值
    int SWITCHACCOUNT = 1003;//切换账号
    int SAVE_ACCOUNT_PERMISSION_RESULT = 1004;//存储权限结果
    int LOGOUT = 1005;//登出
    int ORIENTATION = 1015;
    int EXTRA_CONFIG = 1016; //SDK发送至渠道的额外处理消息
    int ONRESUME = 1017;//生命周期(激活)

    int OPEN = 1100;
    int CREATE_ROLE = 1101;//创建角色
    int UPGRADE_ROLE = 1102;//角色升级
    int UPGRADE_VIP = 1103;//VIP等级提升
    int PASS_GAME_CARD = 1104;//通关卡

    /**
     * Results returned by the plugin, which EventManager.handleMessage dispatches.
     */
    int INIT_SUCCESS = 2000;//初始化成功
    int INIT_FAILED = 2001;//初始化失败
    int LOGIN_SUCCESS = 2002;//登录成功
    int LOGIN_FAILED = 2003;//登录失败
    int SWITCH_ACCOUNT_SUCCESS = 2004;//切换账号
    int SWITCH_ACCOUNT_FAILED = 2005;//切换账号失败
    int CREATE_ORDER_SUCCESS = 2006;//创建渠道订单成功
    int PAY_SUCCESS = 2007;//支付成功
    int PAY_FAILED = 2008;//支付失败
    int REGISTER_SUCCESS = 2009;//注册成功
    int REGISTER_FAILED = 2010;//注册失败
    int REALNAME_SUCCESS = 2011;//实名结果
    int FORCE_AUTHENTICATION = 2012;//实名认证
    int SAVE_ACCOUNT_APPLY_PERMISSION = 2013;//SDK申请存储权限
    int LOGOUT_SUCCESS = 2014;//登出成功
}
