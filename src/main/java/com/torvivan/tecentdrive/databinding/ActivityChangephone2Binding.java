/*
 * Binds the activity_changephone2 layout to typed view references, in the same shape as
 * ActivityChangephone1Binding but without the tokefu and zhaokefu views and with the header bound
 * through HeadBinding. inflate loads the layout and passes its root to bind. bind checks each
 * required ID in turn and either builds the instance or throws a NullPointerException naming the
 * first missing ID.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class ActivityChangephone2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ad2;

    @NonNull
    public final TextView cTitle;

    @NonNull
    public final EditText code;

    @NonNull
    public final TextView csubTitle;

    @NonNull
    public final TextView getCode;

    /**
     * Typed as HeadBinding rather than Head2Binding, so the header's children are the ones
     * HeadBinding exposes.
     */
    @NonNull
    public final HeadBinding head;

    /**
     * Plain View fields, so no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout numLayout;

    @NonNull
    public final LinearLayout numLayout2;

    @NonNull
    public final EditText phone;

    @NonNull
    public final Button wancheng;

    /**
     * Private; instances come only from bind, after each view has passed its null check.
     */
    private ActivityChangephone2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2, @NonNull TextView cTitle,
        @NonNull EditText code, @NonNull TextView csubTitle, @NonNull TextView getCode,
        @NonNull HeadBinding head, @NonNull View line1, @NonNull View line2,
        @NonNull LinearLayout numLayout, @NonNull LinearLayout numLayout2, @NonNull EditText phone,
        @NonNull Button wancheng) {
        this.rootView = rootView;
        this.ad2 = ad2;
        this.cTitle = cTitle;
        this.code = code;
        this.csubTitle = csubTitle;
        this.getCode = getCode;
        this.head = head;
        this.line1 = line1;
        this.line2 = line2;
        this.numLayout = numLayout;
        this.numLayout2 = numLayout2;
        this.phone = phone;
        this.wancheng = wancheng;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangephone2Binding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is inflated without parent layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangephone2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added afterwards, because attachToRoot true would make
        // inflate return the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.activity_changephone2, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view tree from activity_changephone2, or one with the same IDs and a
     * RelativeLayout root.
     */
    @NonNull
    public static ActivityChangephone2Binding bind(@NonNull View rootView) {
        // Name of the view that was looked up last; reported when it is missing
        String missingId;
        // Each lookup sets missingId before searching, so a break carries the right name to the
        // throw. With getCode and wancheng both absent, getCode is reported since it comes first.
        missingId: {
            missingId = "ad2";
            ImageView ad2 = rootView.findViewById(R.id.ad2);
            if (ad2 == null) {
                break missingId;
            }

            missingId = "cTitle";
            TextView cTitle = rootView.findViewById(R.id.cTitle);
            if (cTitle == null) {
                break missingId;
            }

            missingId = "code";
            EditText code = rootView.findViewById(R.id.code);
            if (code == null) {
                break missingId;
            }

            missingId = "csubTitle";
            TextView csubTitle = rootView.findViewById(R.id.csubTitle);
            if (csubTitle == null) {
                break missingId;
            }

            missingId = "getCode";
            TextView getCode = rootView.findViewById(R.id.getCode);
            if (getCode == null) {
                break missingId;
            }

            missingId = "head";
            View head = rootView.findViewById(R.id.head);
            if (head == null) {
                break missingId;
            }
            // Runs only after the null check on head, so a missing header yields the "head"
            // message from this method.
            HeadBinding binding_head = HeadBinding.bind(head);

            missingId = "line1";
            View line1 = rootView.findViewById(R.id.line1);
            if (line1 == null) {
                break missingId;
            }

            missingId = "line2";
            View line2 = rootView.findViewById(R.id.line2);
            if (line2 == null) {
                break missingId;
            }

            missingId = "numLayout";
            LinearLayout numLayout = rootView.findViewById(R.id.numLayout);
            if (numLayout == null) {
                break missingId;
            }

            missingId = "numLayout2";
            LinearLayout numLayout2 = rootView.findViewById(R.id.numLayout2);
            if (numLayout2 == null) {
                break missingId;
            }

            missingId = "phone";
            EditText phone = rootView.findViewById(R.id.phone);
            if (phone == null) {
                break missingId;
            }

            missingId = "wancheng";
            Button wancheng = rootView.findViewById(R.id.wancheng);
            if (wancheng == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; otherwise ClassCastException is
            // thrown instead.
            return new ActivityChangephone2Binding((RelativeLayout) rootView, ad2, cTitle, code,
                csubTitle, getCode, binding_head, line1, line2, numLayout, numLayout2, phone,
                wancheng);
        }
        // Only reachable through a break; a missing phone, for example, gives "Missing required
        // view with ID: phone".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
