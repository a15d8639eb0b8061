/*
 * Names the side an application takes; the application models' toString labels each value.
 */
package com.selroza.fmq.common.model;

/**
 * 消息Topic申请者类型
 * 
 */
public enum EndPoint {

	PRODUCER, CONSUMER,

}
