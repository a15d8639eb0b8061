/*
 * Wraps an UncMsgRequest so that its app code, template code, recipient and business number can be
 * read through RequestDataWrapper. Each getter delegates to the wrapped request.
 */
package com.talrinor.wyunc.common.model.requestwrapper;

import com.alibaba.fastjson.annotation.JSONCreator;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.talrinor.wyunc.common.model.UncMsgRequest;

@JSONType
public class UncMsgRequestDataWrapper extends AbstractBasicRequestDataWrapper<UncMsgRequest> {

    private static final long serialVersionUID = -3462108223611465296L;

    /**
     * fastjson rebuilds the wrapper through this constructor from the JSON property wrappedObject.
     * That is the name getWrappedObject is written under, so a serialize-then-parse round trip
     * restores the request.
     */
    @JSONCreator
    public UncMsgRequestDataWrapper(@JSONField(name="wrappedObject") UncMsgRequest object) {
        super(object);
    }

	@Override
	public String getAppCode() {
		// The parent constructor refuses null, so for constructed instances this null check always
		// sees a request.
		return this.object != null ? this.object.getAppCode() : null;
	}

	@Override
	public String getTemplateCode() {
		return this.object != null ? this.object.getTemplateCode() : null;
	}

	@Override
	public String getTo() {
		return this.object != null ? this.object.getTo() : null;
	}

	@Override
	public String getBizNo() {
		return this.object != null ? this.object.getBizNo() : null;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("UncMsgRequestDataWrapper{");
		sb.append(", object=").append(object);
		sb.append('}');
		return sb.toString();
	}
}
