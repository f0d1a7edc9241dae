/*
 * Body of a successful login; the login callback reads agentId and saves it as a decimal string,
 * e.g. 42 as "42".
 */
package com.syviro.api.entities.agentsupport;

import java.io.Serializable;

/**
 * 代理登录结果，agentId 登录后作为用户id保存。
 */
public class AgentLoginResult implements Serializable {

	private static final long serialVersionUID = 3793220683015283779L;
	/** 代理id */
	private int agentId;

	public int getAgentId() {
		return agentId;
	}

	public void setAgentId(int agentId) {
		this.agentId = agentId;
	}
}
