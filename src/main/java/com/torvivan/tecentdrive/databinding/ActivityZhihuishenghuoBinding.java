/*
 * Wraps the activity_zhihuishenghuo layout and exposes its head section, two item layouts, two
 * search icons, two titles and two subtitles as typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up all nine children in a fixed order and hands
 * them to the constructor by position. If a view is missing, bind throws a NullPointerException
 * naming it and never returns a partly filled holder. Unlike the other lookups, the two icon
 * fields are found through IDs written with an underscore.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityZhihuishenghuoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadBinding head;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchIcon1;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * The arguments are positional and several share a type (four TextViews, two ImageViews, two
   * RelativeLayouts), so a swapped pair in the call below would still compile and bind the wrong
   * views.
   */
  private ActivityZhihuishenghuoBinding(@NonNull RelativeLayout rootView, @NonNull HeadBinding head,
      @NonNull RelativeLayout item1, @NonNull RelativeLayout item2, @NonNull ImageView searchIcon,
      @NonNull ImageView searchIcon1, @NonNull TextView subtitle, @NonNull TextView subtitle1,
      @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.head = head;
    this.item1 = item1;
    this.item2 = item2;
    this.searchIcon = searchIcon;
    this.searchIcon1 = searchIcon1;
    this.subtitle = subtitle;
    this.subtitle1 = subtitle1;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhihuishenghuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhihuishenghuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; the root is attached by hand below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhihuishenghuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhihuishenghuoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name so a missing view can be reported.
    String missingId;
    // Any failed lookup breaks past the return to the throw, with missingId holding the name set
    // just before it.
    missingId: {
      missingId = "head";
      View head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }
      // head is looked up first here and wrapped by HeadBinding.bind before any other child is
      // searched.
      HeadBinding binding_head = HeadBinding.bind(head);

      missingId = "item1";
      RelativeLayout item1 = rootView.findViewById(R.id.item1);
      if (item1 == null) {
        break missingId;
      }

      missingId = "item2";
      RelativeLayout item2 = rootView.findViewById(R.id.item2);
      if (item2 == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name: if R.id.search_icon is
      // missing, the message ends in "searchIcon".
      missingId = "searchIcon";
      ImageView searchIcon = rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "searchIcon1";
      // Same rule as above: R.id.search_icon1 is reported as "searchIcon1".
      ImageView searchIcon1 = rootView.findViewById(R.id.search_icon1);
      if (searchIcon1 == null) {
        break missingId;
      }

      missingId = "subtitle";
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "subtitle1";
      TextView subtitle1 = rootView.findViewById(R.id.subtitle1);
      if (subtitle1 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "title1";
      TextView title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      // The order must match the constructor's parameters, and the cast requires a RelativeLayout
      // root.
      return new ActivityZhihuishenghuoBinding((RelativeLayout) rootView, binding_head, item1,
          item2, searchIcon, searchIcon1, subtitle, subtitle1, title, title1);
    }
    // For example, with every view through subtitle found and subtitle1 missing, the message reads
    // "Missing required view with ID: subtitle1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
