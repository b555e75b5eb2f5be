/*
 * Binds the activity_addcarnumber layout to typed view references. Either inflate method loads the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order,
 * wraps the included header in a Head2Binding, and passes everything to the private constructor.
 * If any lookup returns null, bind stops at that point and throws a NullPointerException naming
 * the missing ID, so no instance is built with a missing view.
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

public final class ActivityAddcarnumberBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the layout's top RelativeLayout only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ad2;

    @NonNull
    public final TextView cTitle;

    @NonNull
    public final EditText carNum;

    @NonNull
    public final EditText chejia;

    @NonNull
    public final EditText cheliangzhonglei;

    @NonNull
    public final EditText clleixing;

    /**
     * Typed as plain View, like dongliLayout and lxLayout, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View clzlLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView csubTitle;

    @NonNull
    public final EditText dongli;

    @NonNull
    public final View dongliLayout;

    @NonNull
    public final EditText fadongjihao;

    /**
     * Holds a binding for the included header rather than the header view itself, which gives
     * typed access to that header's own children.
     */
    @NonNull
    public final Head2Binding head;

    @NonNull
    public final View lxLayout;

    @NonNull
    public final LinearLayout numLayout;

    @NonNull
    public final EditText pinpai;

    @NonNull
    public final ImageView reupload2;

    @NonNull
    public final Button shanchuan;

    @NonNull
    public final ImageView upload1;

    @NonNull
    public final EditText yanse;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityAddcarnumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ad2,
        @NonNull TextView cTitle, @NonNull EditText carNum, @NonNull EditText chejia,
        @NonNull EditText cheliangzhonglei, @NonNull EditText clleixing, @NonNull View clzlLayout,
        @NonNull LinearLayout container, @NonNull TextView csubTitle, @NonNull EditText dongli,
        @NonNull View dongliLayout, @NonNull EditText fadongjihao, @NonNull Head2Binding head,
        @NonNull View lxLayout, @NonNull LinearLayout numLayout, @NonNull EditText pinpai,
        @NonNull ImageView reupload2, @NonNull Button shanchuan, @NonNull ImageView upload1,
        @NonNull EditText yanse) {
        this.rootView = rootView;
        this.ad2 = ad2;
        this.cTitle = cTitle;
        this.carNum = carNum;
        this.chejia = chejia;
        this.cheliangzhonglei = cheliangzhonglei;
        this.clleixing = clleixing;
        this.clzlLayout = clzlLayout;
        this.container = container;
        this.csubTitle = csubTitle;
        this.dongli = dongli;
        this.dongliLayout = dongliLayout;
        this.fadongjihao = fadongjihao;
        this.head = head;
        this.lxLayout = lxLayout;
        this.numLayout = numLayout;
        this.pinpai = pinpai;
        this.reupload2 = reupload2;
        this.shanchuan = shanchuan;
        this.upload1 = upload1;
        this.yanse = yanse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddcarnumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without parent layout parameters
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddcarnumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches manually below, because inflating with
        // true would return the parent instead of the layout root, and bind needs the layout's own
        // root.
        View root = inflater.inflate(R.layout.activity_addcarnumber, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a view inflated from activity_addcarnumber, or one with the same IDs and a
     * RelativeLayout root.
     */
    @NonNull
    public static ActivityAddcarnumberBinding bind(@NonNull View rootView) {
        // Name of the view that was looked up last; reported when it is missing
        String missingId;
        // In this labeled block, each failed lookup breaks out past the return to the throw below,
        // with missingId already set to the name just looked up. For example, if chejia and yanse
        // are both absent, the search stops at chejia, and that is the name reported.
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

            missingId = "carNum";
            EditText carNum = rootView.findViewById(R.id.carNum);
            if (carNum == null) {
                break missingId;
            }

            missingId = "chejia";
            EditText chejia = rootView.findViewById(R.id.chejia);
            if (chejia == null) {
                break missingId;
            }

            missingId = "cheliangzhonglei";
            EditText cheliangzhonglei = rootView.findViewById(R.id.cheliangzhonglei);
            if (cheliangzhonglei == null) {
                break missingId;
            }

            missingId = "clleixing";
            EditText clleixing = rootView.findViewById(R.id.clleixing);
            if (clleixing == null) {
                break missingId;
            }

            missingId = "clzlLayout";
            View clzlLayout = rootView.findViewById(R.id.clzlLayout);
            if (clzlLayout == null) {
                break missingId;
            }

            missingId = "container";
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "csubTitle";
            TextView csubTitle = rootView.findViewById(R.id.csubTitle);
            if (csubTitle == null) {
                break missingId;
            }

            missingId = "dongli";
            EditText dongli = rootView.findViewById(R.id.dongli);
            if (dongli == null) {
                break missingId;
            }

            missingId = "dongliLayout";
            View dongliLayout = rootView.findViewById(R.id.dongliLayout);
            if (dongliLayout == null) {
                break missingId;
            }

            missingId = "fadongjihao";
            EditText fadongjihao = rootView.findViewById(R.id.fadongjihao);
            if (fadongjihao == null) {
                break missingId;
            }

            missingId = "head";
            View head = rootView.findViewById(R.id.head);
            if (head == null) {
                break missingId;
            }
            // The header is wrapped only after its null check, so a missing header is reported as
            // "head" rather than failing inside Head2Binding.bind.
            Head2Binding binding_head = Head2Binding.bind(head);

            missingId = "lxLayout";
            View lxLayout = rootView.findViewById(R.id.lxLayout);
            if (lxLayout == null) {
                break missingId;
            }

            missingId = "numLayout";
            LinearLayout numLayout = rootView.findViewById(R.id.numLayout);
            if (numLayout == null) {
                break missingId;
            }

            missingId = "pinpai";
            EditText pinpai = rootView.findViewById(R.id.pinpai);
            if (pinpai == null) {
                break missingId;
            }

            missingId = "reupload2";
            ImageView reupload2 = rootView.findViewById(R.id.reupload2);
            if (reupload2 == null) {
                break missingId;
            }

            missingId = "shanchuan";
            Button shanchuan = rootView.findViewById(R.id.shanchuan);
            if (shanchuan == null) {
                break missingId;
            }

            missingId = "upload1";
            ImageView upload1 = rootView.findViewById(R.id.upload1);
            if (upload1 == null) {
                break missingId;
            }

            missingId = "yanse";
            EditText yanse = rootView.findViewById(R.id.yanse);
            if (yanse == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout; any other root type raises
            // ClassCastException instead of the missing-ID message.
            return new ActivityAddcarnumberBinding((RelativeLayout) rootView, ad2, cTitle, carNum,
                chejia, cheliangzhonglei, clleixing, clzlLayout, container, csubTitle, dongli,
                dongliLayout, fadongjihao, binding_head, lxLayout, numLayout, pinpai, reupload2,
                shanchuan, upload1, yanse);
        }
        // Reached only through a break; the message is the fixed prefix joined with the last name
        // set, for instance "Missing required view with ID: carNum".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
