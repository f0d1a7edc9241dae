package com.fenvatec.yuanpinxiaoke.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenvatec.yuanpinxiaoke.R;
import com.fenvatec.yuanpinxiaoke.fragments.TabsFragment;

/**
 * Hosts the fragment from createFragment in R.id.fragmentContainer, above the tab bar in
 * R.id.tabsContainer. The tab bar later replaces the container's fragment.
 */
public abstract class AbstractFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment);
		// After a restart the fragment manager restores both fragments itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragmentContainer, createFragment())
					.add(R.id.tabsContainer, new TabsFragment())
					.commit();
		}
	}

	protected abstract Fragment createFragment();

	protected abstract String getPageName();
}
