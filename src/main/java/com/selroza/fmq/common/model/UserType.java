/*
 * Enumerates user types; ADMIN is its only constant.
 */
package com.selroza.fmq.common.model;

/**
 * 用户类型
 */
public enum UserType {
	ADMIN
}
