/*
 * After LoginObserver confirms a logged-in user, opens the settings screen using the activity of
 * the fragment that created it.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import com.jalnolin.bestseller.business.data.base.LoginObserver;
import com.jalnolin.bestseller.router.ActivityBridge;

class SettingLoginObserver extends LoginObserver<Boolean> {
  final MineFragmentNew fragment;

  SettingLoginObserver(MineFragmentNew fragmentNew) {
    this.fragment = fragmentNew;
  }

  @Override
  public void onHasLogin(Boolean unused) {
    // 打开设置页面
    ActivityBridge.toSettingActivity(fragment.mActivity);
  }
}
