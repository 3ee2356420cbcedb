package cn.com.jalrator.bean;

/**
 * Two image fields per item. h_id and h_type read as 0 when absent.
 */
public class HouseBannerBean$HotEntity {
	
	private int h_id;
	private String h_image_one;
	private String h_image_two;
	private String h_name;
	private int h_type;
	public int getH_id() {
		return h_id;
	}
	public String getH_image_one() {
		return h_image_one;
	}
	public String getH_image_two() {
		return h_image_two;
	}
	public String getH_name() {
		return h_name;
	}
	public int getH_type() {
		return h_type;
	}
	public void setH_id(int h_id) {
		this.h_id = h_id;
	}
	public void setH_image_one(String h_image_one) {
		this.h_image_one = h_image_one;
	}
	public void setH_image_two(String h_image_two) {
		this.h_image_two = h_image_two;
	}
	public void setH_name(String h_name) {
		this.h_name = h_name;
	}
	public void setH_type(int h_type) {
		this.h_type = h_type;
	}
	
	

}
