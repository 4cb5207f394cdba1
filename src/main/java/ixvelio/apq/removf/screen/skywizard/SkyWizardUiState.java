/*
 * The state is immutable: every field is final, and a change goes through copy, which builds a new
 * instance from all twelve values. copy$default lets a caller pass only some values and mark the
 * rest, with a bit mask, to be kept from the old state. initial gives the starting state with no
 * image, no sky chosen and the default horizon and threshold. equals and hashCode cover all twelve
 * fields, so two states with the same values compare equal.
 */
package ixvelio.apq.removf.screen.skywizard;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * State of the sky wizard screen. currentImage is the top of the undo stack (null shows sourceImage).
 * Equality is by value, so the state flow skips repeats.
 */
public final class SkyWizardUiState {
    public final String sourceImage;
    public final String skyName;
    public final List<String> skies;
    /**
     * -1 means no sky chosen yet, as set by initial.
     */
    public final int selectedSky;
    public final String currentImage;
    /**
     * Both floats are compared with Float.compare in equals, so NaN equals NaN and 0.0 differs
     * from -0.0.
     */
    public final float horizon;
    public final float threshold;
    public final String savedImage;
    public final String errorMessage;
    public final String sessionId;
    public final boolean loading;
    /**
     * SkyWizardActivity shows the saved toast when this is true and savedImage differs from the
     * last one it announced.
     */
    public final boolean saved;

    public SkyWizardUiState(String sourceImage, String skyName, List<String> skies, int selectedSky,
                            String currentImage, float horizon, float threshold, String savedImage,
                            String errorMessage, String sessionId, boolean loading, boolean saved) {
        this.sourceImage = sourceImage;
        this.skyName = skyName;
        this.skies = skies;
        this.selectedSky = selectedSky;
        this.currentImage = currentImage;
        this.horizon = horizon;
        this.threshold = threshold;
        this.savedImage = savedImage;
        this.errorMessage = errorMessage;
        this.sessionId = sessionId;
        this.loading = loading;
        this.saved = saved;
    }

    public static SkyWizardUiState initial(List<String> skies, String sessionId) {
        // A null skies list becomes an empty list; every other field starts null, false or its
        // default number.
        return new SkyWizardUiState(null, null, skies == null ? Collections.emptyList() : skies, -1,
                null, 0.5F, 160F, null, null, sessionId, false, false);
    }

    /** The image on screen: the latest result, else the source. */
    public String getDisplayImage() {
        // Example: with sourceImage "a" and currentImage null this returns "a", and once a result
        // "b" is set it returns "b".
        return currentImage != null ? currentImage : sourceImage;
    }

    public SkyWizardUiState copy(String sourceImage, String skyName, List<String> skies, int selectedSky,
                                 String currentImage, float horizon, float threshold, String savedImage,
                                 String errorMessage, String sessionId, boolean loading, boolean saved) {
        return new SkyWizardUiState(sourceImage, skyName, skies, selectedSky, currentImage, horizon,
                threshold, savedImage, errorMessage, sessionId, loading, saved);
    }

    /** Each set bit of mask (bit 0 = sourceImage ... bit 11 = saved) keeps the state's own value. */
    public static SkyWizardUiState copy$default(SkyWizardUiState state, String sourceImage, String skyName,
                                                List<String> skies, int selectedSky, String currentImage,
                                                float horizon, float threshold, String savedImage,
                                                String errorMessage, String sessionId, boolean loading,
                                                boolean saved, int mask) {
        // Example: mask 3071, every bit but 1024, returns a state equal to the old one except
        // loading, which comes from the argument; mask 0 takes every value from the arguments.
        return state.copy(
                (mask & 1) != 0 ? state.sourceImage : sourceImage,
                (mask & 2) != 0 ? state.skyName : skyName,
                (mask & 4) != 0 ? state.skies : skies,
                (mask & 8) != 0 ? state.selectedSky : selectedSky,
                (mask & 16) != 0 ? state.currentImage : currentImage,
                (mask & 32) != 0 ? state.horizon : horizon,
                (mask & 64) != 0 ? state.threshold : threshold,
                (mask & 128) != 0 ? state.savedImage : savedImage,
                (mask & 256) != 0 ? state.errorMessage : errorMessage,
                (mask & 512) != 0 ? state.sessionId : sessionId,
                (mask & 1024) != 0 ? state.loading : loading,
                (mask & 2048) != 0 ? state.saved : saved);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkyWizardUiState)) return false;
        SkyWizardUiState s = (SkyWizardUiState) o;
        // Primitives are compared first, then the references through Objects.equals, so a null
        // matches a null.
        return selectedSky == s.selectedSky && Float.compare(horizon, s.horizon) == 0
                && Float.compare(threshold, s.threshold) == 0 && loading == s.loading && saved == s.saved
                && Objects.equals(sourceImage, s.sourceImage) && Objects.equals(skyName, s.skyName)
                && Objects.equals(skies, s.skies) && Objects.equals(currentImage, s.currentImage)
                && Objects.equals(savedImage, s.savedImage) && Objects.equals(errorMessage, s.errorMessage)
                && Objects.equals(sessionId, s.sessionId);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so states that are equal also hash equal.
        return Objects.hash(sourceImage, skyName, skies, selectedSky, currentImage, horizon, threshold,
                savedImage, errorMessage, sessionId, loading, saved);
    }

    @Override
    public String toString() {
        // Leaves out skies, horizon, threshold and sessionId, so two states that print the same
        // can still be unequal.
        return "SkyWizardUiState(sourceImage=" + sourceImage + ", skyName=" + skyName + ", selectedSky="
                + selectedSky + ", currentImage=" + currentImage + ", savedImage=" + savedImage
                + ", errorMessage=" + errorMessage + ", loading=" + loading + ", saved=" + saved + ")";
    }
}
