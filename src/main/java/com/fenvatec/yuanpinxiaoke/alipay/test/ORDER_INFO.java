/*
 * Serializable order passed in an intent extra; the amount is held as text and parsed as a float.
 */
package com.fenvatec.yuanpinxiaoke.alipay.test;

import java.io.Serializable;

public class ORDER_INFO implements Serializable {
	public int order_id;
	public String order_sn;
	public String subject;
	public String desc;
	public String order_amount;
	public String pay_code;
}
