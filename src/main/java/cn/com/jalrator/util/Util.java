/*
 * Static helpers shared by the UI. loadSavedLoginBean reads the saved login from SPUtil, parses it
 * with fastjson and writes its token into Configs.token, which is the only shared state these
 * helpers touch. formatDecimal formats numbers, and loadImage loads images through Picasso with a
 * fallback drawable. showRegisterDialog and showCallDialog build two confirm dialogs with
 * AlertBuilder; both cast their Context to Activity, so they must be given an Activity. The rest
 * check, mask and split strings.
 */
package cn.com.jalrator.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;

import cn.com.jalrator.R;
import cn.com.jalrator.bean.LoginBean;
import cn.com.jalrator.common.Configs;
import cn.com.jalrator.ui.activity.LoginActivity;
import cn.com.jalrator.view.dialog.CustomDialog.AlertBuilder;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	private static final String TAG = Util.class.getSimpleName();

	/**
	 * Returns the saved login only when it parses and carries a non-empty token, and copies that
	 * token into Configs.token. A missing entry, bad JSON or an empty token all give null
	 * rather than throwing.
	 */
	public static LoginBean loadSavedLoginBean() {
		LoginBean logBean;// 从fastjson解析
		// The "loginbean" entry is read twice: this read only tests that it exists, and the parse
		// below reads it again.
		if (!StringUtil.isEmpty(SPUtil.getString("loginbean", null))) {// 判断是否已经存过登陆信息
			try {
				logBean = JSON
						.parseObject(SPUtil.getString("loginbean", null),
								LoginBean.class);// 解析到缓存到LoginBean

				if (logBean != null && !StringUtil.isEmpty(logBean.getToken())) {// 如果已经登录的话
					Configs.token = logBean.getToken();
					return logBean;// 本身已经有一个存储登录信息
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
	
	// Rounds to decimalPlaces places; the output always shows two decimals
	public static String formatDecimal(double num,int decimalPlaces){ 

        // Whatever decimalPlaces is, the pattern prints at least one integer digit and exactly two
        // decimals. A decimalPlaces above 2 is therefore rounded again to two places here.
        DecimalFormat df=new DecimalFormat("######0.00"); 
        Double d = num;
        try {
			// Rounds half up at decimalPlaces places, then the pattern always prints two decimals. For
			// example, 2.456 with decimalPlaces 1 gives floor(24.56 + 0.5) / 10 = 2.5, printed as
			// "2.50".
			d = Math.floor(num*Math.pow(10, decimalPlaces)+0.5)/Math.pow(10, decimalPlaces);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return df.format(d);
	}
	
	public static void showRegisterDialog(final Context context) {
		AlertBuilder builder = new AlertBuilder((Activity) context);
		builder.setTitleBackgroundResource(R.mipmap.bg_customdialog)
				.setTitle(UIUtil.getString(R.string.dialog_register_title))
				.setMessage("为了您更好的体验APP\n请您先进行注册")
				.setMessageGravity(Gravity.CENTER)
				.setPositiveButton(UIUtil.getString(R.string.dialog_cancel),
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("去注册", new OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The "去注册" button, set as the negative button, carries the action: it
						// opens LoginActivity from the given context and then closes the dialog.
						// The cancel button only dismisses.
						context.startActivity(new Intent(context,LoginActivity.class));
						dialog.dismiss();
					}
				}).create().show();
	}
	
	/**
	 * A non-empty url shows defaultImg as the placeholder while the url loads. A null or empty url
	 * loads the default drawable itself. A defaultImg of 0 or less selects bg_banner_default in
	 * both cases.
	 */
	public static void loadImage(String url, ImageView iv,int defaultImg) {
		if(!StringUtil.isEmpty(url)){
			LogUtil.logWarnStub(TAG, "loadImg url = "+url);
			Picasso.with(iv.getContext()).load(url)
				.placeholder(defaultImg > 0 ? defaultImg : R.mipmap.bg_banner_default).into(iv);
		}else{
			Picasso.with(iv.getContext())
				.load(defaultImg > 0 ? defaultImg : R.mipmap.bg_banner_default).into(iv);
		}
	}
	

	public static boolean isPhoneNumber(String str) {
		// Matches exactly eleven digits that begin with 1. For example, "13812345678" matches,
		// while "+8613812345678" and "1381234567" do not. The pattern is compiled again on every
		// call.
		Pattern pattern = Pattern.compile("^1\\d{10}$");
		Matcher matcher = pattern.matcher(str);
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Null or empty input gives null. Input that isn't a phone number is returned unchanged. A
	 * match keeps the first three and last four digits, so "13812345678" becomes "138****5678".
	 */
	public static String maskPhoneNumber(String phoneNumber){
		String ret = phoneNumber;
		if(phoneNumber == null || phoneNumber.length() == 0){
			return null;
		}
		if(isPhoneNumber(phoneNumber)){
			ret = phoneNumber.substring(0,3)+"****"+phoneNumber.substring(7, phoneNumber.length());
				
		}
		return ret;
	}

	public static void showCallDialog(final Context context) {
		AlertBuilder builder = new AlertBuilder((Activity) context);
		builder.setTitleBackgroundResource(R.mipmap.bg_customdialog)
				.setTitle(UIUtil.getString(R.string.dialog_call_title))
				.setMessage(UIUtil.getString(R.string.service_phone))
				.setMessageGravity(Gravity.CENTER)
				.setPositiveButton(UIUtil.getString(R.string.dialog_cancel),
						new OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						})
				.setNegativeButton("拨打", new OnClickListener() {
	
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// ACTION_CALL places the call directly instead of opening the dialer, and
						// on Android it needs the CALL_PHONE permission. The number is the same
						// service_phone string that the dialog shows as its message.
						Intent intent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+UIUtil.getString(R.string.service_phone)));
						context.startActivity(intent);
						dialog.dismiss();
					}
				}).create().show();
	}
	
	public static List<String> splitToList(String text) {
		List<String> list = new ArrayList<String>();
		// String.split drops trailing empty pieces but keeps the inner ones, so "a,,b," gives [a,
		// , b], and text with no comma gives a one-item list.
		String[] strs = text.split(",");
		for (int i = 0; i < strs.length; i++) {
			list.add(strs[i]);
		}
		return list;
	}
	
}
