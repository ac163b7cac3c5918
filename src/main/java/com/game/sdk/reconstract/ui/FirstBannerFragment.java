/*
 * Shows a pager of banners taken from BannerConfig's list and filtered for the current user.
 * onCreate copies each eligible entry into list and logs a view event for it. onCreateView hands
 * list to XBanner, loads each page image with Glide choosing a portrait or landscape URL, and
 * finishes the activity if nothing is eligible. Closing or opening a banner removes it from the
 * shared list. Opening also marks the banner read in SharedPreferences and redirects to
 * InnerBrowserFragment. onHiddenChanged then reloads the pager, or finishes once the list is
 * empty.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.game.sdk.reconstract.base.BannerConfig;
import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.BannerDataBean;
import com.game.sdk.reconstract.model.InnerUrlEntity;
import com.game.sdk.reconstract.presenter.UserModel;
import com.game.sdk.reconstract.utils.SharedPreferencesUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstBannerFragment extends UserBaseFragment implements View.OnClickListener {

    private RelativeLayout whole_RL;
    private RelativeLayout close_RL;
    private XBanner xBanner;
    /**
     * Raw list of BannerDataBean that feeds the pager. It only shrinks after onCreate fills it, as
     * banners are closed or opened.
     */
    private List list = new ArrayList ();
    /**
     * Overwritten on every page load, so the default of true never decides anything.
     */
    private boolean isVertical = true;
    @Override
    public void onClick(View v) {
        // close_RL is the only view registered with this listener.
        if (v.getId () == close_RL.getId ()) {
            // The banner on screen at the moment of the tap is the one being closed.
            int i = xBanner.getBannerCurrentItem ();
            BannerDataBean bannerDataBean = (BannerDataBean) xBanner.getDatas (i);
            JSONObject object = new JSONObject ();
            try {
                object.put ("banner_id", bannerDataBean.id);
                object.put("uid", UserModel.getInstance ().getUser ().getUid ());
            } catch (JSONException e) {
                e.printStackTrace ();
            }
            // The third argument is 1 for close and open events and 2 for the view event in
            // onCreate.
            UserCenterManager.logBannerEvent ("click_SDKbanner_close", object.toString(), 1);
            int j = 0;
            // Drops entries whose id equals the closed banner's id.
            while (j < list.size ()) {
                BannerDataBean bannerDataBean1 = (BannerDataBean)list.get (j);
                if (bannerDataBean1.id.equals (bannerDataBean.id)) {
                    list.remove (j);
                }
                j++;
            }
            // When the last banner is closed the activity finishes; otherwise the pager is
            // reloaded with what remains.
            if (list.size () == 0) {
                finishActivity ();
            } else {
                xBanner.setBannerData(list);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int i = 0;
        // The config list is fetched again on every pass, so its size is re-read each time round
        // the loop.
        while (i < BannerConfig.getInstance ().getBannerResult ().getBannerlist ().size ()) {
            // Banners this uid has already read are skipped before any other test.
            if (BannerConfig.getInstance ().isRead (BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getBanner_id (),
                    UserModel.getInstance ().getUser ().getUid ())) {
                i ++;
                continue;
            }
            // getIs_closed returns a Boolean that may be null. Defaulting it to false keeps the
            // unboxing in the next test from throwing.
            if (BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getIs_closed () == null) {
                BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).setIs_closed (false);
            }
            // A banner is skipped when its frequency is "1" and BannerConfig reports opened, or
            // when it is marked closed. Example: frequency "1" with getOpened false is still
            // shown, while is_closed true is always skipped.
            if ((BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getFrequency ().equals ("1")
                && BannerConfig.getInstance ().getOpened ()
            ) || BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getIs_closed ()) {
                i ++;
                continue;
            }
            list.add (new BannerDataBean (BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getBanner_h (),
                    BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getLink_url (),
                    BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getBanner_id (),
                    BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getBanner_w (),
                    1
                    ));
            JSONObject object = new JSONObject ();
            try {
                object.put ("banner_id", BannerConfig.getInstance ().getBannerResult ().getBannerlist ().get (i).getBanner_id ());
                object.put("uid", UserModel.getInstance ().getUser ().getUid ());
            } catch (JSONException e) {
                e.printStackTrace ();
            }
            // The view event is logged once per eligible banner here, at fragment creation, not as
            // each page scrolls into sight.
            UserCenterManager.logBannerEvent ("click_SDKbanner_view", object.toString(), 2);
            i++;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutByName("fragment_new_banner_guaimao"), null, false);
        xBanner =(XBanner)view.findViewById (Config.getIdByName ("xbanner"));

        close_RL = view.findViewById (getIdByName ("rl_first_banner_close_guaimao"));
        whole_RL = view.findViewById (getIdByName ("rl_first_banner_whole_guaimao"));
        close_RL.setOnClickListener (this);

        // With nothing eligible, the close button is hidden and the activity finishes. The pager
        // is still given the empty list below.
        if (list.size () == 0) {
            //结束
            close_RL.setVisibility (View.GONE);
            finishActivity ();
        }

        xBanner.setBannerData (list);
        xBanner.loadImage (new XBanner.XBannerAdapter () {
            @Override
            public void loadBanner(XBanner banner, Object o, View view, int i) {
                BannerDataBean bannerDataBean = (BannerDataBean)o;

                //访问横竖屏
                isVertical = isVerticalScreen ();
                String url;
                if (isVertical) {
                    url = bannerDataBean.imageUrl;
                } else {
                    url = bannerDataBean.landimageurl;
                }
                // The same default drawable serves as both placeholder and error image.
                Glide.with (getActivity ()).
                        load (url)
                        .placeholder(Config.getDrawableByName ("gm_defalt_banner_image"))
                        .error(Config.getDrawableByName ("gm_defalt_banner_image"))
                        .into ((ImageView)view);
            }
        });
        xBanner.setOnItemClickListener (new XBanner.OnItemClickListener () {
            @Override
            public void onItemClick(XBanner banner, Object o, View view, int position) {
                //打开链接

                JSONObject jsonObject = new JSONObject ();
                try {
                    jsonObject.put ("banner_id", ((BannerDataBean) o).id);
                    jsonObject.put("uid", UserModel.getInstance ().getUser ().getUid ());
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                UserCenterManager.logBannerEvent ("click_SDKbanner_open", jsonObject.toString(), 1);
                InnerUrlEntity innerUrlEntity = new InnerUrlEntity ();
                innerUrlEntity.title = "活动详情";
                innerUrlEntity.fromBanner = true;
                BannerDataBean bannerDataBean = ((BannerDataBean)o);
                innerUrlEntity.url = bannerDataBean.loadurl;


                // 标记该banner已读
                if (UserModel.getInstance ().getUser ().getUid () == null) {
                    SharedPreferencesUtil.saveBoolean ("gm_user_read_banner" + bannerDataBean.id, true);
                }
                SharedPreferencesUtil.saveBoolean ("gm_user_read_banner" + UserModel.getInstance ().getUser ().getUid () + bannerDataBean.id, true);

                InnerBrowserFragment innerBrowserFragment = InnerBrowserFragment.getFragmentByName(getActivity (), InnerBrowserFragment.class);
                Bundle bundle = new Bundle ();
                bundle.putSerializable ("data_for_activity_detail_page_activity_entity", innerUrlEntity);
                // The InnerUrlEntity goes in as a Serializable argument before the redirect.
                innerBrowserFragment.setArguments (bundle);
                redirectFragment (innerBrowserFragment);


                // The opened banner is removed from list, but the pager is not reset here.
                // onHiddenChanged applies the change when this fragment is shown again.
                int i = 0;
                while(i <list.size ()) {
                    BannerDataBean bannerDataBean1 = (BannerDataBean)list.get (i);
                    if (bannerDataBean1.id.equals (bannerDataBean.id)) {
                        list.remove (i);
                    }

                    i ++;
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again: finish if every banner is gone, otherwise reload the
        // pager with the shortened list.
        if (!hidden) {
            if (list.size () == 0) {
                //结束
                close_RL.setVisibility (View.GONE);
                finishActivity ();
            }

            xBanner.setBannerData (list);
        }
    }
}
