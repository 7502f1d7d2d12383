/*
 * Robolectric tests of subtitle helpers from BitmapSplitter and of OpenIdHolder used as a
 * timed-text subtitle. The first test builds a tree of TimedTextNode with styles, regions and one
 * base64 PNG, then reads the event times and the cues active at two moments. The other two check
 * how style ids merge, how lengths resolve per unit, how colours print as rgba and how size spans
 * are stripped from a cue.
 */
package app.media;

import static app.media.BitmapSplitter.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.text.Cue;
import app.text.CueBuilder;

@RunWith(RobolectricTestRunner.class)
public class SubtitleStylesTest {
    /**
     * The negated largest float, which the helpers return or store for a dimension that has no
     * value; asserts compare against it with zero tolerance.
     */
    private static final float UNSET = -3.4028235E38F;

    /**
     * Builds a node with at most one style id, a null style giving no style array; the fifth and
     * the last constructor arguments stay null, the div below showing that the last one names an
     * image.
     */
    private static TimedTextNode node(String tag, long start, long end, String style, String region, String text) {
        return new TimedTextNode(tag, text, start, end, null, style == null ? null : new String[] {style}, region, null);
    }

    /**
     * A text node has no tag and -1 for both times, so it adds no event time of its own.
     */
    private static TimedTextNode text(String text) {
        return node(null, -1, -1, null, "", text);
    }

    @Test
    public void timedTextTreeGivesEventTimesAndCues() {
        TextStyle bold = new TextStyle();
        bold.bold = 1;
        TextStyle ruby = new TextStyle();
        ruby.rubyAnnotation = TextAnnotation.TEXT;
        HashMap<String, TextStyle> styles = new HashMap<>();
        styles.put("b", bold);
        styles.put("r", ruby);
        HashMap<String, TextRegion> regions = new HashMap<>();
        // The region under the default id puts its cue line at 0.9, the value later read back as
        // the main cue's line.
        regions.put("", new TextRegion(0.5f, 0.9f, 0, 2, 0.8f, UNSET, Integer.MIN_VALUE, UNSET, Integer.MIN_VALUE));
        regions.put("top", new TextRegion(0.1f, 0.1f, 0, 0, 0.3f, 0.2f, 1, 0.05f, Integer.MIN_VALUE));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG, encoded to base64, is the image the div refers to by the id logo.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, String> images = new HashMap<>();
        images.put("logo", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));

        // The div shows the image from 0 to 1,000,000 in the top region; the first p runs from
        // 1,000,000 to 3,000,000 with text, a line break, a bold span and a ruby span; the second
        // p runs from 2,000,000 to 3,000,000 in the top region.
        TimedTextNode body = node("body", -1, -1, null, "", null)
            .addChild(new TimedTextNode("div", null, 0, 1_000_000, null, null, "top", "logo"))
            .addChild(node("p", 1_000_000, 3_000_000, null, "", null)
                .addChild(text("  Hello   world ")).addChild(node("br", -1, -1, null, "", null))
                .addChild(node("span", -1, -1, "b", "", null).addChild(text(" x ")))
                .addChild(node("span", -1, -1, "r", "", null).addChild(text("(hi)"))))
            .addChild(node("p", 2_000_000, 3_000_000, null, "top", null).addChild(text("Top")));
        OpenIdHolder subtitle = new OpenIdHolder(body, styles, regions, images);

        // The distinct times 0, 1,000,000, 2,000,000 and 3,000,000 give four events; the first one
        // after 0 is at index 1, and nothing follows 3,000,000, so the answer there is -1.
        assertEquals(4, subtitle.getEventTimeCount());
        assertEquals(1, subtitle.getNextEventTimeIndex(0));
        assertEquals(-1, subtitle.getNextEventTimeIndex(3_000_000));

        // At 500,000 only the div is active, giving a single cue that carries a bitmap.
        List<Cue> early = subtitle.getCues(500_000);
        assertEquals(1, early.size());
        assertNotNull(early.get(0).bitmap);

        List<Cue> late = subtitle.getCues(2_500_000);
        Spanned main = (Spanned) late.get(0).text;
        // Whitespace runs collapse to one space and are trimmed at the ends, br becomes a newline,
        // the bold span gives x without its spaces, and the ruby text (hi) does not appear in the
        // main text.
        assertEquals("Hello world\nx", main.toString());
        StyleSpan bolded = main.getSpans(0, main.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bolded.getStyle());
        // Offset 12 is the x: Hello world takes offsets 0 to 10 and the newline 11.
        assertEquals(12, main.getSpanStart(bolded));
        // The p in the default region takes that region's line, 0.9.
        assertEquals(0.9f, late.get(0).line, 0);
        // The second cue is the later p, placed in the top region.
        assertEquals("Top", late.get(1).text.toString());
    }

    @Test
    public void stylesMergeInTheOrderWritten() {
        TextStyle first = new TextStyle();
        first.fontFamily = "serif";
        first.sizeUnit = 2;
        first.fontSizeValue = 1.5f;
        TextStyle second = new TextStyle();
        second.fontFamily = "mono";
        second.bold = 1;
        second.sizeUnit = 1;
        second.fontSizeValue = 20;
        second.alignment = Layout.Alignment.ALIGN_CENTER;
        HashMap<String, TextStyle> global = new HashMap<>();
        global.put("a", first);
        global.put("b", second);

        // Ids are applied in the order written and the unknown id none is skipped; serif and size
        // 1.5 come from a, while bold and centring, which a leaves unset, come from b, so earlier
        // set values are kept and later styles only fill gaps.
        TextStyle chained = mergeStyles(null, new String[] {"a", "none", "b"}, global);
        assertEquals("serif", chained.fontFamily);
        assertEquals(1, chained.bold);
        assertEquals(1.5f, chained.fontSizeValue, 0);
        assertEquals(Layout.Alignment.ALIGN_CENTER, chained.alignment);
        TextStyle own = new TextStyle();
        // With an own style given, that same object comes back with b merged into it.
        assertSame(own, mergeStyles(own, new String[] {"b"}, global));
        assertEquals("mono", own.fontFamily);
        // A single id with no own style returns the shared global object itself, so editing the
        // result would edit the map's entry.
        assertSame(first, mergeStyles(null, new String[] {"a"}, global));
    }

    @Test
    public void sizeUnitsColoursAndSizeSpans() {
        // Unit 0 scales by the fourth argument, 0.05 × 1080 = 54; unit 1 scales by the third, 0.05
        // × 1920 = 96.
        assertEquals(54f, resolveLength(0, 0.05f, 1920, 1080), 0.001);
        assertEquals(96f, resolveLength(1, 0.05f, 1920, 1080), 0.001);
        // Unit 2 returns the value unchanged, and any other unit, such as 3, yields UNSET.
        assertEquals(0.05f, resolveLength(2, 0.05f, 1920, 1080), 0);
        assertEquals(UNSET, resolveLength(3, 0.05f, 1920, 1080), 0);
        // Alpha 0x80 is 128/255 ≈ 0.502, printed to three decimals after the red, green and blue
        // bytes.
        assertEquals("rgba(255,0,0,0.502)", colorToRgba(0x80FF0000));

        CueBuilder cue = new CueBuilder();
        cue.textSize = 12;
        SpannableString styled = new SpannableString("abc");
        styled.setSpan(new AbsoluteSizeSpan(10), 0, 1, 0);
        styled.setSpan(new RelativeSizeSpan(2), 1, 2, 0);
        styled.setSpan(new UnderlineSpan(), 2, 3, 0);
        cue.text = new SpannedString(styled);
        // Both the absolute and the relative size span are removed, the underline stays, and the
        // cue's own text size is reset to UNSET.
        clearSizeSpans(cue);
        assertTrue(((Spanned) cue.text).getSpans(0, 3, Object.class)[0] instanceof UnderlineSpan);
        assertEquals(1, ((Spanned) cue.text).getSpans(0, 3, Object.class).length);
        assertEquals(UNSET, cue.textSize, 0);
    }
}
