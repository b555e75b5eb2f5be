/*
 * Binds the activity_changephone1 layout to typed view references. The inflate methods load the
 * layout and pass its root to bind, which looks up each required child by ID, wraps the included
 * header in a Head2Binding, and hands the results to the private constructor. The first missing ID
 * ends the lookup with a NullPointerException that names it.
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

public final class ActivityChangephone1Binding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this same RelativeLayout.
     */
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
     * A nested binding for the included header rather than the header view, so the header's
     * children are reached through it.
     */
    @NonNull
    public final Head2Binding head;

    /**
     * line1 and line2 are held as plain View, so only View methods apply without casting.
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
    public final TextView tokefu;

    @NonNull
    public final Button wancheng;

    @NonNull
    public final LinearLayout zhaokefu;

    /**
     * Private; bind is its only caller here and passes only views it has already checked for null.
     */
    private ActivityChangephone1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2, @NonNull TextView cTitle,
        @NonNull EditText code, @NonNull TextView csubTitle, @NonNull TextView getCode,
        @NonNull Head2Binding head, @NonNull View line1, @NonNull View line2,
        @NonNull LinearLayout numLayout, @NonNull LinearLayout numLayout2, @NonNull EditText phone,
        @NonNull TextView tokefu, @NonNull Button wancheng, @NonNull LinearLayout zhaokefu) {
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
        this.tokefu = tokefu;
        this.wancheng = wancheng;
        this.zhaokefu = zhaokefu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangephone1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangephone1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, since inflate would otherwise return the
        // parent and not the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_changephone1, parent, false);
        // Attaching needs a non-null parent; a null parent with attachToParent true makes addView
        // throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree carrying these IDs under a RelativeLayout root, and the inflate
     * methods call it with the freshly inflated root.
     */
    @NonNull
    public static ActivityChangephone1Binding bind(@NonNull View rootView) {
        // Name of the view that was looked up last; reported when it is missing
        String missingId;
        // A break from this labeled block skips the return and lands on the throw, with missingId
        // holding the ID just tried. If code and phone are both missing, code is reported because
        // it is looked up first.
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
            // Built only once head is known to be present, so the absence of the header produces
            // the "head" message here.
            Head2Binding binding_head = Head2Binding.bind(head);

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

            missingId = "tokefu";
            TextView tokefu = rootView.findViewById(R.id.tokefu);
            if (tokefu == null) {
                break missingId;
            }

            missingId = "wancheng";
            Button wancheng = rootView.findViewById(R.id.wancheng);
            if (wancheng == null) {
                break missingId;
            }

            missingId = "zhaokefu";
            LinearLayout zhaokefu = rootView.findViewById(R.id.zhaokefu);
            if (zhaokefu == null) {
                break missingId;
            }

            // Casting requires the root to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new ActivityChangephone1Binding((RelativeLayout) rootView, ad2, cTitle, code,
                csubTitle, getCode, binding_head, line1, line2, numLayout, numLayout2, phone,
                tokefu, wancheng, zhaokefu);
        }
        // Only reached by a break; for example, a missing zhaokefu yields "Missing required view
        // with ID: zhaokefu".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
