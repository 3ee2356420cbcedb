package cn.com.jalrator.bean;

/**
 * a_status is an int, so when it is absent it reads as 0. The other fields read as null.
 */
public class HouseBannerBean$BannerEntity {
	
	private String a_content;
	private String a_image;
	private int a_status;
	private String text;
	public String getA_content() {
		return a_content;
	}
	public String getA_image() {
		return a_image;
	}
	public int getA_status() {
		return a_status;
	}
	public String getText() {
		return text;
	}
	public void setA_content(String a_content) {
		this.a_content = a_content;
	}
	public void setA_image(String a_image) {
		this.a_image = a_image;
	}
	public void setA_status(int a_status) {
		this.a_status = a_status;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	

}
