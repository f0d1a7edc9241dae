/*
 * Serializable ad entity with no fields, only a fixed serial version id.
 */
package com.syviro.api.entities.ad;

import java.io.Serializable;

/**
 * 广告。
 */
public class AdResult implements Serializable {

	private static final long serialVersionUID = 630287564076257602L;
}
