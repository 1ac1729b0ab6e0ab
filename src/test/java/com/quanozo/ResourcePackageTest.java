/*
 * Reads resources back through R's ids under Robolectric. It checks one library string, then
 * builds attribute sets from raw strings and confirms that each styleable parses them into the
 * expected typed values.
 */
package com.quanozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // The expected text is the string resource's value in the default locale.
        assertEquals("Liked", context.getString(R.string.com_facebook_like_button_liked));
    }

    @Test
    public void likeViewReadsBackItsAttributes() {
        // The style attribute is given by its enum name, so its parsed result is the enum's
        // declared value.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.com_facebook_foreground_color, "#ff0000")
                .addAttribute(R.attr.com_facebook_object_id, "page-1")
                .addAttribute(R.attr.com_facebook_style, "box_count")
                .build();
        // The array from R.styleable selects which attributes to resolve. The R.styleable indexes
        // below point into the result.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_facebook_like_view);
        // A six-digit color gets an opaque alpha: "#ff0000" reads as 0xffff0000.
        assertEquals(0xffff0000, a.getColor(R.styleable.com_facebook_like_view_com_facebook_foreground_color, 0));
        assertEquals("page-1", a.getString(R.styleable.com_facebook_like_view_com_facebook_object_id));
        // box_count must come back as 2, the value its attribute's enum assigns it. The default of
        // -1 marks an unparsed enum.
        assertEquals(2, a.getInt(R.styleable.com_facebook_like_view_com_facebook_style, -1));
        // The TypedArray is handed back here and must not be read afterwards.
        a.recycle();
    }

    @Test
    public void appStyleablesReadBackTheirAttributes() {
        // One attribute set serves all three styleables; each obtainStyledAttributes call keeps
        // only the attributes in its own array.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundColor, "#00ff00")
                .addAttribute(R.attr.roundProgressColor, "#0000ff")
                .addAttribute(R.attr.roundWidth, "4px")
                .addAttribute(R.attr.textColor, "#000000")
                .addAttribute(R.attr.textSize, "12px")
                .addAttribute(R.attr.max, "100")
                .addAttribute(R.attr.textIsDisplayable, "true")
                .addAttribute(R.attr.style, "FILL")
                .addAttribute(R.attr.custom_background, "#ffffff")
                .addAttribute(R.attr.corner_radius, "8px")
                .addAttribute(R.attr.maxRotateDegree, "30")
                .addAttribute(R.attr.maxDepth, "3")
                .build();
        TypedArray round = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        assertEquals(0xff00ff00, round.getColor(R.styleable.RoundProgressBar_roundColor, 0));
        assertEquals(0xff0000ff, round.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0));
        // A px dimension is not scaled by density, so "4px" reads as exactly 4 pixels. A delta of
        // 0 demands an exact match.
        assertEquals(4f, round.getDimension(R.styleable.RoundProgressBar_roundWidth, 0), 0);
        assertEquals(0xff000000, round.getColor(R.styleable.RoundProgressBar_textColor, 0));
        assertEquals(12f, round.getDimension(R.styleable.RoundProgressBar_textSize, 0), 0);
        // getInteger reads the plain integer "100". A default of 0 would show that the attribute
        // was missing.
        assertEquals(100, round.getInteger(R.styleable.RoundProgressBar_max, 0));
        assertTrue(round.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, false));
        // FILL's enum value must be 1, with -1 again marking an unparsed enum.
        assertEquals(1, round.getInt(R.styleable.RoundProgressBar_style, -1));
        round.recycle();
        // The same attributes are reused. RoundBGRelativeLayout picks out only custom_background
        // and corner_radius.
        TypedArray background = context.obtainStyledAttributes(attrs, R.styleable.RoundBGRelativeLayout);
        assertEquals(0xffffffff, background.getColor(R.styleable.RoundBGRelativeLayout_custom_background, 0));
        // "8px" reads as 8 pixels, unscaled like roundWidth.
        assertEquals(8f, background.getDimension(R.styleable.RoundBGRelativeLayout_corner_radius, 0), 0);
        background.recycle();
        // TileButton takes the two integer attributes from the shared set.
        TypedArray tile = context.obtainStyledAttributes(attrs, R.styleable.TileButton);
        assertEquals(30, tile.getInteger(R.styleable.TileButton_maxRotateDegree, 0));
        // maxDepth's "3" must read back as the integer 3.
        assertEquals(3, tile.getInteger(R.styleable.TileButton_maxDepth, 0));
        tile.recycle();
    }
}
