/*
 * Shows the details of one house layout. onCreate sets a translucent status bar, sizes a spacer
 * view to the status bar height and wires the click handlers, then loadDetails sends the intent
 * extras and the saved city id to the layout-detail URL. When the response's error_code is 0,
 * bindDetails fills the text views and the header image from the parsed bean. The isTeHui extra
 * picks between a promotional price shown beside a struck-through original price and the plain
 * price. The image string kept by bindDetails is split and handed to the image browser when the
 * picture is tapped, and ShareSDK runs from onCreate to onDestroy.
 */
package cn.com.jalrator.ui.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalrator.R;
import cn.com.jalrator.base.BaseActivity;
import cn.com.jalrator.bean.HuXingDetailsBean;
import cn.com.jalrator.common.URLConstant;
import cn.com.jalrator.interf.IRequestCallback;
import cn.com.jalrator.manager.net.NetHelper;
import cn.com.jalrator.util.SPUtil;
import cn.com.jalrator.util.StringUtil;
import cn.com.jalrator.util.Util;
import cn.com.jalrator.view.popupwindow.SharePopupwindow;
import cn.com.jalrator.view.popupwindow.SharePopupwindow.StateChangeListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuXingDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * View that the share popup is shown against through showAtBottom.
	 */
	private RelativeLayout sharePopupAnchor;
		
	private LinearLayout shareLayout, actionLayout, utilLayout, yiYuanLayout;
		
	/**
	 * Created on the first share click and reused on later clicks.
	 */
	private SharePopupwindow sharePopup;
	
	// 界面传过来的参数
	private int houseId;
	private String houseName;
	private String type;
	private boolean isTeHui;
	
	private TextView titleText, houseNameText, houseTypeText, buildingText, priceText, originalPriceText, areaText;
	
	private ImageView houseImage;
	
	/**
	 * Raw image string from the bean, split with Util.splitToList; it stays null until a
	 * successful response has been bound.
	 */
	private String imageUrls;

	@Override
	protected boolean isSystemBarEnabled() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// 返回
		case R.id.img_back:
			finish();
			break;
		
		// 分享
		case R.id.linear_tail_share_tail_bar:
			// Sharing needs the saved login's invite code; with no saved login or no code the user
			// is sent to LoginActivity instead.
			if (Util.loadSavedLoginBean() == null || Util.loadSavedLoginBean().getUs_invite_code() == null) {
				jump(LoginActivity.class);
			} else {
				// The invite link, made of the prefix plus the invite code, is stored under
				// sp_tag_share_url before the popup is shown.
				SPUtil.putString("sp_tag_share_url", URLConstant.INVITE_URL_PREFIX + Util.loadSavedLoginBean().getUs_invite_code());
				
				if (sharePopup == null) {
					sharePopup = new SharePopupwindow(activity);
					sharePopup.setStateChangeListener(new StateChangeListener() {
						
						@Override
						public void onShow() {
						}
						
						@Override
						public void onDismiss() {
						}
					});
				}
				sharePopup.showAtBottom(sharePopupAnchor);
			}
			break;
		
		// 工具
		case R.id.linear_util_tail_bar:
			Util.showCallDialog(activity);
			break;

		// 易园
		case R.id.linear_yiyuan_tail_bar:
			// The YiYuan screen needs a saved login; without one a register dialog is shown
			// instead.
			if (Util.loadSavedLoginBean() == null) {
				Util.showRegisterDialog(activity);
			} else {
				jumpWithData(YiYuanActivity.class, "details");
			}
			break;
		
		// 户型图
		case R.id.img_house_details:
			// The browser opens at the first image (index 0), with its action button hidden.
			if (!StringUtil.isEmpty(imageUrls)) {
				List<String> imageList = Util.splitToList(imageUrls);
				HuXingImageBrowserActivity.startBrowser(activity, imageList, 0, false);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 需要KitKat 及以上版本才支持
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
		{
			// 透明状态栏
			Window window = getWindow();
			// Draw system bar backgrounds
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// Translucent status bar
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		setContentView(R.layout.activity_house_type_details);
		
		// 初始化分享sdk
		ShareSDK.initSDK(activity);
		
		// 将 状态栏所占据的高度 应用到实际布局
		View statusView = findViewById(R.id.view_status_bar);
		// The spacer takes the status bar's height, so content under the translucent bar starts
		// below it.
		ViewGroup.LayoutParams statusParams = statusView.getLayoutParams();
		statusParams.height = getStatusBarHeight();
		statusView.setLayoutParams(statusParams);
		
		// 分享菜单，底部导航栏，返回按钮
		findViewById(R.id.img_back).setOnClickListener(this);
		shareLayout = (LinearLayout) findViewById(R.id.linear_tail_share_tail_bar);
		shareLayout.setOnClickListener(this);
		actionLayout = (LinearLayout) findViewById(R.id.linear_action_tail_bar);
		actionLayout.setOnClickListener(this);
		utilLayout = (LinearLayout) findViewById(R.id.linear_util_tail_bar);
		utilLayout.setOnClickListener(this);
		yiYuanLayout = (LinearLayout) findViewById(R.id.linear_yiyuan_tail_bar);
		yiYuanLayout.setOnClickListener(this);
		sharePopupAnchor = (RelativeLayout) findViewById(R.id.relative_house_details);
		
		// 标题
		titleText = (TextView) findViewById(R.id.text_title);
		// 户型名称
		houseNameText = (TextView) findViewById(R.id.text_house_details);
		// 户型
		houseTypeText = (TextView) findViewById(R.id.text_house_type_title);
		// 楼栋
		buildingText = (TextView) findViewById(R.id.text_building);
		// 价格
		priceText = (TextView) findViewById(R.id.text_price);
		// 原价
		originalPriceText = (TextView) findViewById(R.id.text_original_price);
		// The original price is drawn struck through and stays hidden until bindDetails shows it
		// for a promotional layout.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		originalPriceText.setVisibility(View.GONE);
		// 面积
		areaText = (TextView) findViewById(R.id.text_area);
		
		// 户型图
		houseImage = (ImageView) findViewById(R.id.img_house_details);
		houseImage.setOnClickListener(this);
		
		// 检索详细数据
		loadDetails();
	}
	
	@Override
	public void onDestroy() {
		ShareSDK.stopSDK(activity);
		super.onDestroy();
	}
	
	private void loadDetails() {
		// Extras read here: type, the layout id (0 when absent), the name shown as the title, and
		// isTeHui (false when absent).
		type = getIntent().getStringExtra("type");
		houseId = getIntent().getIntExtra("id", 0);
		houseName = getIntent().getStringExtra("name");
		// 是否特惠
		isTeHui = getIntent().getBooleanExtra("isTeHui", false);

		titleText.setText(houseName);
		
		Map<String, String> map = new HashMap<String, String>();
		// The city id comes from preferences, with 1 as the default, and every value is sent as a
		// string, so id 12 is sent as "12".
		map.put("city_id", SPUtil.getInt("sp_city_id", 1) + "");
		map.put("id", houseId + "");
		map.put("type", type);
		NetHelper.request(URLConstant.HUXING_DETAIL, map, new IRequestCallback<String>() {
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					// A missing error_code reads as -1, which falls to the default branch like any
					// other nonzero code.
					int errorCode = jsonObject.optInt("error_code", -1);
					
					switch (errorCode) {
					case 0:
						JSONObject dataObject = jsonObject.optJSONObject("data");
						// The data object is turned back into text and parsed by fastjson into the
						// bean.
						HuXingDetailsBean detailsBean = JSON.parseObject(dataObject.toString(), HuXingDetailsBean.class);
						bindDetails(detailsBean);
						break;
						
					default:
						// A nonzero code goes to the same onError as a JSON parse failure, passing
						// null because there is no exception.
						onError(null);
						break;
					}
				} catch (JSONException e) {
					onError(e);
				}
			}
			
			@Override
			public void onError(Exception e) {
				
			}			
		});
	}
	
	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform dimen status_bar_height by name; an id of 0 means it was not
		// found, and the height stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			// getDimension returns pixels as a float, and the cast truncates it, so 72.75 becomes
			// 72.
			result = (int) getResources().getDimension(resourceId);
		}

		return result;
	}
	
	/**
	 * 绑定数据
	 */
	private void bindDetails(HuXingDetailsBean detailsBean) {
		houseNameText.setText(detailsBean.getHs_name());
		houseTypeText.setText(detailsBean.getLya_name());
		buildingText.setText(detailsBean.getLya_building());
		
		// For a promotional layout the original price shows as "原价：X万/套" and the price view gets
		// the promotional price; otherwise only the regular price is shown.
		if (isTeHui) {
			originalPriceText.setVisibility(View.VISIBLE);
			originalPriceText.setText("原价：" + detailsBean.getLya_original_price() + "万/套");
			priceText.setText("" + detailsBean.getLya_promotio_price());
		} else {
			originalPriceText.setVisibility(View.GONE);
			priceText.setText("" + detailsBean.getLya_price());
		}
		
		// The area is shown with ㎡ appended.
		areaText.setText(detailsBean.getLya_area() + "㎡");
		
		imageUrls = detailsBean.getLya_img();
		// 第三个参数为占位图资源
		Util.loadImage(URLConstant.IMAGE_BASE_URL + Util.splitToList(imageUrls).get(0), houseImage, R.mipmap.bg_default_image);
	}

}
