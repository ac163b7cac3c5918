package com.game.sdk.reconstract.ui;

import android.app.DialogFragment;
import android.os.Bundle;

import com.game.sdk.reconstract.base.Config;

/**
 * Base of the SDK's dialogs: a framework DialogFragment (shown on the activity's
 * getFragmentManager()) without a title, with resources looked up by name.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    public int getLayoutByName(String name) {
        return Config.getLayoutByName(name);
    }

    public int getIdByName(String name) {
        return Config.getIdByName(name);
    }
}
