/*
 * Process-wide Application whose onCreate stores the instance for getApplicationInstance, builds
 * one BinderFactory, and starts Fresco, analytics and Bugly crash reporting with the application
 * context. Both getters return null until onCreate has run.
 */
package com.fenvatec.yuanpinxiaoke;

import android.app.Application;

import com.fenvatec.externals.statistics.AnalyticsAgent;
import com.fenvatec.yuanpinxiaoke.view.user.MyLayout;
import com.fenvatec.yuanpinxiaoke.view.user.MylayoutBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.bugly.crashreport.CrashReport;

import org.robobinding.binder.BinderFactory;
import org.robobinding.binder.BinderFactoryBuilder;

public class FenvaTecApplication extends Application {
	private static FenvaTecApplication application;
	private BinderFactory reusableBinderFactory;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		
		// One factory is built here and handed out by getReusableBinderFactory, with
		// MylayoutBinding registered for MyLayout views.
		this.reusableBinderFactory = new BinderFactoryBuilder()
				.add(new MylayoutBinding().forView(MyLayout.class))
                .build();
		
		// Fresco初始化
		Fresco.initialize(getApplicationContext());
		
		// 统计初始化
        AnalyticsAgent.initialize(getApplicationContext());
		
		//腾讯异常捕捉
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
	}
	
	public static FenvaTecApplication getApplicationInstance(){ 
        return application; 
    }
	
	public BinderFactory getReusableBinderFactory() {
		return this.reusableBinderFactory;
	}
}
