package cn.com.jalrator.bean;

/**
 * in_id reads as 0 when absent. The text and icon fields read as null.
 */
public class HouseBannerBean$NewsEntity {
	private String in_icon_url;
	private int in_id;
	private String in_name;
	private String in_title;
	public String getIn_icon_url() {
		return in_icon_url;
	}
	public int getIn_id() {
		return in_id;
	}
	public String getIn_name() {
		return in_name;
	}
	public String getIn_title() {
		return in_title;
	}
	public void setIn_icon_url(String in_icon_url) {
		this.in_icon_url = in_icon_url;
	}
	public void setIn_id(int in_id) {
		this.in_id = in_id;
	}
	public void setIn_name(String in_name) {
		this.in_name = in_name;
	}
	public void setIn_title(String in_title) {
		this.in_title = in_title;
	}
	

}
