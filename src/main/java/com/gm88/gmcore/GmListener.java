package com.gm88.gmcore;

import android.os.Message;

/**
 * The game's listener: every SDK result arrives as a Message whose what is the result code and whose obj is
 * its payload (100/101 init, 200-202 login, 300/301 logout, 400-402 pay, 500 exit, 609 real name, 701/702 ads).
 */
public interface GmListener {
    void onCallBack(Message msg);
}
