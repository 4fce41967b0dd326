/*
 * Stand-in for io.rong.message.TextMessage of the RongCloud IMLib 2.x SDK (not served by any
 * registry): a text message content with an optional extra string.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * 文字消息
 */
public class TextMessage extends MessageContent {

    private String content;
    private String extra;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getSummary() {
        return content == null ? "" : content;
    }

    @Override
    public String toString() {
        return "TextMessage{content=" + content + ", extra=" + extra + "}";
    }
}
