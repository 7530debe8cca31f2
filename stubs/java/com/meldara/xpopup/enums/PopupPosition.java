// Stand-in for the popup library's PopupPosition enum: which screen edge a drawer popup slides from.
package com.meldara.xpopup.enums;

public enum PopupPosition {
    Left,
    Right
}
