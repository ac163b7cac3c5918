package com.garrolin.modo.gm.reyun;

public class ReyunContext {

    //==================================热云专用字段===================================
    public String _androidid;           //安卓ID字段，安卓设备必须填写
    public String _app_version;         //应用版本，必须填写
    public String _campaignid;          //广告系列，必须填写
    public float _currencyamount;       //充值金额，必须填写
    public String _currencytype;        //货币类型，必须填写
    public String _deviceid;            //设备识别码,安卓设备必须填写 为手机imei
    public String _ip;                  //当前设备IP,必须填写
    public String _isreyundefaultevent; //事件类型，当上报自定义事件时此字段必须填写 "1"表示是热云默认事件
    public String _manufacturer;        //手机制造商，建议填写
    public String _paymenttype;         //支付方式，必须填写
    public String _rydevicetype;        //手机类型、手机型号，建议填写
    public String _ryos = "Android";    //操作系统名称,必须填写
    public String _ryosversion;         //操作系统版本号，建议填写
    public String _tz = "+8";           //时区，必须填写
    public long _timestamp;             //时间戳(毫秒)，必须填写
    public String _transactionid;       //订单，充值或付费时必须填写
    public String _imei;                //国际移动设备识别码，安卓设备必须填写
}
