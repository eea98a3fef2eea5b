package com.selnolio.zanzan;

/**
 * Style IDs use type byte 0x0a. The same character-code sorting puts capitalised names, ending
 * with ZZProgressDialog at 0x10, ahead of alertdialogTheme at 0x11. The entries run from 0x00 to
 * 0x13, which makes twenty styles.
 */
public final class R$style {
    public static final int ActivityAnimation=0x7f0a0000;
    public static final int AppTheme=0x7f0a0001;
    public static final int AppThemeFullScreen=0x7f0a0002;
    public static final int ButtonBrownStyle=0x7f0a0003;
    public static final int ButtonGrayStyle=0x7f0a0004;
    public static final int ButtonGreenLineStyle=0x7f0a0005;
    public static final int ButtonGreenStyle=0x7f0a0006;
    public static final int ButtonRedStyle=0x7f0a0007;
    public static final int CustomDialog=0x7f0a0008;
    public static final int EditTextStyle=0x7f0a0009;
    public static final int PullToRefreshSubtitleStyle=0x7f0a000a;
    public static final int PullToRefreshTitleStyle=0x7f0a000b;
    public static final int RadioButtonStyle=0x7f0a000c;
    public static final int ZZBottomDialog=0x7f0a000d;
    public static final int ZZDialog=0x7f0a000e;
    public static final int ZZDialogDimEnabled=0x7f0a000f;
    public static final int ZZProgressDialog=0x7f0a0010;
    public static final int alertdialogTheme=0x7f0a0011;
    public static final int dialog_animation_bottom=0x7f0a0012;
    public static final int dialog_animation_top=0x7f0a0013;
}
