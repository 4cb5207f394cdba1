package app.clicks;

/** Tier sheet before saving (the editor's share of it: its listener). */
public final class DownloadEnhanceImageFragment {
    public interface Listener {
        void openPremiumPlan();

        void onSaveRequested();
    }
}
