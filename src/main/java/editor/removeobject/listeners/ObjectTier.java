/*
 * Names are sent as text to the server and to the saved screen, so renaming a constant changes
 * them.
 */
package editor.removeobject.listeners;

/**
 * Quality tier of a remove-objects result: NORMAL for free saves, HIGH for the high-quality
 * remove, BEST for pro saves.
 */
public enum ObjectTier {
    NORMAL,
    HIGH,
    BEST
}
