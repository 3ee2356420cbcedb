package cn.com.jalrator.bean;

import java.util.List;

/**
 * Each group's check flags. The list is null until it is set.
 */
public class ChiceBean$DataEntity {
	private List<ChiceBean$DataEntity$ChildEntity> child;

	public void setChild(List<ChiceBean$DataEntity$ChildEntity> child) {
		this.child = child;
	}

	public List<ChiceBean$DataEntity$ChildEntity> getChild() {
		return child;
	}

}
