/*
 * Reads third-party SDK settings from the GMConfig.xml asset and packs the ones enabled for a
 * given action type into a DataPluginEntity string. getRootElement parses the asset once and
 * caches its root element. getNodeByName walks a slash-separated path from that root, and
 * getAttrsValue reads one attribute, returning "" whenever the node or attribute is missing. Each
 * per-SDK getter caches its attribute in a field of the singleton and reads the XML again only
 * while that field is null or empty. checkDataInfo asks Config which SDKs are switched on for the
 * action type and calls the matching getters.
 */
package com.game.sdk.reconstract.manager;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.model.DataPluginEntity;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DataManager {

    private static final String TAG = DataManager.class.getName();//三方 SDK 配置数据管理类

    // 第三方 SDK 常量配置
    private static final String THIRD_WSY = "wsy";
    /**
     * Each key serves twice: as the element name under gmsdk in the XML, and as the SDK name
     * passed to Config.isAccessThirdSdk.
     */
    private static final String THIRD_SDK_JRTT = "jrtt";
    private static final String THIRD_SDK_TC = "tc";
    private static final String THIRD_SDK_KS = "ks";
    private static final String THIRD_SDK_UC = "uc";
    private static final String THIRD_SDK_PDD = "pdd";

    //头条
    private static final String SDK_JRTT_AID = "aId";
    /**
     * Attribute names read from the gmsdk/jrtt element.
     */
    private static final String SDK_JRTT_CHANNEL = "channel";
    private static final String SDK_JRTT_APPNAME = "appName";

    //uc
    private String sdkIdUC;
    /**
     * Cached attribute values. Each stays null until its getter first runs, and is read from the
     * XML again while it is null or empty.
     */
    private String appChannelUC;
    private String appNameUC;

    //ks
    private String appIDKS;
    private String appNameKS;
    //TC
    private static final String SDK_TC_ACTIONSETID = "ActionSetID";
    private static final String SDK_TC_APPSECRETKEY = "AppSecretKey";
    //pdd
    private String appIdPDD;
    private String appSecretPDD;

    private String aId;//头条appId
    private String channel;//channel
    private String appName;//name

    // GMConfig.xml 存放三方 SDK 配置文件的 xml
    private Element mRootElement;
    private static DataManager mInstance;

    /**
     * Replaced by a fresh entity on every checkDataInfo call, so it only holds the result of the
     * latest call.
     */
    private DataPluginEntity dataPluginEntity = new DataPluginEntity();

    /**
     * Asset file name, opened through the Context's AssetManager.
     */
    private static final String CONFIG_NAME = "GMConfig.xml";
    private String ActionSetID;
    private String AppSecretKey;

    private DataManager() {

    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static DataManager getInstance() {
        if (null == mInstance) {
            synchronized (DataManager.class) {
                if (null == mInstance) {
                    mInstance = new DataManager();
                }
            }
        }
        return mInstance;
    }


    public String getJrttAppName(Context context) {
        // The cached value is reused only when it is non-empty, so an empty attribute makes every
        // call walk the XML again. getAttrsValue gives "" for a missing node or attribute, so the
        // isEmpty check below has a string to test.
        if (TextUtils.isEmpty(this.appName)) {
            this.appName = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_JRTT), SDK_JRTT_APPNAME);
        }
        // For an empty value the log line is skipped and "" is returned.
        if (this.appName.isEmpty()) {
            return "";
        }
        ULogUtil.d(TAG, "[getAppName...]  ： " + appName);
        return this.appName;
    }

    public String getJrttChannel(Context context) {
        // Same lazy read as getJrttAppName, for the channel attribute.
        if (TextUtils.isEmpty(this.channel)) {
            this.channel = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_JRTT), SDK_JRTT_CHANNEL);
        }
        if (this.channel.isEmpty()) {
            return "";
        }
        ULogUtil.d(TAG, "[getChannel...]  ： " + channel);
        return this.channel;
    }

    public String getJrttAId(Context context) {
        // Same lazy read, for the aId attribute of gmsdk/jrtt.
        if (TextUtils.isEmpty(this.aId)) {
            this.aId = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_JRTT), SDK_JRTT_AID);

        }
        if (this.aId.isEmpty()) {
            return "";
        }
        ULogUtil.d(TAG, "[getAId...]  ： " + aId);
        return this.aId;
    }


    // 按行为类型收集已开启的三方 SDK 及其配置，返回封装后的数据字符串
    public String checkDataInfo(Context context, String actionType) {
        // Each enabled SDK adds its key plus a comma, in the fixed order wsy, jrtt, tc, uc, ks,
        // pdd.
        StringBuilder opendataSDK = new StringBuilder();
        dataPluginEntity = new DataPluginEntity();

        //是否开启wsy
        if (Config.isAccessThirdSdk(context, THIRD_WSY, actionType)) {
            // wsy is only listed; no settings are read for it.
            opendataSDK.append(THIRD_WSY).append(",");
        }
        //是否开启jrtt
        if (Config.isAccessThirdSdk(context, THIRD_SDK_JRTT, actionType)) {
            opendataSDK.append(THIRD_SDK_JRTT).append(",");//open_datasdk
            // Only appId and channel go into the entity; the jrtt appName attribute is not read
            // here.
            dataPluginEntity.getData().getJrtt().setJrttAppId(getJrttAId(context));
            dataPluginEntity.getData().getJrtt().setJrttChannel(getJrttChannel(context));
        }
        //是否开启tc
        if (Config.isAccessThirdSdk(context, THIRD_SDK_TC, actionType)) {
            opendataSDK.append(THIRD_SDK_TC).append(",");
            dataPluginEntity.getData().getTc().setTcActionSetId(getSdkTcActionsetid(context));
            dataPluginEntity.getData().getTc().setTcAppSecretKey(getSdkTcAppsecretkey(context));
        }
        //是否启动uc
        if (Config.isAccessThirdSdk(context, THIRD_SDK_UC, actionType)) {
            opendataSDK.append(THIRD_SDK_UC).append(",");
            dataPluginEntity.getData().getUc().setUcAppId(getSdkIdUC(context));
            dataPluginEntity.getData().getUc().setUcAppName(getAppNameUC(context));
            dataPluginEntity.getData().getUc().setUcChannel(getAppChannelUC(context));
        }
        //是否开启快手
        if (Config.isAccessThirdSdk(context, THIRD_SDK_KS, actionType)) {
            opendataSDK.append(THIRD_SDK_KS).append(",");
            dataPluginEntity.getData().getKs().setKsAppId(getKSAppId(context));
            dataPluginEntity.getData().getKs().setKsAppName(getKSAppName(context));
        }
        //是否开启pdd
        if (Config.isAccessThirdSdk(context, THIRD_SDK_PDD, actionType)) {
            opendataSDK.append(THIRD_SDK_PDD).append(",");
            dataPluginEntity.getData().getPdd().setPddAppId(getPDDAppId(context));
            dataPluginEntity.getData().getPdd().setPddAppSecret(getPDDAppSecret(context));
        }
        // dataPluginEntity is rebuilt at the start of each call, so only SDKs enabled for the
        // current actionType carry keys.
        dataPluginEntity.setOpen_datasdk(opendataSDK);
        // Drops the trailing comma. With wsy and tc enabled the builder holds "wsy,tc," (7 chars),
        // and deleting index 6 leaves "wsy,tc". With none enabled it stays empty and is left
        // alone.
        if (dataPluginEntity.getOpen_datasdk().length()>= 1) {
            dataPluginEntity.getOpen_datasdk().deleteCharAt(dataPluginEntity.getOpen_datasdk().length() - 1);
        }

        // The returned text is whatever DataPluginEntity.toString produces from the entity and the
        // SDK list.
        return dataPluginEntity.toString();
    }


    public String getPDDAppId(Context context) {
        // Cached like the jrtt getters, but the value is returned as is, which is "" when the
        // attribute is absent.
        if (TextUtils.isEmpty(this.appIdPDD)) {
            this.appIdPDD = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_PDD), "appId");
        }
        return this.appIdPDD;
    }

    public String getPDDAppSecret(Context context) {
        if (TextUtils.isEmpty(this.appSecretPDD)) {
            this.appSecretPDD = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_PDD), "appSecret");
        }
        return this.appSecretPDD;
    }


    public String getSdkIdUC(Context context) {
        // The uc element uses the attribute name appID with a capital D, while ks and pdd use
        // appId.
        if (TextUtils.isEmpty(this.sdkIdUC)) {
            this.sdkIdUC = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_UC), "appID");
        }
        return this.sdkIdUC;
    }

    public String getAppNameUC(Context context) {
        if (TextUtils.isEmpty(this.appNameUC)) {
            this.appNameUC = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_UC), "appName");
        }
        return this.appNameUC;
    }

    public String getAppChannelUC(Context context) {
        if (TextUtils.isEmpty(this.appChannelUC)) {
            this.appChannelUC = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_UC), "appChannel");
        }
        return this.appChannelUC;
    }

    public String getKSAppId(Context context) {
        // Same lazy read from gmsdk/ks.
        if (TextUtils.isEmpty(this.appIDKS)) {
            this.appIDKS = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_KS), "appId");
        }
        return this.appIDKS;
    }

    public String getKSAppName(Context context) {
        if (TextUtils.isEmpty(this.appNameKS)) {
            this.appNameKS = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_KS), "appName");
        }
        return this.appNameKS;
    }


    public String getSdkTcActionsetid(Context context) {
        // Same lazy read from gmsdk/tc, using the ActionSetID and AppSecretKey attribute names.
        if (TextUtils.isEmpty(this.ActionSetID)) {
            this.ActionSetID = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_TC), SDK_TC_ACTIONSETID);
        }
        return this.ActionSetID;
    }

    public String getSdkTcAppsecretkey(Context context) {
        if (TextUtils.isEmpty(this.AppSecretKey)) {
            this.AppSecretKey = getAttrsValue(getNodeByName(context, "gmsdk/" + THIRD_SDK_TC), SDK_TC_APPSECRETKEY);
        }
        return this.AppSecretKey;
    }

    /**
     * 获得xml的值
     */
    private String getValue(Context context, String nodeName, String attrsName) {
        // Looks up nodeName at any depth below the root and reads the attribute of the first
        // match, returning "" when either is absent. Unlike getNodeByName, it takes a single tag
        // name, not a path.
        Element root = getRootElement(context);
        NodeList nodeList = root.getElementsByTagName(nodeName);
        if (nodeList != null && nodeList.getLength() > 0) {
            Node node = nodeList.item(0);

            NamedNodeMap attrs = node.getAttributes();
            Node target = attrs.getNamedItem(attrsName);
            if (target != null) {
                return target.getNodeValue();
            }
        } else {
            ULogUtil.w(TAG, "node is not exits, note name:" + nodeName);
        }
        return "";
    }

    /**
     * 根据 node 路径获得 Node
     */
    private Node getNodeByName(Context context, String nodeName) {
        Element root = getRootElement(context);
        if (root == null) {
            return null;
        }
        // For "gmsdk/jrtt" this yields ["gmsdk", "jrtt"].
        String[] nodeNames = nodeName.split("/");
        if (nodeNames == null || nodeNames.length == 0) {
            ULogUtil.w(TAG, "node is not exits, note path:" + nodeName);
            return null;
        }

        // getElementsByTagName matches the first segment at any depth below the root element, not
        // the root itself, and takes the first match in document order.
        NodeList nodeList = root.getElementsByTagName(nodeNames[0]);
        if (nodeList != null && nodeList.getLength() > 0) {
            Node targetNote = nodeList.item(0);

            // 查找子node，找不到时保留当前节点
            for (int i = 1; i < nodeNames.length; i++) {
                // Each later segment is matched only among direct children, and the first child
                // with that name wins. Text and comment nodes are in the list but carry names such
                // as #text, so they never match an element name.
                NodeList childs = targetNote.getChildNodes();
                if (childs != null && childs.getLength() > 0) {
                    for (int k = 0; k < childs.getLength(); k++) {
                        Node child = childs.item(k);

                        ULogUtil.d(TAG, "node name:" + child.getNodeName());
                        if (child.getNodeName().equals(nodeNames[i])) {
                            targetNote = child;
                            break;
                        }
                    }
                } else {
                    // A node with no children at all ends the search with null, even if earlier
                    // segments matched.
                    ULogUtil.w(TAG, "node is not exits, note name:" + nodeName);
                    return null;
                }
            }
            return targetNote;
        } else {
            ULogUtil.w(TAG, "node is not exits, note name:" + nodeName);
        }
        return null;
    }

    private String getAttrsValue(Node node, String attrsName) {
        // Returns "" for a null node or a missing attribute, so callers never handle null in those
        // cases.
        if (node == null) {
            return "";
        }
        ULogUtil.d(TAG, "[getAttrsValue ...] :  node name:" + node.getNodeName() + "   attrsName:" + attrsName);
        final NamedNodeMap nameNodeMap = node.getAttributes();
        ULogUtil.d(TAG, "nameNodeMap is null ??" + nameNodeMap);
        Node target = nameNodeMap.getNamedItem(attrsName);
        if (target != null) {
            return target.getNodeValue();
        }
        return "";
    }

    /**
     * 解析适配三方 SDK 的 XML 配置文件
     */
    private Element getRootElement(Context context) {
        // The parsed root is cached for the life of the singleton. If parsing failed it stays
        // null, and the next call opens the asset again.
        if (mRootElement != null) {
            return mRootElement;
        }
        // IO 读取 xml 文件
        InputStream inputStream = null;
        try {
            // An IOException here, such as a missing asset, is logged and null is returned.
            inputStream = context.getAssets().open(CONFIG_NAME);
            // 解析 GMConfig.xml 配置文件流程
            DocumentBuilder documentBuilder = null;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                documentBuilder = factory.newDocumentBuilder();
            } catch (ParserConfigurationException e) {
                ULogUtil.e(TAG, "read ConfigXml factory创建失败", e);
            }
            try {
                // A SAXException for malformed XML is logged and leaves the root null.
                mRootElement = documentBuilder.parse(inputStream).getDocumentElement();
            } catch (SAXException e) {
                ULogUtil.e(TAG, "解析xml失败", e);
            }
        } catch (IOException e) {
            ULogUtil.e(TAG, "解析xml失败", e);
        }
        return mRootElement;
    }
}
