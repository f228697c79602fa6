/*
 * onCreate builds the device controllers, the floating icon view and the popup dialog, once for
 * the life of the service. A start command adds or re-adds the icon. Tapping the icon removes it
 * and shows the dialog at panel 1. showPanel loads the chosen panel's list into actionList and
 * panelAdapter and matches toggle icons to the device's current state. The grid, brightness and
 * dismiss listeners get the service itself and work through its shared fields and methods.
 */
package com.lornerex.service;

import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lornerex.LorneRexApplication;
import com.lornerex.adapter.ActionAdapter;
import com.lornerex.adapter.ActionGridAdapter;
import com.lornerex.animation.ScaleAnimations;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.datamodel.AppInfo;
import com.lornerex.device.AirplaneModeController;
import com.lornerex.device.AppLauncher;
import com.lornerex.device.BluetoothController;
import com.lornerex.device.FlashlightController;
import com.lornerex.device.LocationController;
import com.lornerex.device.RotationController;
import com.lornerex.device.TaskKiller;
import com.lornerex.device.WifiController;
import com.lornerex.settings.SettingsStore;
import com.touch.easytouchtouch.styleios.styleios.R;

import java.util.ArrayList;

/**
 * Keeps the floating icon over every screen and opens the popup of action panels when it is
 * tapped: 1 main, 2 device, 3 favourites, 4 brightness. The start action (re)shows the icon with
 * the stored settings; the stop action removes it and stops the service.
 */
public class LorneRexService extends Service {
    /**
     * onStartCommand compares the intent's action with these two; any other action does nothing
     * and still returns START_NOT_STICKY.
     */
    static final String ACTION_START = "com.truiton.foregroundservice.action.startforeground";
    static final String ACTION_STOP = "com.truiton.foregroundservice.action.stopforeground";
    /** The screen timeouts, in ms, that the timeout bar's steps 0..6 choose. */
    private static final int[] SCREEN_TIMEOUTS = {15000, 30000, 60000, 120000, 300000, 600000, 1800000};

    LorneRexApplication app;
    SettingsStore storage;
    WindowManager windowManager;
    ImageView floatingView;
    WindowManager.LayoutParams floatingParams;
    /**
     * Kept for onDragFinished, which needs the width to find the icon's centre and to pin it to
     * the right edge.
     */
    int iconWidth;
    int iconHeight;
    /**
     * The stored alpha scaled to 0..1, for example 60 becomes 0.6.
     */
    float idleAlpha;
    /**
     * scheduleFade posts fadeRunnable on this handler.
     */
    Handler fadeHandler = new Handler();
    Runnable fadeRunnable = new AlphaUpdater(this);
    Handler longPressHandler = new Handler();
    Runnable longPressRunnable = new ForegroundNotifier(this);
    Bitmap largeIcon;
    Notification notification;

    Dialog popupDialog;
    private View popupContainer;
    private View[] panels;
    private SeekBar brightnessLevelBar;
    private TextView timeoutText;
    private CompoundButton autoBrightnessSwitch;
    private SeekBar timeoutBar;
    /**
     * Stays 0 until the first panel is shown.
     */
    private int currentPanel;
    /**
     * The panel that was showing when the brightness panel (4) was opened; showPanel records it.
     */
    int previousPanel = 1;
    /** The list of the panel shown, indexed by the grid listeners' positions. */
    ArrayList<ActionItem> actionList;
    /**
     * While panel 3 is shown, actionList refers to this same list object.
     */
    ArrayList<ActionItem> favorList;
    ActionGridAdapter favorAdapter;
    /**
     * The adapter that each update*Item method refreshes after changing an item.
     */
    private ArrayAdapter<ActionItem> panelAdapter;
    Animation clickAnimation;

    AppLauncher appLauncher;
    MultiActionHandler multiActionHandler;
    ActionHandler homeHandler;
    AirplaneModeController airplaneModeController;
    WifiController wifiController;
    LocationController locationController;
    BluetoothController bluetoothController;
    RotationController rotationController;
    TaskKiller taskKiller;
    FlashlightController flashlightController;
    ActionHandler settingsHandler;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is controlled only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = (LorneRexApplication) getApplication();
        storage = SettingsStore.get(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        appLauncher = new AppLauncher(this);
        multiActionHandler = new MultiActionHandler(this);
        // A tap goes to the home screen; the alternate path starts a voice command.
        homeHandler = new ActionHandler(this, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                new Intent(Intent.ACTION_VOICE_COMMAND));
        airplaneModeController = new AirplaneModeController(this);
        wifiController = new WifiController(this);
        locationController = new LocationController(this);
        bluetoothController = new BluetoothController(this);
        rotationController = new RotationController(this);
        taskKiller = new TaskKiller(this);
        flashlightController = new FlashlightController();
        // No alternate intent is given for settings.
        settingsHandler = new ActionHandler(this, new Intent(Settings.ACTION_SETTINGS), null);

        // The view is inflated once; showFloatingIcon adds it to the window manager and
        // removeFloatingIcon takes it off.
        floatingView = (ImageView) LayoutInflater.from(this).inflate(R.layout.floating_icon_layout, null);
        floatingView.setOnTouchListener(new TouchDragListener(this));
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath the icon.
        floatingParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, so x = 0 in
        // onDragFinished means the left edge.
        floatingParams.gravity = Gravity.TOP | Gravity.LEFT;
        createPopup();
    }

    /**
     * The dialog and all its listeners are built once; later the service only shows it, dismisses
     * it and swaps panels.
     */
    private void createPopup() {
        popupDialog = new Dialog(this);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.main_popup_layout);
        // A system alert window, so a service can show it over other apps.
        popupDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.setOnDismissListener(new PopupDismissListener(this));
        popupContainer = popupDialog.findViewById(R.id.main_popup_container);
        // The array order matches the panel numbers 1..4, so panel n is panels[n - 1].
        panels = new View[] {popupDialog.findViewById(R.id.main_popup_gv_main),
                popupDialog.findViewById(R.id.main_popup_gv_device),
                popupDialog.findViewById(R.id.main_popup_gv_favor),
                popupDialog.findViewById(R.id.main_popup_bright_control)};
        // Only the first three panels are grids; the fourth holds the brightness controls.
        for (int i = 0; i < 3; i++) {
            ((GridView) panels[i]).setOnItemClickListener(new ActionClickListener(this));
            ((GridView) panels[i]).setOnItemLongClickListener(new ActionLongClickListener(this));
        }
        // Both seek bars share one listener.
        BrightnessSeekListener seekListener = new BrightnessSeekListener(this);
        brightnessLevelBar = (SeekBar) popupDialog.findViewById(R.id.main_popup_bright_control_sblevel);
        brightnessLevelBar.setOnSeekBarChangeListener(seekListener);
        timeoutBar = (SeekBar) popupDialog.findViewById(R.id.main_popup_bright_control_sbtimeout);
        timeoutBar.setOnSeekBarChangeListener(seekListener);
        timeoutText = (TextView) popupDialog.findViewById(R.id.main_popup_bright_control_tvtimeout);
        autoBrightnessSwitch = (CompoundButton) popupDialog.findViewById(R.id.main_popup_bright_control_swauto);
        autoBrightnessSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
        popupDialog.findViewById(R.id.main_popup_bright_control_back).setOnClickListener(new PanelClickListener(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_START.equals(intent.getAction())) {
            showFloatingIcon();
            // Coming back from a long press: the icon is shown again, so the notification goes.
            stopForeground(true);
            // The extra holds the app picked for a favourites slot; pos defaults to slot 0.
            AppInfo appInfo = intent.getParcelableExtra("add_app_key");
            if (appInfo != null) {
                addFavorite(appInfo, intent.getIntExtra("pos", 0));
            }
        } else if (ACTION_STOP.equals(intent.getAction())) {
            // The listener is removed first, so PopupDismissListener does not run for this
            // dismissal.
            popupDialog.setOnDismissListener(null);
            popupDialog.dismiss();
            removeFloatingIcon();
            stopForeground(true);
            stopSelf();
        }
        // After the system kills the service it is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    /**
     * Adds the icon, or adds it anew, with the stored theme, size and idle alpha; size 50 keeps
     * chathead_size, 0 halves it and 100 makes it one and a half times as large.
     */
    private void showFloatingIcon() {
        int theme = app.getThemeId();
        // A theme id of -1 uses the first icon in the list.
        floatingView.setImageResource(app.getThemeIcons().get(theme == -1 ? 0 : theme));
        // Example: with chathead_size 60 px, size 0 gives 30 px, 50 gives 60 px and 100 gives 90
        // px; the int cast drops any fraction.
        iconWidth = (int) (getResources().getDimension(R.dimen.chathead_size) * (50 + app.getSize()) / 100f);
        iconHeight = iconWidth;
        idleAlpha = app.getAlpha() / 100f;
        floatingParams.width = iconWidth;
        floatingParams.height = iconHeight;
        // The icon starts fully opaque and drops to idleAlpha only when the scheduled fade runs.
        floatingParams.alpha = 1.0f;
        // The view may already be attached from an earlier start, so it is removed before it is
        // added again.
        removeFloatingIcon();
        windowManager.addView(floatingView, floatingParams);
        scheduleFade();
    }

    private void removeFloatingIcon() {
        try {
            windowManager.removeView(floatingView);
        } catch (IllegalArgumentException e) {
            // not attached
        }
    }

    /**
     * Puts the app, as action 2000, into the favourites slot pos, saves the favourites and opens
     * them.
     */
    private void addFavorite(AppInfo appInfo, int pos) {
        // The list is read fresh from storage, or copied from the empty-slot defaults; pos must be
        // a valid index in it, or set throws.
        favorList = readList("list_favor", app.getEmptySlots());
        // The icon id is only a placeholder; app items get their real icon from
        // ActionGridAdapter's IconLoadTask.
        ActionItem item = new ActionItem(2000, appInfo.getName(), R.drawable.action_add);
        item.setPackageName(appInfo.getPackageName());
        favorList.set(pos, item);
        storage.putList("list_favor", favorList);
        // Panel 3 reads list_favor from storage again, so it shows the list just saved.
        openPopup(3);
    }

    private ArrayList<ActionItem> readList(String key, ArrayList<ActionItem> defaults) {
        ArrayList<ActionItem> stored = storage.getList(key);
        // The defaults are copied into a new list, so set calls change only the copy; the items
        // inside are the same objects.
        return stored != null ? stored : new ArrayList<>(defaults);
    }

    /**
     * Restarts the countdown after which the icon drops to its idle alpha.
     */
    void scheduleFade() {
        // Removing the pending run first keeps at most one fade queued, so each call restarts the
        // full 3000 ms.
        fadeHandler.removeCallbacks(fadeRunnable);
        fadeHandler.postDelayed(fadeRunnable, 3000);
    }

    /**
     * Snaps the icon to the nearer side of the screen.
     */
    void onDragFinished() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080 px screen with a 90 px icon, x = 400 puts the centre at 445, below
        // 540, so x becomes 0; x = 600 puts it at 645, so x becomes 990.
        floatingParams.x = floatingParams.x + iconWidth / 2 < screenWidth / 2 ? 0 : screenWidth - iconWidth;
        // If the update fails, the stack trace is printed and the icon stays where it is.
        try {
            windowManager.updateViewLayout(floatingView, floatingParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onFloatingIconClick() {
        openPopup(1);
    }

    private void openPopup(int panel) {
        // The icon is off the screen while the popup is open.
        removeFloatingIcon();
        popupContainer.setBackgroundColor(app.getStyle());
        popupDialog.show();
        showPanel(panel, false);
    }

    /**
     * Shows panel 1 to 4 and hides the others. Without refresh the panel's list is read from
     * storage (or its default); with refresh the list in memory is drawn again.
     */
    void showPanel(int panel, boolean refresh) {
        if (panel == 4) {
            // Opening 4 again while 4 is showing keeps the earlier previousPanel instead of
            // recording 4.
            if (currentPanel != 4) {
                previousPanel = currentPanel;
            }
            showBrightnessPanel();
        } else {
            if (panel == 3) {
                // With refresh, favorList stays as it is in memory, so changes not yet saved
                // remain visible.
                if (!refresh) {
                    favorList = readList("list_favor", app.getEmptySlots());
                }
                // The grid listeners index actionList, so for panel 3 it must be the favourites
                // list itself.
                actionList = favorList;
                favorAdapter = new ActionGridAdapter(this, 0, favorList);
                panelAdapter = favorAdapter;
            } else {
                // With refresh, panels 1 and 2 keep the actionList already in memory.
                if (!refresh) {
                    actionList = panel == 1 ? readList("list_main", app.getSlotActions())
                            : readList("list_setting", app.getActionPool());
                }
                panelAdapter = new ActionAdapter(this, 0, actionList);
            }
            // panelAdapter is set before this loop because each update calls notifyDataSetChanged
            // on it; on the first show it would still be null.
            for (ActionItem item : actionList) {
                updateFromDevice(item);
            }
            ((GridView) panels[panel - 1]).setAdapter(panelAdapter);
        }
        // Speed 1..3 is the staggering position 0..2.
        int position = app.getAnim() - 1;
        // Only the chosen panel is shown, and only the other panels that are visible are hidden,
        // so hidden panels are not animated again.
        for (int i = 1; i <= panels.length; i++) {
            if (i == panel) {
                ScaleAnimations.show(panels[i - 1], position);
            } else if (panels[i - 1].getVisibility() == View.VISIBLE) {
                ScaleAnimations.hide(panels[i - 1], position);
            }
        }
        // This is set last, so the check above compared against the panel shown before this call.
        currentPanel = panel;
    }

    private void updateFromDevice(ActionItem item) {
        // Blank grid cells hold null items and are skipped.
        if (item == null) {
            return;
        }
        // Only Wi-Fi, Bluetooth, auto-rotate, flashlight and sound mode reflect device state; all
        // other codes are left as they are.
        switch (item.getAction()) {
            case 1005:
                updateWifiItem(item, true);
                break;
            case 1007:
                updateBluetoothItem(item, true);
                break;
            case 1008:
                updateRotationItem(item, true);
                break;
            case 1010:
                updateFlashlightItem(item, true);
                break;
            case 1012:
                updateSoundModeItem(item);
                break;
            default:
                break;
        }
    }

    void updateWifiItem(ActionItem item, boolean init) {
        updateToggleItem(item, wifiController.isEnabled(), init, R.drawable.action_wifi_on, R.drawable.action_wifi_off);
    }

    void updateBluetoothItem(ActionItem item, boolean init) {
        updateToggleItem(item, bluetoothController.isEnabled(), init, R.drawable.action_bluetooth_on,
                R.drawable.action_bluetooth_off);
    }

    void updateRotationItem(ActionItem item, boolean init) {
        updateToggleItem(item, rotationController.isAutoRotateOn(), init, R.drawable.action_rotate_on,
                R.drawable.action_rotate_off);
    }

    /**
     * The item's value becomes the state a tap switches to; its icon shows the state the device
     * is in after that tap, or with init the current one.
     */
    private void updateToggleItem(ActionItem item, int state, boolean init, int onIcon, int offIcon) {
        // Example with Wi-Fi on (state 1): the value becomes 0; with init the icon is the on icon,
        // and without it the icon is the off icon. state is expected to be 0 or 1.
        item.setValue(1 - state);
        item.setIconID((init ? state : 1 - state) == 1 ? onIcon : offIcon);
        panelAdapter.notifyDataSetChanged();
    }

    void updateFlashlightItem(ActionItem item, boolean init) {
        item.setIconID(flashlightController.isEnabled() ? R.drawable.action_flash_on : R.drawable.action_flash_off);
        panelAdapter.notifyDataSetChanged();
    }

    void updateSoundModeItem(ActionItem item) {
        // Normal mode, and any mode not listed here, shows the normal icon.
        switch (((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                item.setIconID(R.drawable.action_sound_vibrate);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                item.setIconID(R.drawable.action_sound_silent);
                break;
            default:
                item.setIconID(R.drawable.action_sound_normal);
                break;
        }
        panelAdapter.notifyDataSetChanged();
    }

    private void showBrightnessPanel() {
        ContentResolver resolver = getContentResolver();
        // An unset mode counts as manual.
        int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        autoBrightnessSwitch.setChecked(mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // The level bar is enabled only in manual mode.
        brightnessLevelBar.setEnabled(mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        brightnessLevelBar.setProgress(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 0));
        // An unset timeout counts as 30000 ms.
        int timeout = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, SCREEN_TIMEOUTS[1]);
        int step = 0;
        // The loop picks the first step whose timeout is at least the current one, and stops at
        // the last step: 45000 ms gives step 2 (60000), 3600000 ms gives step 6.
        while (step < SCREEN_TIMEOUTS.length - 1 && SCREEN_TIMEOUTS[step] < timeout) {
            step++;
        }
        timeoutBar.setProgress(step);
        // commit is false, so this only updates the label and writes nothing back.
        setScreenTimeout(step, false);
    }

    void setBrightnessLevel(int level) {
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, level);
    }

    /**
     * Shows the timeout of the bar's step; only with commit is it written to the system.
     */
    void setScreenTimeout(int progress, boolean commit) {
        // progress must be 0..6. Labels: 30000 shows "30 s", 120000 shows "2 min", 1800000 shows
        // "30 min".
        int timeout = SCREEN_TIMEOUTS[progress];
        timeoutText.setText(timeout < 60000 ? timeout / 1000 + " s" : timeout / 60000 + " min");
        if (commit) {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        }
    }

    /**
     * The level bar works only in manual mode.
     */
    void setBrightnessMode(int mode) {
        // The mode is written first, then the level bar's enabled state is set to match it.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        brightnessLevelBar.setEnabled(mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
}
