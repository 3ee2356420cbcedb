/*
 * Holds a list response: error_code and msg sit beside data, a list of house entries. Each
 * DataEntity carries every house field of HouseBannerBean.HousesEntity.DataEntity plus area name,
 * floor area, room type, original and promotional prices, and village latitude, longitude and
 * point. Nothing here interprets error_code, so a caller reads it alongside data.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class HouseListBean {
	private List<HouseListBean.DataEntity> data;
	/**
	 * An int, so an absent code reads as 0, the same as a code of 0.
	 */
	private int error_code;
	private String msg;
	public List<HouseListBean.DataEntity> getData() {
		return data;
	}
	public int getError_code() {
		return error_code;
	}
	public String getMsg() {
		return msg;
	}
	public void setData(List<HouseListBean.DataEntity> data) {
		this.data = data;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	

	/**
	 * Field names and types must match the incoming keys, because a mapper leaves unmatched fields
	 * at null or 0.
	 */
	public static class DataEntity {
		private String area_name;
		private String city_name;
		private String hs_arch_type;
		/**
		 * hs_area is kept as text, so any numeric use needs parsing by the caller.
		 */
		private String hs_area;
		private int hs_average_price;
		private String hs_decorate;
		private String hs_effect_img;
		private String hs_estate;
		private int hs_id;
		private String hs_make_money;
		private String hs_name;
		/**
		 * Both prices are ints that default to 0 when unset, so a 0 cannot be told apart from a
		 * missing price.
		 */
		private int hs_original_price;
		private int hs_promotio_price;
		private String hs_room_type;
		/**
		 * Latitude and longitude are strings, so a map consumer must parse them, for example with
		 * Double.parseDouble, and handle null when the keys are absent.
		 */
		private String hs_village_latitude;
		private String hs_village_longitude;
		private String hs_village_point;
		public String getArea_name() {
			return area_name;
		}
		public String getCity_name() {
			return city_name;
		}
		public String getHs_arch_type() {
			return hs_arch_type;
		}
		public String getHs_area() {
			return hs_area;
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
		public int getHs_original_price() {
			return hs_original_price;
		}
		public int getHs_promotio_price() {
			return hs_promotio_price;
		}
		public String getHs_room_type() {
			return hs_room_type;
		}
		public String getHs_village_latitude() {
			return hs_village_latitude;
		}
		public String getHs_village_longitude() {
			return hs_village_longitude;
		}
		public String getHs_village_point() {
			return hs_village_point;
		}
		public void setArea_name(String area_name) {
			this.area_name = area_name;
		}
		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}
		public void setHs_arch_type(String hs_arch_type) {
			this.hs_arch_type = hs_arch_type;
		}
		public void setHs_area(String hs_area) {
			this.hs_area = hs_area;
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
		public void setHs_original_price(int hs_original_price) {
			this.hs_original_price = hs_original_price;
		}
		public void setHs_promotio_price(int hs_promotio_price) {
			this.hs_promotio_price = hs_promotio_price;
		}
		public void setHs_room_type(String hs_room_type) {
			this.hs_room_type = hs_room_type;
		}
		public void setHs_village_latitude(String hs_village_latitude) {
			this.hs_village_latitude = hs_village_latitude;
		}
		public void setHs_village_longitude(String hs_village_longitude) {
			this.hs_village_longitude = hs_village_longitude;
		}
		public void setHs_village_point(String hs_village_point) {
			this.hs_village_point = hs_village_point;
		}
	

	}
}
