/*
 * Base model with a numeric id and a creation time; subclasses can set createTime directly since
 * it is protected.
 */
package com.selroza.fmq.common.model;

import java.util.Date;

/**
 * 模型基类
 */
public class BaseModel {

	private long id;

	protected Date createTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
