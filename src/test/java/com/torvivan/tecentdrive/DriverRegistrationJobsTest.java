package com.torvivan.tecentdrive;

import static com.torvivan.tecentdrive.AppTestSupport.call;
import static com.torvivan.tecentdrive.AppTestSupport.click;
import static com.torvivan.tecentdrive.AppTestSupport.destroyAll;
import static com.torvivan.tecentdrive.AppTestSupport.next;
import static com.torvivan.tecentdrive.AppTestSupport.servers;
import static com.torvivan.tecentdrive.AppTestSupport.signIn;
import static com.torvivan.tecentdrive.AppTestSupport.start;
import static com.torvivan.tecentdrive.AppTestSupport.waitFor;
import static com.torvivan.tecentdrive.RideShareJobsTest.rideShareTab;
import static com.torvivan.tecentdrive.RideShareJobsTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.imagepicker.ImagePicker;
import com.torvivan.tecentdrive.bean.RegisterInfo;
import com.torvivan.tecentdrive.databinding.FragmentTaxjBinding;
import com.torvivan.tecentdrive.ui.main.TaxjFragment;
import com.torvivan.tecentdrive.util.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The car-owner registration from the ride-share tab: identity card, driving licence and vehicle
 * licence, each with its photos picked through the image picker and uploaded at once, then
 * saveAuthInfo at the backend stand-in. Native graphics: the slots preview the picked photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverRegistrationJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        servers();
        System.setProperty("tecentdrive.location", RideShareJobsTest.HERE);
    }

    @After
    public void tearDown() {
        destroyAll();
        System.clearProperty("tecentdrive.location");
    }

    /** Taps the photo slot and picks a photo in the system's picker that the image picker opens. */
    void pickPhoto(Activity screen, View slot) throws Exception {
        click(slot);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePicker.REQUEST_CODE_PICK, picker.requestCode);
        File photo = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    static void pickDate(View field) {
        click(field);
        click(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
    }

    static TaxiUploadSfzActivity identityCard(TaxiRegisterActivity register) throws Exception {
        click(register.binding.title111);
        return next(register, TaxiUploadSfzActivity.class);
    }

    void fillIdentityCard(TaxiUploadSfzActivity sfz) throws Exception {
        pickPhoto(sfz, sfz.binding.sfzrx);
        waitFor(() -> sfz.registerInfo.getIdzmImg() != null);
        pickPhoto(sfz, sfz.binding.upload1);
        waitFor(() -> sfz.registerInfo.getIdfmImg() != null);
        sfz.binding.zsxm.setText("张三");
        sfz.binding.sfzh.setText("510100199001011234");
        click(sfz.binding.shanchuan);
    }

    void fillDrivingLicence(TaxiUploadJszActivity jsz) throws Exception {
        pickPhoto(jsz, jsz.binding.upload0);
        waitFor(() -> jsz.registerInfo.getZhengImg() != null);
        pickPhoto(jsz, jsz.binding.upload1);
        waitFor(() -> jsz.registerInfo.getFuImgurl() != null);
        jsz.binding.zsxm.setText("510100199001011234");
        pickDate(jsz.binding.sfzh);
        pickDate(jsz.binding.edit3);
        click(jsz.binding.shanchuan);
    }

    @Test
    public void registeringTheThreeLicencesMakesTheDriverACarOwner() throws Exception {
        String token = signIn("13900000301");
        TaxjFragment tab = rideShareTab();
        FragmentTaxjBinding tabViews = views(tab);
        waitFor(() -> tabViews.wcwcz.getVisibility() == View.VISIBLE);
        click(tabViews.button1);
        TaxiRegisterActivity register = next(tab.requireActivity(), TaxiRegisterActivity.class);
        click(register.binding.dialgoView.wancheng); // the notice
        assertEquals(View.GONE, register.binding.dialgoView1.getVisibility());

        TaxiUploadSfzActivity sfz = identityCard(register);
        pickPhoto(sfz, sfz.binding.sfzrx);
        assertEquals(View.VISIBLE, sfz.binding.loading1.uping.getVisibility());
        waitFor(() -> sfz.registerInfo.getIdzmImg() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sfz.binding.loading1.uping.getVisibility());
        assertEquals(View.VISIBLE, sfz.binding.reupload1.getVisibility());
        assertTrue(sfz.registerInfo.getIdzmImg().contains("/files/")); // the backend's copy of the photo
        fillIdentityCard(sfz);
        assertTrue(sfz.isFinishing());
        assertEquals("已填写", register.binding.title111.getText().toString());

        click(register.binding.title222);
        TaxiUploadJszActivity jsz = next(register, TaxiUploadJszActivity.class);
        assertEquals("张三", jsz.registerInfo.getFactName()); // the step before is carried on
        fillDrivingLicence(jsz);
        assertTrue(jsz.isFinishing());
        assertEquals("已填写", register.binding.title222.getText().toString());

        click(register.binding.title333);
        TaxiUploadXszActivity xsz = next(register, TaxiUploadXszActivity.class);
        pickPhoto(xsz, xsz.binding.upload1);
        pickPhoto(xsz, xsz.binding.upload2);
        pickPhoto(xsz, xsz.binding.upload3);
        waitFor(() -> xsz.registerInfo.getLastImgurl() != null && xsz.registerInfo.getFontImgurl() != null
                && xsz.registerInfo.getTravelImgurl() != null);
        xsz.binding.syr.setText("张三");
        pickDate(xsz.binding.zhuceriqi);
        xsz.binding.shibiema.setText("LSVAA4182E2123456");
        xsz.binding.chepaihao.setText("川A12345");
        xsz.binding.pinpai.setText("大众朗逸");
        xsz.binding.yanse.setText("白色");
        xsz.binding.checkbox.performClick(); // 新能源汽车
        click(xsz.binding.shanchuan);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("已完成车主注册", ((TextView) done.findViewById(R.id.title)).getText().toString());
        assertTrue(register.isFinishing()); // "exit"
        click(done.findViewById(R.id.button1));
        assertTrue(xsz.isFinishing());

        assertEquals(1, call("/beatles/api/user/loginUserInfo", token, null).getAsJsonObject("data").get("isCarCertification").getAsInt());
        tab.onResume(); // back on the tab: the publishing part
        waitFor(() -> tabViews.ksjdLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabViews.wcwcz.getVisibility());
    }

    @Test
    public void theStepsOpenInTurnAndEachFormChecksItsFieldsInOrder() throws Exception {
        signIn("13900000302");
        TaxiRegisterActivity register = start(TaxiRegisterActivity.class);
        click(register.binding.title222);
        assertEquals("请先上传身份证信息", ShadowToast.getTextOfLatestToast());
        click(register.binding.title333);
        assertEquals("请先上传身份证信息", ShadowToast.getTextOfLatestToast());

        TaxiUploadSfzActivity sfz = identityCard(register);
        click(sfz.binding.shanchuan);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(sfz, sfz.binding.sfzrx);
        pickPhoto(sfz, sfz.binding.upload1);
        waitFor(() -> sfz.registerInfo.getIdzmImg() != null && sfz.registerInfo.getIdfmImg() != null);
        click(sfz.binding.shanchuan);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        sfz.binding.zsxm.setText("张三");
        click(sfz.binding.shanchuan);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(!sfz.isFinishing());
        sfz.binding.sfzh.setText("510100199001011234");
        click(sfz.binding.shanchuan);

        click(register.binding.title333);
        assertEquals("请先上传驾驶证信息", ShadowToast.getTextOfLatestToast());
        click(register.binding.title222);
        TaxiUploadJszActivity jsz = next(register, TaxiUploadJszActivity.class);
        pickPhoto(jsz, jsz.binding.upload0);
        pickPhoto(jsz, jsz.binding.upload1);
        waitFor(() -> jsz.registerInfo.getZhengImg() != null && jsz.registerInfo.getFuImgurl() != null);
        jsz.binding.zsxm.setText("510100199001011234");
        click(jsz.binding.shanchuan);
        assertEquals("请选择领证日期", ShadowToast.getTextOfLatestToast());
        pickDate(jsz.binding.sfzh);
        click(jsz.binding.shanchuan);
        assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
        pickDate(jsz.binding.edit3);
        click(jsz.binding.shanchuan);

        click(register.binding.title333);
        TaxiUploadXszActivity xsz = next(register, TaxiUploadXszActivity.class);
        pickPhoto(xsz, xsz.binding.upload1);
        pickPhoto(xsz, xsz.binding.upload2);
        pickPhoto(xsz, xsz.binding.upload3);
        waitFor(() -> xsz.registerInfo.getLastImgurl() != null);
        xsz.binding.syr.setText("张三");
        pickDate(xsz.binding.zhuceriqi);
        xsz.binding.shibiema.setText("LSVAA4182E2123456");
        xsz.binding.chepaihao.setText("川A1234");
        click(xsz.binding.shanchuan);
        assertEquals("请填写正确车牌号", ShadowToast.getTextOfLatestToast());
        xsz.binding.chepaihao.setText("川A12345");
        click(xsz.binding.shanchuan);
        assertEquals("请填写品牌", ShadowToast.getTextOfLatestToast());
        assertEquals("川", xsz.registerInfo.getCarCity());
    }

    @Test
    public void aFailedRetakePutsThePlaceholderBackAndKeepsTheEarlierUpload() throws Exception {
        TaxiUploadSfzActivity sfz = start(TaxiUploadSfzActivity.class, new Intent().putExtra("data", new RegisterInfo()));
        pickPhoto(sfz, sfz.binding.sfzrx);
        waitFor(() -> sfz.registerInfo.getIdzmImg() != null);
        String uploaded = sfz.registerInfo.getIdzmImg();
        assertTrue(R.drawable.up_sfz != shadowOf(sfz.binding.sfzrx.getDrawable()).getCreatedFromResId()); // the photo

        String server = System.getProperty(OkHttpUtil.SERVER_PROPERTY);
        System.setProperty(OkHttpUtil.SERVER_PROPERTY, "http://127.0.0.1:1"); // the backend is out of reach
        try {
            pickPhoto(sfz, sfz.binding.reupload1);
            assertTrue(sfz.isUp1);
            waitFor(() -> !sfz.isUp1);
        } finally {
            System.setProperty(OkHttpUtil.SERVER_PROPERTY, server);
        }
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.up_sfz, shadowOf(sfz.binding.sfzrx.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, sfz.binding.loading1.uping.getVisibility());
        assertEquals(View.GONE, sfz.binding.reupload1.getVisibility());
        assertEquals(uploaded, sfz.registerInfo.getIdzmImg());
    }
}
