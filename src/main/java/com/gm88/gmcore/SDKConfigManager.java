/*
 * Lazily parses GMConfig.xml from the app's assets into a cached root element and answers
 * configuration lookups from it through one shared instance. getValue reads an attribute of the
 * first element with a given tag, getThirdInfoByKey builds a name-to-value map from the param
 * children of thirdInfo, and readMiliModels lists the class attributes of the module entries. The
 * typed getters cache their results in fields, and the URL builders derive every endpoint from one
 * base chosen by appMode. getChannelId instead reads the channel from an entry name inside the
 * installed APK.
 */
package com.gm88.gmcore;

import android.content.Context;

import com.gm88.gmutils.SDKLog;
import com.gm88.gmutils.UCommUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SDKConfigManager {
	
	private static final String TAG = SDKConfigManager.class.getName();
	
	/**
	 * Holds whichever context was passed first; contexts passed to later getInstance calls are
	 * ignored.
	 */
	private static SDKConfigManager mInstance;
	
	private static final String TAG_CHANNEL = "channel_";
    private Context mContext;
    private Element mRootElement;
    
    private static final String CONFIG_NAME = "GMConfig.xml";
    private static final String NODE_GAME = "gameinfo";
    private static final String NODE_MODULES = "modules";
    private static final String NODE_MODULE = "module";
    private static final String MODULE_CLASS = "class";
    private static final String NODE_MILISDKINFO = "sdkinfo";
    private static final String NODE_THIRD_INFO = "thirdInfo";
    private static final String NODE_THRID_PARAM = "param";
    private static final String THIRD_SDK_ID = "third_sdk_id";
    private static final String ALIGAMEID = "aligameid";
    private static final String ALIGAMEORIENTATION = "aligameorientation";


    private String mChannelId;
    private static final String ATTRS_GAME_APP_ID = "gssAppId";
    private static final String ATTRS_GAME_CHANNEL_ID = "gssBid";
    private static final String ATTRS_GAME_APP_KEY = "gssAppKey";
    private static final String ATTRS_GAME_URL = "gssUrl";
    private static final String ATTRS_GAME_SERVERLIST_URL = "gssServerListUrl";
    private static final String ATTRS_APP_MODE = "appMode";
    private static final String ATTRS_MILI_VERSION_CODE = "versionCode";
    private static final String ATTRS_MILI_VERSION_NAME = "versionName";

    private String mAppId;
    private String mThirdSdkId;
    private String mAppKey;
    private String mGssUrl;
    private String mServerListUrl;
    private String mAliGameId;
    private String mAliGameOrientation;
    private static final String GSS_URL_DEBUG = "https://demo.gamesdk.example/";
    private static final String GSS_URL_RELEASE = "https://m.gamesdk.example/";
    
    private Map<String, String> mThirdInfoMap;

    public String getmAliGameOrientation() {
        // Like the other cached getters below, this re-reads the config whenever the cached value
        // is null or empty, so a missing attribute is looked up again on every call.
        if (UCommUtil.isStrEmpty(mAliGameOrientation)) {
            mAliGameOrientation = getValue(NODE_GAME, ALIGAMEORIENTATION);
        }
        return mAliGameOrientation;
    }

    public String getmAliGameId() {
        if (UCommUtil.isStrEmpty(mAliGameId)) {
            mAliGameId = getValue(NODE_GAME, ALIGAMEID);
        }
        return mAliGameId;
    }

    private SDKConfigManager(Context context) {
		mContext = context;
		mRootElement = null;
	}
	
	public static SDKConfigManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new SDKConfigManager(context);
		}
		return mInstance;
	}

	public String getChannelId() {
		if(UCommUtil.isStrEmpty(mChannelId)) {
			mChannelId = getBindInfoFromApk(mContext, TAG_CHANNEL);
		}
		return mChannelId;
	}
	
	public String getAppId() {
		if(UCommUtil.isStrEmpty(mAppId)) {
			mAppId = getValue(NODE_GAME, ATTRS_GAME_APP_ID);
		}
		return mAppId;
	}
	public String getThirdSdkId() {
		if(UCommUtil.isStrEmpty(mThirdSdkId)) {
			mThirdSdkId = getValue(NODE_GAME, THIRD_SDK_ID);
		}
		return mThirdSdkId;
	}

	public String getAppKey() {
		if(UCommUtil.isStrEmpty(mAppKey)) {
			mAppKey = getValue(NODE_GAME, ATTRS_GAME_APP_KEY);
		}
		return mAppKey;
	}
    
    public String getGssUrl() {
		if(UCommUtil.isStrEmpty(mGssUrl)) {
			// Compares appMode with "release" ignoring case; a missing attribute gives "", so any
			// value other than release selects the debug base.
			if(getValue(NODE_GAME, ATTRS_APP_MODE).toUpperCase().equals("release".toUpperCase())) {
				mGssUrl = GSS_URL_RELEASE;
			} else {
				mGssUrl = GSS_URL_DEBUG;
			}
		}
		return mGssUrl;
	}

    public String getServerListUrl() {
		// Caches on null only, so an empty value read once is kept and not re-read.
		if(mServerListUrl == null) {
			mServerListUrl = getValue(NODE_GAME, ATTRS_GAME_SERVERLIST_URL);
		}
		return mServerListUrl;
	}
	
    public String getApiUrl() {
		return getGssUrl() + "api/";
	}

	public String getCreatOrderApiUrl(){return getGssUrl() +"api/index.php";}

    public String getOrderUrl() {return getGssUrl() +"/gss/order/generate";};
    
    public String getSpotUrl() {
		return getGssUrl() + "/gss/spot";
	}
    
    public String getLoginCheckUrl() {return getGssUrl() + "/gss/verify";}

    /**
     * Product IDs and ware IDs are parallel pipe-separated lists matched by position: with
     * gameProductList "p1|p2" and ThirdProductList "w1|w2", "p2" matches index 1 and returns "w2";
     * no match returns "".
     */
    public String getWaresId(String game_product_id) {
    	String[] productIds = getThirdInfoByKey("gameProductList").split("\\|");
    	String[] wareIds = getThirdInfoByKey("ThirdProductList").split("\\|");
    	
    	for(int i=0; i<productIds.length; i++) {
    		if(game_product_id.equals(productIds[i])) {
    			return wareIds[i];
    		}
    	}
    	SDKLog.w(TAG, "get wresid empty...");
    	return "";
    }

    public String getThirdInfoByKey(String key) {
    	// The map is built once; later calls only look up the key.
    	if(mThirdInfoMap == null) {
    		mThirdInfoMap = new HashMap<String, String>();
            if(mRootElement == null) {
        		getRootElement();
        	}
            if(mRootElement == null) {
            	// Resetting the map to null when the config can't be loaded makes the next call
            	// try again.
            	mThirdInfoMap = null;
            	return "";
            }
            NodeList nodeList = mRootElement.getElementsByTagName(NODE_THIRD_INFO);
            if(nodeList != null && nodeList.getLength() > 0) {
                Node node = nodeList.item(0);
                NodeList cList = node.getChildNodes();
                // Child nodes include whitespace text nodes, so only elements named param are
                // read; a repeated name overwrites the earlier value.
                for (int i = 0; i < cList.getLength(); i++) {
                    Node childNode = cList.item(i);
                    if (!childNode.getNodeName().equals(NODE_THRID_PARAM)) continue;
                    NamedNodeMap attrs = childNode.getAttributes();
                    mThirdInfoMap.put(attrs.getNamedItem("name").getNodeValue(), attrs.getNamedItem("value").getNodeValue());
                }
            } else {
            	SDKLog.w(TAG, "node is not exits, note name:" + NODE_THIRD_INFO);
            	// The map stays empty but non-null here, so later calls return "" without
            	// searching again.
            	return "";
            }
    	}
    	
    	return mThirdInfoMap.containsKey(key) ? mThirdInfoMap.get(key) : "";
    }
    
    /**
     * Returns "" when the config can't be loaded, no element has that tag, or the first such
     * element lacks the attribute; getElementsByTagName searches the whole tree in document order.
     */
    public String getValue(String node_name, String attr) {
    	String value = "";
    	if(mRootElement == null) {
    		getRootElement();
    	}
    	if(mRootElement == null) {
    		return value;
    	}
        NodeList nodeList = mRootElement.getElementsByTagName(node_name);
        if(nodeList != null && nodeList.getLength() > 0) {
	        Node node = nodeList.item(0);
	        NamedNodeMap attrs = node.getAttributes();
	        Node childNode = attrs.getNamedItem(attr);
	        if(childNode != null){
	        	value = childNode.getNodeValue();
	        }
        } else {
        	SDKLog.w(TAG, "node is not exits, note name:" + node_name);
        }
        return value;
    }
    
    /**
     * Returns null if the config can't be loaded and an empty list if there is no modules element;
     * otherwise returns class names in document order.
     */
    public List<String> readMiliModels() {
    	if(mRootElement == null) {
    		getRootElement();
    	}
        if(mRootElement == null){
        	return null;
        }
        List<String> modelList = new ArrayList<String>();
        NodeList nodeList = mRootElement.getElementsByTagName(NODE_MODULES);
        if(nodeList != null && nodeList.getLength() > 0) {
	        Node node = nodeList.item(0);
	        NodeList cList = node.getChildNodes();
	        for(int i=0; i<cList.getLength(); i++){
	        	Node childNode = cList.item(i);
	        	if(!childNode.getNodeName().equals(NODE_MODULE)){
	        		continue;
	        	}
	        	NamedNodeMap attrs = childNode.getAttributes();
	        	modelList.add(attrs.getNamedItem(MODULE_CLASS).getNodeValue());
	        }
        } else {
        	SDKLog.w(TAG, "node is not exits, note name:" + NODE_MODULES);
        }
        return modelList;
    }
    
    /**
     * On any failure mRootElement stays null, so each lookup that needs it tries to parse again.
     */
    private void getRootElement() {
    	try {
			InputStream inputStream = mContext.getAssets().open(CONFIG_NAME);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = null;
			try {
				builder = factory.newDocumentBuilder();
			} catch (ParserConfigurationException e) {
				SDKLog.e(TAG, "readConfigXml factory创建失败", e);
			}
			try {
				mRootElement = builder.parse(inputStream).getDocumentElement();
			} catch (SAXException e) {
				SDKLog.e(TAG, "解析xml失败", e);
			} finally {
				// Closes the asset stream whether parsing succeeded or threw.
				inputStream.close();
			}
		} catch (IOException e) {
			SDKLog.e(TAG, "解析xml失败", e);
		}
    }
    
    /**
     * Scans the APK's zip entries in their stored order and stops at the first name starting with
     * META-INF/ plus the prefix.
     */
    private static String getBindInfoFromApk(Context context ,String code_head) {
		String temp = "";
		String apkPath=context.getApplicationInfo().sourceDir;
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(apkPath);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				String entryName=entry.getName();
				if(entryName.startsWith("META-INF/"+code_head)){
					temp = entryName;
					break;
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			try {
				if (zipfile != null) 
					zipfile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(""!=temp)
		{
			// Keeps the text after the last underscore: an entry named META-INF/channel_1001 gives
			// "1001".
			temp=temp.substring(temp.lastIndexOf("_")+1);
		}else{
			// "-1" is returned when no entry matched or the APK could not be read.
			temp="-1";//默認值
		}
		return temp;
	}
}
