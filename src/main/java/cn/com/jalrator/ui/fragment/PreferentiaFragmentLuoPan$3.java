package cn.com.jalrator.ui.fragment;

import cn.com.jalrator.bean.LouPanBean;
import cn.com.jalrator.interf.IRequestCallback;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

class PreferentiaFragmentLuoPan$3 extends IRequestCallback<String> {
	
	final PreferentiaFragmentLuoPan fragment;

	PreferentiaFragmentLuoPan$3(PreferentiaFragmentLuoPan fragment) {
		super();
		this.fragment = fragment;
	}
    
	@Override
	public void onStart() {
	}

	@Override
	public void onError(Exception exception) {
	}

	/**
	 * Only error_code 0 fills the page. A missing code defaults to -1; any non-zero code, or a
	 * JSONException, goes to onError, which has an empty body here.
	 */
	@Override
	public void onSuccess(String response) {
		try {
			JSONObject object = new JSONObject(response);
			int code = object.optInt("error_code", -1);
			switch (code) {
				case 0:
					String data = object.optString("data", "");
					fragment.houseBean = JSON.parseObject(data, LouPanBean.class);
					System.out.println("返回数据:" + data);
					fragment.fillHouseDetail();
					break;

				default:
					onError(null);
					break;
			}
		} catch (JSONException e) {
			onError(e);
		}
	}
}
