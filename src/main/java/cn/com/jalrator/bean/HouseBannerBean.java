package cn.com.jalrator.bean;

import java.util.List;

/**
 * Page data in four parts. houses is one paged object, and the other three are plain lists. Any of
 * them may be null.
 */
public class HouseBannerBean {
	private List<HouseBannerBean$BannerEntity> banner;
	private List<HouseBannerBean$HotEntity> hot;
	private HouseBannerBean$HousesEntity houses;
	private List<HouseBannerBean$NewsEntity> news;
	public List<HouseBannerBean$BannerEntity> getBanner() {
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
	public void setBanner(List<HouseBannerBean$BannerEntity> banner) {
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
	

}
