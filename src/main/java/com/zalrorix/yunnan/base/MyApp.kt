/*
 * Keeps process-wide app state: the application context, every activity created and not yet
 * destroyed, and the one last resumed. onCreate stores the context, registers lifecycle callbacks
 * that fill this state, then runs ApplicationInitBiz.init. The lazy screen sizes read appContext,
 * so they must not be read before onCreate.
 */
package com.zalrorix.yunnan.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.multidex.MultiDex
import com.zalrorix.yunnan.utils.ApplicationInitBiz
import java.lang.ref.SoftReference

class MyApp : Application() {

    companion object {
        /**
         * Soft, so this static field does not pin the foreground activity in memory.
         */
        private var showingRef: SoftReference<Activity>? = null
        val showingActivity: Activity?
            get() = showingRef?.get()

        private val activityList = ArrayList<Activity>()

        /**
         * Finishes every tracked activity except the given one and keeps only that one in the
         * list; with null, all of them finish and the list empties.
         */
        fun exitAllActivity(activity: Activity? = null) {
            activityList.forEach {
                if (it != activity) {
                    it.finish()
                }
            }
            activityList.removeAll { it != activity }
        }

        /**
         * Shorter display side, fixed on first read whatever the orientation; for example,
         * 1920x1080 gives 1080.
         */
        val screenWidth by lazy {
            Math.min(
                appContext.resources.displayMetrics.widthPixels,
                appContext.resources.displayMetrics.heightPixels
            )
        }

        val screenHeight by lazy {
            Math.max(
                appContext.resources.displayMetrics.widthPixels,
                appContext.resources.displayMetrics.heightPixels
            )
        }

        lateinit var appContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // A pause of any other activity leaves the foreground reference alone.
                if (activity == showingRef?.get()) {
                    showingRef?.clear()
                    showingRef = null
                }
            }

            override fun onActivityResumed(activity: Activity) {
                showingRef = SoftReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })

        ApplicationInitBiz.init(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
