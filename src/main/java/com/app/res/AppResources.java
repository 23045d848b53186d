/*
 * Holds int resource identifiers in two nested groups, layouts and view ids, as public static
 * final constants. Each one is a compile-time constant, so code that uses it has the number copied
 * in when it is compiled, and changing a value here reaches a caller only once that caller is
 * rebuilt. Within each group the values rise in declaration order and none repeats, so no two
 * names share an identifier.
 */
package com.app.res;

public final class AppResources {

    /**
     * Every layout value starts with 0x7f0a. The run goes from 0x7f0a0038 to 0x7f0a0046, then
     * resumes at 0x7f0a004c, so no name here uses the low-byte values 0x47 to 0x4b.
     */
    public static final class Layout {
        public static final int notification_action = 0x7f0a0038;
        public static final int notification_action_tombstone = 0x7f0a0039;
        public static final int notification_media_action = 0x7f0a003a;
        public static final int notification_media_cancel_action = 0x7f0a003b;
        public static final int notification_template_big_media = 0x7f0a003c;
        public static final int notification_template_big_media_custom = 0x7f0a003d;
        public static final int notification_template_big_media_narrow = 0x7f0a003e;
        public static final int notification_template_big_media_narrow_custom = 0x7f0a003f;
        public static final int notification_template_custom_big = 0x7f0a0040;
        public static final int notification_template_icon_group = 0x7f0a0041;
        public static final int notification_template_lines_media = 0x7f0a0042;
        public static final int notification_template_media = 0x7f0a0043;
        public static final int notification_template_media_custom = 0x7f0a0044;
        public static final int notification_template_part_chronometer = 0x7f0a0045;
        public static final int notification_template_part_time = 0x7f0a0046;
        /**
         * The ad view layouts continue at 0x4c through 0x51: two AdMob-named views first, then
         * four fb-named views.
         */
        public static final int view_admob_ad_unified = 0x7f0a004c;
        public static final int view_admob_ad_unified_big = 0x7f0a004d;
        public static final int view_fb_ad_larget = 0x7f0a004e;
        public static final int view_fb_ad_light_big = 0x7f0a004f;
        public static final int view_fb_ad_light_middle = 0x7f0a0050;
        public static final int view_fb_ad_middle = 0x7f0a0051;
    }

    /**
     * Every view id starts with 0x7f08. Ascending value order matches the alphabetical order of
     * the names, so a new name placed alphabetically would need a value between its neighbours to
     * keep that pattern.
     */
    public static final class Id {
        public static final int action0 = 0x7f080006;
        public static final int action_container = 0x7f08000e;
        public static final int action_divider = 0x7f080010;
        public static final int action_image = 0x7f080011;
        public static final int action_text = 0x7f080017;
        public static final int actions = 0x7f080018;
        /**
         * The ad_ ids form one run with no gap, 0x1a through 0x23 in the low byte. They cover the
         * ten parts of an ad view, such as advertiser, headline, body, media and call to action.
         */
        public static final int ad_advertiser = 0x7f08001a;
        public static final int ad_app_icon = 0x7f08001b;
        public static final int ad_body = 0x7f08001c;
        public static final int ad_call_to_action = 0x7f08001d;
        public static final int ad_choices_container = 0x7f08001e;
        public static final int ad_headline = 0x7f08001f;
        public static final int ad_media = 0x7f080020;
        public static final int ad_price = 0x7f080021;
        public static final int ad_stars = 0x7f080022;
        public static final int ad_store = 0x7f080023;
        public static final int async = 0x7f080028;
        public static final int blocking = 0x7f08002c;
        public static final int btn_content_action = 0x7f08002e;
        public static final int cancel_action = 0x7f080030;
        public static final int chronometer = 0x7f080037;
        public static final int end_padder = 0x7f080055;
        public static final int fl_content_action = 0x7f080060;
        public static final int forever = 0x7f080061;
        public static final int icon = 0x7f080065;
        public static final int icon_group = 0x7f080066;
        public static final int im_content_ad = 0x7f080069;
        public static final int im_content_logo = 0x7f08006a;
        public static final int info = 0x7f080073;
        public static final int italic = 0x7f080074;
        public static final int item_touch_helper_previous_elevation = 0x7f080075;
        public static final int line1 = 0x7f080078;
        public static final int line3 = 0x7f080079;
        public static final int lv_ad_body = 0x7f08007c;
        public static final int lv_ad_title = 0x7f08007e;
        public static final int lv_content_ad = 0x7f080081;
        public static final int media_actions = 0x7f08008a;
        public static final int normal = 0x7f080095;
        public static final int notification_background = 0x7f080096;
        public static final int notification_main_column = 0x7f080097;
        public static final int notification_main_column_container = 0x7f080098;
        public static final int right_icon = 0x7f0800a9;
        public static final int right_side = 0x7f0800aa;
        public static final int status_bar_latest_event_content = 0x7f0800d1;
        public static final int text = 0x7f0800d5;
        public static final int text2 = 0x7f0800d6;
        public static final int time = 0x7f0800dd;
        public static final int title = 0x7f0800de;
        public static final int tv_ad_sponsored_label = 0x7f0800eb;
        public static final int tv_content_body = 0x7f0800ef;
        public static final int tv_content_headline = 0x7f0800f0;
        public static final int view_light = 0x7f080100;
    }
}
