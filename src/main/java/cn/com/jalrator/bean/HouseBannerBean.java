/*
 * Holds one response with four sections: banner items, hot items, a paged block of houses, and
 * news items. Each nested class is a plain holder with getters and setters and no logic, so field
 * names and types must match the incoming keys for a mapper to fill them. houses is a single
 * object that carries its own paging counters around a list of entries, while the other three
 * sections are lists.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class HouseBannerBean {
	/**
	 * All four sections are null until set, so callers must check them before iterating.
	 */
	private List<HouseBannerBean.BannerEntity> banner;
	private List<HotEntity> hot;
	/**
	 * A single object rather than a list: it wraps one page of houses together with current_page,
	 * per_page and total.
	 */
	private HousesEntity houses;
	private List<NewsEntity> news;
	public List<HouseBannerBean.BannerEntity> getBanner() {
		return banner;
	}
	public List<HotEntity> getHot() {
		return hot;
	}
	public HousesEntity getHouses() {
		return houses;
	}
	public List<NewsEntity> getNews() {
		return news;
	}
	public void setBanner(List<HouseBannerBean.BannerEntity> banner) {
		this.banner = banner;
	}
	public void setHot(List<HotEntity> hot) {
		this.hot = hot;
	}
	public void setHouses(HousesEntity houses) {
		this.houses = houses;
	}
	public void setNews(List<NewsEntity> news) {
		this.news = news;
	}
	

	/**
	 * One banner entry. a_status is an int, so when it is unset it reads as 0 rather than null,
	 * while the three strings stay null.
	 */
	public static class BannerEntity {
	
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

	/**
	 * h_id and h_type are ints that read 0 when unset, which cannot be told apart from a real 0.
	 * The two image fields are separate strings, not a list.
	 */
	public static class HotEntity {
	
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

	/**
	 * The paging counters are stored as given, and nothing here checks that the size of data
	 * agrees with per_page or total.
	 */
	public static class HousesEntity {

		private int current_page;
		/**
		 * The simple name resolves to the nested HousesEntity.DataEntity below, not to
		 * HouseListBean.DataEntity.
		 */
		private List<DataEntity> data;
		private int per_page;
		private int total;
		public int getCurrent_page() {
			return current_page;
		}
		public List<DataEntity> getData() {
			return data;
		}
		public int getPer_page() {
			return per_page;
		}
		public int getTotal() {
			return total;
		}
		public void setCurrent_page(int current_page) {
			this.current_page = current_page;
		}
		public void setData(List<DataEntity> data) {
			this.data = data;
		}
		public void setPer_page(int per_page) {
			this.per_page = per_page;
		}
		public void setTotal(int total) {
			this.total = total;
		}

	
	

	

		/**
		 * Uses the same field names as HouseListBean.DataEntity but holds fewer of them. hs_average_price
		 * is an int, while hs_make_money is a String, so they need different handling.
		 */
		public static class DataEntity {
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
	}

	/**
	 * One news entry. in_id is an int that reads 0 when unset, and the three strings stay null
	 * until set.
	 */
	public static class NewsEntity {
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
}
