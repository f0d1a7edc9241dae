/*
 * Serializable brand entity with no fields, only a fixed serial version id.
 */
package com.syviro.api.entities.brand;

import java.io.Serializable;

/**
 * 品牌名称和id。
 */
public class OutputBrandNameAndId implements Serializable {

	private static final long serialVersionUID = 6856197327964824115L;
}
