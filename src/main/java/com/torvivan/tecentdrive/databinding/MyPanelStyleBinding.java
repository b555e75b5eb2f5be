/*
 * Gives typed, final references to the views of the my_panel_style layout, whose root is a
 * ConstraintLayout. Code that drives the panel can then reach its text, image, layout and WebView
 * children directly. Either inflate method builds the tree from that layout and passes it to bind.
 * bind looks up each child by resource ID in alphabetical order of field name, stops at the first
 * one absent, and only then calls the private constructor. No field is reassigned after
 * construction, and nothing here changes the views themselves.
 */
package com.torvivan.tecentdrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvivan.tecentdrive.R;

public final class MyPanelStyleBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; every other field was found somewhere in
     * the tree below or at this view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout bigNaviLayout;
    /**
     * bleftDisNext and leftDisNext, like bturnNext and turnNext or broadNext and roadNext, are
     * distinct views with distinct IDs. Each field name is its ID in camel case, so bleft_dis_next
     * becomes bleftDisNext.
     */
    @NonNull
    public final TextView bleftDisNext;
    @NonNull
    public final TextView bleftDisNext1;
    @NonNull
    public final TextView broadNext;
    @NonNull
    public final ImageView bturnNext;
    @NonNull
    public final TextView cancelDaojishi;
    /**
     * Found by the constraintLayout ID and held apart from rootView. findViewById also checks the
     * view it is called on, so if the root carries that ID, both fields point to one view.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView daojishi;
    @NonNull
    public final LinearLayout daojishilayout;
    @NonNull
    public final RelativeLayout defaultPanel;
    @NonNull
    public final TextView gltime;
    @NonNull
    public final TextView jinru;
    @NonNull
    public final ImageView lane;
    @NonNull
    public final TextView leftDisNext;
    @NonNull
    public final TextView leftDisNext1;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final TextView msgText;
    @NonNull
    public final TextView playBtn;
    @NonNull
    public final TextView roadNext;
    @NonNull
    public final TextView settingButton;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ImageView traImg1;
    @NonNull
    public final ImageView traImg2;
    @NonNull
    public final ImageView traImg3;
    @NonNull
    public final ImageView traImg4;
    /**
     * traItem1 to traItem4, like traImg1 to traImg4 and traText1 to traText4, are separate fields
     * with separate IDs, not an array. Code that handles them by number has to name each field.
     */
    @NonNull
    public final LinearLayout traItem1;
    @NonNull
    public final LinearLayout traItem2;
    @NonNull
    public final LinearLayout traItem3;
    @NonNull
    public final LinearLayout traItem4;
    @NonNull
    public final LinearLayout traLayout;
    @NonNull
    public final TextView traText1;
    @NonNull
    public final TextView traText2;
    @NonNull
    public final TextView traText3;
    @NonNull
    public final TextView traText4;
    @NonNull
    public final TextView tuichu;
    @NonNull
    public final ImageView turnNext;
    @NonNull
    public final ImageView videoClose;
    @NonNull
    public final RelativeLayout videoLayout;
    /**
     * Only looked up and stored here; this class sets no settings or content on it.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView yujishijian;


    /**
     * Parameters are positional and many share a type, so any change must keep this list, the
     * assignments below and the call in bind in the same order. Swapping two TextView parameters
     * would still compile but put views in the wrong fields.
     */
    private MyPanelStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout bigNaviLayout, @NonNull TextView bleftDisNext,
            @NonNull TextView bleftDisNext1, @NonNull TextView broadNext,
            @NonNull ImageView bturnNext, @NonNull TextView cancelDaojishi,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView daojishi,
            @NonNull LinearLayout daojishilayout, @NonNull RelativeLayout defaultPanel,
            @NonNull TextView gltime, @NonNull TextView jinru, @NonNull ImageView lane,
            @NonNull TextView leftDisNext, @NonNull TextView leftDisNext1,
            @NonNull LinearLayout msgLayout, @NonNull TextView msgText, @NonNull TextView playBtn,
            @NonNull TextView roadNext, @NonNull TextView settingButton,
            @NonNull RelativeLayout topLayout, @NonNull ImageView traImg1,
            @NonNull ImageView traImg2, @NonNull ImageView traImg3, @NonNull ImageView traImg4,
            @NonNull LinearLayout traItem1, @NonNull LinearLayout traItem2,
            @NonNull LinearLayout traItem3, @NonNull LinearLayout traItem4,
            @NonNull LinearLayout traLayout, @NonNull TextView traText1, @NonNull TextView traText2,
            @NonNull TextView traText3, @NonNull TextView traText4, @NonNull TextView tuichu,
            @NonNull ImageView turnNext, @NonNull ImageView videoClose,
            @NonNull RelativeLayout videoLayout, @NonNull WebView webView,
            @NonNull TextView yujishijian) {
        this.rootView = rootView;
        this.bigNaviLayout = bigNaviLayout;
        this.bleftDisNext = bleftDisNext;
        this.bleftDisNext1 = bleftDisNext1;
        this.broadNext = broadNext;
        this.bturnNext = bturnNext;
        this.cancelDaojishi = cancelDaojishi;
        this.constraintLayout = constraintLayout;
        this.daojishi = daojishi;
        this.daojishilayout = daojishilayout;
        this.defaultPanel = defaultPanel;
        this.gltime = gltime;
        this.jinru = jinru;
        this.lane = lane;
        this.leftDisNext = leftDisNext;
        this.leftDisNext1 = leftDisNext1;
        this.msgLayout = msgLayout;
        this.msgText = msgText;
        this.playBtn = playBtn;
        this.roadNext = roadNext;
        this.settingButton = settingButton;
        this.topLayout = topLayout;
        this.traImg1 = traImg1;
        this.traImg2 = traImg2;
        this.traImg3 = traImg3;
        this.traImg4 = traImg4;
        this.traItem1 = traItem1;
        this.traItem2 = traItem2;
        this.traItem3 = traItem3;
        this.traItem4 = traItem4;
        this.traLayout = traLayout;
        this.traText1 = traText1;
        this.traText2 = traText2;
        this.traText3 = traText3;
        this.traText4 = traText4;
        this.tuichu = tuichu;
        this.turnNext = turnNext;
        this.videoClose = videoClose;
        this.videoLayout = videoLayout;
        this.webView = webView;
        this.yujishijian = yujishijian;
    }

    /**
     * Narrows the ViewBinding return type, so callers get a ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPanelStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree unattached, and the root gets no layout parameters from a container. It
        // appears on screen only once the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPanelStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater uses parent only to build the
        // root's layout parameters. The addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_panel_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new tree goes through the same checks as any view passed to bind directly. A layout
        // without one of the required IDs therefore fails here with the missing-view exception.
        return bind(root);
    }

    @NonNull
    public static MyPanelStyleBinding bind(@NonNull View rootView) {
        // Stops at the first view that is not found and reports its field name.
        String missingId;
        // missingId is set before each lookup, so a break leaves it naming the view that failed.
        // If daojishi is absent, the lookups from bigNaviLayout through constraintLayout pass,
        // missingId becomes "daojishi", the break skips to the throw, and the message reads
        // "Missing required view with ID: daojishi".
        missingView: {
            missingId = "bigNaviLayout";
            // Each lookup searches the whole tree under rootView, so a view may sit at any depth.
            // If the view under an ID has an unrelated type, the cast throws ClassCastException
            // rather than the missing-view error.
            RelativeLayout bigNaviLayout = (RelativeLayout) rootView.findViewById(R.id.bigNaviLayout);
            if (bigNaviLayout == null) {
                break missingView;
            }

            missingId = "bleftDisNext";
            // The error reports the field name bleftDisNext, not the resource name bleft_dis_next,
            // so look for the snake case form in the layout.
            TextView bleftDisNext = (TextView) rootView.findViewById(R.id.bleft_dis_next);
            if (bleftDisNext == null) {
                break missingView;
            }

            missingId = "bleftDisNext1";
            TextView bleftDisNext1 = (TextView) rootView.findViewById(R.id.bleft_dis_next1);
            if (bleftDisNext1 == null) {
                break missingView;
            }

            missingId = "broadNext";
            TextView broadNext = (TextView) rootView.findViewById(R.id.broad_next);
            if (broadNext == null) {
                break missingView;
            }

            missingId = "bturnNext";
            ImageView bturnNext = (ImageView) rootView.findViewById(R.id.bturn_next);
            if (bturnNext == null) {
                break missingView;
            }

            missingId = "cancelDaojishi";
            TextView cancelDaojishi = (TextView) rootView.findViewById(R.id.cancelDaojishi);
            if (cancelDaojishi == null) {
                break missingView;
            }

            missingId = "constraintLayout";
            // A second ConstraintLayout lookup, separate from the root cast done at construction.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingView;
            }

            missingId = "daojishi";
            TextView daojishi = (TextView) rootView.findViewById(R.id.daojishi);
            if (daojishi == null) {
                break missingView;
            }

            missingId = "daojishilayout";
            LinearLayout daojishilayout = (LinearLayout) rootView.findViewById(R.id.daojishilayout);
            if (daojishilayout == null) {
                break missingView;
            }

            missingId = "defaultPanel";
            RelativeLayout defaultPanel = (RelativeLayout) rootView.findViewById(R.id.defaultPanel);
            if (defaultPanel == null) {
                break missingView;
            }

            missingId = "gltime";
            TextView gltime = (TextView) rootView.findViewById(R.id.gltime);
            if (gltime == null) {
                break missingView;
            }

            missingId = "jinru";
            TextView jinru = (TextView) rootView.findViewById(R.id.jinru);
            if (jinru == null) {
                break missingView;
            }

            missingId = "lane";
            ImageView lane = (ImageView) rootView.findViewById(R.id.lane);
            if (lane == null) {
                break missingView;
            }

            missingId = "leftDisNext";
            TextView leftDisNext = (TextView) rootView.findViewById(R.id.left_dis_next);
            if (leftDisNext == null) {
                break missingView;
            }

            missingId = "leftDisNext1";
            TextView leftDisNext1 = (TextView) rootView.findViewById(R.id.left_dis_next1);
            if (leftDisNext1 == null) {
                break missingView;
            }

            missingId = "msgLayout";
            LinearLayout msgLayout = (LinearLayout) rootView.findViewById(R.id.msgLayout);
            if (msgLayout == null) {
                break missingView;
            }

            missingId = "msgText";
            TextView msgText = (TextView) rootView.findViewById(R.id.msgText);
            if (msgText == null) {
                break missingView;
            }

            missingId = "playBtn";
            TextView playBtn = (TextView) rootView.findViewById(R.id.playBtn);
            if (playBtn == null) {
                break missingView;
            }

            missingId = "roadNext";
            TextView roadNext = (TextView) rootView.findViewById(R.id.road_next);
            if (roadNext == null) {
                break missingView;
            }

            missingId = "settingButton";
            TextView settingButton = (TextView) rootView.findViewById(R.id.settingButton);
            if (settingButton == null) {
                break missingView;
            }

            missingId = "topLayout";
            RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.topLayout);
            if (topLayout == null) {
                break missingView;
            }

            // Lookups run in alphabetical order of field name, not in the layout's order. When
            // several views are missing, only the first in this order is reported, for example
            // traImg1 before traItem1.
            missingId = "traImg1";
            ImageView traImg1 = (ImageView) rootView.findViewById(R.id.traImg1);
            if (traImg1 == null) {
                break missingView;
            }

            missingId = "traImg2";
            ImageView traImg2 = (ImageView) rootView.findViewById(R.id.traImg2);
            if (traImg2 == null) {
                break missingView;
            }

            missingId = "traImg3";
            ImageView traImg3 = (ImageView) rootView.findViewById(R.id.traImg3);
            if (traImg3 == null) {
                break missingView;
            }

            missingId = "traImg4";
            ImageView traImg4 = (ImageView) rootView.findViewById(R.id.traImg4);
            if (traImg4 == null) {
                break missingView;
            }

            missingId = "traItem1";
            LinearLayout traItem1 = (LinearLayout) rootView.findViewById(R.id.traItem1);
            if (traItem1 == null) {
                break missingView;
            }

            missingId = "traItem2";
            LinearLayout traItem2 = (LinearLayout) rootView.findViewById(R.id.traItem2);
            if (traItem2 == null) {
                break missingView;
            }

            missingId = "traItem3";
            LinearLayout traItem3 = (LinearLayout) rootView.findViewById(R.id.traItem3);
            if (traItem3 == null) {
                break missingView;
            }

            missingId = "traItem4";
            LinearLayout traItem4 = (LinearLayout) rootView.findViewById(R.id.traItem4);
            if (traItem4 == null) {
                break missingView;
            }

            missingId = "traLayout";
            LinearLayout traLayout = (LinearLayout) rootView.findViewById(R.id.traLayout);
            if (traLayout == null) {
                break missingView;
            }

            missingId = "traText1";
            TextView traText1 = (TextView) rootView.findViewById(R.id.traText1);
            if (traText1 == null) {
                break missingView;
            }

            missingId = "traText2";
            TextView traText2 = (TextView) rootView.findViewById(R.id.traText2);
            if (traText2 == null) {
                break missingView;
            }

            missingId = "traText3";
            TextView traText3 = (TextView) rootView.findViewById(R.id.traText3);
            if (traText3 == null) {
                break missingView;
            }

            missingId = "traText4";
            TextView traText4 = (TextView) rootView.findViewById(R.id.traText4);
            if (traText4 == null) {
                break missingView;
            }

            missingId = "tuichu";
            TextView tuichu = (TextView) rootView.findViewById(R.id.tuichu);
            if (tuichu == null) {
                break missingView;
            }

            missingId = "turnNext";
            // The resource ID is turn_next while the field and any error message use turnNext.
            ImageView turnNext = (ImageView) rootView.findViewById(R.id.turn_next);
            if (turnNext == null) {
                break missingView;
            }

            missingId = "videoClose";
            ImageView videoClose = (ImageView) rootView.findViewById(R.id.videoClose);
            if (videoClose == null) {
                break missingView;
            }

            missingId = "videoLayout";
            RelativeLayout videoLayout = (RelativeLayout) rootView.findViewById(R.id.videoLayout);
            if (videoLayout == null) {
                break missingView;
            }

            missingId = "webView";
            // If the view under webView is not a WebView, this cast throws before any binding
            // exists.
            WebView webView = (WebView) rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingView;
            }

            missingId = "yujishijian";
            TextView yujishijian = (TextView) rootView.findViewById(R.id.yujishijian);
            if (yujishijian == null) {
                break missingView;
            }

            // Reached only when every lookup succeeded; the arguments must follow the
            // constructor's parameter order exactly. The root cast throws ClassCastException if
            // the layout's top view is not a ConstraintLayout.
            return new MyPanelStyleBinding((ConstraintLayout) rootView, bigNaviLayout, bleftDisNext,
                    bleftDisNext1, broadNext, bturnNext, cancelDaojishi, constraintLayout,
                    daojishi, daojishilayout, defaultPanel, gltime, jinru, lane, leftDisNext,
                    leftDisNext1, msgLayout, msgText, playBtn, roadNext, settingButton, topLayout,
                    traImg1, traImg2, traImg3, traImg4, traItem1, traItem2, traItem3, traItem4,
                    traLayout, traText1, traText2, traText3, traText4, tuichu, turnNext, videoClose,
                    videoLayout, webView, yujishijian);
        }
        // Only reached through a break, so missingId holds a name here. No partly filled binding
        // escapes: callers see a NullPointerException at bind time rather than a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
