/*
 * Serves as a fixed table from drawable names to int identifiers: every member is a public static
 * final int, and the class runs no logic beyond assigning them. Most fields get their value in the
 * declaration, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. The nine fields declared last are blank finals filled by the static
 * initializer, so readers fetch those at run time, and the first such read triggers initialization
 * of this class. No two fields share a value.
 */
package com.google.android.material;

public final class R {
    /**
     * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
     * every use goes through its static fields.
     */
    public static final class drawable {
        /**
         * The initialized declarations list their values in strictly rising order, often one apart
         * (2131230770, 2131230771, 2131230772), but the sequence has gaps further down, so adding an
         * offset to one identifier does not reliably land on a neighbouring name. Because these are
         * constant expressions, a changed value here only reaches a reading class once that class is
         * recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
        public static final int abc_action_bar_item_background_material = 2131230771;
        public static final int abc_btn_borderless_material = 2131230772;
        public static final int abc_btn_check_material = 2131230773;
        public static final int abc_btn_check_material_anim = 2131230774;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
        public static final int abc_btn_colored_material = 2131230777;
        public static final int abc_btn_default_mtrl_shape = 2131230778;
        public static final int abc_btn_radio_material = 2131230779;
        public static final int abc_btn_radio_material_anim = 2131230780;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
        public static final int abc_cab_background_internal_bg = 2131230785;
        public static final int abc_cab_background_top_material = 2131230786;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
        public static final int abc_control_background_material = 2131230788;
        public static final int abc_dialog_material_background = 2131230789;
        public static final int abc_edit_text_material = 2131230790;
        public static final int abc_ic_ab_back_material = 2131230791;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
        public static final int abc_ic_clear_material = 2131230793;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
        public static final int abc_ic_go_search_api_material = 2131230795;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
        public static final int abc_ic_menu_overflow_material = 2131230798;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
        public static final int abc_ic_search_api_material = 2131230802;
        public static final int abc_ic_voice_search_api_material = 2131230803;
        public static final int abc_item_background_holo_dark = 2131230804;
        public static final int abc_item_background_holo_light = 2131230805;
        public static final int abc_list_divider_material = 2131230806;
        public static final int abc_list_divider_mtrl_alpha = 2131230807;
        public static final int abc_list_focused_holo = 2131230808;
        public static final int abc_list_longpressed_holo = 2131230809;
        public static final int abc_list_pressed_holo_dark = 2131230810;
        public static final int abc_list_pressed_holo_light = 2131230811;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
        public static final int abc_list_selector_background_transition_holo_light = 2131230813;
        public static final int abc_list_selector_disabled_holo_dark = 2131230814;
        public static final int abc_list_selector_disabled_holo_light = 2131230815;
        public static final int abc_list_selector_holo_dark = 2131230816;
        public static final int abc_list_selector_holo_light = 2131230817;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
        public static final int abc_popup_background_mtrl_mult = 2131230819;
        public static final int abc_ratingbar_indicator_material = 2131230820;
        public static final int abc_ratingbar_material = 2131230821;
        public static final int abc_ratingbar_small_material = 2131230822;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
        public static final int abc_seekbar_thumb_material = 2131230828;
        public static final int abc_seekbar_tick_mark_material = 2131230829;
        public static final int abc_seekbar_track_material = 2131230830;
        public static final int abc_spinner_mtrl_am_alpha = 2131230831;
        public static final int abc_spinner_textfield_background_material = 2131230832;
        public static final int abc_star_black_48dp = 2131230833;
        public static final int abc_star_half_black_48dp = 2131230834;
        public static final int abc_switch_thumb_material = 2131230835;
        public static final int abc_switch_track_mtrl_alpha = 2131230836;
        public static final int abc_tab_indicator_material = 2131230837;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
        public static final int abc_text_cursor_material = 2131230839;
        public static final int abc_text_select_handle_left_mtrl = 2131230840;
        public static final int abc_text_select_handle_middle_mtrl = 2131230841;
        public static final int abc_text_select_handle_right_mtrl = 2131230842;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
        public static final int abc_textfield_default_mtrl_alpha = 2131230844;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
        public static final int abc_textfield_search_material = 2131230847;
        public static final int abc_vector_test = 2131230848;
        /**
         * The value jumps from 2131230848 on the previous field to 2131230903 here, and no field of
         * this class holds anything in between, so the identifiers do not form a dense range that
         * could be indexed.
         */
        public static final int avd_hide_password = 2131230903;
        public static final int avd_show_password = 2131230904;
        /**
         * Another gap: the previous field is 2131230904 and this one is 2131231070.
         */
        public static final int btn_checkbox_checked_mtrl = 2131231070;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231071;
        public static final int btn_checkbox_unchecked_mtrl = 2131231072;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231073;
        public static final int btn_radio_off_mtrl = 2131231074;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131231075;
        public static final int btn_radio_on_mtrl = 2131231076;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131231077;
        /**
         * From 2131231077 the values jump to 2131231142. The three design_ fields that follow run one
         * apart, except that 2131231145 is skipped; design_password_eye receives that value in the
         * static block.
         */
        public static final int design_fab_background = 2131231142;
        public static final int design_ic_visibility = 2131231143;
        public static final int design_ic_visibility_off = 2131231144;
        public static final int design_snackbar_background = 2131231146;
        /**
         * The run jumps from 2131231146 to 2131231274, and ic_call_answer on the next line then skips
         * 2131231275, which no field here holds.
         */
        public static final int ic_arrow_back_black_24 = 2131231274;
        public static final int ic_call_answer = 2131231276;
        public static final int ic_call_answer_low = 2131231277;
        public static final int ic_call_answer_video = 2131231278;
        public static final int ic_call_answer_video_low = 2131231279;
        public static final int ic_call_decline = 2131231280;
        public static final int ic_call_decline_low = 2131231281;
        public static final int ic_clear_black_24 = 2131231282;
        public static final int ic_clock_black_24dp = 2131231283;
        public static final int ic_keyboard_black_24dp = 2131231285;
        public static final int ic_m3_chip_check = 2131231288;
        public static final int ic_m3_chip_checked_circle = 2131231289;
        public static final int ic_m3_chip_close = 2131231290;
        public static final int ic_mtrl_checked_circle = 2131231292;
        public static final int ic_mtrl_chip_checked_black = 2131231293;
        public static final int ic_mtrl_chip_checked_circle = 2131231294;
        public static final int ic_mtrl_chip_close_circle = 2131231295;
        public static final int ic_search_black_24 = 2131231301;
        /**
         * Follows 2131231301 with 2131231313, again leaving values unassigned in this class.
         */
        public static final int indeterminate_static = 2131231313;
        public static final int m3_avd_hide_password = 2131231316;
        public static final int m3_avd_show_password = 2131231317;
        public static final int m3_bottom_sheet_drag_handle = 2131231318;
        public static final int m3_password_eye = 2131231319;
        public static final int m3_popupmenu_background_overlay = 2131231320;
        public static final int m3_radiobutton_ripple = 2131231321;
        public static final int m3_selection_control_ripple = 2131231322;
        public static final int m3_tabs_background = 2131231323;
        public static final int m3_tabs_line_indicator = 2131231324;
        public static final int m3_tabs_rounded_line_indicator = 2131231325;
        public static final int m3_tabs_transparent_background = 2131231326;
        /**
         * The two values skipped around here, 2131231328 and 2131231330, belong to
         * material_ic_calendar_black_24dp and material_ic_edit_black_24dp, set in the static block.
         */
        public static final int material_cursor_drawable = 2131231327;
        public static final int material_ic_clear_black_24dp = 2131231329;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231331;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231332;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231333;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231334;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131231335;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131231336;
        /**
         * Jump from 2131231336 to 2131231593. The next three values, 2131231594 to 2131231596, are
         * held by mtrl_checkbox_button, mtrl_checkbox_button_checked_unchecked and
         * mtrl_checkbox_button_icon, set in the static block.
         */
        public static final int mtrl_bottomsheet_drag_handle = 2131231593;
        public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231597;
        public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231598;
        public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231599;
        public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231600;
        public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231601;
        public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231602;
        public static final int mtrl_checkbox_button_unchecked_checked = 2131231603;
        public static final int mtrl_dialog_background = 2131231604;
        /**
         * The values 2131231605 and 2131231608, skipped on either side of this run, belong to
         * mtrl_dropdown_arrow and mtrl_ic_cancel, so counting the static-block fields closes these
         * holes.
         */
        public static final int mtrl_ic_arrow_drop_down = 2131231606;
        public static final int mtrl_ic_arrow_drop_up = 2131231607;
        public static final int mtrl_ic_check_mark = 2131231609;
        public static final int mtrl_ic_checkbox_checked = 2131231610;
        public static final int mtrl_ic_checkbox_unchecked = 2131231611;
        public static final int mtrl_ic_error = 2131231612;
        public static final int mtrl_ic_indeterminate = 2131231613;
        public static final int mtrl_navigation_bar_item_background = 2131231614;
        public static final int mtrl_popupmenu_background = 2131231615;
        public static final int mtrl_popupmenu_background_overlay = 2131231616;
        public static final int mtrl_switch_thumb = 2131231617;
        public static final int mtrl_switch_thumb_checked = 2131231618;
        public static final int mtrl_switch_thumb_checked_pressed = 2131231619;
        public static final int mtrl_switch_thumb_checked_unchecked = 2131231620;
        public static final int mtrl_switch_thumb_pressed = 2131231621;
        public static final int mtrl_switch_thumb_pressed_checked = 2131231622;
        public static final int mtrl_switch_thumb_pressed_unchecked = 2131231623;
        public static final int mtrl_switch_thumb_unchecked = 2131231624;
        public static final int mtrl_switch_thumb_unchecked_checked = 2131231625;
        public static final int mtrl_switch_thumb_unchecked_pressed = 2131231626;
        public static final int mtrl_switch_track = 2131231627;
        public static final int mtrl_switch_track_decoration = 2131231628;
        public static final int mtrl_tabs_default_indicator = 2131231629;
        /**
         * Starts at 2131231634 after 2131231629. Of the values in between, only 2131231632 is held
         * here, by navigation_empty_icon in the static block.
         */
        public static final int notification_action_background = 2131231634;
        public static final int notification_bg = 2131231635;
        public static final int notification_bg_low = 2131231636;
        public static final int notification_bg_low_normal = 2131231637;
        public static final int notification_bg_low_pressed = 2131231638;
        public static final int notification_bg_normal = 2131231639;
        public static final int notification_bg_normal_pressed = 2131231640;
        public static final int notification_icon_background = 2131231641;
        public static final int notification_oversize_large_icon_bg = 2131231642;
        public static final int notification_template_icon_bg = 2131231643;
        public static final int notification_template_icon_low_bg = 2131231644;
        public static final int notification_tile_bg = 2131231645;
        public static final int notify_panel_notification_icon_bg = 2131231648;
        /**
         * Jumps from 2131231648 to 2131231684.
         */
        public static final int test_level_drawable = 2131231684;
        public static final int tooltip_frame_dark = 2131231686;
        /**
         * At 2131231687 this is the highest identifier in the class, including the static-block
         * values.
         */
        public static final int tooltip_frame_light = 2131231687;
        /**
         * These blank finals have no initializer, so the compiler requires each to be assigned exactly
         * once in the static block below; removing an assignment there is a compile error. As they are
         * not constant expressions, they cannot be used as case labels in a switch, and every read
         * goes through this class at run time instead of being copied into the caller.
         */
        public static final int mtrl_ic_cancel;
        public static final int navigation_empty_icon;
        public static final int mtrl_checkbox_button;
        public static final int design_password_eye;
        public static final int material_ic_calendar_black_24dp;
        public static final int mtrl_dropdown_arrow;
        public static final int mtrl_checkbox_button_icon;
        public static final int mtrl_checkbox_button_checked_unchecked;
        public static final int material_ic_edit_black_24dp;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // 2131231145 falls between design_ic_visibility_off (2131231144) and
            // design_snackbar_background (2131231146), the same place the name falls among the
            // initialized fields.
            design_password_eye = 2131231145;
            // 2131231328 sits between material_cursor_drawable (2131231327) and
            // material_ic_clear_black_24dp (2131231329), and the next assignment's 2131231330 sits
            // between that and 2131231331.
            material_ic_calendar_black_24dp = 2131231328;
            material_ic_edit_black_24dp = 2131231330;
            // These three consecutive values, 2131231594 to 2131231596, fill the gap between
            // mtrl_bottomsheet_drag_handle (2131231593) and
            // mtrl_checkbox_button_icon_checked_indeterminate (2131231597).
            mtrl_checkbox_button = 2131231594;
            mtrl_checkbox_button_checked_unchecked = 2131231595;
            mtrl_checkbox_button_icon = 2131231596;
            // 2131231605 lies between mtrl_dialog_background (2131231604) and mtrl_ic_arrow_drop_down
            // (2131231606).
            mtrl_dropdown_arrow = 2131231605;
            // 2131231608 lies between mtrl_ic_arrow_drop_up (2131231607) and mtrl_ic_check_mark
            // (2131231609).
            mtrl_ic_cancel = 2131231608;
            // 2131231632 lies between mtrl_tabs_default_indicator (2131231629) and
            // notification_action_background (2131231634), leaving 2131231630, 2131231631 and
            // 2131231633 unheld by any field.
            navigation_empty_icon = 2131231632;
        }

        /**
         * Private and empty, so no instance can be created outside this class, and the class stays a
         * holder of static values only.
         */
        private drawable() {
        }
    }
}
