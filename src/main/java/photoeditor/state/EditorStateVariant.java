/*
 * Marker interface for three kinds of editor state: a filter menu state, an adjustment state and a
 * graphic item. Each nested final class wraps one of these and acts as a value object. equals
 * first checks instanceof against its own class and then compares the single wrapped field with
 * Intrinsics.areEqual. hashCode delegates to that field, so wrappers of equal states behave the
 * same as map keys or set members. Instances of two different variants never compare equal, even
 * when their wrapped values do.
 */
package photoeditor.state;

import ixvelio.apq.removf.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.apq.removf.screen.photoeditor.filter.FilterMenuView;
import ixvelio.apq.removf.screen.photoeditor.view.EditorGraphicView;
import kotlin.jvm.internal.Intrinsics;

public interface EditorStateVariant {

    /**
     * Wraps a filter menu state. The constructor does not check for null, but hashCode
     * dereferences filterState, so a wrapper holding null must not be hashed.
     */
    final class EditorFilterState implements EditorStateVariant {

        public final FilterMenuView.FilterState filterState;

        public EditorFilterState(FilterMenuView.FilterState filterState) {
            this.filterState = filterState;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EditorFilterState)) {
                return false;
            }
            EditorFilterState other = (EditorFilterState) o;
            // Equal exactly when Intrinsics.areEqual accepts the two wrapped filter states.
            if (!Intrinsics.areEqual(this.filterState, other.filterState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.filterState.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorFilterState(filterState=" + this.filterState + ")";
        }
    }

    final class EditorAdjustState implements EditorStateVariant {

        public final AdjustMenuView.AdjustState state;

        public EditorAdjustState(AdjustMenuView.AdjustState state) {
            // Rejects a null state with an exception at construction, so the hashCode below never
            // dereferences null.
            Intrinsics.checkNotNullParameter(state, "state");
            this.state = state;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EditorAdjustState)) {
                return false;
            }
            EditorAdjustState other = (EditorAdjustState) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the first
            // value's equals.
            if (!Intrinsics.areEqual(this.state, other.state)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.state.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorAdjustState(state=" + this.state + ")";
        }
    }

    final class EditorGraphicState implements EditorStateVariant {

        public final EditorGraphicView.GraphicItem item;

        /**
         * Like EditorFilterState, this takes the item unchecked, while hashCode needs it to be
         * non-null.
         */
        public EditorGraphicState(EditorGraphicView.GraphicItem graphicItem) {
            this.item = graphicItem;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EditorGraphicState)) {
                return false;
            }
            EditorGraphicState other = (EditorGraphicState) o;
            if (!Intrinsics.areEqual(this.item, other.item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public final String toString() {
            return "EditorGraphicState(item=" + this.item + ")";
        }
    }
}
