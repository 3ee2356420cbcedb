package cn.com.jalrator.bean;

import java.util.List;

/**
 * Holds the list of groups shown in the sample JSON. Each group holds its own check flags.
 */
public class ChiceBean {

	/**
	 * data : [{"child":[{"Check":false},{"Check":false},{"Check":false},{"Check":false}]}]
	 */
	private List<ChiceBean$DataEntity> data;

	public void setData(List<ChiceBean$DataEntity> data) {
		this.data = data;
	}

	public List<ChiceBean$DataEntity> getData() {
		return data;
	}

}
