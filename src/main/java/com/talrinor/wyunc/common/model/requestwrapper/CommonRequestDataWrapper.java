/*
 * Request wrapper that carries a serializable payload together with appCode, templateCode, to and
 * bizNo, all fixed at construction. The @JSONCreator constructor lets fastjson rebuild an instance
 * from JSON by matching the named keys, with the payload under wrappedObject, so those names must
 * match the serialized form. The payload goes to the parent wrapper, and the four getters override
 * parent methods to return the stored values.
 */
package com.talrinor.wyunc.common.model.requestwrapper;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

import java.io.Serializable;

/**
 * 通用请求对象包装, 自带appCode, templateCode, to, bizNo
 */
@JSONType
public class CommonRequestDataWrapper extends AbstractBasicRequestDataWrapper<Serializable> {

    /**
     * Changing this value makes Java deserialization reject instances serialized with the current
     * value.
     */
    private static final long serialVersionUID = 2716043380216437551L;

    private final String appCode;

    private final String templateCode;

    private final String to;

    private final String bizNo;

    /**
     * Every parameter is named because the fields are final with no setters, so fastjson can fill
     * them only through this constructor.
     */
    @JSONCreator
    public CommonRequestDataWrapper(@JSONField(name = "wrappedObject") Serializable object,
                                    @JSONField(name = "appCode") String appCode,
                                    @JSONField(name = "templateCode") String templateCode,
                                    @JSONField(name = "to") String to,
                                    @JSONField(name = "bizNo") String bizNo) {
        super(object);
        this.appCode = appCode;
        this.templateCode = templateCode;
        this.to = to;
        this.bizNo = bizNo;
    }

    @Override
    public String getAppCode() {
        return appCode;
    }

    @Override
    public String getTemplateCode() {
        return templateCode;
    }

    @Override
    public String getTo() {
        return to;
    }

    @Override
    public String getBizNo() {
        return bizNo;
    }
}
