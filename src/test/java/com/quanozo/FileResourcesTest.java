/*
 * Under Robolectric, inflates every layout and loads every animation and drawable that R names,
 * failing on the first one that does not load. Every id R lists, except the enum value ids, must
 * appear on at least one view of some inflated layout.
 */
package com.quanozo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileResourcesTest {
    /** R's ids that are the values of the attrs' enums: no view carries them. */
    private static final Set<String> ENUM_VALUES = Set.of("FILL", "STROKE", "automatic", "bottom", "box_count",
            "button", "center", "display_always", "inline", "large", "left", "never_display", "normal",
            "open_graph", "page", "right", "small", "standard", "top", "unknown");

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void layoutsInflateWithEveryViewId() throws IllegalAccessException {
        // Ids from all layouts are pooled, so an id passes if any single layout carries it.
        Set<Integer> found = new HashSet<>();
        for (Field layout : R.layout.class.getFields()) {
            // getInt(null) reads the static field. Inflating with a null root keeps the layout's
            // own root view as the top of the tree.
            collectIds(LayoutInflater.from(context).inflate(layout.getInt(null), null), found);
        }
        for (Field id : R.id.class.getFields()) {
            // The field's name is the failure message, so a failure names the missing id.
            if (!ENUM_VALUES.contains(id.getName())) assertTrue(id.getName(), found.contains(id.getInt(null)));
        }
    }

    /**
     * Walks the tree depth first, recording the root's id and every descendant's id. Views without
     * an id add View.NO_ID, which is harmless here.
     */
    private static void collectIds(View view, Set<Integer> ids) {
        ids.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectIds(group.getChildAt(i), ids);
        }
    }

    @Test
    public void animsLoad() throws IllegalAccessException {
        for (Field anim : R.anim.class.getFields()) {
            // Any animation that fails to load fails the test under its field name.
            assertNotNull(anim.getName(), AnimationUtils.loadAnimation(context, anim.getInt(null)));
        }
    }

    @Test
    public void drawablesLoad() throws IllegalAccessException {
        for (Field drawable : R.drawable.class.getFields()) {
            // A null drawable fails under the drawable's field name.
            assertNotNull(drawable.getName(), context.getDrawable(drawable.getInt(null)));
        }
    }
}
