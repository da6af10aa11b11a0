/*
 * Keeps a process-wide stack of live activities, fed by lifecycle callbacks that init registers.
 * getInstance lazily creates the single instance. init must be called once at startup with the
 * Application, because activities created earlier are never recorded.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * 应用的界面栈：记下打开着的 Activity
 */
public class AppManager {
    private static AppManager instance;
    /**
     * The newest activity is on top; each activity is pushed in onActivityCreated and removed in
     * onActivityDestroyed, so the stack holds created, not yet destroyed activities.
     */
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 在应用启动时调用，开始跟踪 Activity 的创建和销毁
     */
    public void init(Application application) {
        // Each call registers another callback, so calling init twice would push every activity
        // twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
