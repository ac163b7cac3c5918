/*
 * Prompts the user to update the app, using the VersionCheckResultEntity held by Platform.
 * onCreate reads that entity, and onViewCreated picks the title text and tips visibility from its
 * forceUpdate flag. The two image buttons decide the outcome. On a forced update, cancel exits the
 * whole app; otherwise it just finishes the activity. Confirm hands both the flag and the entity
 * to NewVersionDownloadDialog.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.Platform;
import com.game.sdk.reconstract.model.VersionCheckResultEntity;
import com.game.sdk.reconstract.widget.NewVersionDownloadDialog;

public class DownloadTipsFragment extends UserBaseFragment implements View.OnClickListener {

    /**
     * Read once in onCreate, before any view exists. onViewCreated guards against it being null.
     */
    private VersionCheckResultEntity entity;

    private TextView title_TV;
    private TextView size_TV;
    private TextView tips_TV;
    private ImageView cancel_IV;
    private ImageView confirm_IV;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        entity = Platform.getInstance().getVersionEntity();



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_download_tips_guaimao"), null, false);

        title_TV = (TextView) view.findViewById(getIdByName("tv_download_tips_title_guaimao"));
        size_TV = (TextView) view.findViewById(getIdByName("tv_download_tips_size_guaimao"));
        tips_TV = (TextView) view.findViewById(getIdByName("tv_download_tips_tips_guaimao"));
        cancel_IV = (ImageView) view.findViewById(getIdByName("iv_download_tips_cancel_guaimao"));
        confirm_IV = (ImageView) view.findViewById(getIdByName("iv_download_tips_confirm_guaimao"));


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (entity != null) {
            // Example: forceUpdate true gives the forced-update title and a visible tips line;
            // false gives the plain new-version title with the tips hidden.
            title_TV.setText(entity.forceUpdate ? "发现强更版本，立即更新" : "发现新版本，立即更新");
            // INVISIBLE rather than GONE keeps the tips line's space, so the layout does not shift
            // between the two cases.
            tips_TV.setVisibility(entity.forceUpdate ? View.VISIBLE : View.INVISIBLE);
        }

        // Listeners are attached even when entity is null, and both click branches read
        // entity.forceUpdate.
        cancel_IV.setOnClickListener(this);
        confirm_IV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cancel_IV.getId()) {
            // With a forced update, dismissing the prompt ends the app instead of returning to it.
            if (entity.forceUpdate) {
                Platform.getInstance().exitApp();
            } else {
                finishActivity();
            }
        } else if (v.getId() == confirm_IV.getId()) {
            // baseActivity is inherited from UserBaseFragment. The download dialog receives the
            // flag separately as well as the whole entity.
            NewVersionDownloadDialog.getInstance().showDownloadView(baseActivity, entity.forceUpdate, entity);
        }
    }
}
