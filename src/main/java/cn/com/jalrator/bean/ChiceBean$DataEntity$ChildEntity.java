package cn.com.jalrator.bean;

/**
 * The field keeps the capital C of the "Check" key in the sample JSON.
 */
public class ChiceBean$DataEntity$ChildEntity {
	/**
	 * Check : false
	 */
	private boolean Check;

	public void setCheck(boolean Check) {
		this.Check = Check;
	}

	public boolean isCheck() {
		return Check;
	}
}
