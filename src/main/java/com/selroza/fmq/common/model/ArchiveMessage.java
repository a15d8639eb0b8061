package com.selroza.fmq.common.model;

import java.util.Date;

/**
 * 归档消息的接口
 * 
 */
public interface ArchiveMessage {

	/**
	 * 获取Topic的名称
	 * 
	 * @return
	 */
	public String getTopic();

	/**
	 * 获取归档消息时间
	 * 
	 * @return
	 */
	public Date getArchiveTime();

}
