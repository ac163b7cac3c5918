/*
 * Callback reporting the end of a payment as success, failure or cancel.
 */
package com.gm.library.intf;

public interface GMPayCallback {
    void success();
    void failed();
    void cancel();
}
