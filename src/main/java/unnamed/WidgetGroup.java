/*
 * Holds child constraint widgets in a growable array of which only the first widgetCount entries
 * are in use. addWidget appends a child, analyzeChildren passes the children to dependency
 * grouping, and clearWidgets empties the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetGroup extends androidx.constraintlayout.core.widgets.ConstraintWidget implements WidgetHelper {
    public androidx.constraintlayout.core.widgets.ConstraintWidget[] widgets = new androidx.constraintlayout.core.widgets.ConstraintWidget[4];
    public int widgetCount = 0;

    public final void addWidget(androidx.constraintlayout.core.widgets.ConstraintWidget widget) {
        // Skips the group itself and null, so neither is ever stored.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        int length = widgetCount;
        int i = length + 1;
        androidx.constraintlayout.core.widgets.ConstraintWidget[] current = this.widgets;
        // Doubles capacity when the array is full: the initial 4 slots take four widgets, and the
        // fifth grows the array to 8.
        if (i > current.length) {
            this.widgets = Arrays.copyOf(current, current.length * 2);
        }
        androidx.constraintlayout.core.widgets.ConstraintWidget[] array = this.widgets;
        int index = this.widgetCount;
        array[index] = widget;
        this.widgetCount = index + 1;
    }

    @Override
    public void a() {
    }

    public final void analyzeChildren(int optimizer, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup dependencyNode, ArrayList groups) {
        // Adds every child to the node first, then a second pass finds the dependents of each
        // child.
        for (int i = 0; i < this.widgetCount; i++) {
            dependencyNode.add(this.widgets[i]);
        }
        for (int i = 0; i < this.widgetCount; i++) {
            androidx.constraintlayout.core.widgets.analyzer.Grouping.findDependents(this.widgets[i], optimizer, groups, dependencyNode);
        }
    }

    public final void clearWidgets() {
        this.widgetCount = 0;
        // Nulls the old entries so they are no longer referenced, while the array keeps its
        // current capacity.
        Arrays.fill(this.widgets, null);
    }
}
