package com.lorriria.sdk.http;

import com.lorriria.sdk.bean.DeviceTokenModel;
import com.lorriria.sdk.bean.GoogleInitModel;
import com.lorriria.sdk.bean.GooglePayModel;
import com.lorriria.sdk.bean.ModoBaseJson;
import com.lorriria.sdk.bean.ModoConfigBean;
import com.lorriria.sdk.bean.ModoUserinfo;
import com.lorriria.sdk.bean.TokenCheckModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ModoLoginService {

    /**
     * 发送短信接口
     *
     * @param platform  操作系统
     * @param pkVersion
     * @param phone     手机号码 String 必需
     * @param appId     游戏标识 String 必需
     * @return
     */
    @POST("/common/smscode/send")
    Call<ModoBaseJson> sendSms(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("phone") String phone, @Query("appId") String appId);

    /**
     * 短信登陆
     *
     * @param platform 操作系统
     * @param phone    手机号 String 必需
     * @param smscode  短信验证码 String 必需 传递 sendSms 接口获取下发的验证码
     * @param appId    游戏标识 String 必需
     * @param state    传递参数 String 必需 登陆请求唯一标识传递参数
     * @param clid     渠道id
     * @return
     */
    @POST("/user/login/phone")
    Call<ModoBaseJson<ModoUserinfo>> loginByPhone(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("phone") String phone, @Query("code") String smscode, @Query("appId") String appId, @Query("state") String state, @Query("clid") int clid);

    /**
     * 修改密码
     *
     * @param platform    操作系统
     * @param pkVersion
     * @param phone       手机号 String 必需
     * @param code        短信验证码 String 必需 传递 sendSms 接口获取下发的验证码
     * @param appId       游戏标识 String 必需
     * @param state       传递参数 String 必需 登陆请求唯一标识传递参数
     * @param newPassword 新密码 String 必需 传递之前请先 BASE64Encoder().encode(password.getBytes)
     * @param clid        渠道标识
     * @return
     */
    @POST("/user/password/change")
    Call<ModoBaseJson<ModoUserinfo>> changePassword(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("phone") String phone, @Query("code") String code, @Query("appId") String appId, @Query("state") String state, @Query("newPassword") String newPassword, @Query("clid") int clid);

    /**
     * 新用户设备限制 注册
     *
     * @param platform 操作系统
     * @param username 用户名 String
     * @param password 密码   String BASE64Encoder().encode(password.getBytes)
     * @param appId    游戏标识
     * @param clid     渠道id
     * @param deviceId 设备唯一标识
     * @return
     */
    @POST("/user/register/username/limitByDevice")
    Call<ModoBaseJson<ModoUserinfo>> registerByAccount(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("username") String username, @Query("password") String password, @Query("appId") String appId, @Query("clid") int clid, @Query("deviceId") String deviceId);

    /**
     * 新用户设备限制 登录
     *
     * @param platform 操作系统
     * @param pkVersion
     * @param username 用户名 String
     * @param password 密码   String BASE64Encoder().encode(password.getBytes)
     * @param appId
     * @param clid     渠道id
     * @param deviceId 设备唯一标识
     * @return
     */
    @POST("/user/login/username/limitByDevice")
    Call<ModoBaseJson<ModoUserinfo>> loginByAccount(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("username") String username, @Query("password") String password, @Query("appId") String appId, @Query("clid") int clid, @Query("deviceId") String deviceId);

    /**
     * 游客登录
     *
     * @param platform  操作系统
     * @param appId
     * @param clid      渠道id
     * @param deviceId  设备id String imei
     * @return
     */
    @POST("/user/register/anonymous")
    Call<ModoBaseJson<ModoUserinfo>> anonymous(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("appId") String appId, @Query("clid") int clid, @Query("deviceId") String deviceId);

    /**
     * 获取配置信息
     *
     * @param platform  操作系统
     * @param appId
     * @param pkVersion
     * @param area      区服 Integer
     * @return
     */
    @POST("/game/config/query")
    Call<ModoConfigBean> queryConfig(@Query("platform") String platform, @Query("appId") String appId, @Query("version") String pkVersion, @Query("area") Integer area, @Query("clid") int clid);

    /**
     * 身份证实名认证
     *
     * @param platform  操作系统
     * @param pkVersion
     * @param token     用户登录 token
     * @param cardName  用户真实姓名
     * @param cardNo    身份证号
     * @return
     */
    @POST("/user/name/auth")
    Call<ModoBaseJson> auth(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("token") String token, @Query("cardName") String cardName, @Query("cardNo") String cardNo);

    /**
     * 微信登录
     *
     * @param platform  操作系统
     * @param pkVersion
     * @param appId
     * @param gender    性别 M：男 F：女
     * @param headUrl   头像信息
     * @param nickname  用户昵称
     * @param openid    用户唯一标识
     * @param unionId   三方登录唯一标识
     * @param clid      渠道id
     * @return
     */
    @POST("/user/login/wechat")
    Call<ModoBaseJson<ModoUserinfo>> wxLogin(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("appId") String appId, @Query("gender") String gender, @Query("headUrl") String headUrl, @Query("nickname") String nickname, @Query("openid") String openid, @Query("unionId") String unionId, @Query("clid") int clid);


    /**
     * Facebook登录
     *
     * @param platform  操作系统
     * @param pkVersion
     * @param appId     游戏标识
     * @param gender    性别  M：男 F：女
     * @param headUrl   头像信息
     * @param nickname  用户昵称
     * @param openid    用户唯一标识
     * @param unionId   三方登录唯一标识
     * @param clid      渠道id
     * @return
     */
    @POST("/user/login/facebook")
    Call<ModoBaseJson<ModoUserinfo>> fbLogin(@Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("appId") String appId, @Query("gender") String gender, @Query("headUrl") String headUrl, @Query("nickname") String nickname, @Query("openid") String openid, @Query("unionId") String unionId, @Query("clid") int clid);

    /**
     * Google登录
     *
     * @param appId
     * @param platform
     * @param pkVersion
     * @param id
     * @param nickName
     * @param email
     * @param headImg
     * @param clid
     * @return
     */
    @POST("user/login/google")
    Call<ModoBaseJson<ModoUserinfo>> googleLogin(@Query("appId") String appId, @Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("id") String id, @Query("nickName") String nickName, @Query("email") String email, @Query("headImg") String headImg, @Query("clid") int clid);

    /**
     * 设备绑定
     *
     * @param appId
     * @param platform
     * @param pkVersion   客户端版本号
     * @param token
     * @param clid        渠道标识
     * @param deviceId    设备标识
     * @param deviceToken 设备 token
     * @return
     */
    @POST("/device/add")
    Call<ModoBaseJson> postDevice(@Query("appId") String appId, @Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("token") String token, @Query("clid") int clid, @Query("deviceId") String deviceId, @Query("deviceToken") String deviceToken);

    /**
     * 创建角色上报
     *
     * @param appId
     * @param roleId     用户 uid
     * @param pkVersion
     * @param clid       渠道号
     * @param roleTime   角色创建时间
     * @param token      用户登录 token
     * @param platform   客户端系统
     * @return
     */
    @POST("/role/add")
    Call<ModoBaseJson> addRole(@Query("appId") String appId, @Query("roleId") String roleId, @Query("pkVersion") String pkVersion, @Query("clid") int clid, @Query("roleTime") String roleTime, @Query("token") String token, @Query("platform") String platform);

    /**
     * 设备激活上报
     *
     * @param appId
     * @param platform  客户端系统
     * @param pkVersion
     * @param clid      渠道号
     * @param deviceId  设备号 imei
     * @return
     */
    @POST("/device/active")
    Call<ModoBaseJson> deviceActive(@Query("appId") String appId, @Query("platform") String platform, @Query("pkVersion") String pkVersion, @Query("clid") int clid, @Query("deviceId") String deviceId);

    /**
     * 获取google支付的初始信息
     *
     * @return
     */
    @POST("/game/config/rsa/obtain")
    Call<ModoBaseJson<GoogleInitModel>> googleInit();

    /**
     * google订单成功上报
     *
     * @param body
     * @return
     */
    @POST("/order/success/google")
    Call<GooglePayModel> googlePaySuccess(@Body RequestBody body);

    /**
     * token有效性验证
     *
     * @param token
     * @return
     */
    @POST("/user/token/verify")
    Call<TokenCheckModel> tokenCheck(@Query("token") String token);

    /**
     * 更新设备token
     *
     * @param appId
     * @param deviceToken
     * @param clid
     * @param token
     * @return
     */
    @POST("/device/addUserDeviceToken")
    Call<DeviceTokenModel> updateDeviceToken(@Query("appId") String appId, @Query("deviceToken") String deviceToken, @Query("clid") String clid, @Query("token") String token);
}
