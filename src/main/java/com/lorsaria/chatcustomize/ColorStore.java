/*
 * Fixed fallback colours as opaque ARGB ints (alpha byte FF), used where no setting exists, for
 * example the default title colours in dep and the header icon colour in yo.
 */
package com.lorsaria.chatcustomize;

/** The mod's default colours, used where no colour is set. */
public class ColorStore {
    public static int getDefaultBubbleColor() {
        return 0xFFFFFFFF;
    }

    public static int getDefaultChatBubbleDateColor() {
        return 0xFF8A8A8A;
    }

    public static int getDefaultConversationEntryBackground() {
        return 0xFFF5F5F5;
    }

    public static int getDefaultConversationEntryIconsColor() {
        return 0xFF757575;
    }

    public static int getPrimarySurfaceColor() {
        return 0xFFFFFFFF;
    }

    public static int getPrimaryTextColor() {
        return 0xFF212121;
    }

    public static int getDefaultTextColor() {
        return 0xFF616161;
    }
}
