/*
 * Drives UncClientImpl and reads the results through TopicFiles. Each send should write a wrapper
 * to the default topic or to the topic it names, keeping the model type, app code, template,
 * receiver and bizNo. A blank app code or template code is refused, and nothing is written.
 */
package com.talrinor.wyunc.client.fmq.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talrinor.wyunc.client.fmq.exception.UncRequestException;
import com.talrinor.wyunc.common.client.UncClient;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.model.message.UncFormMessage;
import com.talrinor.wyunc.common.model.requestwrapper.UncMsgRequestDataWrapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class UncClientImplTest {

    private final UncClient client = new UncClientImpl();
    private final Map<String, Object> params = Collections.<String, Object>singletonMap("table", "s_h10_jradxmq1");

    @Before
    public void emptyTopics() throws Exception {
        TopicFiles.clear(TopicFiles.DEFAULT_TOPIC);
        // queue_b is the named topic used below, so it is cleared as well.
        TopicFiles.clear("queue_b");
    }

    /**
     * The model type is read from the wrapped request; the app code, template, receiver and bizNo
     * come from the wrapper itself.
     */
    private static void assertRequest(UncMsgRequestDataWrapper wrapper, int modelType, String templateCode, String to, String bizNo) {
        UncMsgRequest request = wrapper.getWrappedObject();
        assertEquals(Integer.valueOf(modelType), request.getModelType());
        assertEquals("app", wrapper.getAppCode());
        assertEquals(templateCode, wrapper.getTemplateCode());
        assertEquals(to, wrapper.getTo());
        assertEquals(bizNo, wrapper.getBizNo());
    }

    @Test
    public void eachSendLandsOnItsTopicAsJsonWithClassNames() throws Exception {
        // sendMail returns a result whose topic is the default one it used.
        assertEquals(TopicFiles.DEFAULT_TOPIC, client.sendMail("app", "mail_t", "a@example.org", params, "1").getTopic());
        client.sendSms("app", "sms_t", params, "2");
        // The trailing topic argument routes this send and the next one to queue_b.
        client.sendWeChat("app", "wx_t", "pin_a", params, "3", "queue_b");
        assertEquals("queue_b", client.sendDongdong("app", "dd_t", params, "4", "queue_b").getTopic());
        UncFormMessage form = new UncFormMessage("UTF-8");
        form.setAppCode("app");
        form.setTemplateCode("form_t");
        // The form field a=1 is decoded into body parameter a; the form has no receiver or bizNo,
        // so both are expected null.
        form.fillFormParams("a=1", "UTF-8");
        client.send(form);

        List<UncMsgRequestDataWrapper> onDefault = TopicFiles.read(TopicFiles.DEFAULT_TOPIC);
        // Mail, SMS and form land on the default topic, in sending order.
        assertEquals(3, onDefault.size());
        assertRequest(onDefault.get(0), 2, "mail_t", "a@example.org", "1");
        // SMS takes no receiver argument, so to is null.
        assertRequest(onDefault.get(1), 1, "sms_t", null, "2");
        assertRequest(onDefault.get(2), 4, "form_t", null, null);
        assertEquals("s_h10_jradxmq1", onDefault.get(0).getWrappedObject().getBodyParams().get("table"));
        assertEquals("1", onDefault.get(2).getWrappedObject().getBodyParams().get("a"));
        List<UncMsgRequestDataWrapper> onB = TopicFiles.read("queue_b");
        assertEquals(2, onB.size());
        assertRequest(onB.get(0), 1, "wx_t", "pin_a", "3");
        assertRequest(onB.get(1), 1, "dd_t", null, "4");
    }

    @Test
    public void aBlankAppCodeOrTemplateCodeIsRefusedAndNothingIsSent() throws Exception {
        try {
            client.sendSms(" ", "sms_t", params, "1");
            fail();
        } catch (UncRequestException e) {
            // A whitespace-only appCode counts as blank, and the message names the field.
            assertTrue(e.getMessage().contains("appCode"));
        }
        try {
            client.sendMail("app", null, "a@example.org", params, "1");
            fail();
        } catch (UncRequestException e) {
            assertTrue(e.getMessage().contains("templateCode"));
        }
        // Refused sends write nothing, so the topic stays empty.
        assertEquals(0, TopicFiles.read(TopicFiles.DEFAULT_TOPIC).size());
    }
}
