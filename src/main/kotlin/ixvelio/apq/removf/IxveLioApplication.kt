/*
 * Keeps the running Application in a static field set in onCreate so that code can reach the
 * application context. Reading it before onCreate throws, because the field is lateinit.
 */
package ixvelio.apq.removf

import android.app.Application
import android.content.Context

class IxveLioApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: IxveLioApplication

        val context: Context
            get() = instance.applicationContext
    }
}
