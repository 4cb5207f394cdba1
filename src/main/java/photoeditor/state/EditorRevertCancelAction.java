/*
 * A no-argument Kotlin function that does nothing and returns Unit, used as the revert popup's
 * cancel callback. The shared INSTANCE can be passed every time.
 */
package photoeditor.state;

/** Cancelling the revert popup keeps the edits. */
public final class EditorRevertCancelAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final EditorRevertCancelAction INSTANCE = new EditorRevertCancelAction();

    public EditorRevertCancelAction() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
