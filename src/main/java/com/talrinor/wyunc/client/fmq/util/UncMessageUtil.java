/*
 * Converts message objects into the request shape that is sent onward, and serializes that request
 * to JSON. A message extending AbstractUncMessage already holds a request and hands it back
 * directly. Any other message gets a new request built field by field, with a numeric model type
 * chosen from its concrete class. toReqJson builds on toRequestObj and maps a null message to an
 * empty string.
 */
package com.talrinor.wyunc.client.fmq.util;

import com.talrinor.wyunc.common.model.UncMessage;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.model.message.AbstractUncMessage;
import com.talrinor.wyunc.common.model.message.UncFormMessage;
import com.talrinor.wyunc.common.model.message.UncHttpPacketMessage;
import com.talrinor.wyunc.common.model.message.UncMailMessage;
import com.talrinor.wyunc.common.model.message.UncMultiChannelMessage;
import com.talrinor.wyunc.common.model.message.UncTextMessage;
import com.talrinor.wyunc.common.util.JsonUtil;

public class UncMessageUtil {
    /**
     * Only null is rejected, with IllegalArgumentException. Any non-null name, empty included,
     * returns true, so the method never returns false.
     */
    public static boolean paramNameIsValid(String paramName) {
        if (paramName == null) {
            throw new IllegalArgumentException("Name不能为空");
        }

        return true;
    }

    public static UncMsgRequest toRequestObj(UncMessage uncMsg) {
        // A message extending AbstractUncMessage takes this branch before any class test below, so
        // none of the model type codes below are applied to it.
        if (uncMsg instanceof AbstractUncMessage) {
            return ((AbstractUncMessage) uncMsg).getUncMsgRequest();
        } else if (uncMsg != null) {
            UncMsgRequest req = new UncMsgRequest();

            // header
            req.setRequestTime(uncMsg.getRequestTime());

            // A message matching none of these classes never has setModelType called, so the
            // request keeps whatever model type UncMsgRequest starts with.
            if (uncMsg instanceof UncTextMessage) {
                req.setModelType(1);
            } else if (uncMsg instanceof UncMailMessage) {
                req.setModelType(2);
            } else if (uncMsg instanceof UncHttpPacketMessage) {
                req.setModelType(3);
            } else if (uncMsg instanceof UncFormMessage) {
                req.setModelType(4);
            } else if (uncMsg instanceof UncMultiChannelMessage) {
                req.setModelType(UncMultiChannelMessage.MODEL_TYPE_MULTI_CHANNEL_MESSAGE);
            }
            req.setTemplateCode(uncMsg.getTemplateCode());
            req.setAppCode(uncMsg.getAppCode());
            req.setBizNo(uncMsg.getBizNo());
            req.setTo(uncMsg.getTo());

            // body
            req.setBodyParams(uncMsg.getAllBodyParams());

            // ext
            req.setExtParams(uncMsg.getAllExtParams());

            return req;
        } else {
            return null;
        }
    }

    public static String toReqJson(UncMessage uncMsg) {
        UncMsgRequest req = toRequestObj(uncMsg);
        // A null request, from a null message or from a held request that is null, yields an empty
        // string instead of JSON.
        if (req == null) {
            return "";
        }
        return JsonUtil.toJson(req);
    }
}
