/*
 * Holds integer identifiers for string resources as compile-time constants, so code can pass a
 * name such as abc_search_hint to an Android resource lookup instead of a raw number. Nothing here
 * carries state or logic, and each field is a static final int used only as a key.
 */
package com.appsflyer;

public final class R$string
{

    /**
     * Private and empty so the class cannot be instantiated; with the class also final, every use
     * goes through the static fields.
     */
    private R$string()
    {
    }

    /**
     * Each id follows the Android packed resource layout: the top byte 0x7f marks the app package,
     * the next byte 0x11 is shared by every string id here, and the low 16 bits pick the entry, so
     * abc_action_bar_home_description is entry 0x0000.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * Entries jump from 0x001a to 0x0043 here, so ids are not consecutive across groups; look each
     * one up by its name rather than by offset from another field.
     */
    public static final int common_google_play_services_enable_button = 0x7f110043;
    public static final int common_google_play_services_enable_text = 0x7f110044;
    public static final int common_google_play_services_enable_title = 0x7f110045;
    public static final int common_google_play_services_install_button = 0x7f110046;
    public static final int common_google_play_services_install_text = 0x7f110047;
    public static final int common_google_play_services_install_title = 0x7f110048;
    public static final int common_google_play_services_notification_channel_name = 0x7f110049;
    public static final int common_google_play_services_notification_ticker = 0x7f11004a;
    public static final int common_google_play_services_unknown_issue = 0x7f11004b;
    public static final int common_google_play_services_unsupported_text = 0x7f11004c;
    public static final int common_google_play_services_update_button = 0x7f11004d;
    public static final int common_google_play_services_update_text = 0x7f11004e;
    public static final int common_google_play_services_update_title = 0x7f11004f;
    public static final int common_google_play_services_updating_text = 0x7f110050;
    public static final int common_google_play_services_wear_update_text = 0x7f110051;
    public static final int common_open_on_phone = 0x7f110052;
    public static final int common_signin_button_text = 0x7f110053;
    public static final int common_signin_button_text_long = 0x7f110054;
    /**
     * Because these are static final ints, their values are inlined into callers at compile time,
     * so changing a value here does not update code already compiled against the old one.
     */
    public static final int fcm_fallback_notification_channel_label = 0x7f11005b;
    public static final int search_menu_title = 0x7f1100a6;
    public static final int status_bar_notification_info_overflow = 0x7f1100a8;
}
