/*
 * Shows the fragment_my_invite_code1 layout. Its four annotated fields are filled from that view
 * by MyInviteCode1Fragment_ViewBinding when a binding is made against it, and they stay null
 * otherwise.
 */
package com.jalnolin.bestseller.business.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jalnolin.bestseller.R;

public class MyInviteCode1Fragment extends Fragment {

  @BindView(R.id.inviteCodeFragment_ivCodeBg) ImageView inviteCodeFragmentIvCodeBg;
  @BindView(R.id.inviteCodeFragment_tvInviteCode) TextView inviteCodeFragmentTvInviteCode;
  @BindView(R.id.inviteCodeFragment_tvs) TextView inviteCodeFragmentTvs;
  @BindView(R.id.inviteCodeFragment_ivQrCode) ImageView inviteCodeFragmentIvQrCode;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_my_invite_code1, container, false);
    return view;
  }
}
