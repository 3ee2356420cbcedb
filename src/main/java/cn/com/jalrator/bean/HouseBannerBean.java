package cn.com.jalrator.bean;

import java.util.List;

/**
 * Page data in four parts. houses is one paged object, and the other three are plain lists. Any of
 * them may be null.
 */
public class HouseBannerBean {
	private List<HouseBannerBean.BannerEntity> banner;
	private List<HouseBannerBean$HotEntity> hot;
	private HouseBannerBean$HousesEntity houses;
	private List<HouseBannerBean$NewsEntity> news;
	public List<HouseBannerBean.BannerEntity> getBanner() {
		return banner;
	}
	public List<HouseBannerBean$HotEntity> getHot() {
		return hot;
	}
	public HouseBannerBean$HousesEntity getHouses() {
		return houses;
	}
	public List<HouseBannerBean$NewsEntity> getNews() {
		return news;
	}
	public void setBanner(List<HouseBannerBean.BannerEntity> banner) {
		this.banner = banner;
	}
	public void setHot(List<HouseBannerBean$HotEntity> hot) {
		this.hot = hot;
	}
	public void setHouses(HouseBannerBean$HousesEntity houses) {
		this.houses = houses;
	}
	public void setNews(List<HouseBannerBean$NewsEntity> news) {
		this.news = news;
	}
	

/**
 * a_status is an int, so when it is absent it reads as 0. The other fields read as null.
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
}
