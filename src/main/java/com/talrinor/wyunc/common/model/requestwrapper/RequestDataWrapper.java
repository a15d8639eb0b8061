/*
 * Contract for a Serializable wrapper around one request object: the object, its class and simple
 * name, plus four string values taken from the request.
 */
package com.talrinor.wyunc.common.model.requestwrapper;

import java.io.Serializable;

/**
 * 请求参数对象包装
 *
 */
public interface RequestDataWrapper<T extends Serializable> extends Serializable {
    /**
     * 被包装的对象
     *
     */
    T getWrappedObject();

    /**
     * 被包装的对象类型
     *
     */
    Class getWrappedClass();

    /**
     * 被包装类型的名字
     *
     */
    String getWrappedClassSimpleName();
    
    String getAppCode();
    
	String getTemplateCode();
	
	String getTo();
	
	String getBizNo();
}
