/*
 * Builds cues for one instant from the tree in passes that share per-node state. collectEventTimes
 * gathers the sorted instants where output can change. collectText appends the text shown at a
 * time into one SpannableStringBuilder per region and records in startsByRegion and endsByRegion
 * where each node's text lies. applyStyles then reads those offsets to set spans, so it must
 * follow collectText for the same time, since every collectText call clears and refills them.
 * collectImages separately lists the image divs active at a time.
 */
package app.media;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;

import com.google.android.exoplayer2.text.span.HorizontalTextInVerticalContextSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import app.text.CueBuilder;

/**
 * A node of a timed-text (TTML) tree: an element such as "body", "div", "p", "span" or "br", or a
 * run of text when tag is null. Times are in microseconds, -1 when unset. An empty region id
 * takes the region of the parent.
 */
public final class TimedTextNode {

    public final String tag;
    public final String text;
    public final long startTimeUs;
    public final long endTimeUs;
    public final TextStyle style;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    /**
     * Every walk visits children in insertion order, which fixes the order in which their text is
     * appended.
     */
    private final ArrayList<TimedTextNode> children = new ArrayList();
    // Where this node's text starts and ends in each region's cue, kept by collectText for
    // applyStyles.
    private final HashMap<String, Integer> startsByRegion = new HashMap();
    private final HashMap<String, Integer> endsByRegion = new HashMap();

    public TimedTextNode(String tag, String text, long startTimeUs, long endTimeUs, TextStyle style,
        String[] styleIds, String regionId, String imageId) {
        this.tag = tag;
        this.text = text;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.style = style;
        this.styleIds = styleIds;
        this.regionId = regionId;
        this.imageId = imageId;
    }

    /**
     * Returning this lets a tree be built with chained calls.
     */
    public TimedTextNode addChild(TimedTextNode child) {
        children.add(child);
        return this;
    }

    // An unset time leaves that side open, so a node with no times is always active.
    private boolean isActive(long timeUs) {
        // For a start of 1000 and an end of 2000, time 1000 is active and 2000 is not: the start
        // is inclusive and the end exclusive.
        return (startTimeUs == -1 || startTimeUs <= timeUs) && (endTimeUs == -1 || timeUs < endTimeUs);
    }

    // Paragraphs, what they hold and image divs give event times; other nodes only walk on.
    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
        boolean isPNode = "p".equals(tag);
        // A p from 1000000 to 3000000 holding a span from 1500000 adds 1000000, 1500000 and
        // 3000000. The TreeSet drops duplicates and keeps the times sorted.
        if (descendsPNode || isPNode || ("div".equals(tag) && imageId != null)) {
            if (startTimeUs != -1) {
                out.add(startTimeUs);
            }
            if (endTimeUs != -1) {
                out.add(endTimeUs);
            }
        }
        for (TimedTextNode child : children) {
            child.collectEventTimes(out, descendsPNode || isPNode);
        }
    }

    // Adds (region id, image id) for each active image div; an image div's children are not visited.
    public void collectImages(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
        // A null or empty regionId takes the inherited region, so region ids pass down the walk.
        String region = TextUtils.isEmpty(regionId) ? inheritedRegion : regionId;
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair(region, imageId));
            return;
        }
        for (TimedTextNode child : children) {
            child.collectImages(timeUs, region, out);
        }
    }

    // Appends the text shown at timeUs to the cue of its region; text counts only inside a "p".
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion,
        Map<String, CueBuilder> out) {
        // Cleared on every call so offsets from an earlier time cannot remain. Text, br and
        // inactive nodes record none, so applyStyles later sets no spans for them.
        startsByRegion.clear();
        endsByRegion.clear();
        String region = TextUtils.isEmpty(regionId) ? inheritedRegion : regionId;
        // Text and br nodes are appended without a time check. Outside a p they add no text.
        if (tag == null && descendsPNode) {
            regionText(region, out).append(text);
        } else if ("br".equals(tag) && descendsPNode) {
            regionText(region, out).append('\n');
        } else if (isActive(timeUs)) {
            for (Map.Entry<String, CueBuilder> entry : out.entrySet()) {
                // Each existing cue's current length is where this node's text will start in that
                // region.
                startsByRegion.put(entry.getKey(), entry.getValue().text.length());
            }
            boolean isPNode = "p".equals(tag);
            for (TimedTextNode child : children) {
                child.collectText(timeUs, descendsPNode || isPNode, region, out);
            }
            if (isPNode) {
                // A paragraph ends in one line break, put after any trailing spaces.
                SpannableStringBuilder builder = regionText(region, out);
                // For "ab  " the scan stops on 'b' and the '\n' goes after the spaces, giving "ab
                // \n". When the last non-space is already '\n', or the text is empty or all
                // spaces, nothing is added.
                int last = builder.length() - 1;
                while (last >= 0 && builder.charAt(last) == ' ') {
                    last--;
                }
                if (last >= 0 && builder.charAt(last) != '\n') {
                    builder.append('\n');
                }
            }
            for (Map.Entry<String, CueBuilder> entry : out.entrySet()) {
                // The lengths after the children ran are the end offsets of this node's text in
                // each region.
                endsByRegion.put(entry.getKey(), entry.getValue().text.length());
            }
        }
    }

    // Styles the text each active node added in collectText, parents before children.
    public void applyStyles(long timeUs, Map<String, TextStyle> globalStyles,
        Map<String, TextRegion> regionMap, String inheritedRegion, Map<String, CueBuilder> out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = TextUtils.isEmpty(regionId) ? inheritedRegion : regionId;
        for (Map.Entry<String, Integer> entry : endsByRegion.entrySet()) {
            Integer start = startsByRegion.get(entry.getKey());
            // A region whose cue was first created inside this node has no recorded start, so its
            // range starts at 0, which covers the whole cue text so far.
            int from = start == null ? 0 : start;
            if (from != entry.getValue()) {
                // Equal offsets mean the node added no text there, so no empty spans are set. The
                // node's resolved region must be a key of regionMap, because its verticalType is
                // read directly.
                applyStyle(globalStyles, out.get(entry.getKey()), from, entry.getValue(),
                    regionMap.get(region).verticalType);
            }
        }
        for (TimedTextNode child : children) {
            child.applyStyles(timeUs, globalStyles, regionMap, region, out);
        }
    }

    private void applyStyle(Map<String, TextStyle> globalStyles, CueBuilder cue, int start, int end,
        int verticalType) {
        // When no style results, the range stays unstyled.
        TextStyle s = BitmapSplitter.mergeStyles(style, styleIds, globalStyles);
        if (s == null) {
            return;
        }
        SpannableStringBuilder text = (SpannableStringBuilder) cue.text;
        int flags = SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (s.bold != -1 || s.italic != -1) {
            // bold and italic count as on only at 1 and as unset at -1. Bold 1 with italic 0 gives
            // BOLD; bold 0 with italic -1 still sets a StyleSpan of 0, the normal style.
            text.setSpan(new StyleSpan((s.bold == 1 ? Typeface.BOLD : 0) | (s.italic == 1 ? Typeface.ITALIC : 0)), start, end, flags);
        }
        if (s.strikethrough == 1) {
            text.setSpan(new StrikethroughSpan(), start, end, flags);
        }
        if (s.underline == 1) {
            text.setSpan(new UnderlineSpan(), start, end, flags);
        }
        if (s.hasFontColor) {
            text.setSpan(new ForegroundColorSpan(s.fontColor), start, end, flags);
        }
        if (s.hasBackgroundColor) {
            text.setSpan(new BackgroundColorSpan(s.backgroundColor), start, end, flags);
        }
        if (s.fontFamily != null) {
            text.setSpan(new TypefaceSpan(s.fontFamily), start, end, flags);
        }
        if (s.rubyAnnotation == TextAnnotation.TEXT || s.rubyAnnotation == TextAnnotation.DELIMITER) {
            text.setSpan(new DeletedTextSpan(), start, end, flags);
        }
        // Combined text gets its span only in vertical writing, where verticalType is not
        // Integer.MIN_VALUE.
        if (s.combineMode == 1 && verticalType != Integer.MIN_VALUE) {
            text.setSpan(new HorizontalTextInVerticalContextSpan(), start, end, flags);
        }
        // Size units: 1 pixels, 2 em, 3 percent.
        if (s.sizeUnit == 1) {
            // Pixel sizes are truncated to int and passed with the dip flag set.
            text.setSpan(new AbsoluteSizeSpan((int) s.fontSizeValue, true), start, end, flags);
        } else if (s.sizeUnit == 2) {
            text.setSpan(new RelativeSizeSpan(s.fontSizeValue), start, end, flags);
        } else if (s.sizeUnit == 3) {
            // Percent becomes a ratio: 150 percent gives RelativeSizeSpan(1.5).
            text.setSpan(new RelativeSizeSpan(s.fontSizeValue / 100), start, end, flags);
        }
        // Alignment belongs to the whole cue, so only a p sets it, and a later p in the same
        // region overwrites an earlier one's.
        if ("p".equals(tag)) {
            if (s.alignment != null) {
                cue.textAlignment = s.alignment;
            }
            if (s.lineAlignment != null) {
                cue.multiRowAlignment = s.lineAlignment;
            }
        }
    }

    private static SpannableStringBuilder regionText(String region, Map<String, CueBuilder> out) {
        // The cue is created on first use with an empty builder, so every cue text in out is a
        // SpannableStringBuilder and the casts elsewhere hold.
        CueBuilder cue = out.get(region);
        if (cue == null) {
            cue = new CueBuilder();
            cue.text = new SpannableStringBuilder();
            out.put(region, cue);
        }
        return (SpannableStringBuilder) cue.text;
    }
}
