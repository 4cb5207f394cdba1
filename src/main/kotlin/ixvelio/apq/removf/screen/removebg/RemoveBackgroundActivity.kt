/*
 * Only sets the layout. The editor fragment inside it reads the image from this activity's intent,
 * preferring EXTRA_IMAGE_PATH (turned into a file Uri) over the intent data.
 */
package ixvelio.apq.removf.screen.removebg

import android.os.Bundle
import app.base.BaseActivity
import ixvelio.apq.removf.R

/**
 * Hosts the remove-background navigation graph. The image to work on is the Intent's data
 * (a file or content Uri) or its EXTRA_IMAGE_PATH.
 */
class RemoveBackgroundActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
    }

    companion object {
        const val EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH"
    }
}
