/*
 * Checks the shared utilities: JsonUtil's Jackson calls and its fastjson calls that carry class
 * names, with failures raising JsonConvertException codes; DataUtil's object-to-bytes round trip;
 * JdkEnumUtil lookups by simple or full enum class name; and AssertUtil, which throws
 * WyUncException with a given code and message. request() builds the same sample for every test.
 */
package com.talrinor.wyunc.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.type.TypeReference;
import com.talrinor.wyunc.common.model.UncMsgRequest;
import com.talrinor.wyunc.common.model.requestwrapper.CommonRequestDataWrapper;
import com.talrinor.wyunc.common.model.requestwrapper.UncMsgRequestDataWrapper;
import com.talrinor.wyunc.enums.TemplateTypeEnum;
import com.talrinor.wyunc.error.CommonErrorCodeEnum;
import com.talrinor.wyunc.error.JsonConvertErrorCodeEnum;
import com.talrinor.wyunc.exception.JsonConvertException;
import com.talrinor.wyunc.exception.WyUncException;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class UtilTest {

    private static UncMsgRequest request() {
        UncMsgRequest request = new UncMsgRequest();
        // A fixed instant lets the round trip compare dates exactly.
        request.setRequestTime(new Date(1490245516000L));
        request.setAppCode("app");
        request.setBizNo("42");
        request.addStringBodyParam("k", "v");
        return request;
    }

    @Test
    public void jacksonJsonGoesBothWays() {
        UncMsgRequest back = JsonUtil.fromJson(JsonUtil.toJson(request()), UncMsgRequest.class);
        assertEquals("app", back.getAppCode());
        assertEquals("v", back.getBodyParam("k"));
        assertEquals(new Date(1490245516000L), back.getRequestTime());
        // The TypeReference keeps the generic map type, so the value reads as an Integer.
        Map<String, Integer> map = JsonUtil.fromJson("{\"a\":1}", new TypeReference<Map<String, Integer>>() { });
        assertEquals(Integer.valueOf(1), map.get("a"));
        // Blank input gives null for a Class target, while empty input with a TypeReference is
        // expected to throw PARAM_NULL in the next test.
        assertNull(JsonUtil.fromJson(" ", UncMsgRequest.class));
    }

    @Test
    public void jsonFailuresCarryTheirErrorCode() {
        try {
            JsonUtil.fromJson("{not json", UncMsgRequest.class);
            fail();
        } catch (JsonConvertException e) {
            // Malformed JSON maps to JSON_PARSE_EXCEPTION; null or empty input maps to PARAM_NULL.
            assertSame(JsonConvertErrorCodeEnum.JSON_PARSE_EXCEPTION, e.getErrorCode());
        }
        try {
            JsonUtil.toJson(null);
            fail();
        } catch (JsonConvertException e) {
            assertSame(CommonErrorCodeEnum.PARAM_NULL, e.getErrorCode());
        }
        try {
            JsonUtil.fromJson("", new TypeReference<Map<String, Integer>>() { });
            fail();
        } catch (JsonConvertException e) {
            assertSame(CommonErrorCodeEnum.PARAM_NULL, e.getErrorCode());
        }
    }

    @Test
    public void fastjsonWithClassNamesGoesBothWays() {
        // The older calls round-trip the request, keeping bizNo and the body map.
        UncMsgRequest back = JsonUtil.fromJsonOld(JsonUtil.toJsonOld(request()), UncMsgRequest.class);
        assertEquals("42", back.getBizNo());
        assertEquals("v", back.getBodyParam("k"));
        // Wrapper output written without references still parses back with the same bizNo.
        String sent = JsonUtil.toJsonWithoutReference(new UncMsgRequestDataWrapper(request()));
        assertEquals("42", JsonUtil.fromJsonOld(sent, UncMsgRequestDataWrapper.class).getBizNo());
    }

    @Test
    public void theSampleOfJsonUtilMainParsesIntoACommonRequestDataWrapper() {
        // Only needs to run without throwing; the sample below is parsed separately.
        JsonUtil.main(new String[0]);
        // @type names the class to build; the inner object comes back as a generic JSONObject that
        // is read by key.
        String json = "{\"@type\":\"com.talrinor.wyunc.common.model.requestwrapper.CommonRequestDataWrapper\","
                + "\"appCode\":\"EXPRESS\",\"bizNo\":\"2017\",\"templateCode\":\"T\",\"to\":\"http://notify.example/n\","
                + "\"wrappedObject\":{\"@type\":\"com.talrinor.npp.common.dto.OutTradeNotify\",\"tradeNo\":\"2017\"}}";
        CommonRequestDataWrapper wrapper = JsonUtil.fromJsonOld(json, CommonRequestDataWrapper.class);
        assertEquals("EXPRESS", wrapper.getAppCode());
        assertEquals("T", wrapper.getTemplateCode());
        assertEquals("http://notify.example/n", wrapper.getTo());
        assertEquals("2017", wrapper.getBizNo());
        assertEquals("2017", ((JSONObject) wrapper.getWrappedObject()).getString("tradeNo"));
    }

    @Test
    public void dataUtilTurnsObjectsIntoJsonBytesAndBack() throws Exception {
        // Bytes round-trip; null gives null bytes, and an empty array gives a null object.
        assertEquals("42", DataUtil.toObject(DataUtil.toBytes(request()), UncMsgRequest.class).getBizNo());
        assertNull(DataUtil.toBytes(null));
        assertNull(DataUtil.toObject(new byte[0], UncMsgRequest.class));
    }

    @Test
    public void jdkEnumUtilLooksUpByNameCodeAndValue() {
        // TemplateTypeEnum is found by its simple name and the error enum by its full name;
        // getByCode matches code text such as WEIXIN-TEXT, getByValue matches the number, and
        // getEnumList returns all nine constants.
        assertSame(TemplateTypeEnum.SMS, JdkEnumUtil.getByName("TemplateTypeEnum", "SMS"));
        assertSame(TemplateTypeEnum.WEIXINTEXT, JdkEnumUtil.getByCode("TemplateTypeEnum", "WEIXIN-TEXT"));
        assertSame(TemplateTypeEnum.DONGDONG, JdkEnumUtil.getByValue("TemplateTypeEnum", 4));
        assertSame(TemplateTypeEnum.QQ, JdkEnumUtil.getByCode("TemplateTypeEnum", "QQ"));
        assertEquals(9, JdkEnumUtil.getEnumList("TemplateTypeEnum").length);
        assertEquals("Json解析异常",
                JdkEnumUtil.getEnumMap("com.talrinor.wyunc.error.JsonConvertErrorCodeEnum").get("json_parse_exception"));
        // An unknown constant or an unknown enum type gives null, not an exception.
        assertNull(JdkEnumUtil.getByName("TemplateTypeEnum", "FAX"));
        assertNull(JdkEnumUtil.getByCode("NoSuchEnum", "SMS"));
    }

    @Test
    public void assertUtilThrowsWyUncExceptionWithItsErrorCode() {
        // A non-blank value passes silently.
        AssertUtil.isNotBlank("x", CommonErrorCodeEnum.PARAM_NULL, "x");
        try {
            // A value of only spaces counts as blank and fails with the given code and message.
            AssertUtil.isNotBlank(" ", CommonErrorCodeEnum.PARAM_APP_CODE_NULL, "appCode为空");
            fail();
        } catch (WyUncException e) {
            assertSame(CommonErrorCodeEnum.PARAM_APP_CODE_NULL, e.getErrorCode());
            assertEquals("appCode为空", e.getMessage());
        }
        try {
            AssertUtil.notEmpty(Collections.emptyList(), CommonErrorCodeEnum.PARAM_RECEIVER_NULL);
            fail();
        } catch (WyUncException e) {
            assertSame(CommonErrorCodeEnum.PARAM_RECEIVER_NULL, e.getErrorCode());
            // No message is passed here, yet a fixed text is expected, so it comes with the error
            // code.
            assertEquals("Receiver参数为空", e.getMessage());
        }
    }
}
