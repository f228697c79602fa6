/*
 * Application-wide state: it holds three nine-entry action lists, reads and writes appearance
 * settings through SettingsStore, and keeps share flags and a launch counter in the private
 * "share_pre" preferences file. onCreate first opens the preferences and their editor, then reads
 * the launch count and calls ensureDefaults. ensureDefaults seeds the settings store when the
 * stored theme is -1, then fills the action lists. The preference-backed methods need this order,
 * because prefs and prefsEditor stay null until onCreate sets them. Each settings getter reads the
 * store afresh and overwrites its field, so the fields only mirror the last value read or written.
 */
package com.lornerex;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;
import java.util.Iterator;

public class LorneRexApplication extends Application {

    /**
     * Nine positions where the corners 0, 2, 6 and 8 stay null and the others hold slot constants.
     * The getter returns this list itself, so callers that change it change it here.
     */
    private ArrayList<ActionItem> slotActions = new ArrayList<>(9);

    /**
     * Nine pool constants, one per position; unlike slotActions, no position is null.
     */
    private ArrayList<ActionItem> actionPool = new ArrayList<>(9);

    /**
     * Template of eight EMPTY_SLOT entries around EMPTY_CENTER at index 4, the same shape that
     * normalizeActions rebuilds when it merges pages.
     */
    private ArrayList<ActionItem> emptySlots = new ArrayList<>(9);

    private int theme;
    private int anim;
    private int size;
    private int alpha;
    private int style;
    private boolean shareMain;
    private boolean shareSetting;
    private boolean shareFavor;
    private int launchCount;
    /**
     * Set in onCreate; every preference-backed method dereferences it or its editor, so calling
     * them before onCreate throws.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    public int getDrawableId(String resName) {
        // Resolves a drawable by its resource name within this package; Android returns 0 when no
        // drawable has that name.
        return getResources().getIdentifier(resName, "drawable", getPackageName());
    }

    public void setThemeId(int theme) {
        this.theme = theme;
        // Field and store are written together, but getThemeId rereads the store rather than this
        // field.
        SettingsStore.get(this).setTheme(theme);
    }

    public void reloadActions(String slotActions, ArrayList<ActionItem> slots) {
    }

    public boolean isShareMain() {
        // Defaults to false while the key has never been written; the same holds for the other two
        // share flags.
        shareMain = prefs.getBoolean("share_pre_main", false);
        return shareMain;
    }

    public boolean isShareSetting() {
        shareSetting = prefs.getBoolean("share_pre_setting", false);
        return shareSetting;
    }

    public boolean isShareFavor() {
        shareFavor = prefs.getBoolean("share_pre_favor", false);
        return shareFavor;
    }

    public void incrementLaunchCount() {
        // Rereads the stored count instead of trusting the field, so with 4 stored this writes 5
        // even if the field is stale; commit writes synchronously.
        launchCount = getLaunchCount();
        launchCount = launchCount + 1;
        prefsEditor.putInt("share_pre_launch3", launchCount);
        prefsEditor.commit();
    }

    public void markAdsClicked() {
        prefsEditor.putBoolean("click_ads2", true);
        prefsEditor.commit();
    }

    public int getLaunchCount() {
        launchCount = prefs.getInt("share_pre_launch3", 0);
        return launchCount;
    }

    public void setAnim(int anim) {
        this.anim = anim;
        SettingsStore.get(this).setAnim(anim);
    }

    public void setSize(int size) {
        Log.d("TEST", "SET SIZE = " + size);
        this.size = size;
        SettingsStore.get(this).setSize(size);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        SettingsStore.get(this).setAlpha(alpha);
    }

    public void setStyle(int style) {
        this.style = style;
        SettingsStore.get(this).setStyle(style);
    }

    public int getThemeId() {
        theme = SettingsStore.get(this).getThemeId();
        Log.d("TEST", "GET THEME = " + theme);
        return theme;
    }

    public int getAnim() {
        anim = SettingsStore.get(this).getAnim();
        Log.d("TEST", "GET ANIM = " + anim);
        return anim;
    }

    public int getSize() {
        size = SettingsStore.get(this).getSize();
        Log.d("TEST", "GET SIZE = " + size);
        return size;
    }

    public int getAlpha() {
        alpha = SettingsStore.get(this).getAlpha();
        Log.d("TEST", "GET ALPHA = " + alpha);
        return alpha;
    }

    public int getStyle() {
        style = SettingsStore.get(this).getStyle();
        return style;
    }

    public ArrayList<ActionItem> getSlotActions() {
        return slotActions;
    }

    public ArrayList<ActionItem> getActionPool() {
        return actionPool;
    }

    public ArrayList<ActionItem> getEmptySlots() {
        return emptySlots;
    }

    public void ensureDefaults() {
        // A stored theme of -1 makes SettingsStore write its defaults; any other value leaves the
        // store alone, and populateActions runs in both cases.
        if (getThemeId() == -1) {
            SettingsStore.get(this).ensureDefaults();
        }
        populateActions();
    }

    // For a single page of nine, returns false when any non-null item has action 0.
    public boolean normalizeActions(ArrayList<ActionItem> actions) {

        // A single page returns false at the first non-null item whose action is 0; null entries,
        // like the corners of slotActions, are skipped.
        if (actions.size() == 9) {
            Iterator<ActionItem> iterator = actions.iterator();
            while (iterator.hasNext()) {
                ActionItem action = iterator.next();
                if (action != null && action.getAction() == 0) {
                    return false;
                }
            }
            return true;
        } else if (actions.size() % 9 == 0 && actions.size() / 9 > 1) {
            // The pages are copied before clear because the loop below still reads them after the
            // list is overwritten.
            ArrayList<ActionItem> temp = new ArrayList<>();
            temp.addAll(actions);
            actions.clear();
            actions.add(0, ActionConstants.EMPTY_SLOT);
            actions.add(1, ActionConstants.EMPTY_SLOT);
            actions.add(2, ActionConstants.EMPTY_SLOT);
            actions.add(3, ActionConstants.EMPTY_SLOT);
            actions.add(4, ActionConstants.EMPTY_CENTER);
            actions.add(5, ActionConstants.EMPTY_SLOT);
            actions.add(6, ActionConstants.EMPTY_SLOT);
            actions.add(7, ActionConstants.EMPTY_SLOT);
            actions.add(8, ActionConstants.EMPTY_SLOT);

            // i % 9 folds item i of every page onto the same position; on a tie the earlier item
            // stays, since only a strictly larger action replaces it.
            for (int i = 0; i < temp.size(); i++) {
                if (actions.get(i % 9).getAction() < temp.get(i).getAction()) {
                    // set replaces the slot, so the list stays nine long; every item here must
                    // be non-null or getAction throws.
                    actions.set(i % 9, temp.get(i));
                }
            }
        }


        // Both the merge path and unmatched sizes report true.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before getLaunchCount and ensureDefaults, which both read prefs.
        prefs = getSharedPreferences("share_pre", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        launchCount = getLaunchCount();
        ensureDefaults();
    }

    public void populateActions() {
        // add with explicit indices puts each entry at its index only while the three lists start
        // empty; a second call would insert another nine at the front, leaving eighteen.
        slotActions.add(0, null);
        slotActions.add(1, ActionConstants.SLOT_TOP);
        slotActions.add(2, null);
        slotActions.add(3, ActionConstants.SLOT_LEFT);
        slotActions.add(4, ActionConstants.SLOT_CENTER);
        slotActions.add(5, ActionConstants.SLOT_RIGHT);
        slotActions.add(6, null);
        slotActions.add(7, ActionConstants.SLOT_BOTTOM);
        slotActions.add(8, null);

        actionPool.add(0, ActionConstants.POOL_TOP_LEFT);
        actionPool.add(1, ActionConstants.POOL_TOP);
        actionPool.add(2, ActionConstants.POOL_TOP_RIGHT);
        actionPool.add(3, ActionConstants.POOL_LEFT);
        actionPool.add(4, ActionConstants.POOL_CENTER);
        actionPool.add(5, ActionConstants.POOL_RIGHT);
        actionPool.add(6, ActionConstants.POOL_BOTTOM_LEFT);
        actionPool.add(7, ActionConstants.POOL_BOTTOM);
        actionPool.add(8, ActionConstants.POOL_BOTTOM_RIGHT);

        emptySlots.add(0, ActionConstants.EMPTY_SLOT);
        emptySlots.add(1, ActionConstants.EMPTY_SLOT);
        emptySlots.add(2, ActionConstants.EMPTY_SLOT);
        emptySlots.add(3, ActionConstants.EMPTY_SLOT);
        emptySlots.add(4, ActionConstants.EMPTY_CENTER);
        emptySlots.add(5, ActionConstants.EMPTY_SLOT);
        emptySlots.add(6, ActionConstants.EMPTY_SLOT);
        emptySlots.add(7, ActionConstants.EMPTY_SLOT);
        emptySlots.add(8, ActionConstants.EMPTY_SLOT);
    }

    public ArrayList<Integer> getThemeIcons() {
        ArrayList<Integer> defaultThemeIcons = new ArrayList<>();
        defaultThemeIcons.add(R.drawable.theme_classic);
        defaultThemeIcons.add(R.drawable.theme_blue);
        defaultThemeIcons.add(R.drawable.theme_white);
        defaultThemeIcons.add(R.drawable.theme_blue_ocean);
        // Appends ic_touch_01 to ic_touch_66, since "%02d" pads 7 to "07", for 70 ids in all. A
        // missing name yields id 0, which ThemeAdapter replaces with theme_blue.
        for (int i = 1; i <= 66; i++) {
            defaultThemeIcons.add(getDrawableId("ic_touch_" + String.format("%02d", i)));
        }
        return defaultThemeIcons;
    }

    public Integer[] getBackgroundColors() {
        // Boxes the resource ints into an Integer[] of the same length, the element type an
        // ArrayAdapter of Integer takes.
        int[] buffer = this.getResources().getIntArray(R.array.backgoundlist);
        Integer[] colors = new Integer[buffer.length];

        int i = 0;
        for (int value : buffer) {
            colors[i++] = value;
        }
        return colors;
    }
}
