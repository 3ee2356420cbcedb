/*
 * Builds the account page. It binds the avatar, name, arrow and three entry rows, then refreshPage
 * reads the saved login bean to choose the logged-in or logged-out display and which taps respond.
 * Every click goes to one onClick, which checks the saved login again before opening login, money,
 * recommend or the logout dialog. Logout sends the saved token to the server, then clears the
 * saved bean and refreshes. The page is refreshed on view creation and on every resume.
 */
package cn.com.jalrator.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseFragment;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.ui.activity.AboutActivity;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.ui.activity.MineActivity;
import cn.com.jalrator.ui.activity.MyMomeyActivity;
import cn.com.jalrator.ui.activity.RecommendActivity;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.RoundRectImageView;
import cn.com.jalrator.view.dialog.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the saved user's avatar and masked phone number, or a login prompt when no login bean is
 * saved. The money and recommend entries need a saved login, and the about entry does not.
 * It is the mine tab of MainActivity and the whole of MineActivity; its back arrow closes
 * MineActivity and is hidden in the tab.
 */
public class FragmentMine extends BaseFragment implements View.OnClickListener {

    private RoundRectImageView avatar;
    private TextView nameText;
    private LinearLayout myMoneyLayout, recommendLayout, aboutLayout;
    private ImageView backButton;
    /**
     * Null until the arrow is first tapped while logged in.
     */
    private CustomDialog logoutDialog;
    private ImageView loginArrow;

    /** 刷新页面 */
    private void refreshPage(){
        String name;
        String icon;
        // The login state is read again from saved data on every call, so a login or logout made
        // on another screen shows up here. This runs in onViewCreated and on every resume.
        if(Util.loadSavedLoginBean() == null){
            // A null icon goes to Util.loadImage together with the default drawable resource.
            icon = null;
            name = "立即登录>";
        }else{
            icon = Util.loadSavedLoginBean().getUs_photo();
            name = Util.maskPhoneNumber(Util.loadSavedLoginBean().getUs_mobile());
        }
        // When logged in, tapping the name does nothing and the arrow, which opens the logout
        // dialog, is shown. When logged out, tapping the name opens login and the arrow is hidden.
        if(Util.loadSavedLoginBean() != null){
            nameText.setOnClickListener(null);
            loginArrow.setVisibility(View.VISIBLE);
        }else{
            nameText.setOnClickListener(this);
            loginArrow.setVisibility(View.GONE);
        }
        nameText.setText(name);
        Util.loadImage(icon,avatar,R.drawable.mine_item_icon_default);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. Returns 0 when it is not found,
     * and the pixel size is cut to an int.
     */
    private int  getStatusBarHeight(){
        int result = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resId > 0) {
            result = (int) getResources().getDimension(resId);
        }
        return result;
    }

    /** 退出登录 */
    final void logout(){
        // A saved login bean must exist here, because its token is read with no null check.
        // onClick only opens the dialog that leads here when one does.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", Util.loadSavedLoginBean().getToken());
        // The callbacks do nothing with the reply, so the local logout below runs at once,
        // whatever the server answers.
        NetHelper.request(URLConstant.LOGOUT, maps, new IRequestCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Exception ignored){
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A missing error_code reads as -1, so it is handled like any other non-zero
                    // code.
                    switch (new JSONObject(response).optInt("error_code", -1)) {
                        case 0:
                            break;
                        default:
                            onError(null);
                            break;
                    }
                } catch(JSONException e) {
                    onError(e);
                }
            }
        });
        // The token has already been copied into the request map above, so clearing the saved bean
        // here is safe for the request. Clearing it before refreshPage makes the page switch to
        // the logged-out state straight away.
        SPUtil.putString("loginbean", "");
        refreshPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_item_tv_name:
                // The listener is only set while logged out, but the state is checked again here,
                // so a logged-in user is never sent to login.
                if (Util.loadSavedLoginBean() == null) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.mine_ll_my_money:
                // Logged-out users get Util.showRegisterDialog instead of the money screen, and
                // the recommend entry below does the same.
                if(Util.loadSavedLoginBean() != null){
                    openActivity(MyMomeyActivity.class);
                }else{
                    Util.showRegisterDialog(getActivity());
                }
                break;
            case R.id.mine_ll_recommend:
                if(Util.loadSavedLoginBean() != null){
                    openActivity(RecommendActivity.class);
                }else{
                    Util.showRegisterDialog(getActivity());
                }
                break;
            case R.id.mine_ll_about:
                // The about entry needs no login.
                openActivity(AboutActivity.class);
                break;
            case R.id.mine_item_iv_arrow:
                // The arrow is visible only while logged in, and this toast covers a tap when no
                // login is saved.
                if(Util.loadSavedLoginBean() == null){
                    UIUtil.showToast("您还没有登录");
                }else{
                    // The dialog is built only once and reused on later taps.
                    if (logoutDialog == null) {
                        logoutDialog = new CustomDialog.AlertBuilder(getActivity())
                                .setTitleBackgroundResource(R.drawable.loading_dialog_single_title_bg)
                                .setTitle(UIUtil.getString(R.string.universal_dialog_tips))
                                .setMessage(UIUtil.getString(R.string.logout_confirm_back))
                                .setMessageGravity(Gravity.CENTER)
                                .setPositiveButton(UIUtil.getString(R.string.universal_dialog_yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(UIUtil.getString(R.string.universal_dialog_no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only this button logs out; the other button just closes
                                        // the dialog.
                                        logout();
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                    }
                    logoutDialog.show();
                }
                break;
            case R.id.universal_navigation_bar_iv_back:
                // Finishes whatever activity hosts the fragment. The button is hidden unless that
                // is MineActivity.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host draws under a translucent status bar (MineActivity and MainActivity set it), so
        // the view below is given the status bar's height and the page starts beneath it.
        View statusBar = view.findViewById(R.id.v_statuebar);
        ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
        // getStatusBarHeight gives 0 when the dimension is missing, which collapses the spacer.
        statusBarParams.height = getStatusBarHeight();
        statusBar.setLayoutParams(statusBarParams);

        avatar = (RoundRectImageView) view.findViewById(R.id.mine_item_iv_name);
        nameText = (TextView) view.findViewById(R.id.mine_item_tv_name);
        // Set here for every view. refreshPage, called at the end, removes it again when a login
        // is saved.
        nameText.setOnClickListener(this);
        myMoneyLayout = (LinearLayout) view.findViewById(R.id.mine_ll_my_money);
        loginArrow = (ImageView) view.findViewById(R.id.mine_item_iv_arrow);
        backButton = (ImageView) view.findViewById(R.id.universal_navigation_bar_iv_back);
        backButton.setOnClickListener(this);
        if (!(getActivity() instanceof MineActivity)) {
            backButton.setVisibility(View.GONE);
        }
        loginArrow.setOnClickListener(this);
        recommendLayout = (LinearLayout) view.findViewById(R.id.mine_ll_recommend);
        aboutLayout = (LinearLayout) view.findViewById(R.id.mine_ll_about);
        myMoneyLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        // Called last because refreshPage uses nameText, loginArrow and avatar, which must be
        // bound first.
        refreshPage();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back from the login screen shows the new state.
        refreshPage();
        super.onResume();
    }

}
