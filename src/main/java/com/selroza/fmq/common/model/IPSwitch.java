/*
 * Mutable record pairing an ip with a switchIP and switchName plus idc and isp values; all five
 * are unchecked strings, so any text or null is stored as given.
 */
package com.selroza.fmq.common.model;

public class IPSwitch extends BaseModel {
	private String ip;
	private String switchIP;
	private String switchName;
	private String idc;
    private String isp;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getSwitchIP() {
		return switchIP;
	}

	public void setSwitchIP(String switchIP) {
		this.switchIP = switchIP;
	}

	public String getSwitchName() {
		return switchName;
	}

	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}

	public String getIdc() {
		return idc;
	}

	public void setIdc(String idc) {
		this.idc = idc;
	}
	public String getIsp() {
		return isp;
	}

	public void setIsp(String isp) {
		this.isp = isp;
	}
}
