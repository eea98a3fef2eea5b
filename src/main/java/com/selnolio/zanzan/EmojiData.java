/*
 * Builds, once per process, the emoji panel's tag and drawable lists and a tag-to-drawable map
 * from two parallel arrays, and turns bracketed tags in text into inline images. getInstance
 * creates the single table lazily, and the static getters hand out read-only views of its lists.
 * parseEmoji finds bracketed text with TAG_PATTERN and looks each match up in the map, so only
 * tags from EMOJI_TAGS become images. "[delete]" is only in the panel lists, so it never does.
 */
package com.selnolio.zanzan;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji table: each emoji is a bracketed Chinese tag such as "[微笑]" in the text and a
 * drawable on screen. The panel lists are laid out for pages of 21 cells, 20 emoji and then the
 * "[delete]" cell that works as backspace.
 */
public class EmojiData {

    /** Tag of the backspace cell that ends every page. */
    private static final String DELETE_TAG = "[delete]";

    /**
     * With 40 tags the delete cell goes after index 19 and after index 39, so each of the two
     * pages holds 20 emoji plus delete, 42 cells in all.
     */
    private static final int EMOJI_PER_PAGE = 20;

    /**
     * Must match EMOJI_ICONS in length and order, because the constructor reads both arrays with
     * one index. A longer tag array throws ArrayIndexOutOfBoundsException, and a longer icon array
     * leaves icons unused.
     */
    private static final String[] EMOJI_TAGS = {
            "[微笑]", "[大笑]", "[偷笑]", "[害羞]", "[得意]",
            "[调皮]", "[可爱]", "[酷]", "[惊讶]", "[疑问]",
            "[发呆]", "[困]", "[睡觉]", "[流泪]", "[大哭]",
            "[难过]", "[生气]", "[发怒]", "[尴尬]", "[流汗]",
            "[晕]", "[吐]", "[嘘]", "[再见]", "[鼓掌]",
            "[赞]", "[握手]", "[胜利]", "[OK]", "[拳头]",
            "[爱心]", "[心碎]", "[玫瑰]", "[凋谢]", "[礼物]",
            "[蛋糕]", "[咖啡]", "[太阳]", "[月亮]", "[猪头]"
    };

    private static final int[] EMOJI_ICONS = {
            R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable.emoji_04,
            R.drawable.emoji_05, R.drawable.emoji_06, R.drawable.emoji_07, R.drawable.emoji_08,
            R.drawable.emoji_09, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12,
            R.drawable.emoji_13, R.drawable.emoji_14, R.drawable.emoji_15, R.drawable.emoji_16,
            R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20,
            R.drawable.emoji_21, R.drawable.emoji_22, R.drawable.emoji_23, R.drawable.emoji_24,
            R.drawable.emoji_25, R.drawable.emoji_26, R.drawable.emoji_27, R.drawable.emoji_28,
            R.drawable.emoji_29, R.drawable.emoji_30, R.drawable.emoji_31, R.drawable.emoji_32,
            R.drawable.emoji_33, R.drawable.emoji_34, R.drawable.emoji_35, R.drawable.emoji_36,
            R.drawable.emoji_37, R.drawable.emoji_38, R.drawable.emoji_39, R.drawable.emoji_40
    };

    /**
     * Matches a '[' followed by one or more characters that are not brackets, then a ']'. "[]" and
     * nested brackets do not match, and in "[[微笑]" the match starts at the second '['.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static EmojiData instance;

    private final List<String> tags = new ArrayList<String>();
    private final List<Integer> resIds = new ArrayList<Integer>();
    /**
     * Holds only real emoji; the delete tag is never put here, so parseEmoji cannot draw it.
     */
    private final Map<String, Integer> resIdByTag = new HashMap<String, Integer>();

    private EmojiData() {
        for (int i = 0; i < EMOJI_TAGS.length; i++) {
            tags.add(EMOJI_TAGS[i]);
            resIds.add(EMOJI_ICONS[i]);
            resIdByTag.put(EMOJI_TAGS[i], EMOJI_ICONS[i]);
            // Adds the delete cell after every 20th emoji and after the last one, so a short last
            // page also ends with delete. With 45 tags and icons the cells would be 20+1, 20+1 and
            // 5+1.
            if ((i + 1) % EMOJI_PER_PAGE == 0 || i == EMOJI_TAGS.length - 1) {
                tags.add(DELETE_TAG);
                resIds.add(R.drawable.emoji_delete);
            }
        }
    }

    /**
     * Synchronized so that two threads asking at once still build only one table.
     */
    public static synchronized EmojiData getInstance() {
        if (instance == null) {
            instance = new EmojiData();
        }
        return instance;
    }

    /**
     * Panel tags in page order, "[delete]" cells included.
     */
    public List<String> getTags() {
        // Each call wraps the same backing list, so callers get a read-only view and cannot change
        // the table.
        return Collections.unmodifiableList(tags);
    }

    /**
     * Panel drawables, index for index with getTags.
     */
    public List<Integer> getResIds() {
        return Collections.unmodifiableList(resIds);
    }

    public static List<String> getEmojiTags() {
        return getInstance().getTags();
    }

    public static List<Integer> getEmojiResIds() {
        return getInstance().getResIds();
    }

    /**
     * Same list as getEmojiResIds.
     */
    public static List<Integer> getEmojiIcons() {
        return getEmojiResIds();
    }

    /**
     * Text with every known emoji tag drawn as its image, size pixels square. Unknown bracketed
     * text stays as it is; null gives null.
     */
    public CharSequence parseEmoji(CharSequence text, int size) {
        if (text == null) {
            return null;
        }
        // The spans go on a copy, so the caller's text is left unchanged.
        SpannableString result = new SpannableString(text);
        Matcher matcher = TAG_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer resId = resIdByTag.get(matcher.group());
            if (resId == null) {
                continue;
            }
            // Each match loads its own Drawable, so two equal tags get separate drawables, each
            // with its own bounds.
            Drawable drawable = ZZApplication.getInstance().getResources().getDrawable(resId);
            // ImageSpan draws at these bounds; a drawable's bounds start as zero, so without this
            // call the image would take no space.
            drawable.setBounds(0, 0, size, size);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted right at the tag's edges out of the image
            // span.
            result.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(),
                    matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
