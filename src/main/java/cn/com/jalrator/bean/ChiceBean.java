/*
 * Two-level list of check flags: data holds entries, each entry holds child items, and each child
 * carries one boolean. The shape follows the JSON sample in the field comment, and the capitalised
 * Check field name matches the key in that sample.
 */
package cn.com.jalrator.bean;

import java.util.List;

public class ChiceBean {

	/**
	 * data : [{"child":[{"Check":false},{"Check":false},{"Check":false},{"Check":false}]}]
	 */
	private List<ChiceBean.DataEntity> data;

	public void setData(List<ChiceBean.DataEntity> data) {
		this.data = data;
	}

	public List<ChiceBean.DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private List<ChiceBean.DataEntity.ChildEntity> child;

		public void setChild(List<ChiceBean.DataEntity.ChildEntity> child) {
			this.child = child;
		}

		public List<ChiceBean.DataEntity.ChildEntity> getChild() {
			return child;
		}

		public static class ChildEntity {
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
	}
}
