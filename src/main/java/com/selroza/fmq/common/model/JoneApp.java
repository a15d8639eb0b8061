/*
 * Mutable application record with names, a leader, a deployment id, a group, a branch path and a
 * level. The snake_case accessors (getName_cn, getSys_id, getDeploy_app_id) yield bean property
 * names with underscores, so renaming them changes those names for any bean-based mapping.
 */
package com.selroza.fmq.common.model;

/**
 * JONE系统应用
 * 
 */
public class JoneApp extends BaseModel {

	private long id;
	private String name;
	private String name_cn;
	// 负责人
	private String leader;
	// JONE应用系统编号-映射FMQ中的系统
	private long sys_id;
	// 部署应用CODE标识
	private String deploy_app_id;
	// 应用开发小组的名称
	private String appDevelopGroupName;
	// 所属系统树形路径名称,如 X/X1/X2
	private String appBranchFullPath;
	// JONE应用级别ID
	private long joneAppLevel;
	// JONE应用级别名称
	private String joneAppLevelName;

	/**
	 * Overriding both BaseModel id accessors makes getId and setId use this class's own id field.
	 */
	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_cn() {
		return name_cn;
	}

	public void setName_cn(String name_cn) {
		this.name_cn = name_cn;
	}

	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	/**
	 * A primitive long, so an app with no linked system reads 0.
	 */
	public long getSys_id() {
		return sys_id;
	}

	public void setSys_id(long sys_id) {
		this.sys_id = sys_id;
	}

	public String getDeploy_app_id() {
		return deploy_app_id;
	}

	public void setDeploy_app_id(String deploy_app_id) {
		this.deploy_app_id = deploy_app_id;
	}

	public String getAppDevelopGroupName() {
		return appDevelopGroupName;
	}

	public void setAppDevelopGroupName(String appDevelopGroupName) {
		this.appDevelopGroupName = appDevelopGroupName;
	}

	public String getAppBranchFullPath() {
		return appBranchFullPath;
	}

	public void setAppBranchFullPath(String appBranchFullPath) {
		this.appBranchFullPath = appBranchFullPath;
	}

	public long getJoneAppLevel() {
		return joneAppLevel;
	}

	public void setJoneAppLevel(long joneAppLevel) {
		this.joneAppLevel = joneAppLevel;
	}

	public String getJoneAppLevelName() {
		return joneAppLevelName;
	}

	public void setJoneAppLevelName(String joneAppLevelName) {
		this.joneAppLevelName = joneAppLevelName;
	}
}
