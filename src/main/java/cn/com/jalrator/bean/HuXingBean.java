/*
 * Serializable holder for one layout entry: an int lya_id plus category, image, name, price and
 * promotional price as strings. Because it is Serializable it can travel in an Intent extra or a
 * Bundle. Its prices are text, unlike the int prices of HuXingDetailsBean.
 */
package cn.com.jalrator.bean;

import java.io.Serializable;

public class HuXingBean implements Serializable{
	private String lya_category;
	private int lya_id;
	private String lya_img;
	private String lya_name;
	private String lya_price;
	private String lya_promotio_price;
	public String getLya_category() {
		return lya_category;
	}
	public int getLya_id() {
		return lya_id;
	}
	public String getLya_img() {
		return lya_img;
	}
	public String getLya_name() {
		return lya_name;
	}
	public String getLya_price() {
		return lya_price;
	}
	public String getLya_promotio_price() {
		return lya_promotio_price;
	}
	public void setLya_category(String lya_category) {
		this.lya_category = lya_category;
	}
	public void setLya_id(int lya_id) {
		this.lya_id = lya_id;
	}
	public void setLya_img(String lya_img) {
		this.lya_img = lya_img;
	}
	public void setLya_name(String lya_name) {
		this.lya_name = lya_name;
	}
	public void setLya_price(String lya_price) {
		this.lya_price = lya_price;
	}
	public void setLya_promotio_price(String lya_promotio_price) {
		this.lya_promotio_price = lya_promotio_price;
	}
	

}
