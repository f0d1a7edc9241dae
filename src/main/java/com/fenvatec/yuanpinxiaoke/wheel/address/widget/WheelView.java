package com.fenvatec.yuanpinxiaoke.wheel.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel the listener interfaces report on.
 */
public class WheelView extends View {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
