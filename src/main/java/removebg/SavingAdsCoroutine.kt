/*
 * Gates saving behind a rewarded ad. When the ad call returns true, it registers a callback on the
 * editor view that passes each non-null saved bitmap to the view model's save. Otherwise it shows
 * a warning toast on the fragment's view.
 */
package removebg

import ads.AdsManager
import analytics.AnalyticsEvent
import ixvelio.apq.removf.R
import ixvelio.apq.removf.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import toast.ToastMessage

/**
 * Coroutine chịu trách nhiệm:
 * - Gọi AdsManager.showRewardedAd
 * - Nếu xem đủ quảng cáo -> lấy bitmap từ editor và lưu
 * - Nếu không xem đủ -> Toast
 */
internal class SavingAdsCoroutine(
    private val fragment: RemoveBackgroundMainEditorFragment
) {

    suspend fun run() {
        if (AdsManager.showRewardedAd("RV_Save_RemoveBG")) {
            fragment.binding.editorView.apply {
                // A null bitmap from the editor is dropped without saving.
                setOnBitmapSaved { bitmap ->
                    bitmap?.let { fragment.viewModel().saveBitmap(it) }
                }
            }
        } else {
            ToastMessage.show(
                ToastMessage(
                    ToastMessage.Builder().apply {
                        type = 2
                        text = fragment.getString(R.string.toast_not_watch_ads)
                        icon = R.drawable.ic_warning
                        // Analytics events are attached for when the toast launches,
                        // auto-dismisses or is closed by tap.
                        launchEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        autoDismissEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        tapCloseEvent = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }
                ),
                fragment.requireView()
            )
        }
    }
}
