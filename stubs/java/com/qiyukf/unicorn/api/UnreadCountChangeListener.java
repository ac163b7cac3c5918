// Stand-in for the Qiyu customer-service SDK (not served): told of the unread message count.
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
