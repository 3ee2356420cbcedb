package cn.com.jalrator.bean;

import java.util.List;

/**
 * Paging data sent with one page of items. For example, total 45 with per_page 10 spans pages 1 to
 * 5.
 */
public class HouseBannerBean$HousesEntity {

	private int current_page;
	private List<HouseBannerBean$HousesEntity$DataEntity> data;
	private int per_page;
	private int total;
	public int getCurrent_page() {
		return current_page;
	}
	public List<HouseBannerBean$HousesEntity$DataEntity> getData() {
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
	public void setData(List<HouseBannerBean$HousesEntity$DataEntity> data) {
		this.data = data;
	}
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	
	

	
}
