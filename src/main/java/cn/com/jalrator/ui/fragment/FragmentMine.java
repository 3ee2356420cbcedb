package cn.com.jalrator.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.AboutActivity;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.ui.activity.MyMomeyActivity;
import cn.com.jalrator.ui.activity.RecommendActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.RoundRectImageView;
import cn.com.jalrator.view.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The mine tab: MineActivity's screen (its layout, through fragment_mine) inside MainActivity,
 * with the same entries and logout, and without the back arrow.
 */
public class FragmentMine extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private RoundRectImageView avatar;
    private TextView nameText;
    private ImageView loginArrow;
    private CustomDialog logoutDialog;

    /** 刷新页面: as MineActivity.refreshPage. */
    private void refreshPage() {
        if (Util.loadSavedLoginBean() == null) {
            nameText.setOnClickListener(this);
            loginArrow.setVisibility(View.GONE);
            nameText.setText("立即登录>");
            Util.loadImage(null, avatar, R.drawable.mine_item_icon_default);
        } else {
            nameText.setOnClickListener(null);
            loginArrow.setVisibility(View.VISIBLE);
            nameText.setText(Util.maskPhoneNumber(Util.loadSavedLoginBean().getUs_mobile()));
            Util.loadImage(Util.loadSavedLoginBean().getUs_photo(), avatar, R.drawable.mine_item_icon_default);
        }
    }

    /** 退出登录: as MineActivity.logout; the answer is not read. */
    private void logout() {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", Util.loadSavedLoginBean().getToken());
        NetHelper.request(URLConstant.USER_INFO, maps, new IRequestCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception ignored) {
            }

            @Override
            public void onSuccess(String response) {
            }
        });
        SPUtil.putString("loginbean", "");
        refreshPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_item_tv_name:
                if (Util.loadSavedLoginBean() == null) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.mine_ll_my_money:
            case R.id.mine_ll_recommend:
                if (Util.loadSavedLoginBean() != null) {
                    openActivity(v.getId() == R.id.mine_ll_my_money ? MyMomeyActivity.class : RecommendActivity.class);
                } else {
                    Util.showRegisterDialog(getActivity());
                }
                break;
            case R.id.mine_ll_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.mine_item_iv_arrow:
                if (Util.loadSavedLoginBean() == null) {
                    UIUtil.showToast("您还没有登录");
                } else {
                    if (logoutDialog == null) {
                        logoutDialog = new CustomDialog.AlertBuilder(getActivity())
                                .setTitleBackgroundResource(R.drawable.loading_dialog_single_title_bg)
                                .setTitle(UIUtil.getString3(R.string.universal_dialog_tips))
                                .setMessage(UIUtil.getString3(R.string.logout_confirm_back))
                                .setMessageGravity(Gravity.CENTER)
                                .setPositiveButton(UIUtil.getString3(R.string.universal_dialog_yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(UIUtil.getString3(R.string.universal_dialog_no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        logout();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                    }
                    logoutDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.universal_navigation_bar_iv_back).setVisibility(View.GONE);
        avatar = (RoundRectImageView) view.findViewById(R.id.mine_item_iv_name);
        nameText = (TextView) view.findViewById(R.id.mine_item_tv_name);
        loginArrow = (ImageView) view.findViewById(R.id.mine_item_iv_arrow);
        loginArrow.setOnClickListener(this);
        view.findViewById(R.id.mine_ll_my_money).setOnClickListener(this);
        view.findViewById(R.id.mine_ll_recommend).setOnClickListener(this);
        view.findViewById(R.id.mine_ll_about).setOnClickListener(this);
        refreshPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
    }
}
