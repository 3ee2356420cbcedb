package cn.com.jalrator.bean;

/**
 * Uses the same field names as HouseListBean.DataEntity but holds fewer of them. hs_average_price
 * is an int, while hs_make_money is a String, so they need different handling.
 */
public class HouseBannerBean$HousesEntity$DataEntity {
	private String city_name;
	private String hs_arch_type;
	private int hs_average_price;
	private String hs_decorate;
	private String hs_effect_img;
	private String hs_estate;
	private int hs_id;
	private String hs_make_money;
	private String hs_name;
	public String getCity_name() {
		return city_name;
	}
	public String getHs_arch_type() {
		return hs_arch_type;
	}
	public int getHs_average_price() {
		return hs_average_price;
	}
	public String getHs_decorate() {
		return hs_decorate;
	}
	public String getHs_effect_img() {
		return hs_effect_img;
	}
	public String getHs_estate() {
		return hs_estate;
	}
	public int getHs_id() {
		return hs_id;
	}
	public String getHs_make_money() {
		return hs_make_money;
	}
	public String getHs_name() {
		return hs_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setHs_arch_type(String hs_arch_type) {
		this.hs_arch_type = hs_arch_type;
	}
	public void setHs_average_price(int hs_average_price) {
		this.hs_average_price = hs_average_price;
	}
	public void setHs_decorate(String hs_decorate) {
		this.hs_decorate = hs_decorate;
	}
	public void setHs_effect_img(String hs_effect_img) {
		this.hs_effect_img = hs_effect_img;
	}
	public void setHs_estate(String hs_estate) {
		this.hs_estate = hs_estate;
	}
	public void setHs_id(int hs_id) {
		this.hs_id = hs_id;
	}
	public void setHs_make_money(String hs_make_money) {
		this.hs_make_money = hs_make_money;
	}
	public void setHs_name(String hs_name) {
		this.hs_name = hs_name;
	}
	
	
}
