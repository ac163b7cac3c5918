package com.game.sdk.reconstract.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Holds the loading dialog of a screen or view; dismissLoading() closes it when it is showing.
 */
public class DialogFactory {

    private final Dialog loadingDialog;

    public DialogFactory(Context context) {
        loadingDialog = new Dialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(new ProgressBar(context));
    }

    public void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
