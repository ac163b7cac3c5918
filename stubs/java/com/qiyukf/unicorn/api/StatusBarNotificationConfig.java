// Stand-in for the Qiyu customer-service SDK (not served): notification options.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public boolean vibrate = true;
}
