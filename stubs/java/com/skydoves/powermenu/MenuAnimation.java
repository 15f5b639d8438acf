// Small replacement for PowerMenu 2.0.x (the served 2.1+ is AndroidX-only), written from the project's calls.
package com.skydoves.powermenu;

/** How the menu appears: at once, or dropping down from its anchor (the PopupWindow animation style). */
public enum MenuAnimation {
    NONE(0),
    DROP_DOWN(-1); // -1: the popup's own drop-down animation

    final int style;

    MenuAnimation(int style) {
        this.style = style;
    }
}
