/*
 * Mutable record of a request by a business system to produce to or consume from a topic: topic
 * code, name and description, endpoint, expected volume, launch date, data center and audit
 * fields. Numeric constants give codes for the applicant side and for request status, and APPLY
 * and CHECK are two string keys. toString renders a brace-delimited, JSON-like summary of the
 * request.
 */
package com.selroza.fmq.common.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.validation.constraints.Pattern;

/**
 * 消息Topic申请信息
 * 
 */
public class Application extends BaseModel {

	/*************************************************
	 * 申请生产者和消费者标识
	 *************************************************/
	public static final int PRODUCER = 1;
	public static final int CONSUMER = 2;
	/********************************************************
	 * 申请状态 0：失败；1：申请中；2：审核通过；3：待同步；4：同步失败
	 *********************************************************/
	public static final int FAIL = 0;
	/**
	 * ADDBROKER adds code 5 beyond the states listed above; CHECKING shares value 1 with PRODUCER,
	 * so side and status codes must live in separate fields.
	 */
	public static final int ADDBROKER = 5;
	public static final int CHECKING = 1;
	public static final int PASS = 2;
	public static final int WAITSYNC = 3;
	public static final int SYNCFAILURE = 4;
	public static final String APPLY = "apply";
	public static final String CHECK = "check";

	private BizSystem system;
	@Pattern(regexp = "^[a-zA-Z0-9]+[a-zA-Z0-9_,]*[a-zA-Z0-9]+$", message = "Please enter correct code")
	private String topicCode; // 申请的队列的code
	private String topicName; // 队列的目的，也就一个说明
	private String topicDescription; // 申请这个topic的业务类型描述
	/**
	 * toString only labels PRODUCER and CONSUMER; null leaves the endpoint entry out.
	 */
	private EndPoint endpoint;
	private String importance; // 权重
	private long amount;
	private int tps;
	private String dataCenter;
	private Date launchDate;
	private String feedback;
	private String auditor;
	private boolean online; // 是否已上线
	private int messageSize;
	private String auditErp;
	private String brokers;
	private int topicType;
	public BizSystem getSystem() {
		return system;
	}

	public void setSystem(BizSystem system) {
		this.system = system;
	}

	public String getTopicCode() {
		return topicCode;
	}

	public void setTopicCode(String topicCode) {
		this.topicCode = topicCode;
	}

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getTopicDescription() {
		return topicDescription;
	}

	public void setTopicDescription(String topicDescription) {
		this.topicDescription = topicDescription;
	}

	public EndPoint getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(EndPoint endpoint) {
		this.endpoint = endpoint;
	}

	public String getImportance() {
		return importance;
	}

	public void setImportance(String importance) {
		this.importance = importance;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public int getTps() {
		return tps;
	}

	public void setTps(int tps) {
		this.tps = tps;
	}

	public String getDataCenter() {
		return dataCenter;
	}

	public void setDataCenter(String dataCenter) {
		this.dataCenter = dataCenter;
	}

	public Date getLaunchDate() {
		return launchDate;
	}

	public void setLaunchDate(Date launchDate) {
		this.launchDate = launchDate;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public int getMessageSize() {
		return messageSize;
	}

	public void setMessageSize(int messageSize) {
		this.messageSize = messageSize;
	}
	public String getAuditErp() {
		return auditErp;
	}

	public void setAuditErp(String auditErp) {
		this.auditErp = auditErp;
	}

	public String getBrokers() {
		return brokers;
	}

	public void setBrokers(String brokers) {
		this.brokers = brokers;
	}
	
	public int getTopicType() {
		return topicType;
	}

	public void setTopicType(int topicType) {
		this.topicType = topicType;
	}

	/**
	 * Adds app code and name from system, topic code and name, an endpoint label and the creation
	 * date, each only when present; feedback is always written, empty when null. Values are
	 * appended as they are.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (system != null && system.getCode() != null) {
			builder.append("\"app\":\"").append(system.getCode()).append("\",");
		}
		if (system != null && system.getName() != null) {
			builder.append("\"appName\":\"").append(system.getName())
					.append("\",");
		}
		if (topicCode != null) {
			builder.append("\"topic\":\"").append(topicCode).append("\",");
		}
		if (topicName != null) {
			builder.append("\"topicName\":\"").append(topicName).append("\",");
		}
		if (endpoint == EndPoint.PRODUCER) {
			builder.append("\"endpoint\":\"").append("\u751f\u4ea7\u8005")
					.append("\",");
		} else if (endpoint == EndPoint.CONSUMER) {
			builder.append("\"endpoint\":\"").append("\u6d88\u8d39\u8005")
					.append("\",");
		}
		if (createTime != null) {
			// createTime is inherited from BaseModel; a new SimpleDateFormat per call avoids
			// sharing that non-thread-safe class, and it formats in the JVM default time zone.
			builder.append("\"time\":\"")
					.append(new SimpleDateFormat("yyyy-MM-dd")
							.format(createTime)).append("\",");
		}
		if (feedback != null) {
			builder.append("\"feedback\":\"").append(feedback).append("\",");
		} else {
			// Because feedback is always written the buffer always ends with a comma before the
			// trim; with nothing else set the result is {"feedback":""}.
			builder.append("\"feedback\":\"").append("\",");
		}

		if (builder.length() > 1) {
			builder.deleteCharAt(builder.length() - 1);
		}
		builder.append("}");
		return builder.toString();
	}

}
