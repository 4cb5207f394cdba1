/*
 * A two-property contract through which the pad and the objects list read any detected object's
 * mask id and type.
 */
package ixvelio.apq.removf.customview

/** What the pad and the objects list need to know of a detected object. */
interface ObjectModel {
    val requiredMaskId: String
    val type: String
}
