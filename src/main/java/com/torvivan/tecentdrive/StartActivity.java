/*
 * Splash screen that counts down five seconds and then routes to StartFirstActivity when isFist is
 * unset, or to MainActivity otherwise. A Timer thread decrements djsNum each second while the
 * Handler repaints the skip label on the main thread. Routing needs isTongyi, which only the
 * consent dialog sets, and isDjs keeps the countdown, skip label and consent button from routing
 * twice. Tapping the background shows share buttons that send an image through the WeChat SDK, and
 * resuming with them visible routes on.
 */
package com.torvivan.tecentdrive;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torvivan.tecentdrive.databinding.ActivityStartBinding;
import com.torvivan.tecentdrive.util.ScreenUtils;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;
import com.torvivan.tecentdrive.util.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class StartActivity extends BaseNmActivity implements EasyPermissions.PermissionCallbacks {


    private ActivityStartBinding binding;


    /**
     * Checked as a whole: hasPermissions is true only when all four are granted.
     */
    String[] perms = new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    boolean isGetPermission = false;
    /**
     * Set once routing has been triggered or the share layout opened; the countdown, skip label
     * and consent button do not route when it is set.
     */
    boolean isDjs = false;


    /**
     * Null until StartFirstActivity has stored isFist, so null means the guide still has to be
     * shown.
     */
    String isFist = null;
    /**
     * Null until the consent dialog's accept button stores a value; only null versus non-null is
     * ever tested.
     */
    String isTongyi = null;

    Timer timer = new Timer();
    /**
     * Counts 5 down to 0: the first tick, after one second, shows 4, and the fifth tick, five
     * seconds in, reaches 0 and tries to route.
     */
    int djsNum = 5;

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage may touch views that the Timer thread must not.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {

            binding.daojishitext.setText("跳过(" + djsNum + ")");

            super.handleMessage(msg);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAndroidNativeLightStatusBar(true);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFist = SharedPreferencesHelper.getStringData(this, "isFist", null);
        isTongyi = SharedPreferencesHelper.getStringData(this, "isTongyi", null);


        if (EasyPermissions.hasPermissions(this, perms)) {

            Log.i("TAG", "已获取权限");
            isGetPermission = true;
        } else {
            // On a first run no request is made here; the consent dialog comes first, and
            // permissions are requested on a later launch.
            if (isTongyi != null) {
                EasyPermissions.requestPermissions(this, "使用地图必要的权限", 0, perms);
            }
        }

        // Runs on the Timer's own thread, first after 1000 ms and then every 1000 ms until
        // onDestroy cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                djsNum--;
                if (djsNum >= 0) {
                    handler.sendEmptyMessage(0);
                }
                if (djsNum == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If consent is still missing at zero, nothing routes here; the
                            // consent button later sees djsNum <= 0 and routes instead.
                            if (isTongyi == null || isDjs) {
                                return;
                            }
                            isDjs = true;
                            if (isFist == null) {
                                goTo(StartFirstActivity.class);
                            } else {
                                goTo(MainActivity.class);
                            }
                            finish();
                        }
                    });
                }
            }
        }, 1000, 1000);

        binding.daojishitext.setOnClickListener(view -> {
            if (isTongyi == null || isDjs) {
                return;
            }
            isDjs = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                     if (isFist == null){
                            goTo(StartFirstActivity.class);
                        }else {
                            goTo(MainActivity.class);
                        }
                        finish();
                }
            });
        });

        if (isTongyi == null) {
            showXcxDialog();
        }

        // Setting isDjs stops the countdown from routing while the share choices are on screen.
        binding.bg.setOnClickListener(view -> {

            if (isTongyi == null) {
                return;
            }
            isDjs = true;
            binding.shareLayout.setVisibility(View.VISIBLE);
        });

        binding.xcx1.setOnClickListener(view -> {

            // The argument is copied into req.scene, so 0 and 1 pick the SDK's scene codes for the
            // two share targets.
            shareToWx(0);
        });

        binding.xcx2.setOnClickListener(view -> {
            shareToWx(1);
        });

        binding.cancelShare.setOnClickListener(view -> {
            binding.shareLayout.setVisibility(View.GONE);
            if (isFist == null) {
                goTo(StartFirstActivity.class);
            } else {
                goTo(MainActivity.class);
            }
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers the return from a share request: resuming while the share layout is visible
        // routes on and finishes.
        if (binding.shareLayout.getVisibility() == View.VISIBLE) {
            if (isFist == null) {
                goTo(StartFirstActivity.class);
            } else {
                goTo(MainActivity.class);
            }
            finish();
        }
    }

    /**
     * Consent dialog that back presses and outside taps cannot cancel; button1 declines and closes
     * the splash, and the xieyi1 link opens the privacy policy.
     */
    void showXcxDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_myac, null, false);
        AlertDialog xieyiDialog = new AlertDialog.Builder(this).setCancelable(false).setView(view)
                .create();
        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);

        view.findViewById(R.id.xieyi1).setOnClickListener(v -> {
            goTo(MyXieyiActivity.class, "云途导航隐私政策", "APP_LEGAL_AND_PRIVACY");
        });
        button1.setOnClickListener(v -> {
            xieyiDialog.dismiss();
            finish();
        });
        button2.setOnClickListener(v -> {


            // Both the field and the stored key are set, so this run and later launches see
            // consent.
            isTongyi = "sfdsf";
            SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
            helper.put("isTongyi", "sfdsfds");

            // Routes only if the countdown has already passed zero and nothing has routed yet;
            // otherwise the running countdown routes when it reaches zero.
            if (djsNum <= 0 && !isDjs) {
                isDjs = true;
                if (isFist == null) {
                    goTo(StartFirstActivity.class);
                } else {
                    goTo(MainActivity.class);
                }
                finish();
            }

            xieyiDialog.dismiss();

        });

        xieyiDialog.show();
        // Width is four fifths of the screen with the integer division done first, e.g. 1080 / 5 *
        // 4 = 864 pixels.
        xieyiDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this) / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    void shareToWx(int type) {
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.send_img);
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        // The full bitmap is recycled only after the 150 by 150 thumbnail has been scaled from it.
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current milliseconds, so requests sent in
        // different milliseconds get different tags.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        //调用api接口，发送数据到微信
        MyApp.api.sendReq(req);
    }


    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no label update or route is attempted after
        // destruction.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // The granted list may be partial, so the full set is checked again; if isDjs is already
        // set this routes now, otherwise it only records isGetPermission.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            if (isDjs) {


                if (isFist == null) {
                    goTo(StartFirstActivity.class);
                } else {
                    goTo(MainActivity.class);
                }
                finish();


            } else {
                isGetPermission = true;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 16061 it repeats the same full-set check and routing as
        // onPermissionsGranted.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(this, this.perms)) {
                if (isDjs) {

                    if (isFist == null) {
                        goTo(StartFirstActivity.class);
                    } else {
                        goTo(MainActivity.class);
                    }
                    finish();


                } else {
                    isGetPermission = true;
                }
            }

        }
    }
}
