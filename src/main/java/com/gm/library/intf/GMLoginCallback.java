/*
 * Callback that hands a GMLoginBean to the caller after a successful login.
 */
package com.gm.library.intf;

import com.gm.library.bean.GMLoginBean;

public interface GMLoginCallback {
    void success(GMLoginBean info);
}
