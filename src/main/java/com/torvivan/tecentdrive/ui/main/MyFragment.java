/*
 * Shows the profile tab, whose header switches between a login prompt and the stored user's name
 * and avatar, and whose rows open further screens. onCreate reads optional arguments and creates
 * the preferences helper. onCreateView wires the rows, and several of them check for a stored
 * userId and send the user to login with a toast when none exists. onResume rereads phone,
 * userName and userImg from preferences and sets isLogin, which the shared header listener checks
 * before opening login.
 */
package com.torvivan.tecentdrive.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.torvivan.tecentdrive.GuanyuActivity;
import com.torvivan.tecentdrive.MyKefuActivity;
import com.torvivan.tecentdrive.MyLoginActivity;
import com.torvivan.tecentdrive.MyMsgActivity;
import com.torvivan.tecentdrive.MyPingjiaActivity;
import com.torvivan.tecentdrive.MyTzhbActivity;
import com.torvivan.tecentdrive.R;
import com.torvivan.tecentdrive.SettingActivity;
import com.torvivan.tecentdrive.databinding.FragmentMyBinding;
import com.torvivan.tecentdrive.util.SharedPreferencesHelper;

public class MyFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back into mParam1 and mParam2 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    SharedPreferencesHelper sp;
    FragmentMyBinding binding;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Created here, before onCreateView and onResume, because onResume reads the header data
        // through it.
        sp = new SharedPreferencesHelper(getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyBinding.inflate(inflater, container, false);


        // Login gate: userId is read fresh on each tap, so logging in on another screen takes
        // effect without recreating the view; rows 2, 3 and 5 repeat the same check.
        binding.myIt1.setOnClickListener(v -> {
            String userId = SharedPreferencesHelper.getStringData(getContext(), "userId", null);
            if (userId == null) {
                goTo(MyLoginActivity.class);
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                return;
            }
            goTo(MyKefuActivity.class);
        });
        binding.myIt4.setOnClickListener(v -> {

        });

        binding.myIt6.setOnClickListener(v -> {
            goTo(GuanyuActivity.class);
        });


        //判断是否 已登录
        binding.touxiang.setOnClickListener(login);
        // Avatar, name and jiao1 share one listener, which opens login only while isLogin is false
        // and does nothing once logged in.
        binding.username.setOnClickListener(login);
        binding.jiao1.setOnClickListener(login);

        binding.myIt2.setOnClickListener(v -> {

            String userId = SharedPreferencesHelper.getStringData(getContext(), "userId", null);
            if (userId == null) {
                goTo(MyLoginActivity.class);
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                return;
            }


            goTo(MyMsgActivity.class);
        });
        // Opens without a login check, like the myIt6 row.
        binding.bilayout.setOnClickListener(v -> {
            goTo(MyTzhbActivity.class);
        });


        binding.myIt3.setOnClickListener(v -> {
            String userId = SharedPreferencesHelper.getStringData(getContext(), "userId", null);
            if (userId == null) {
                goTo(MyLoginActivity.class);
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                return;
            }
            goTo(SettingActivity.class);
        });

        binding.myIt5.setOnClickListener(v -> {
            String userId = SharedPreferencesHelper.getStringData(getContext(), "userId", null);
            if (userId == null) {
                goTo(MyLoginActivity.class);
                Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                return;
            }

            goTo(MyPingjiaActivity.class);


        });


        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header depends on the stored phone, not on userId; a null phone means logged out.
        Object phone = sp.getSharedPreference("phone", null);

        if (phone == null) {

            binding.touxiang.setImageResource(R.drawable.mytx2);
            binding.username.setText("登录/注册");
            binding.jiao1.setVisibility(View.VISIBLE);
            binding.touxiang.setVisibility(View.VISIBLE);
            binding.touxianglayout.setVisibility(View.INVISIBLE);

            isLogin = false;
        } else {
            //拿取 用户姓名
            Object userName = sp.getSharedPreference("userName", null);

            if (userName != null) {
                // A stored name takes priority; otherwise the last four digits of the phone are
                // shown, so a phone ending in 1234 gives 尾号1234.
                binding.username.setText("" + userName.toString());
            } else {
                String substring = phone.toString().substring(phone.toString().length() - 4);
                binding.username.setText("尾号" + substring);
            }


            String substring = phone.toString().substring(phone.toString().length() - 4);
            binding.touxiang.setImageResource(R.drawable.mytx);
            //拿取图片 profilePhoto
            Object profilePhoto = sp.getSharedPreference("userImg", null);
            // With a stored image URL, Glide loads it into touxiang1, and the layout holding it
            // replaces the plain avatar; without one, the default mytx image stays visible.
            if (profilePhoto != null) {
                Log.e("imgurl", profilePhoto.toString());
                Glide.with(this).load(profilePhoto.toString()).into(binding.touxiang1);
                binding.touxiang.setVisibility(View.INVISIBLE);
                binding.touxianglayout.setVisibility(View.VISIBLE);
            } else {
                binding.touxiang.setVisibility(View.VISIBLE);
                binding.touxianglayout.setVisibility(View.INVISIBLE);
            }
            binding.jiao1.setVisibility(View.GONE);
            // isLogin is reset on every resume, so it reflects the preferences as of the last
            // return to this tab.
            isLogin = true;
        }

    }

    boolean isLogin = false;
    View.OnClickListener login = v -> {
        if (isLogin) return;
        goTo(MyLoginActivity.class);
    };

    /**
     * Starts the target screen with a plain explicit intent and no extras.
     */
    void goTo(Class target) {
        startActivity(new Intent(getContext(), target));
    }
}
