/*
 * Stand-in for the car-sharing backend's account service (users, SMS codes, tokens, WeChat
 * sign-in, car and address records), part of the backend stand-in program (BackendServer).
 * State lives in memory only.
 */
package backend;

import com.google.gson.JsonObject;
import com.torvivan.tecentdrive.util.DESUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {
    static final long CODE_VALID_MILLIS = 5 * 60 * 1000;

    static final class User {
        int id;
        String phone;
        String openId;
        String nickname;
        String head = "";
        int isAddWhite;
        int isCarCertification;
        JsonObject car;
        JsonObject authInfo;
        final List<Address> addresses = new ArrayList<>();
    }

    static final class Address {
        String addType;
        String id;
        String pointLan;
        String pointName;
        int userType;
    }

    private static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final int newUserAddWhite;
    private int nextUserId = 10001;
    private int nextAddressId = 1;

    Accounts(int newUserAddWhite) {
        this.newUserAddWhite = newUserAddWhite;
    }

    /** Decrypts a field the app encrypted with DESUtils.encrypt (same key, same mode). */
    static String decrypt(String base64) {
        if (base64 == null) {
            throw new ApiError(400, "参数错误");
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DESUtils.KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiError(400, "参数错误");
        }
    }

    static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式错误");
        }
        return phone;
    }

    /** Issues a new 6-digit code for the phone (replacing an older one) and logs it. */
    String sendSmsCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_VALID_MILLIS));
        // No text message goes out in this stub: the new code is only printed to standard output,
        // where a test or a person reads it.
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Accepts only the last code sent to this phone, once, within its validity. */
    void useCode(String phone, String code) {
        SmsCode sent = codes.get(phone);
        if (sent == null || System.currentTimeMillis() > sent.expires) {
            throw new ApiError(400, "验证码已失效，请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(phone);
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        User user = id == null ? null : users.get(id);
        if (user == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return user;
    }

    User byId(int id) {
        return users.get(id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User byOpenId(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.openId)) {
                return u;
            }
        }
        return null;
    }

    User create() {
        User u = new User();
        u.id = nextUserId++;
        u.isAddWhite = newUserAddWhite;
        users.put(u.id, u);
        return u;
    }

    String issueToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        tokens.put(sb.toString(), user.id);
        return sb.toString();
    }

    /** Binding a WeChat account to a phone that already has an account joins the two. */
    void merge(User from, User into) {
        into.openId = from.openId;
        if (into.nickname == null) {
            into.nickname = from.nickname;
        }
        if (into.head == null || into.head.isEmpty()) {
            into.head = from.head;
        }
        tokens.replaceAll((t, id) -> id == from.id ? into.id : id);
        users.remove(from.id);
    }

    void remove(User user) {
        users.remove(user.id);
        tokens.values().removeIf(id -> id == user.id);
    }

    Address saveAddress(User user, Address a) {
        a.id = String.valueOf(nextAddressId++);
        user.addresses.add(a);
        return a;
    }

    Address findAddress(User user, String id) {
        for (Address a : user.addresses) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new ApiError(404, "地址不存在");
    }

    void deleteAddress(User user, String id) {
        user.addresses.remove(findAddress(user, id));
    }
}
