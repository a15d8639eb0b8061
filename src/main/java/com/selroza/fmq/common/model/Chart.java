/*
 * Mutable chart definition: a type, code and title, titles and labels for both axes, and the id
 * and code of the chart view it belongs to.
 */
package com.selroza.fmq.common.model;

/**
 * 图表
 * 
 */
public class Chart extends BaseModel {

	/**
	 * Both the id and the code of the view are kept; nothing here checks that they match.
	 */
	private long chartViewId;

	private String chartViewCode;
	
	private String type;

	private String code;

	private String title;
	
	private String xAxisTitle;
	
	private String xAxisLabel;
	
	private String yAxisTitle;
	
	private String yAxisLabel;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getChartViewId() {
		return chartViewId;
	}

	public void setChartViewId(long chartViewId) {
		this.chartViewId = chartViewId;
	}

	/**
	 * The lowercase x in getxAxisTitle matches JavaBeans naming for property xAxisTitle; renaming
	 * it to getXAxisTitle would make bean tools see XAxisTitle instead, and the same holds for the
	 * other axis accessors.
	 */
	public String getxAxisTitle() {
		return xAxisTitle;
	}

	public void setxAxisTitle(String xAxisTitle) {
		this.xAxisTitle = xAxisTitle;
	}

	public String getxAxisLabel() {
		return xAxisLabel;
	}

	public void setxAxisLabel(String xAxisLabel) {
		this.xAxisLabel = xAxisLabel;
	}

	public String getyAxisTitle() {
		return yAxisTitle;
	}

	public void setyAxisTitle(String yAxisTitle) {
		this.yAxisTitle = yAxisTitle;
	}

	public String getyAxisLabel() {
		return yAxisLabel;
	}

	public void setyAxisLabel(String yAxisLabel) {
		this.yAxisLabel = yAxisLabel;
	}

	public String getChartViewCode() {
		return chartViewCode;
	}

	public void setChartViewCode(String chartViewCode) {
		this.chartViewCode = chartViewCode;
	}
}
