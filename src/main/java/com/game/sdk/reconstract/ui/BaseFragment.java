/*
 * Base class for the SDK's screens, giving them local broadcast handling, navigation inside one
 * container and resource lookup by name. In onActivityCreated it registers one receiver for the
 * actions returned by listReceiveActions. Each broadcast is passed to both onMessageReceive hooks,
 * and the receiver is unregistered in onDestroy. onAttach stores the host as a BaseActivity, and
 * every navigation and resource helper goes through that field, so none of them work before
 * attach. The redirect helpers hide or remove this fragment and add, replace or show the target in
 * the "content_guaimao" container, differing only in whether the back stack records the change.
 */
package com.game.sdk.reconstract.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.utils.LocalBroadcasts;
import com.game.sdk.reconstract.utils.ULogUtil;

import java.io.Serializable;

public class BaseFragment extends Fragment {
    /**
     * Uses the runtime class name, so log lines from a subclass carry the subclass name.
     */
    private String TAG = getClass().getName();
    protected MyBroadCastReceiver mLocalBroadCastReceiver;

    protected BaseActivity baseActivity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the view is recreated, for example when returning from the back stack,
        // onActivityCreated runs again; the field stays set, so the receiver is not registered
        // twice.
        if (mLocalBroadCastReceiver == null) {
            mLocalBroadCastReceiver = new MyBroadCastReceiver();
            LocalBroadcasts.registerLocalReceiver(mLocalBroadCastReceiver, listReceiveActions());
        }
    }

    protected class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String msg = intent.getStringExtra("bc_intent_message");
            Serializable data = intent.getSerializableExtra("bc_intent_data");
            // Both hooks are called for every broadcast, the unpacked form first and then the raw
            // intent; a missing extra arrives as null.
            onMessageReceive(action, msg, data);
            onMessageReceive(action, intent);
        }
    }

    protected void onMessageReceive(String action, String msg, Serializable data) {

    }

    protected void onMessageReceive(String action, Intent intent) {

    }

    /**
     * Fragment.instantiate builds the fragment through its public no-argument constructor from the
     * class name, and the result is cast to T.
     */
    public static <T> T getFragmentByName(Context context, Class<T> c) {
        return (T) Fragment.instantiate(context, c.getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = (BaseActivity) activity;
    }

    /**
     * If the target is new, this fragment is hidden and the target is added with a back stack
     * entry, so back undoes the switch; an already added target is only shown, with no back stack
     * entry.
     */
    protected void redirectFragment(Fragment fragemt) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        if (!fragemt.isAdded()) {
            transaction.hide(this);
            transaction.add(getIdByName("content_guaimao"), fragemt);
            transaction.addToBackStack(null);
        } else {
            transaction.hide(this);
            transaction.show(fragemt);
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a commit made then
        // can be lost when state is restored.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Same as redirectFragment except that nothing is pushed to the back stack, so back does not
     * return here.
     */
    protected void redirectFragmentCantGoBack(Fragment fragemt) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        if (!fragemt.isAdded()) {
            transaction.hide(this);
            transaction.add(getIdByName("content_guaimao"), fragemt);

        } else {
            transaction.hide(this);
            transaction.show(fragemt);
        }
        transaction.commitAllowingStateLoss();

    }

    /**
     * This fragment is removed rather than hidden, and replace also clears every other fragment in
     * the container; only the new-target branch records a back stack entry.
     */
    protected void redirectFragmentCantGoBackNew(Fragment fragemt) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();
        if (!fragemt.isAdded()) {
            transaction.remove(this);
            transaction.replace(getIdByName("content_guaimao"), fragemt);
            transaction.addToBackStack(null);
        } else {
            transaction.remove(this);
            transaction.show(fragemt);
        }
        transaction.commitAllowingStateLoss();

    }

    protected void onBackPressed() {
        ULogUtil.d(TAG, "[onBackPressed]");
        baseActivity.onBackPressed();
    }

    protected void onBacktoCenterPressed() {
        ULogUtil.d(TAG, "[onBacktoCenterPressed]");
        // Landscape opens LandUserCenterFragment and portrait opens UserCenterFragment; any other
        // orientation value does nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            redirectReplaceFragment(LandUserCenterFragment.getFragmentByName(getActivity(), LandUserCenterFragment.class));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            redirectReplaceFragment(UserCenterFragment.getFragmentByName(getActivity(), UserCenterFragment.class));
        }

    }

    /**
     * Removes this fragment without a back stack entry, so it cannot be returned to with back.
     */
    protected void redirectReplaceFragment(Fragment fragment) {
        FragmentTransaction transaction = baseActivity.getSupportFragmentManager().beginTransaction();

        if (!fragment.isAdded()) {
            transaction.remove(this);
            transaction.add(getIdByName("content_guaimao"), fragment);

        } else {
            transaction.remove(this);
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    protected void finishActivity() {
        baseActivity.finish();
    }

    /**
     * Resource ids are resolved by name through the host activity.
     */
    public int getLayoutByName(String name) {
        return baseActivity.getLayoutByName(name);
    }

    public int getDrawableByName(String name) {
        return baseActivity.getDrawableByName(name);
    }

    public int getIdByName(String name) {
        return baseActivity.getIdByName(name);
    }

    public int getStringByName(String name) {
        return baseActivity.getStringByName(name);
    }

    public int getStyleByName(String name) {
        return baseActivity.getStyleByName(name);
    }


    /**
     * Default of no actions, so the receiver is registered but gets nothing until a subclass
     * overrides this.
     */
    public String[] listReceiveActions() {
        return new String[]{

        };
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onActivityCreated.
        LocalBroadcasts.unregisterLocalReceiver(mLocalBroadCastReceiver);
        super.onDestroy();
    }

    public void logMyPageName(String pageName, String step) {
        UserCenterManager.logPage(pageName, step);
    }

    public void logMyClickEvent(String eventName) {
        UserCenterManager.logClickEvent(eventName);
    }
}
