/*
 * Binding for a layout whose root is itself the ViewPager2, so getRoot and vpVideo return the same
 * object. Inflation follows the same unattached-then-add pattern as the other bindings.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.midaza.shortvideo.greathit.R;

public final class FragmentSongGuessingBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 vpVideo;

  private FragmentSongGuessingBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 vpVideo) {
    this.rootView = rootView;
    this.vpVideo = vpVideo;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongGuessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the pager gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongGuessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_song_guessing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongGuessingBinding bind(@NonNull View rootView) {
    // There is no child lookup: the root is cast directly, so the layout's top element must be a
    // ViewPager2.
    ViewPager2 vpVideo = (ViewPager2) rootView;
    return new FragmentSongGuessingBinding(vpVideo, vpVideo);
  }
}
