/*
 * Converts objects to and from JSON text with two libraries: Jackson for toJson, the fromJson
 * overloads and getCollectionType, and fastjson for the methods ending in Old plus
 * toJsonWithoutReference. Each Jackson method builds a fresh ObjectMapper per call, so no mapper
 * settings carry over between calls, and Jackson read and write failures are rewrapped as
 * JsonConvertException with an error code. The fastjson writers embed each object's class name,
 * and the class's static setup turns on fastjson auto type support so fromJsonOld can rebuild
 * those classes. Empty input differs by method: writers throw, class-based readers log and return
 * null, and the TypeReference reader throws.
 */
package com.talrinor.wyunc.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talrinor.wyunc.common.model.requestwrapper.CommonRequestDataWrapper;
import com.talrinor.wyunc.error.CommonErrorCodeEnum;
import com.talrinor.wyunc.error.JsonConvertErrorCodeEnum;
import com.talrinor.wyunc.exception.JsonConvertException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonUtil {

	static {
		// fastjson 的 @type 类型信息解析依赖 auto type 支持
		ParserConfig.getGlobalInstance().setAutoTypeSupport(true);
	}
	/** 日志记录器 */
	private static Logger logger = LoggerFactory.getLogger(JsonUtil.class);

	public static String toJson(Object obj) throws JsonConvertException {

		if (obj == null) {

			// A null object is rejected before any mapper exists, so callers get PARAM_NULL
			// instead of Jackson writing the literal null.
			throw new JsonConvertException(CommonErrorCodeEnum.PARAM_NULL, "OBJ为空, 生成Json失败");
		}

		ObjectMapper mapper = new ObjectMapper();

		// The two Jackson catches below must stay ahead of the IOException catch because both
		// types extend IOException; put them after it and they become unreachable, which stops the
		// class compiling.
		try {

			Writer strWriter = new StringWriter();
			mapper.writeValue(strWriter, obj);

			return strWriter.toString();

		} catch (JsonGenerationException ge) {

			throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_CONVERT_EXCEPTION, "OBJ为空, 生成Json失败", ge);

		} catch (JsonMappingException me) {

			throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_MAPPING_EXCEPTION, "JsonMapping失败, 生成Json失败",
					me);

		} catch (IOException ioe) {

			throw new JsonConvertException(CommonErrorCodeEnum.IO_EXCEPTION, "IOException, 转换失败", ioe);
		}
	}

	public static <T> T fromJson(String json, Class<T> clazz) throws JsonConvertException {

		// Blank json (null, empty or whitespace only, per StringUtils.isBlank) or a null class
		// skips parsing and yields null after logging, unlike the TypeReference overload, which
		// throws.
		if (!StringUtils.isBlank(json) && clazz != null) {

			ObjectMapper mapper = new ObjectMapper();

			// Unknown JSON fields are skipped instead of failing: reading {"a":1,"extra":2} into a
			// class with only property a fills a and ignores extra.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

			return castObject(mapper, json, clazz);

		}

		logger.error("Json为空, 生成对象失败");

		return null;
	}

	public static <T> T fromJson(String json, Class<T> clazz, String dateFormat) throws JsonConvertException {

		if (!StringUtils.isBlank(json) && clazz != null) {

			ObjectMapper mapper = new ObjectMapper();

			// The pattern sets how Jackson handles java.util.Date values for this call; a new
			// SimpleDateFormat per call keeps this non-thread-safe formatter from being shared.
			DateFormat format = new SimpleDateFormat(dateFormat);
			mapper.setDateFormat(format);

			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);


			return castObject(mapper, json, clazz);

		}

		logger.error("Json为空, 生成对象失败");

		return null;
	}

	/**
	 * Shared by both class-based fromJson overloads after they configure the mapper; each Jackson
	 * failure becomes a JsonConvertException whose message names the target class.
	 */
	private static <T> T castObject(ObjectMapper mapper, String json, Class<T> clazz) throws JsonConvertException {

		try {

			return mapper.readValue(json, clazz);

		} catch (JsonParseException je) {

			throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_PARSE_EXCEPTION,
					"Json解析失败, clazz=" + String.valueOf(clazz), je);

		} catch (JsonMappingException me) {

			throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_MAPPING_EXCEPTION,
					"JsonMapping失败, clazz=" + String.valueOf(clazz), me);

		} catch (IOException ioe) {

			throw new JsonConvertException(CommonErrorCodeEnum.IO_EXCEPTION,
					"IO异常转换失败, clazz=" + String.valueOf(clazz), ioe);
		}
	}

	/**
	 * Unlike the class-based overloads this one throws on blank json or a null type, and it keeps
	 * Jackson's default of failing on unknown properties, so an extra field surfaces as
	 * JSON_MAPPING_EXCEPTION. It declares no throws clause, which compiles only because
	 * JsonConvertException is unchecked.
	 */
	public static <T> T fromJson(String json, TypeReference<T> typeReference) {

		if (!StringUtils.isBlank(json) && typeReference != null) {

			ObjectMapper mapper = new ObjectMapper();

			try {

				return mapper.readValue(json, typeReference);

			} catch (JsonParseException je) {

				throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_PARSE_EXCEPTION,
						"Json解析失败, typeReference=" + typeReference.toString(), je);

			} catch (JsonMappingException me) {

				throw new JsonConvertException(JsonConvertErrorCodeEnum.JSON_MAPPING_EXCEPTION,
						"JsonMapping失败, typeReference=" + typeReference.toString(), me);

			} catch (IOException ioe) {

				throw new JsonConvertException(CommonErrorCodeEnum.IO_EXCEPTION,
						"IO异常转换失败, typeReference=" + typeReference.toString(), ioe);
			}
		}

		throw new JsonConvertException(CommonErrorCodeEnum.PARAM_NULL, "json|typeReference为空, 生成Json失败");

	}

	/**
	 * Builds a parameterised JavaType for readValue, binding the element classes to the
	 * collection's type parameters in order: (List.class, Item.class) gives List<Item>, and
	 * (Map.class, String.class, Item.class) gives Map<String, Item>.
	 */
	public static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
		ObjectMapper mapper = new ObjectMapper();
		return mapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
	}

	public static String toJsonOld(Object obj) throws JsonConvertException {

		if (obj == null) {

			throw new JsonConvertException(CommonErrorCodeEnum.PARAM_NULL, "OBJ为空, 生成Json失败");
		}

		return JSON.toJSONString(obj, SerializerFeature.WriteClassName);

	}
	
	/**
	 * Same as toJsonOld but with reference detection off, so an object that appears twice is
	 * written out in full at each place instead of as a "$ref" pointer.
	 */
	public static String toJsonWithoutReference(Object obj) throws JsonConvertException {

		if (obj == null) {

			throw new JsonConvertException(CommonErrorCodeEnum.PARAM_NULL, "OBJ为空, 生成Json失败");
		}

		return JSON.toJSONString(obj,SerializerFeature.WriteClassName, SerializerFeature.DisableCircularReferenceDetect);

	}

	public static <T> T fromJsonOld(String json, Class<T> clazz) {
		if (!StringUtils.isBlank(json) && clazz != null) {
			return (T) JSON.parse(json);

		}
		logger.error("Json为空, 生成对象失败");
		return null;
	}
	public static <T> T fromJsonWithClassInfoOld(String json, Class<T> clazz) {
		if (!StringUtils.isBlank(json) && clazz != null) {
			return JSON.parseObject(json,clazz);

		}
		logger.error("Json为空, 生成对象失败");
		return null;
	}
	
	public static void main(String[] args){
		String json="{\"@type\":\"com.talrinor.wyunc.common.model.requestwrapper.CommonRequestDataWrapper\",\"appCode\":\"EXPRESS\",\"bizNo\":\"2017032311001100458863504\",\"templateCode\":\"EXPRESS\",\"to\":\"http://notify.example/payment/notify.action\",\"wrappedObject\":{\"@type\":\"com.talrinor.npp.common.dto.OutTradeNotify\",\"tradeInfo\":{\"bankCode\":\"PSBC\",\"bizTradeNo\":\"14532414428825\",\"buyer\":{\"customerLoginName\":\"100000001\",\"customerLoginType\":\"JD_PIN\"},\"createdDate\":1490245516926,\"oldEXV10TerminalNo\":\"00000001\",\"outTradeNo\":\"73904117032313051607386\",\"payMethod\":\"APIEXPRESSMODE\",\"payTool\":\"EXPRESS\",\"productType\":\"EXPRESS\",\"returnParams\":\"14532414428825JD1896657530825\",\"seller\":{\"customerName\":\"示例商户\",\"customerNo\":\"100000000000000001\",\"merchantNo\":\"100000000001\"},\"sellerAccountNo\":\"100000000000000001000001\",\"subTradeType\":\"SALE\",\"submitter\":{\"$ref\":\"$.wrappedObject.tradeInfo.seller\"},\"tradeExtInfo\":{\"apiMessageFormat\":\"EX_V1.0\",\"cardSha1\":\"0000000000000000000000000000000000000000\",\"encryptType\":\"3DES\",\"innerMessageFormat\":\"XML\",\"notifyStatus\":\"NOT\",\"receivingChannel\":\"API\",\"requestCharset\":\"UTF-8\",\"requestMethod\":\"POST\",\"requestProtocol\":\"HTTP\",\"retryCount\":1,\"returnParams\":\"14532414428825JD1896657530825\",\"serverNotifyUrl\":\"http://notify.example/payment/notify.action\",\"signNo\":\"201703230010090890077689750\",\"signType\":\"MD5\"},\"tradeFinishedDate\":\"20170323\",\"tradeFinishedTime\":\"132344\",\"tradeMoney\":{\"amount\":10000,\"bigDecimalAmount\":100.00,\"bigDecimalYuan\":100.00,\"currency\":\"CNY\",\"formatAmount\":\"100.00\",\"stringYuan\":\"100.00\"},\"tradeNo\":\"2017032311001100458863504\",\"tradeNotifyPayInfo\":{\"createdDate\":1490245541422,\"modifiedDate\":1490246624470,\"payTotalMoney\":{\"amount\":10000,\"bigDecimalAmount\":100.00,\"bigDecimalYuan\":100.00,\"currency\":\"CNY\",\"formatAmount\":\"100.00\",\"stringYuan\":\"100.00\"},\"paymentNo\":\"2017032301000010004000141179843\",\"paymentResponseCode\":\"00000\",\"paymentResponseDesc\":\"交易正在处理中\",\"paymentStatus\":\"SUCCESS\",\"piDetailList\":[{\"bankChannelNo\":\"201703230010090890048009689\",\"bankCode\":\"PSBC\",\"bankDate\":\"20170323\",\"bankMerchantBankCode\":\"LLPAY\",\"bankMerchantNo\":\"201607011000939503\",\"bankSubmitNo\":\"0908920170323004089788\",\"cardHolderId\":\"**************0000\",\"cardHolderMobile\":\"100****0000\",\"cardHolderName\":\"*示例\",\"cardNo\":\"000000****0000\",\"cardType\":\"DEBIT\",\"encryptVersion\":\"1.0\",\"finishTime\":1490246624245,\"payMoney\":{\"amount\":10000,\"bigDecimalAmount\":100.00,\"bigDecimalYuan\":100.00,\"currency\":\"CNY\",\"formatAmount\":\"100.00\",\"stringYuan\":\"100.00\"},\"paymentBaseNo\":\"2017032301000010004000144522505\",\"piType\":\"EXPRESS\"}],\"tradePayRequestNo\":\"2017032311001100439803559\"},\"tradeStatus\":\"TRADE_FINISHED\",\"tradeSubject\":\"消费订单\",\"tradeType\":\"TRADE_GENERAL\"}}}";
		CommonRequestDataWrapper object1=JsonUtil.fromJsonOld(json, CommonRequestDataWrapper.class);
	}

}
