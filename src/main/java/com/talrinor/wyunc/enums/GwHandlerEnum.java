/*
 * Names three handlers, each with a display name, a string code and an integer value, and offers
 * two static lookups that map a code or a value back to its constant.
 */
package com.talrinor.wyunc.enums;

public enum GwHandlerEnum {

	MSP("MSP分发HANDLER","MSP-HANDLER",0),
	UNC("UNC发送HANDLER","UNC-HANDLER",1),
	JMQ("JMQ分发HANDLER","JMQ-HANDLER",2);
	
	private String name;
	private String code;
	private Integer value;
	
	GwHandlerEnum(String name,String code,Integer value){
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
	 * Returns null for a null code, an empty code or an unmatched code; matching is exact and
	 * case-sensitive, so "msp-handler" finds nothing.
	 */
	public static GwHandlerEnum getEnumByCode(String code){
		if(code!=null&&!"".equals(code)){
			GwHandlerEnum[] values = GwHandlerEnum.values();
			for(GwHandlerEnum temp:values){
				if(temp.getCode().equals(code)){
					return temp;
				}
			}
			return null;
		}
		return null;
	}
	
	public static GwHandlerEnum getEnumByValue(Integer value){
		if(value==null){
			return null;
		}else{
			GwHandlerEnum[] values = GwHandlerEnum.values();
			for(GwHandlerEnum temp:values){
				if(temp.getValue().equals(value)){
					return temp;
				}
			}
			return null;
		}
	}
}
