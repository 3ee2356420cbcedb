/*
 * Holds one layout's detail: the house name, the layout name and image, regular and promotional
 * values for area, building and price, and an extra original price. Areas and prices are ints and
 * buildings are strings. Unlike HuXingBean it does not implement Serializable, so it cannot be put
 * into an Intent extra as it stands.
 */
package cn.com.jalrator.bean;

public class HuXingDetailsBean {

	private String hs_name;
	/**
	 * Regular and promotional areas are both ints, so they hold whole numbers only.
	 */
	private int lya_area;
	private String lya_building;
	private String lya_img;
	private String lya_name;
	/**
	 * Three price ints (original, regular and promotional), each reading 0 when unset, the same as
	 * a real 0.
	 */
	private int lya_original_price;
	private int lya_price;
	private int lya_promotio_area;
	private String lya_promotio_building;
	private int lya_promotio_price;
	public String getHs_name() {
		return hs_name;
	}
	public int getLya_area() {
		return lya_area;
	}
	public String getLya_building() {
		return lya_building;
	}
	public String getLya_img() {
		return lya_img;
	}
	public String getLya_name() {
		return lya_name;
	}
	public int getLya_original_price() {
		return lya_original_price;
	}
	public int getLya_price() {
		return lya_price;
	}
	public int getLya_promotio_area() {
		return lya_promotio_area;
	}
	public String getLya_promotio_building() {
		return lya_promotio_building;
	}
	public int getLya_promotio_price() {
		return lya_promotio_price;
	}
	public void setHs_name(String hs_name) {
		this.hs_name = hs_name;
	}
	public void setLya_area(int lya_area) {
		this.lya_area = lya_area;
	}
	public void setLya_building(String lya_building) {
		this.lya_building = lya_building;
	}
	public void setLya_img(String lya_img) {
		this.lya_img = lya_img;
	}
	public void setLya_name(String lya_name) {
		this.lya_name = lya_name;
	}
	public void setLya_original_price(int lya_original_price) {
		this.lya_original_price = lya_original_price;
	}
	public void setLya_price(int lya_price) {
		this.lya_price = lya_price;
	}
	public void setLya_promotio_area(int lya_promotio_area) {
		this.lya_promotio_area = lya_promotio_area;
	}
	public void setLya_promotio_building(String lya_promotio_building) {
		this.lya_promotio_building = lya_promotio_building;
	}
	public void setLya_promotio_price(int lya_promotio_price) {
		this.lya_promotio_price = lya_promotio_price;
	}
	
	

}
