/*
 * Full-screen sign-in page over the game, with the same two sign-in flows as LoginDialog, but it
 * pops itself from the fragment stack instead of dismissing.
 */
package com.evlaza.unitygame.controller.unity_match_game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlaza.unitygame.base.BaseLoginActivity;
import com.evlaza.unitygame.databinding.FragmentLoginBinding;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Covers the game while nobody is signed in: its buttons start the activity's Facebook or Google
 * sign-in, and it goes once the user is signed in.
 */
@Route(path = "/unity_match_game/login_fragment")
public class LoginFragment extends SupportFragment {
  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Not attached here, because the fragment manager adds the returned root to the container.
    FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);
    // The host must be a BaseLoginActivity, or creating the view fails.
    BaseLoginActivity<?, ?> activity = (BaseLoginActivity<?, ?>) requireActivity();
    binding.facebookLogin.setOnClickListener(v -> activity.startFacebookLogin(this::pop));
    binding.googleLogin.setOnClickListener(v -> activity.startGoogleLogin(this::pop));
    return binding.getRoot();
  }

  /** Back stays here: the game is played signed in. */
  @Override public boolean onBackPressedSupport() {
    // Returning true consumes back, so signing in is the only way past this page.
    return true;
  }
}
