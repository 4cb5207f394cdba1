package base

/** The one BaseActivity lives in app.base; this name forwards to it. */
typealias BaseActivity = app.base.BaseActivity
