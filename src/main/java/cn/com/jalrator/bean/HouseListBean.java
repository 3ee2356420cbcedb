package cn.com.jalrator.bean;

import java.util.List;

/**
 * The result status travels in error_code and msg. data may be null when no list is returned.
 */
public class HouseListBean {
	private List<HouseListBean$DataEntity> data;
	private int error_code;
	private String msg;
	public List<HouseListBean$DataEntity> getData() {
		return data;
	}
	public int getError_code() {
		return error_code;
	}
	public String getMsg() {
		return msg;
	}
	public void setData(List<HouseListBean$DataEntity> data) {
		this.data = data;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	

}
