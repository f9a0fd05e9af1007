/*
 * Supplies the colors and drawable resource ids that the editing panels show: a color palette,
 * highlight colors, sticker icons and edit button icons. The palette and sticker lists live in
 * static fields that are filled on first use, so every caller gets the same shared list object.
 * The highlight and button lists are rebuilt as new lists on each call.
 */
package com.ixlevel.vedio.editor.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import shark.film.editing.R;

public class EditorResources {

    /**
     * 可以在文本编辑中显示的贴纸
     */
    private final static ArrayList<Integer> STICKERS = new ArrayList<>();

    private final static ArrayList<Integer> EDITOR_BTN = new ArrayList<>();

    private static final ArrayList<Integer> colorPalette = new ArrayList<>();

    /**
     * 颜色板
     */
    private static final ArrayList<Integer> highlightColors = new ArrayList<>();

    /**
     * Fills the highlightColors field, not colorPalette, with 24 colors the first time it finds
     * that field empty, then returns the field itself. A caller that clears the returned list
     * causes the next call to refill it. A caller that adds to it keeps the extra colors for
     * everyone, because the list is no longer empty.
     */
    public static ArrayList<Integer> getColorPalette() {
        if (highlightColors.isEmpty()) {
            highlightColors.add(Color.parseColor("#000000"));
            highlightColors.add(Color.parseColor("#FFFFFF"));
            highlightColors.add(Color.parseColor("#333333"));
            highlightColors.add(Color.parseColor("#666666"));
            highlightColors.add(Color.parseColor("#999999"));
            highlightColors.add(Color.parseColor("#DDAEA4"));
            highlightColors.add(Color.parseColor("#C67670"));
            highlightColors.add(Color.parseColor("#B5607D"));
            highlightColors.add(Color.parseColor("#B83B5D"));
            highlightColors.add(Color.parseColor("#D6447D"));
            highlightColors.add(Color.parseColor("#D64431"));
            highlightColors.add(Color.parseColor("#B7574C"));
            highlightColors.add(Color.parseColor("#7F3728"));
            highlightColors.add(Color.parseColor("#B66233"));
            highlightColors.add(Color.parseColor("#D59D65"));
            highlightColors.add(Color.parseColor("#F6E668"));
            highlightColors.add(Color.parseColor("#F4E4B4"));
            highlightColors.add(Color.parseColor("#74BD4E"));
            highlightColors.add(Color.parseColor("#7EC681"));
            highlightColors.add(Color.parseColor("#4B6B77"));
            highlightColors.add(Color.parseColor("#6CB0F1"));
            highlightColors.add(Color.parseColor("#2E51EC"));
            highlightColors.add(Color.parseColor("#0000EA"));
            highlightColors.add(Color.parseColor("#4E13EA"));
        }
        return highlightColors;
    }

    /**
     * 获取所设置的高亮颜色
     */
    public static List<Integer> getHighlightColors() {
        // Builds a new 12-entry list on every call, so a caller can change its copy without
        // affecting other callers.
        List<Integer> list = new ArrayList<>();
        list.add(Color.parseColor("#FFFFFF")); // WHITE
        list.add(Color.parseColor("#000000")); // BLACK
        list.add(Color.parseColor("#C0372A")); // RED
        list.add(Color.parseColor("#F6C643")); // YELLOW
        list.add(Color.parseColor("#0D2AF5")); // BLUE
        list.add(Color.parseColor("#89FC4C")); // GREEN
        list.add(Color.parseColor("#EA33D6")); // MAGENTA
        list.add(Color.parseColor("#7514F5")); // VIOLET
        list.add(Color.parseColor("#FFFF54")); // YELLOW-X
        list.add(Color.parseColor("#F19D9A")); // RED-X
        list.add(Color.parseColor("#B2E6FB")); // BLUE-X
        list.add(Color.parseColor("#E8C3FB")); // PURPLE-X
        return list;
    }

    public static ArrayList<Integer> getStickerIcons() {
        // Refills whenever the size is not exactly 20, not just when the list is empty. clear()
        // first drops any partial or extra entries, so if a caller adds or removes items, the next
        // call restores the 20 icons.
        if (STICKERS.size() != 20) {
            STICKERS.clear();
            STICKERS.add(R.mipmap.ic1);
            STICKERS.add(R.mipmap.ic2);
            STICKERS.add(R.mipmap.ic3);
            STICKERS.add(R.mipmap.ic4);
            STICKERS.add(R.mipmap.ic5);
            STICKERS.add(R.mipmap.ic6);
            STICKERS.add(R.mipmap.ic7);
            STICKERS.add(R.mipmap.ic8);
            STICKERS.add(R.mipmap.ic9);
            STICKERS.add(R.mipmap.ic10);
            STICKERS.add(R.mipmap.ic11);
            STICKERS.add(R.mipmap.ic12);
            STICKERS.add(R.mipmap.ic13);
            STICKERS.add(R.mipmap.ic14);
            STICKERS.add(R.mipmap.ic15);
            STICKERS.add(R.mipmap.ic16);
            STICKERS.add(R.mipmap.ic17);
            STICKERS.add(R.mipmap.ic18);
            STICKERS.add(R.mipmap.ic19);
            STICKERS.add(R.mipmap.ic20);
        }
        return STICKERS;
    }

    /**
     * 文本等组件编辑面板中的编辑按钮
     */
    public static ArrayList<Integer> getEditButtonIcons() {
        // Returns a new six-entry list on each call, ordered edit_btn01 to edit_btn06.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(R.mipmap.edit_btn01);
        list.add(R.mipmap.edit_btn02);
        list.add(R.mipmap.edit_btn03);
        list.add(R.mipmap.edit_btn04);
        list.add(R.mipmap.edit_btn05);
        list.add(R.mipmap.edit_btn06);
        return list;
    }

}
