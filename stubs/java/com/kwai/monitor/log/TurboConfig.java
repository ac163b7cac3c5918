// Stand-in for the Kwai (Kuaishou) monitor SDK's TurboConfig (not served): the settings TurboHelper.init reads.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    public Context mContext;
    public String mAppId;
    public String mAppName;
    public String mChannel;
    public OAIDProxy mOAIDProxy;
    public boolean mEnableDebug;
}
