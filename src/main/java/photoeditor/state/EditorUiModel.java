/*
 * Immutable pairing of a non-null EditorState with a flag saying whether the UI must be refreshed,
 * compared and hashed over both fields.
 */
package photoeditor.state;

import ixvelio.apq.removf.screen.photoeditor.EditorState;
import kotlin.jvm.internal.Intrinsics;

public final class EditorUiModel {

    public final EditorState editorState;
    public final boolean needUpdateUI;

    public EditorUiModel(EditorState editorState, boolean needUpdateUI) {
        Intrinsics.checkNotNullParameter(editorState, "editorState");
        this.editorState = editorState;
        this.needUpdateUI = needUpdateUI;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorUiModel)) {
            return false;
        }
        EditorUiModel other = (EditorUiModel) o;
        if (!Intrinsics.areEqual(this.editorState, other.editorState)) {
            return false;
        }
        return this.needUpdateUI == other.needUpdateUI;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the state's hash, plus 1 when needUpdateUI is true or plus 0
        // otherwise. For example, a state hash of 5 gives 156 when true and 155 when false.
        int hash = this.editorState.hashCode() * 31;
        int needUpdateBit = this.needUpdateUI ? 1 : 0;
        return hash + (needUpdateBit != 0 ? 1 : needUpdateBit);
    }

    @Override
    public final String toString() {
        return new StringBuilder("EditorUiModel(editorState=")
                .append(this.editorState).append(", needUpdateUI=").append(this.needUpdateUI).append(')').toString();
    }
}
