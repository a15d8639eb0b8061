/*
 * Mutable record naming one broker by id, with its group id and data-center id; each is a
 * primitive long, so an unset one reads 0 rather than null.
 */
package com.selroza.fmq.common.model;

/**
 * 不可用的Broker
 * 
 */
public class DisabledBroker extends BaseModel {

	private long brokerId;
	private long groupId;
	private long dataCenterId;

	public long getBrokerId() {
		return brokerId;
	}

	public void setBrokerId(long brokerId) {
		this.brokerId = brokerId;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public long getDataCenterId() {
		return dataCenterId;
	}

	public void setDataCenterId(long dataCenterId) {
		this.dataCenterId = dataCenterId;
	}

}
