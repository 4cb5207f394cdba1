/*
 * A horizontal list of detected objects, each a checkbox row, with people and other tabs and a
 * select-all control. The adapter's selection set is the single record of checked ids. User taps
 * change it and then report through the nullable callbacks, while setObjects, setSelectedIds and
 * setChecked change it from outside without firing onObjectChecked. After every change
 * updateSelection refreshes the select-all control. Rows are allObjects filtered by tab into
 * items, so nothing shows until setObjects has run.
 */
package ixvelio.apq.removf.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ixvelio.apq.removf.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The list of detected objects with a checkbox each, under people/other tabs.
 */
public class AiDetectedObjectsView extends LinearLayout {
    /** A mask id and its new checked flag, on a checkbox tap. */
    @SuppressWarnings("rawtypes")
    public Function2 onObjectChecked;
    /** Ids and a selected flag, on "select all" (every listed id, toggled). */
    @SuppressWarnings("rawtypes")
    public Function2 onIdsSelected;
    @SuppressWarnings("rawtypes")
    public Function0 onPeopleTab;
    @SuppressWarnings("rawtypes")
    public Function0 onOtherTab;
    public final ObjectsAdapter objectsAdapter = new ObjectsAdapter();
    private final View selectAll;

    public AiDetectedObjectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ai_detected_objects_view, this, true);
        RecyclerView list = findViewById(R.id.objects_recycler);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setAdapter(objectsAdapter);
        // Switching tabs refilters and rebinds every row before the callback runs, so a listener
        // already sees the new rows; the selection set is kept across tabs.
        findViewById(R.id.tab_people).setOnClickListener(v -> {
            objectsAdapter.peopleOnly = true;
            objectsAdapter.filterItems();
            objectsAdapter.notifyDataSetChanged();
            if (onPeopleTab != null) {
                onPeopleTab.invoke();
            }
        });
        findViewById(R.id.tab_other).setOnClickListener(v -> {
            objectsAdapter.peopleOnly = false;
            objectsAdapter.filterItems();
            objectsAdapter.notifyDataSetChanged();
            if (onOtherTab != null) {
                onOtherTab.invoke();
            }
        });
        selectAll = findViewById(R.id.select_all);
        // Select-all works on the rows of the current tab only.
        selectAll.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (ObjectModel item : objectsAdapter.items) {
                ids.add(item.getRequiredMaskId());
            }
            // Selects every listed id unless all are already checked, in which case it clears
            // them: with rows A and B and only A checked, both become checked. With no rows the id
            // list is empty, containsAll holds, and only the callback runs.
            boolean select = !objectsAdapter.selection.containsAll(ids);
            setChecked(ids, select);
            if (onIdsSelected != null) {
                onIdsSelected.invoke(ids, select);
            }
        });
    }

    /**
     * Replaces the whole object list while keeping the current tab and the selection, then
     * refilters.
     */
    public void setObjects(List<? extends ObjectModel> objects) {
        objectsAdapter.allObjects.clear();
        objectsAdapter.allObjects.addAll(objects);
        objectsAdapter.filterItems();
        objectsAdapter.notifyDataSetChanged();
        updateSelection();
    }

    /** Replaces the checked ids (replace true) or adds them. */
    public void setSelectedIds(Set<String> ids, boolean replace) {
        if (replace) {
            objectsAdapter.selection.clear();
        }
        objectsAdapter.selection.addAll(ids);
        // Rebinding redraws the checkboxes; onBindViewHolder detaches each listener first, so this
        // never reaches onObjectChecked.
        objectsAdapter.notifySelectionChanged();
        updateSelection();
    }

    /** Sets the checked state of these ids. */
    public void setChecked(Collection<String> ids, boolean checked) {
        if (checked) {
            objectsAdapter.selection.addAll(ids);
        } else {
            objectsAdapter.selection.removeAll(ids);
        }
        objectsAdapter.notifySelectionChanged();
        updateSelection();
    }

    /** Shows the select-all control only while there is something to select. */
    public void updateSelection() {
        // Hidden when the current tab has no rows; shown as selected once the number of checked
        // ids reaches the number of rows.
        selectAll.setVisibility(objectsAdapter.items.isEmpty() ? GONE : VISIBLE);
        selectAll.setSelected(!objectsAdapter.items.isEmpty() && objectsAdapter.selection.size() >= objectsAdapter.items.size());
    }

    /** Rows of the listed objects: those whose id is in objectIds, of the chosen tab. */
    public final class ObjectsAdapter extends RecyclerView.Adapter<ObjectsAdapter.Holder> {
        /**
         * Every object passed to setObjects; items is the filtered list the rows are drawn from.
         */
        public final List<ObjectModel> allObjects = new ArrayList<>();
        public final List<ObjectModel> items = new ArrayList<>();
        /**
         * While empty, every object passes the id filter.
         */
        public final ArrayList<String> objectIds = new ArrayList<>();
        /**
         * Insertion-ordered set of checked ids; it can hold ids whose rows are on the other tab.
         */
        public final LinkedHashSet<String> selection = new LinkedHashSet<>();
        public boolean peopleOnly;

        public void filterItems() {
            items.clear();
            for (ObjectModel model : allObjects) {
                // An object is kept when objectIds is empty or holds its id, and when its type
                // being person matches peopleOnly. peopleOnly starts false, so non-person objects
                // are listed until the people tab is tapped.
                boolean listed = objectIds.isEmpty() || objectIds.contains(model.getRequiredMaskId());
                if (listed && "person".equals(model.getType()) == peopleOnly) {
                    items.add(model);
                }
            }
        }

        public void notifySelectionChanged() {
            // Rebinds every row, since a selection change can touch any of them.
            notifyItemRangeChanged(0, items.size());
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_detected_object_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ObjectModel model = items.get(position);
            String id = model.getRequiredMaskId();
            // Detached before setChecked so that a recycled row's old listener, bound to another
            // id, does not fire for the programmatic change.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(getContext().getString(R.string.remove_objects_item_label, model.getType(), id));
            holder.checkBox.setChecked(selection.contains(id));
            // A user tap updates the selection and the select-all control before the callback is
            // told.
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selection.add(id);
                } else {
                    selection.remove(id);
                }
                updateSelection();
                if (onObjectChecked != null) {
                    onObjectChecked.invoke(id, checked);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;

            Holder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.object_checkbox);
            }
        }
    }
}
