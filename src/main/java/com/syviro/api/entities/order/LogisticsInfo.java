/*
 * Serializable type with only a fixed serialVersionUID and no data fields.
 */
package com.syviro.api.entities.order;

import java.io.Serializable;

/**
 * 物流信息。
 */
public class LogisticsInfo implements Serializable {

	private static final long serialVersionUID = 613844359686626976L;
}
