package base

/** The base screen under its other package name. */
typealias BaseActivity = app.base.BaseActivity
