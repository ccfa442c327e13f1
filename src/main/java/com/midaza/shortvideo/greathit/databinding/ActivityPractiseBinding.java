/*
 * Typed view access for the practise layout, whose LinearLayout root holds title and lyrics text,
 * a play image and back, learned and next buttons. inflate always inflates unattached and adds the
 * root to the parent by hand when asked. bind then resolves every child once by id, and each cast
 * assumes the layout holds that widget type under that id.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

public final class ActivityPractiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button learnedButton;

  @NonNull
  public final TextView lyricsView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView titleView;

  private ActivityPractiseBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button learnedButton, @NonNull TextView lyricsView, @NonNull Button nextButton,
      @NonNull ImageView playButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.learnedButton = learnedButton;
    this.lyricsView = lyricsView;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied to the inflated view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_practise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseBinding bind(@NonNull View rootView) {
    // The lookups run once, and the fields then keep direct references for the life of the
    // binding.
    return new ActivityPractiseBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.back_button),
        (Button) rootView.findViewById(R.id.learned_button),
        (TextView) rootView.findViewById(R.id.lyrics_view),
        (Button) rootView.findViewById(R.id.next_button),
        (ImageView) rootView.findViewById(R.id.play_button),
        (TextView) rootView.findViewById(R.id.title_view));
  }
}
