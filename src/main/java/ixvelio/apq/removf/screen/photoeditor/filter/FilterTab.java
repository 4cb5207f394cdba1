/*
 * An immutable value type for a filter tab, with an id, a title resource and its list of
 * FilterItem. Equality, hashing and toString all rely on those same three fields, so two tabs with
 * equal ids, titles and filter lists count as equal.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTab {
    public final String id;
    public final int titleRes;
    public final List<FilterItem> filters;

    public FilterTab(List filters, int titleRes, String id) {
        this.id = id;
        this.titleRes = titleRes;
        this.filters = filters;
        // The filter names are collected here but the list is not kept.
        Iterable iterable = filters;
        // Gives the list the collection's size as its starting capacity when it can be known, and
        // 10 otherwise.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FilterItem filter : (Iterable<FilterItem>) iterable) {
            names.add(filter.name);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterTab)) {
            return false;
        }
        FilterTab other = (FilterTab) o;
        String otherId = other.id;
        // Fields are compared in the order id, then titleRes, then the filters list, which is
        // compared by the list's own equals.
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (titleRes != other.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id must be non-null here. For example, an id hash of 1, titleRes 2 and a filters hash of
        // 3 give (1*31 + 2)*31 + 3 = 1026.
        int hash = this.id.hashCode() * 31;
        int combined = (hash + Integer.hashCode(titleRes)) * 31;
        return filters.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FilterTab(id=").append(id).append(", titleRes=").append(titleRes).append(", filters=")
                .append(filters).append(')').toString();
    }
}
