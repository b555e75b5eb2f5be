/*
 * Tests LoginManager against a local V2X server on a free port, whose URL goes into the
 * "tecentdrive.v2x.server" property before LoginManager and HandlerUtil are set up. Each request
 * goes through call(), which passes in a recording listener and then waits for its answer. The one
 * test checks a phone number three times in order: unknown, then registered, then known with the
 * same car and openId.
 */
package com.tencent.v2xlib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.v2xlib.V2XConfig;
import com.tencent.v2xlib.bean.login.BaseLoginRet;
import com.tencent.v2xlib.bean.login.LoginUserData;
import com.tencent.v2xlib.bean.login.UserInfo;
import com.tencent.v2xlib.constants.V2xErrorConstants;
import com.tencent.v2xlib.listener.LoginListener;
import com.tencent.v2xlib.util.HandlerUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import v2xserver.V2xServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK alone, without the app's MyApp
public class LoginManagerTest {
    private V2xServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick its port, and the property below reads back the one it
        // actually got.
        server = V2xServer.startServer(0);
        System.setProperty("tecentdrive.v2x.server", "http://127.0.0.1:" + server.getListeningPort());
        V2XConfig.setControlServerURL("http://control-server.example:4291");
        LoginManager.init(RuntimeEnvironment.getApplication());
        HandlerUtil.init();
    }

    @After
    public void tearDown() {
        // The server is stopped after each test, so the next setUp starts a new one.
        server.stop();
    }

    /** What a LoginListener got: the answer, or the error code. */
    private static class Answer implements LoginListener<BaseLoginRet<LoginUserData>> {
        BaseLoginRet<LoginUserData> ret;
        Integer errorCode;

        @Override
        public void onSuccess(BaseLoginRet<LoginUserData> ret) {
            this.ret = ret;
        }

        @Override
        public void onErrorMsg(int code, String msg) {
            errorCode = code;
        }
    }

    /**
     * Raw Consumer<LoginListener>, so each manager method can take the Answer whatever its
     * listener's generic type.
     */
    @SuppressWarnings("unchecked")
    private static Answer call(Consumer<LoginListener> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(answer);
        // At most 100 rounds of 50 ms, about 5 s. If neither callback arrives, both fields stay
        // null and the caller's assertions fail.
        for (int i = 0; i < 100 && answer.ret == null && answer.errorCode == null; i++) {
            Thread.sleep(50);
            // Callbacks posted to the main looper run only when this idles it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void unknownUserIsRegisteredThenKnown() throws Exception {
        ILoginManager loginManager = LoginManager.getInstance();

        Answer first = call(l -> loginManager.checkUserInfo("13800000001", "phone", l));
        // The number has not been registered yet, so the check must fail with the business error
        // code.
        assertEquals(Integer.valueOf(V2xErrorConstants.ERROR_BUSINESS), first.errorCode);

        UserInfo info = new UserInfo();
        info.Phone = "13800000001";
        info.TypeID = "phone";
        info.CarID = "川A12345";
        Answer registered = call(l -> loginManager.registerUserInfo(info, l));
        assertNotNull(registered.ret);
        // A successful registration also signs the user in locally, so the manager holds the
        // returned token and car.
        assertEquals(registered.ret.data.token, loginManager.getLoginUserToken());
        assertEquals("川A12345", loginManager.getLoginUserInfo().carId);

        Answer known = call(l -> loginManager.checkUserInfo("13800000001", "phone", l));
        assertNotNull(known.ret);
        assertEquals("川A12345", known.ret.data.userInfo.CarID);
        assertEquals(registered.ret.data.openId, loginManager.getLocalLoginOpenId());
    }
}
