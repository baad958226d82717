/*
 * After LoginObserver confirms a logged-in user, opens the personal information screen using the
 * activity of the fragment that created it.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import com.jalnolin.bestseller.business.data.base.LoginObserver;
import com.jalnolin.bestseller.router.ActivityBridge;

class PersonalInfoLoginObserver extends LoginObserver<Boolean> {
  final MineFragmentNew fragment;

  PersonalInfoLoginObserver(MineFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onHasLogin(Boolean b) {
    ActivityBridge.toPersonalInformationActivity(fragment.mActivity);
  }
}
