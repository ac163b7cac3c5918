/*
 * Callback interface that reports the outcome of a payment as a PayFinishBean.
 */
package com.lorriria.sdk.callback;

import com.lorriria.sdk.bean.PayFinishBean;

public interface PayCallback {
    void payFinish(PayFinishBean payFinishBean);
}
