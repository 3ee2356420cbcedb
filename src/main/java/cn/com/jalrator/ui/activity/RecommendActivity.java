/*
 * Shares an invite link, built from a fixed prefix and the saved invite code, to WeChat, WeChat
 * Moments, QQ or Sina Weibo through ShareSDK. onCreate sets up a translucent status bar and its
 * spacer. initViews shows the invite code and wires the four share buttons, and a message to
 * shareHandler starts a background download of the share image. Each share button builds
 * platform-specific ShareParams and sends them with shareListener, which shows a toast on success
 * and logs errors. Only the Weibo share uses the downloaded bitmap; the others pass the image URL.
 */
package cn.com.jalrator.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.util.LogUtil;
import cn.com.jalrator.util.NetworkUtils;
import cn.com.jalrator.util.UIUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.dialog.CustomDialog;
import cn.com.jalrator.view.dialog.CustomDialog.AlertBuilder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;

public class RecommendActivity extends BaseActivity implements OnClickListener{

	private ImageView wechatButton;
	private ImageView qqButton;
	private ImageView wechatMomentsButton;
	private ImageView weiboButton;
	
	private TextView inviteCodeView;
	private CustomDialog loadingDialog;
	
	private String shareTitle = "安居通——粤港澳房产直卖平台";
	private String shareText = "分享好友下载安居通APP，好友通过APP购房成功后，分享者即有机会获得特别奖励";
	/**
	 * Written by the download thread that shareHandler starts and read on the UI thread by the
	 * Weibo share; it stays null until the download finishes, or if it fails.
	 */
	Bitmap shareImage;
	
	/**
	 * INVITE_URL_PREFIX followed by the saved invite code; set in initViews and rebuilt before
	 * each WeChat, Moments or QQ share, while Weibo uses the value as it stands.
	 */
	private String inviteLink;
	
	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
		setContentView(R.layout.activity_recommend_income);
		ShareSDK.initSDK(activity);
		View statusBar = findViewById(R.id.activity_recommend_income_statusbar_area);
		ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
		layoutParams.height = getStatusBarHeight();
		statusBar.setLayoutParams(layoutParams);
		findViewById(R.id.activity_rush_purchase_details_back).setOnClickListener(this);
		initViews();
		// Message 1 starts the share image download; any other what value is ignored.
		shareHandler.sendEmptyMessage(1);
	}
	
	
	/**
	 * Created as a field during construction on the main thread, so its messages are handled on
	 * the main looper; the download itself moves to a new thread.
	 */
	Handler shareHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				try {
					// Picasso's get() loads synchronously and must not run on the main thread,
					// hence the plain Thread; an IOException only prints and leaves shareImage
					// null.
					new Thread() {
						@Override
						public void run() {
							super.run();
							try {
								shareImage = Picasso.with(activity).load(URLConstant.SHARE_IMAGE_URL).get();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(activity);
		super.onDestroy();
	}
	
	private int getStatusBarHeight() {
		int result = 0;
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        result = (int) getResources().getDimension(resourceId);
	    }
	    return result;
	}
	
	private void initViews() {
		// Reads the saved login bean without a null check, so this screen expects a saved login to
		// exist before it opens.
		inviteLink = URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code();
		loadingDialog = new AlertBuilder(activity).setAnimationStyle(-2).setCanceledOnTouchOutside(false).createLoadingDialog();
		inviteCodeView = (TextView)findViewById(R.id.activity_recommend_income_comeCode);
		wechatButton = (ImageView)findViewById(R.id.activity_recommend_income_wechat);
		qqButton = (ImageView)findViewById(R.id.activity_recommend_income_qq);
		wechatMomentsButton = (ImageView)findViewById(R.id.activity_recommend_income_wechatMoments);
		weiboButton = (ImageView)findViewById(R.id.activity_recommend_income_weibo);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		wechatMomentsButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		// Appending an empty string hands setText a String, whatever type the invite code has.
		inviteCodeView.setText(Util.loadSavedLoginBean().getUs_invite_code()+"");
	}
	
	
	private PlatformActionListener shareListener = new PlatformActionListener() {
		@Override
		public void onError(Platform platform, int action, Throwable t) {
			// Failures are only logged; the user sees no message.
			LogUtil.logWarnStub("-------------", "---------------授权失败");
		}
		
		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
			Toast.makeText(activity, "分享成功",Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onCancel(Platform platform, int action) {}
	};
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		//返回
		case R.id.activity_rush_purchase_details_back:
				finish();
				break;
			case R.id.activity_recommend_income_wechat:
					// A null invite code sends the user to LoginActivity instead of sharing.
					if(null == Util.loadSavedLoginBean().getUs_invite_code()){
						jump(LoginActivity.class);
					}else{
						inviteLink = URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code();
						// isClientValid checks that the WeChat app is installed before any share
						// is built.
						if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
							Wechat.ShareParams sp = new Wechat.ShareParams();  
							System.out.println(shareTitle + "  ====   " + shareText + "  ====   " + URLConstant.SHARE_IMAGE_URL);
							sp.title = shareTitle;  
							sp.text = shareText;  
							sp.imageUrl = URLConstant.SHARE_IMAGE_URL;
							sp.setUrl(inviteLink);
							// SHARE_WEBPAGE makes the message a link card that opens inviteLink.
							sp.shareType = Platform.SHARE_WEBPAGE;
							Platform platform = ShareSDK.getPlatform(activity, Wechat.NAME);  
							platform.setPlatformActionListener(shareListener); // 设置分享事件回调  
							platform.share(sp);  
						} else {
							UIUtil.showToast("请安装微信");
						}
					}
				break;
			case R.id.activity_recommend_income_qq:
				if(null == Util.loadSavedLoginBean().getUs_invite_code()){
					jump(LoginActivity.class);
				}else{
					inviteLink = URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code();
					// Same login and install checks as WeChat, then the same title, text and image
					// URL.
					if (ShareSDK.getPlatform(QQ.NAME).isClientValid()) {
						// 设置分享内容  
						QQ.ShareParams sp = new QQ.ShareParams();  
						sp.title = shareTitle;  
						sp.text = shareText;  
						sp.imageUrl = URLConstant.SHARE_IMAGE_URL;
						sp.setTitleUrl(inviteLink); // 标题的超链接 
						// 执行图文分享  
						Platform platform = ShareSDK.getPlatform(activity, QQ.NAME);  
						platform.setPlatformActionListener(shareListener);// 设置分享事件回调  
						platform.share(sp);  
					} else {
						UIUtil.showToast("请安装QQ");
					}
				}
				break;
			case R.id.activity_recommend_income_wechatMoments:
					if(null == Util.loadSavedLoginBean().getUs_invite_code()){
						jump(LoginActivity.class);
					}else{
						inviteLink = URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code();
						// Moments is part of the WeChat app, so installation is checked through
						// Wechat.NAME while the share itself goes to WechatMoments.NAME.
						if (ShareSDK.getPlatform(Wechat.NAME).isClientValid()) {
							WechatMoments.ShareParams sp = new WechatMoments.ShareParams();  
							sp.title = shareTitle;  
							sp.text = shareText;  
							sp.imageUrl = URLConstant.SHARE_IMAGE_URL;
							sp.setUrl(inviteLink);
							sp.shareType = Platform.SHARE_WEBPAGE;
							Platform platform = ShareSDK.getPlatform(activity, WechatMoments.NAME);  
							platform.setPlatformActionListener(shareListener); // 设置分享事件回调   
							platform.share(sp);  
						} else {
							UIUtil.showToast("请安装微信");
						}
					}
				break;
			case R.id.activity_recommend_income_weibo:
				// Weibo checks the network first, skips the invite-code check and uses inviteLink
				// as last built.
				if (!NetworkUtils.isNetworkAvailable(activity)) {
					UIUtil.showToast("网络似乎有问题");
					return;
				}
				if (ShareSDK.getPlatform(SinaWeibo.NAME).isClientValid()) {
					SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
					// Weibo gets a single text: shareText inside 【】 brackets, followed directly by
					// the invite link.
					sp.setText("【"+shareText+"】"+ inviteLink);
					// The bitmap is attached only if the background download has finished;
					// otherwise the post is text only.
					if (shareImage != null) {
						sp.setImageData(shareImage);
					}
					Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
					platform.setPlatformActionListener(shareListener);
					platform.share(sp);
					
				} else {
					UIUtil.showToast("请安装新浪微博");
				}
				break;
		}
	}
}
