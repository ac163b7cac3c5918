/*
 * Empty fragment that adds no members to UserBaseFragment.
 */
package com.game.sdk.reconstract.ui;

public class ForgetPasswordFragment extends UserBaseFragment {
}
