/*
 * Builds a one-button notice. The Builder collects a title, a message and an optional close
 * listener. create() inflates the layout, fills the texts and wires the button. Back presses and
 * taps outside are ignored, so the close button is the user's only way out.
 */
package com.game.sdk.reconstract.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;

/**
 * Warning ("警告") or ban ("封号") notice sent by the server: a title, a message and one close
 * button. It is not cancelable, so the close button's listener decides what follows; without a
 * listener the button just closes the dialog.
 */
public class DialogCaveatOrSelNum extends Dialog {

    public DialogCaveatOrSelNum(Context context) {
        super(context);
    }

    /**
     * Setters may be called in any order. The last value wins, and create() reads the values once,
     * so later setter calls leave a dialog that was already made unchanged.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelButton(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public DialogCaveatOrSelNum create() {
            // Declared final so that the default close listener below can capture it.
            final DialogCaveatOrSelNum dialog = new DialogCaveatOrSelNum(context);
            // Set before setContentView, because Android takes window features only before content
            // is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(Config.getLayoutByName("dialog_role_caveat_or_selnum"), null);
            TextView title_TV = (TextView) view.findViewById(Config.getIdByName("gm_dialog_role_caveat_or_selnum_title"));
            TextView message_TV = (TextView) view.findViewById(Config.getIdByName("gm_dialog_role_caveat_or_selnum_message"));
            TextView close_TV = (TextView) view.findViewById(Config.getIdByName("gm_tv_close_dialog"));
            // A title or message that was never set (null) is shown as empty text.
            title_TV.setText(title == null ? "" : title);
            message_TV.setText(message == null ? "" : message);
            if (cancelListener != null) {
                // A supplied listener replaces the default dismiss, so it has to dismiss the
                // dialog itself if the dialog should close.
                close_TV.setOnClickListener(cancelListener);
            } else {
                close_TV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.setContentView(view);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
