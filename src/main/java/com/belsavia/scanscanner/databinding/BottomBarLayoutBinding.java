package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.TwoStatesView;
import com.natasa.progressviews.CircleProgressBar;

public final class BottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TwoStatesView bottomBarFifth;

  @NonNull
  public final TwoStatesView bottomBarFirst;

  @NonNull
  public final TwoStatesView bottomBarFourth;

  @NonNull
  public final TwoStatesView bottomBarSecond;

  @NonNull
  public final TwoStatesView bottomBarThird;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final RelativeLayout thirdContainer;

  /**
   * Argument order follows the field names alphabetically, not the first-to-fifth order of the
   * slots, so callers matching arguments by position must not assume slot order.
   */
  private BottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TwoStatesView bottomBarFifth, @NonNull TwoStatesView bottomBarFirst,
      @NonNull TwoStatesView bottomBarFourth, @NonNull TwoStatesView bottomBarSecond,
      @NonNull TwoStatesView bottomBarThird, @NonNull CircleProgressBar circleProgress,
      @NonNull RelativeLayout thirdContainer) {
    this.rootView = rootView;
    this.bottomBarFifth = bottomBarFifth;
    this.bottomBarFirst = bottomBarFirst;
    this.bottomBarFourth = bottomBarFourth;
    this.bottomBarSecond = bottomBarSecond;
    this.bottomBarThird = bottomBarThird;
    this.circleProgress = circleProgress;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; if attachToParent is
    // true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the code after this block with id still set to that lookup, so
    // the error names the view that was missing. Because lookups run in this order, the fifth slot
    // is checked first. When both the fifth and the first slots are missing, only the fifth one's
    // name appears.
    missingId: {
      id = R.id.bottom_bar_fifth;
      TwoStatesView bottomBarFifth = rootView.findViewById(id);
      if (bottomBarFifth == null) {
        break missingId;
      }

      id = R.id.bottom_bar_first;
      TwoStatesView bottomBarFirst = rootView.findViewById(id);
      if (bottomBarFirst == null) {
        break missingId;
      }

      id = R.id.bottom_bar_fourth;
      TwoStatesView bottomBarFourth = rootView.findViewById(id);
      if (bottomBarFourth == null) {
        break missingId;
      }

      id = R.id.bottom_bar_second;
      TwoStatesView bottomBarSecond = rootView.findViewById(id);
      if (bottomBarSecond == null) {
        break missingId;
      }

      id = R.id.bottom_bar_third;
      TwoStatesView bottomBarThird = rootView.findViewById(id);
      if (bottomBarThird == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressBar circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so this container can sit at any depth under the
      // root, not only as a direct child.
      id = R.id.third_container;
      RelativeLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root. Any other view type
      // fails here with ClassCastException, not with the missing-view message.
      return new BottomBarLayoutBinding((LinearLayout) rootView, bottomBarFifth, bottomBarFirst,
          bottomBarFourth, bottomBarSecond, bottomBarThird, circleProgress, thirdContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
