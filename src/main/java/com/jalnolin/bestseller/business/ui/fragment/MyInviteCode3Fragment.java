/*
 * Inflates the fragment_my_invite_code3 layout without attaching it, leaving the fragment
 * framework to add it to the container; the class holds no state or bindings.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalnolin.bestseller.R;

public class MyInviteCode3Fragment extends Fragment {
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_invite_code3, container, false);
    return view;
  }
}
