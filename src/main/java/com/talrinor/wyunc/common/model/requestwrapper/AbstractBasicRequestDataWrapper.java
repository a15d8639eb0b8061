/*
 * Holds one non-null Serializable request object for the RequestDataWrapper contract and exposes
 * it with its runtime class and simple class name. Construction rejects null, and both class
 * accessors are hidden from fastjson and Jackson output, so the wrapped object is serialized but
 * these two derived values are not.
 */
package com.talrinor.wyunc.common.model.requestwrapper;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * 请求对象包装
 *
 */

public abstract class AbstractBasicRequestDataWrapper<T extends Serializable> implements RequestDataWrapper<T> {

    private static final long serialVersionUID = -8266008728897905187L;

    protected T object;

    public AbstractBasicRequestDataWrapper(T object) {
        if (object == null) {
            throw new IllegalArgumentException("被包装对象object不能为空");
        }
        this.object = object;
    }

    @Override
    public T getWrappedObject() {
        return object;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public Class getWrappedClass() {
        // The null branch is never taken for instances built through the constructor, which
        // rejects null.
        return object != null ? object.getClass() : null;
    }

    @Override
    @JSONField(serialize = false)
    @JsonIgnore
    public String getWrappedClassSimpleName() {
        return object != null ? object.getClass().getSimpleName() : null;
    }
}
