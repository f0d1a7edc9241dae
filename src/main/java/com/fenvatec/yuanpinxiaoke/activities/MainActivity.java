/*
 * Hosts an AllOrderTabFragment, supplied through the createFragment hook, and reports a null page
 * name.
 */
package com.fenvatec.yuanpinxiaoke.activities;

import android.support.v4.app.Fragment;

import com.fenvatec.yuanpinxiaoke.fragments.AllOrderTabFragment;

public class MainActivity extends AbstractFragmentActivity{
	
	@Override
	protected Fragment createFragment() {
		return new AllOrderTabFragment();
	}
		
	@Override
	protected String getPageName() {
		return null;
	}

}
