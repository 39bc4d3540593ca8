/*
 * View binding for the subscription banner list item. The inflate helpers inflate the layout, then
 * bind looks up six child views by id and keeps them with the root in final fields. No variables
 * or rebinding are involved: the class only holds view references. A lookup that finds nothing
 * throws a NullPointerException naming the missing id.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public final class ItemListSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView historyAdapterRowDate;

  @NonNull
  public final TextView historyAdapterRowHaveText;

  @NonNull
  public final RoundBackgroundLayout historyAdapterRowHaveTextContainer;

  @NonNull
  public final AppCompatTextView historyAdapterRowText;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final RoundBackgroundLayout settingsIconContainer;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemListSubscriptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView historyAdapterRowDate, @NonNull TextView historyAdapterRowHaveText,
      @NonNull RoundBackgroundLayout historyAdapterRowHaveTextContainer,
      @NonNull AppCompatTextView historyAdapterRowText, @NonNull AppCompatImageView settingsIcon,
      @NonNull RoundBackgroundLayout settingsIconContainer) {
    this.rootView = rootView;
    this.historyAdapterRowDate = historyAdapterRowDate;
    this.historyAdapterRowHaveText = historyAdapterRowHaveText;
    this.historyAdapterRowHaveTextContainer = historyAdapterRowHaveTextContainer;
    this.historyAdapterRowText = historyAdapterRowText;
    this.settingsIcon = settingsIcon;
    this.settingsIconContainer = settingsIconContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand only when asked. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_list_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSubscriptionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById, so a failed lookup breaks out of the
    // block with id naming that view. If every view is found, the return inside the block runs.
    // Example: if settings_icon is absent, id holds R.id.settings_icon when the exception message
    // is built.
    missingId: {
      id = R.id.history_adapter_row_date;
      AppCompatTextView historyAdapterRowDate = rootView.findViewById(id);
      if (historyAdapterRowDate == null) {
        break missingId;
      }

      id = R.id.history_adapter_row_have_text;
      TextView historyAdapterRowHaveText = rootView.findViewById(id);
      if (historyAdapterRowHaveText == null) {
        break missingId;
      }

      id = R.id.history_adapter_row_have_text_container;
      RoundBackgroundLayout historyAdapterRowHaveTextContainer = rootView.findViewById(id);
      if (historyAdapterRowHaveTextContainer == null) {
        break missingId;
      }

      id = R.id.history_adapter_row_text;
      AppCompatTextView historyAdapterRowText = rootView.findViewById(id);
      if (historyAdapterRowText == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_icon_container;
      RoundBackgroundLayout settingsIconContainer = rootView.findViewById(id);
      if (settingsIconContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new ItemListSubscriptionBannerBinding((ConstraintLayout) rootView, historyAdapterRowDate,
          historyAdapterRowHaveText, historyAdapterRowHaveTextContainer, historyAdapterRowText,
          settingsIcon, settingsIconContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
