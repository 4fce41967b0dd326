/*
 * Builds an InputFilter that removes emoji from each edit. A quick scan first lets emoji-free
 * input through untouched. Otherwise the filter rebuilds the inserted text code point by code
 * point and drops every one that isEmoji matches. It shows a toast at most once per edit, using
 * the application context.
 */
package com.norrolio.l4_bottom_tab.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.norrolio.arad.Arad;
import com.norrolio.arad.utils.MessageUtils;

/**
 * 禁止在输入框里输入 emoji.
 */
public final class AntiEmojiTextUtil {

    private AntiEmojiTextUtil() {
    }

    /**
     * 过滤掉输入里的 emoji 字符; 有字符被过滤时提示 toastMessage (为空时不提示).
     */
    public static InputFilter getAntiEmojiFilter(final String toastMessage) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Returning null keeps the source as typed, spans included, so ordinary typing
                // costs only this scan.
                if (!containsEmoji(source, start, end)) {
                    // null: 接受原输入
                    return null;
                }
                SpannableStringBuilder kept = new SpannableStringBuilder();
                int i = start;
                while (i < end) {
                    // codePointAt joins a surrogate pair into one value: for "a😀b" (start 0, end
                    // 4) the emoji has count 2, is skipped, and kept becomes "ab".
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (!isEmoji(codePoint)) {
                        // Math.min stops a pair that straddles end from being copied past the
                        // edited range.
                        kept.append(source, i, Math.min(i + count, end));
                    }
                    i += count;
                }
                if (!TextUtils.isEmpty(toastMessage)) {
                    MessageUtils.showShortToast(Arad.app, toastMessage);
                }
                // The returned text replaces the inserted range, so input made only of emoji
                // inserts nothing.
                return kept;
            }
        };
    }

    private static boolean containsEmoji(CharSequence source, int start, int end) {
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * emoji 所在的码位: 各种符号和表情块, 国旗用的区域指示符, 组合用的变体选择符和零宽连接符.
     */
    static boolean isEmoji(int codePoint) {
        // A plain range test, so every code point in a listed block counts, not only pictographs;
        // variation selectors and joiners are removed too, leaving no stray combining marks.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 麻将/扑克, 表情, 交通, 补充符号, 区域指示符
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号, 装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // 杂项技术符号 (⌚ ⏰ ...)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // ⬆ ⭐ ...
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // 旗帜的标签字符
                || codePoint == 0x200D                           // 零宽连接符
                || codePoint == 0x20E3                           // 组合用键帽
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299
                || codePoint == 0x2139
                || codePoint == 0x203C || codePoint == 0x2049;
    }
}
