/*
 * Holds the edit screen's tag choices in static fields, so they live as long as the process and
 * every screen reading them sees the same values. The three name arrays feed both the shared lists
 * and the fresh copies the getters return. Every entry is built unchecked with one icon per grid.
 * setSelectTag is the one place that writes a grid's position and its tag together, which keeps
 * the pair in step.
 */
package com.renlatra.tree.util;

import com.minoto.module.tree.R;
import com.renlatra.tree.repository.remote.resp.TreeEditTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree-hole edit screen's three tag grids (0 mood, 1 weather tag, 2 location) and what is chosen
 * in each; a position of -1 means nothing chosen. An entry stores positions into these lists.
 */
public class EditBottomTag {
    /**
     * Order matters: a stored position indexes these arrays, so inserting or reordering names
     * changes what saved positions mean.
     */
    private static final String[] MOODS = {"开心", "平静", "期待", "疲惫", "难过", "生气", "焦虑", "委屈"};
    private static final String[] TAGS = {"晴天", "多云", "阴天", "小雨", "大雨", "下雪", "刮风", "雾霾"};
    private static final String[] LOCATIONS = {"家里", "公司", "医院", "学校", "路上", "商场", "公园", "旅途"};

    /**
     * Built once when the class loads. Unlike the getters' copies, these lists are shared, so a
     * change to an entry is seen by every reader.
     */
    public static ArrayList<TreeEditTag> moodList = build(MOODS, R.drawable.tree_hole_tag_mood);
    public static ArrayList<TreeEditTag> tagList = build(TAGS, R.drawable.tree_hole_tag_weather);
    public static ArrayList<TreeEditTag> locationList = build(LOCATIONS, R.drawable.tree_hole_tag_location);

    /**
     * -1 until something is chosen. The choices stay set after the screen closes, until
     * setSelectTag is called again with -1.
     */
    public static int selectMoodPos = -1;
    public static int selectTagPos = -1;
    public static int selectLocationPos = -1;
    public static TreeEditTag selectMoodTreeEditTag;
    public static TreeEditTag selectTagTreeEditTag;
    public static TreeEditTag selectLocationTreeEditTag;

    /**
     * Every tag of one grid gets the same drawable, and each starts with false.
     */
    private static ArrayList<TreeEditTag> build(String[] names, int res) {
        ArrayList<TreeEditTag> list = new ArrayList<>();
        for (String name : names) list.add(new TreeEditTag(name, res, false));
        return list;
    }

    /** Fresh, unchecked copies for a grid, so checking one never marks the shared list. */
    public static ArrayList<TreeEditTag> getMoodList() { return build(MOODS, R.drawable.tree_hole_tag_mood); }

    public static ArrayList<TreeEditTag> getTagList() { return build(TAGS, R.drawable.tree_hole_tag_weather); }

    public static ArrayList<TreeEditTag> getLocationList() { return build(LOCATIONS, R.drawable.tree_hole_tag_location); }

    /** Records the choice of grid [type]; position -1 clears it. */
    public static void setSelectTag(List<TreeEditTag> data, int position, int type) {
        // position must be -1 or a valid index into data; otherwise get throws
        // IndexOutOfBoundsException.
        TreeEditTag tag = position == -1 ? null : data.get(position);
        if (type == 0) {
            selectMoodPos = position;
            selectMoodTreeEditTag = tag;
        } else if (type == 1) {
            selectTagPos = position;
            selectTagTreeEditTag = tag;
        } else {
            selectLocationPos = position;
            selectLocationTreeEditTag = tag;
        }
    }
}
