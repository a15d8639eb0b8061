/*
 * Names nine message template kinds, each with a display name, a string code and an integer value
 * from 0 to 8, and offers static lookups that map a code or a value back to its constant.
 */
package com.talrinor.wyunc.enums;

public enum TemplateTypeEnum {
	EMAIL("邮件","EMAIL",0),
	SMS("短信","SMS",1),
	POST("HTTP报文","HTTP-PACKET",2),
	FORM("FORM表单","HTTP-FORM",3),
	DONGDONG("咚咚","DONGDONG",4),
	QQ("QQ","QQ",5),
	WEIXINTEXT("微信文本","WEIXIN-TEXT",6),
	WEIXINTEMPLATE("微信模板","WEIXIN-TEMPLATE",7),
	AUDIO("语音","AUDIO",8);
	private String name;
	private String code;
	private Integer value;
	
	TemplateTypeEnum(String name,String code,Integer value){
		this.name = name;
		this.code = code;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
	
	public Integer getValue() {
		return value;
	}
	
	/**
	 * Matches the code, not the constant name: "HTTP-PACKET" yields POST but "POST" yields null,
	 * as do null and empty input.
	 */
	public static TemplateTypeEnum getEnumByCode(String code){
		if(code!=null&&!"".equals(code)){
			TemplateTypeEnum[] values = TemplateTypeEnum.values();
			for(TemplateTypeEnum temp:values){
				if(temp.getCode().equals(code)){
					return temp;
				}
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Returns null for a null value or for any value outside 0 to 8.
	 */
	public static TemplateTypeEnum getEnumByValue(Integer value){
		if(value==null){
			return null;
		}else{
			TemplateTypeEnum[] values = TemplateTypeEnum.values();
			for(TemplateTypeEnum temp:values){
				if(temp.getValue().equals(value)){
					return temp;
				}
			}
			return null;
		}
	}
}
