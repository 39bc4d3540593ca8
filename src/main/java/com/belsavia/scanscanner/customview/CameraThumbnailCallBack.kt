/*
 * An abstract callback with a single hook, animationEnd, for subclasses to implement.
 */
package com.belsavia.scanscanner.customview

abstract class CameraThumbnailCallBack {

    abstract fun animationEnd()
}
