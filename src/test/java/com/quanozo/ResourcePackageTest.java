package com.quanozo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePackageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sdkStringReadsByItsId() {
        assertEquals("Liked", context.getString(R.string.com_facebook_like_button_liked));
    }

    @Test
    public void likeViewReadsBackItsAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.com_facebook_foreground_color, "#ff0000")
                .addAttribute(R.attr.com_facebook_object_id, "page-1")
                .addAttribute(R.attr.com_facebook_style, "box_count")
                .build();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_facebook_like_view);
        assertEquals(0xffff0000, a.getColor(R.styleable.com_facebook_like_view_com_facebook_foreground_color, 0));
        assertEquals("page-1", a.getString(R.styleable.com_facebook_like_view_com_facebook_object_id));
        assertEquals(2, a.getInt(R.styleable.com_facebook_like_view_com_facebook_style, -1));
        a.recycle();
    }
}
