/*
 * Checks the message models and UncMessageUtil. toRequestObj gives each message type its model
 * type and handles a plain UncMsgRequest. Form parameters are URL-decoded. A multi-channel message
 * keeps one receiver per channel and keeps its templates in order. An HTTP packet message keeps
 * its headers together and trims them on read.
 */
package com.talrinor.wyunc.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.talrinor.wyunc.client.fmq.util.UncMessageUtil;
import com.talrinor.wyunc.common.model.message.UncFormMessage;
import com.talrinor.wyunc.common.model.message.UncHttpPacketMessage;
import com.talrinor.wyunc.common.model.message.UncMailMessage;
import com.talrinor.wyunc.common.model.message.UncMultiChannelMessage;

import java.util.Arrays;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void toRequestObjGivesEachMessageItsModelTypeAndCopiesAPlainMessage() {
        // Each message class maps to its own fixed model type number.
        assertEquals(Integer.valueOf(2), UncMessageUtil.toRequestObj(new UncMailMessage()).getModelType());
        assertEquals(Integer.valueOf(3), UncMessageUtil.toRequestObj(new UncHttpPacketMessage("UTF-8")).getModelType());
        assertEquals(Integer.valueOf(99), UncMessageUtil.toRequestObj(new UncMultiChannelMessage()).getModelType());
        UncMailMessage mail = new UncMailMessage();
        // A message's own request comes back as the same instance.
        assertSame(mail.getUncMsgRequest(), UncMessageUtil.toRequestObj(mail));

        UncMsgRequest plain = new UncMsgRequest();
        plain.setAppCode("app");
        plain.setTo("a@example.org");
        plain.addStringBodyParam("k", "v");
        // For a plain request, the app code, receiver and body parameters are expected on the
        // result.
        UncMsgRequest copy = UncMessageUtil.toRequestObj(plain);
        assertEquals("app", copy.getAppCode());
        assertEquals("a@example.org", copy.getTo());
        assertEquals("v", copy.getBodyParam("k"));
        // Null gives null here and an empty string from toReqJson.
        assertNull(UncMessageUtil.toRequestObj(null));
        assertEquals("", UncMessageUtil.toReqJson(null));
    }

    @Test
    public void fillFormParamsDecodesNamesAndValues() throws Exception {
        UncFormMessage form = new UncFormMessage("UTF-8");
        // Names and values are both percent-decoded with the given charset: %2B becomes +, %20
        // becomes a space, and the three-byte UTF-8 sequence becomes one character.
        form.fillFormParams("a=1&b=x%20y&c%2Bd=%E4%BD%A0", "UTF-8");
        assertEquals("1", form.getFormParam("a"));
        assertEquals("x y", form.getFormParam("b"));
        assertEquals("你", form.getFormParam("c+d"));
        assertEquals("UTF-8", form.getReqEncode());

        UncFormMessage empty = new UncFormMessage("UTF-8");
        empty.fillFormParams("", "UTF-8");
        // An empty query leaves the map null, not empty.
        assertNull(empty.getFormParams());
    }

    @Test
    public void multiChannelMessageKeepsAReceiverPerChannelAndTemplatesInOrder() {
        UncMultiChannelMessage message = new UncMultiChannelMessage();
        message.setMobile("10000000001");
        message.setMail("a@example.org");
        // The second mobile replaces the first, since each channel keeps one receiver.
        message.setMobile("10000000002");
        message.addTemplate("t1");
        message.addTemplate("t2");
        assertEquals("10000000002", message.getMobile());
        // The mail is reachable as channel EMAIL, and an unset channel gives null.
        assertEquals("a@example.org", message.getReceiver("EMAIL"));
        assertNull(message.getQQ());
        assertEquals(Arrays.asList("t1", "t2"), message.getTemplates());
    }

    @Test
    public void httpHeadersAreKeptTogetherAndReadTrimmed() {
        UncHttpPacketMessage message = new UncHttpPacketMessage("{}", "UTF-8");
        assertNull(message.getContentType());
        // The content type counts among the headers, so X-Id makes two entries, and the getter
        // trims the spaces.
        message.setContentType(" application/json ");
        message.addHttpHeader("X-Id", "7");
        assertEquals("application/json", message.getContentType());
        assertEquals(2, message.getAllHttpHeader().size());
        assertEquals("{}", message.getHttpReqData());
        assertEquals("UTF-8", message.getReqEncode());
    }
}
