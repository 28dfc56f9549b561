package com.dallatia;

public final class R {

    public static final class drawable {
        public static final int ic_cast_disabled = 0x7f0804a6;

        public static final int ic_cast_enabled = 0x7f0804a7;

        public static final int ic_cast_forward = 0x7f0804a8;

        public static final int ic_cast_no_device = 0x7f0804a9;

        public static final int ic_cast_pause = 0x7f0804aa;

        public static final int ic_cast_play = 0x7f0804ab;

        public static final int ic_cast_small = 0x7f0804ac;

        public static final int ic_casting_blue_bg = 0x7f0804ad;

        public static final int ic_casting_blue_more = 0x7f0804ae;

        public static final int ic_casting_fs_fast_forward = 0x7f0804af;

        public static final int ic_casting_fs_fast_forward_disable = 0x7f0804b0;

        public static final int ic_casting_fs_pause = 0x7f0804b1;

        public static final int ic_casting_fs_play = 0x7f0804b2;

        public static final int ic_casting_fs_rewind = 0x7f0804b3;

        public static final int ic_casting_fs_rewind_disable = 0x7f0804b4;

        public static final int ic_casting_play = 0x7f0804b5;

        public static final int ic_change_password = 0x7f0804b6;

        public static final int ic_change_pwd = 0x7f0804b7;

        public static final int ic_chat = 0x7f0804b8;

        public static final int ic_checkout_border = 0x7f0804ba;

        public static final int ic_circle_close = 0x7f0804bb;

        public static final int ic_circle_close_dark = 0x7f0804bc;

        public static final int ic_circle_gray = 0x7f0804bd;

        public static final int ic_circle_stroke_white = 0x7f0804be;

        public static final int ic_circular_background = 0x7f0804bf;

        public static final int ic_circular_shadow = 0x7f0804c0;

        public static final int ic_circular_shodow_2 = 0x7f0804c1;

        public static final int ic_circular_stroke = 0x7f0804c2;

        public static final int ic_circular_transparent = 0x7f0804c3;

        public static final int ic_circular_white = 0x7f0804c4;

        public static final int ic_clap_home_un_selected = 0x7f0804c5;

        public static final int ic_clap_new = 0x7f0804c6;

        public static final int ic_clap_selected = 0x7f0804c7;

        public static final int ic_clap_selected_detail = 0x7f0804c8;

        public static final int ic_clap_selected_new = 0x7f0804c9;

        public static final int ic_clap_selector = 0x7f0804ca;

        public static final int ic_clap_selector_detail = 0x7f0804cb;

        public static final int ic_clap_selector_home = 0x7f0804cc;

        public static final int ic_clap_un_selected = 0x7f0804cd;

        public static final int ic_clap_un_selected_detail = 0x7f0804ce;

        public static final int ic_clap_unselected = 0x7f0804cf;

        public static final int ic_clap_unselected_new = 0x7f0804d0;

        public static final int ic_close_20dp = 0x7f0804d4;

        public static final int ic_close_24 = 0x7f0804d5;

        public static final int ic_close_circle_24 = 0x7f0804d6;

        public static final int ic_close_cross = 0x7f0804d7;

        public static final int ic_close_mini_player = 0x7f0804d8;

        public static final int ic_coin_background_dashboard = 0x7f0804d9;

        public static final int ic_coin_blank_background_footer = 0x7f0804da;

        public static final int ic_coin_buy_background = 0x7f0804db;

        public static final int ic_coin_buy_background_footer = 0x7f0804dc;

        public static final int ic_coin_history = 0x7f0804dd;

        public static final int ic_comments_full = 0x7f0804de;

        public static final int ic_comments_rate_empty = 0x7f0804df;

        public static final int ic_comments_rate_fill = 0x7f0804e0;

        public static final int ic_comments_rating_full = 0x7f0804e1;

        public static final int ic_commentts_empty = 0x7f0804e2;

        public static final int ic_common_share = 0x7f0804e3;

        public static final int ic_continue_watching_background = 0x7f0804e4;

        public static final int ic_copy_link = 0x7f0804e5;

        public static final int ic_corner_radius = 0x7f0804e6;

        public static final int ic_corner_radius_studio = 0x7f0804e7;

        public static final int ic_corner_radius_theme = 0x7f0804e8;

        public static final int ic_count_view = 0x7f0804e9;

        public static final int ic_custom_rating = 0x7f0804ea;

        public static final int ic_delete = 0x7f0804eb;

        public static final int ic_delete_24 = 0x7f0804ec;

        public static final int ic_detail_share_shadow = 0x7f0804ed;

        public static final int ic_dob_24dp = 0x7f0804f0;

        public static final int ic_dollar = 0x7f0804f1;

        public static final int ic_donate_without_icon = 0x7f0804f2;

        public static final int ic_donation_background = 0x7f0804f3;

        public static final int ic_donation_coin = 0x7f0804f4;

        public static final int ic_done = 0x7f0804f5;

        public static final int ic_dot = 0x7f0804f6;

        public static final int ic_down_arrow = 0x7f0804f7;

        public static final int ic_download_completed = 0x7f0804f8;

        public static final int ic_download_notification_icon = 0x7f0804f9;

        public static final int ic_download_resume = 0x7f0804fa;

        public static final int ic_downloading = 0x7f0804fb;

        public static final int ic_downloading_theme = 0x7f0804fc;

        public static final int ic_downloads = 0x7f0804fd;

        public static final int ic_drawable_social = 0x7f0804fe;

        public static final int ic_drawer_icon = 0x7f0804ff;

        public static final int ic_drop_down = 0x7f080500;

        public static final int ic_drop_down_episode_detail = 0x7f080501;

        public static final int ic_edit = 0x7f080502;

        public static final int ic_edit_black_24dp = 0x7f080503;

        public static final int ic_edit_blue = 0x7f080504;

        public static final int ic_ellipse = 0x7f080505;

        public static final int ic_email = 0x7f080506;

        public static final int ic_empty_image_one = 0x7f080507;

        public static final int ic_empty_image_two = 0x7f080508;

        public static final int ic_empty_star = 0x7f080509;

        public static final int ic_empty_subscription = 0x7f08050a;

        public static final int ic_empty_watchlist = 0x7f08050b;

        public static final int ic_exo_auto_select_tick = 0x7f08050c;

        public static final int ic_expiry = 0x7f08050d;

        public static final int ic_facebook = 0x7f08050e;

        public static final int ic_failed_red = 0x7f08050f;

        public static final int ic_fast_forward_active = 0x7f080510;

        public static final int ic_fast_forward_in_active = 0x7f080511;

        public static final int ic_favourite = 0x7f080512;

        public static final int ic_favourite_player = 0x7f080513;

        public static final int ic_feeler = 0x7f080514;

        public static final int ic_feeler_luv = 0x7f080515;

        public static final int ic_feelers_audience_reaction = 0x7f080516;

        public static final int ic_feelers_bored = 0x7f080517;

        public static final int ic_feelers_comedy = 0x7f080518;

        public static final int ic_feelers_romance = 0x7f080519;

        public static final int ic_feelers_super = 0x7f08051a;

        public static final int ic_feelers_video_heart = 0x7f08051b;

        public static final int ic_feelers_video_laugh = 0x7f08051c;

        public static final int ic_feelers_wow = 0x7f08051d;

        public static final int ic_fill_arrow_home = 0x7f08051e;

        public static final int ic_follow_facebook = 0x7f08051f;

        public static final int ic_follow_insta = 0x7f080520;

        public static final int ic_follow_plus = 0x7f080521;

        public static final int ic_follow_selector = 0x7f080522;

        public static final int ic_follow_selector_detail_page = 0x7f080523;

        public static final int ic_follow_selector_detail_page_footer = 0x7f080524;

        public static final int ic_follow_selector_live_page = 0x7f080525;

        public static final int ic_follow_selector_private_page = 0x7f080526;

        public static final int ic_follow_studio = 0x7f080527;

        public static final int ic_follow_whatsapp = 0x7f080528;

        public static final int ic_following = 0x7f080529;

        public static final int ic_following_friends = 0x7f08052a;

        public static final int ic_following_studio = 0x7f08052b;

        public static final int ic_forward_24 = 0x7f08052c;

        public static final int ic_forward_animation_01 = 0x7f08052d;

        public static final int ic_forward_animation_02 = 0x7f08052e;

        public static final int ic_forward_animation_03 = 0x7f08052f;

        public static final int ic_forward_animation_04 = 0x7f080530;

        public static final int ic_forward_animation_05 = 0x7f080531;

        public static final int ic_forward_animation_06 = 0x7f080532;

        public static final int ic_forward_animation_07 = 0x7f080533;

        public static final int ic_forward_animation_08 = 0x7f080534;

        public static final int ic_forward_animation_09 = 0x7f080535;

        public static final int ic_forward_animation_10 = 0x7f080536;

        public static final int ic_forward_animation_11 = 0x7f080537;

        public static final int ic_forward_animation_12 = 0x7f080538;

        public static final int ic_forward_animation_13 = 0x7f080539;

        public static final int ic_freelers_heart = 0x7f08053a;

        public static final int ic_freelers_lol = 0x7f08053b;

        public static final int ic_freelers_super = 0x7f08053c;

        public static final int ic_freelers_thirl = 0x7f08053d;

        public static final int ic_friends_24px = 0x7f08053e;

        public static final int ic_friends_empty = 0x7f08053f;

        public static final int ic_friends_facebook = 0x7f080540;

        public static final int ic_friends_more = 0x7f080541;

        public static final int ic_full_star = 0x7f080542;

        public static final int ic_fullscreen = 0x7f080543;

        public static final int ic_google = 0x7f080544;

        public static final int ic_gradient_background_sho = 0x7f080545;

        public static final int ic_gradient_background_social_card_five = 0x7f080546;

        public static final int ic_gradient_plan_background = 0x7f080547;

        public static final int ic_group_30660 = 0x7f080548;

        public static final int ic_group_ic_group_30660_black = 0x7f080569;

        public static final int ic_gud_sho_logo = 0x7f08056a;

        public static final int ic_guds_count = 0x7f08056b;

        public static final int ic_guds_icon = 0x7f08056c;

        public static final int ic_calnenex_brand = 0x7f08056d;

        public static final int ic_hamberger_menu = 0x7f08056e;

        public static final int ic_hand_fill_color = 0x7f08056f;

        public static final int ic_header_background = 0x7f080570;

        public static final int ic_heart_gud = 0x7f080571;

        public static final int ic_heart_gud_icon = 0x7f080572;

        public static final int ic_heart_gud_icon_unselect = 0x7f080573;

        public static final int ic_heart_gud_icon_unselect_png = 0x7f080574;

        public static final int ic_heart_gud_new = 0x7f080575;

        public static final int ic_heart_gud_new_png = 0x7f080576;

        public static final int ic_heart_gud_png = 0x7f080577;

        public static final int ic_heart_gud_selector = 0x7f080578;

        public static final int ic_heart_gud_selector_android6 = 0x7f080579;

        public static final int ic_heart_gud_unsel = 0x7f08057a;

        public static final int ic_heart_normal_selector = 0x7f08057b;

        public static final int ic_heart_normal_selector_android6 = 0x7f08057c;

        public static final int ic_heart_vplayed = 0x7f08057d;

        public static final int ic_heart_yellow_icon = 0x7f08057e;

        public static final int ic_heart_yellow_icon_select = 0x7f08057f;

        public static final int ic_heart_yellow_icon_select_png = 0x7f080580;

        public static final int ic_help_support = 0x7f080581;

        public static final int ic_history = 0x7f080582;

        public static final int ic_history_24px = 0x7f080583;

        public static final int ic_home_next = 0x7f080584;

        public static final int ic_home_notification = 0x7f080585;

        public static final int ic_home_previous = 0x7f080586;

        public static final int ic_home_selected = 0x7f080587;

        public static final int ic_home_un_selected = 0x7f080588;

        public static final int ic_icon_express_review = 0x7f080589;

        public static final int ic_icon_gift_ticket = 0x7f08058a;

        public static final int ic_icon_offical_promo = 0x7f08058b;

        public static final int ic_icon_official_studio = 0x7f08058c;

        public static final int ic_icon_sho_series = 0x7f08058d;

        public static final int ic_info_24px = 0x7f08058e;

        public static final int ic_instagram = 0x7f08058f;

        public static final int ic_internet_failed = 0x7f080590;

        public static final int ic_invite = 0x7f080591;

        public static final int ic_invite_friends = 0x7f080592;

        public static final int ic_keyboard_arrow_right = 0x7f080593;

        public static final int ic_keyboard_arrow_right_24 = 0x7f080594;

        public static final int ic_language_settings = 0x7f080596;

        public static final int ic_language_tick = 0x7f080597;

        public static final int ic_launcher_background = 0x7f080598;

        public static final int ic_launcher_foreground = 0x7f080599;

        public static final int ic_line = 0x7f08059a;

        public static final int ic_link_24px = 0x7f08059b;

        public static final int ic_linkedin = 0x7f08059c;

        public static final int ic_listern_voice = 0x7f08059d;

        public static final int ic_live_more = 0x7f08059e;

        public static final int ic_live_streaming = 0x7f08059f;

        public static final int ic_loading = 0x7f0805a0;

        public static final int ic_loading_circle = 0x7f0805a1;

        public static final int ic_location = 0x7f0805a2;

        public static final int ic_lock = 0x7f0805a3;

        public static final int ic_login_eye = 0x7f0805a4;

        public static final int ic_login_option_image = 0x7f0805a5;

        public static final int ic_logo_black = 0x7f0805a6;

        public static final int ic_logo_new = 0x7f0805a7;

        public static final int ic_logo_white = 0x7f0805a8;

        public static final int ic_logout = 0x7f0805a9;

        public static final int ic_lol = 0x7f0805aa;

        public static final int ic_luv = 0x7f0805ab;

        public static final int ic_manage_device = 0x7f0805af;

        public static final int ic_me_following_studio = 0x7f0805b0;

        public static final int ic_me_selected = 0x7f0805b1;

        public static final int ic_me_signin = 0x7f0805b2;

        public static final int ic_me_un_selected = 0x7f0805b3;

        public static final int ic_menu_history = 0x7f0805ba;

        public static final int ic_menu_home = 0x7f0805bb;

        public static final int ic_menu_info_details = 0x7f0805bc;

        public static final int ic_menu_me = 0x7f0805bd;

        public static final int ic_menu_more = 0x7f0805be;

        public static final int ic_menu_notification = 0x7f0805bf;

        public static final int ic_menu_promos = 0x7f0805c0;

        public static final int ic_menu_search = 0x7f0805c1;

        public static final int ic_menu_social = 0x7f0805c2;

        public static final int ic_menu_studio = 0x7f0805c3;

        public static final int ic_menu_watch_list = 0x7f0805c4;

        public static final int ic_menu_watch_list_selected = 0x7f0805c5;

        public static final int ic_menu_watch_list_un_selected = 0x7f0805c6;

        public static final int ic_message = 0x7f0805c7;

        public static final int ic_messenger = 0x7f0805c8;

        public static final int ic_mic_none_black_24dp = 0x7f0805c9;

        public static final int ic_minimize_icon = 0x7f0805ca;

        public static final int ic_monitization = 0x7f0805cb;

        public static final int ic_monitization_price = 0x7f0805cc;

        public static final int ic_more = 0x7f0805cd;

        public static final int ic_more_vertical = 0x7f0805ce;

        public static final int ic_movies = 0x7f0805cf;

        public static final int ic_mundotoro_logo_splash = 0x7f080657;

        public static final int ic_my_gud_promo = 0x7f080658;

        public static final int ic_nah = 0x7f080659;

        public static final int ic_new_brand_splash = 0x7f08065a;

        public static final int ic_next = 0x7f08065b;

        public static final int ic_next_audio = 0x7f08065c;

        public static final int ic_no_internet_notification = 0x7f08065d;

        public static final int ic_notification = 0x7f08065e;

        public static final int ic_notification_casting_backward = 0x7f08065f;

        public static final int ic_notification_casting_forward = 0x7f080660;

        public static final int ic_notification_casting_pause = 0x7f080661;

        public static final int ic_notification_casting_play = 0x7f080662;

        public static final int ic_notification_empty = 0x7f080663;

        public static final int ic_notification_icon = 0x7f080664;

        public static final int ic_notification_next = 0x7f080665;

        public static final int ic_notification_play = 0x7f080666;

        public static final int ic_notification_previous = 0x7f080667;

        public static final int ic_notification_selected = 0x7f080668;

        public static final int ic_notification_un_selected = 0x7f080669;

        public static final int ic_notifications_active_24px = 0x7f08066a;

        public static final int ic_notify_me = 0x7f08066b;

        public static final int ic_omg = 0x7f08066c;

        public static final int ic_order_detail_left_curve = 0x7f08066d;

        public static final int ic_order_detail_right_curve = 0x7f08066e;

        public static final int ic_order_details = 0x7f08066f;

        public static final int ic_order_details_landscape = 0x7f080670;

        public static final int ic_order_failed = 0x7f080671;

        public static final int ic_order_success = 0x7f080672;

        public static final int ic_outline_lock = 0x7f080674;

        public static final int ic_outline_lock_open = 0x7f080675;

        public static final int ic_password_hide = 0x7f080678;

        public static final int ic_password_show = 0x7f080679;

        public static final int ic_pause = 0x7f08067a;

        public static final int ic_pause_active = 0x7f08067b;

        public static final int ic_pause_audio = 0x7f08067c;

        public static final int ic_pause_delete = 0x7f08067d;

        public static final int ic_payment_icon = 0x7f08067e;

        public static final int ic_payment_info = 0x7f08067f;

        public static final int ic_payment_transaction_details = 0x7f080680;

        public static final int ic_payment_transaction_right_curve = 0x7f080681;

        public static final int ic_payment_transation_left_curve = 0x7f080682;

        public static final int ic_paytm = 0x7f080683;

        public static final int ic_permium_white = 0x7f080684;

        public static final int ic_ph_channel_bulk_purchase = 0x7f080685;

        public static final int ic_ph_video_card = 0x7f080686;

        public static final int ic_ph_video_light = 0x7f080687;

        public static final int ic_photo_camera = 0x7f080688;

        public static final int ic_pip_pause = 0x7f080689;

        public static final int ic_pip_play = 0x7f08068a;

        public static final int ic_plan_left_curve = 0x7f08068b;

        public static final int ic_plan_popular_text_background = 0x7f08068c;

        public static final int ic_plan_right_curve = 0x7f08068d;

        public static final int ic_plan_selection_selected_rectangle = 0x7f08068e;

        public static final int ic_plan_selection_selected_rectangle_green = 0x7f08068f;

        public static final int ic_plan_selection_un_selected_rectangle = 0x7f080690;

        public static final int ic_plan_un_selected = 0x7f080691;

        public static final int ic_play = 0x7f080692;

        public static final int ic_play_2 = 0x7f080693;

        public static final int ic_play_active = 0x7f080694;

        public static final int ic_play_audio = 0x7f080695;

        public static final int ic_play_audio_full_screen = 0x7f080696;

        public static final int ic_play_episode = 0x7f080697;

        public static final int ic_play_episode_yellow = 0x7f080698;

        public static final int ic_play_in_active = 0x7f080699;

        public static final int ic_play_white = 0x7f08069a;

        public static final int ic_play_white_resume_footer = 0x7f08069b;

        public static final int ic_player_fast_backward = 0x7f08069c;

        public static final int ic_player_fast_backward_new = 0x7f08069d;

        public static final int ic_player_fast_forward = 0x7f08069e;

        public static final int ic_player_fast_forward_new = 0x7f08069f;

        public static final int ic_player_next_episode = 0x7f0806a0;

        public static final int ic_player_pause = 0x7f0806a1;

        public static final int ic_player_play = 0x7f0806a2;

        public static final int ic_player_play_homepage = 0x7f0806a3;

        public static final int ic_player_play_new = 0x7f0806a4;

        public static final int ic_player_watermark = 0x7f0806a5;

        public static final int ic_plus = 0x7f0806a6;

        public static final int ic_plus_detail_page = 0x7f0806a7;

        public static final int ic_plus_detail_page_footer = 0x7f0806a8;

        public static final int ic_plus_grey_color = 0x7f0806a9;

        public static final int ic_plus_medium_white = 0x7f0806aa;

        public static final int ic_plus_white = 0x7f0806ab;

        public static final int ic_polygon_21 = 0x7f0806ac;

        public static final int ic_premium = 0x7f0806ad;

        public static final int ic_previous = 0x7f0806ae;

        public static final int ic_previous_audio = 0x7f0806af;

        public static final int ic_privacy = 0x7f0806b0;

        public static final int ic_private_invite = 0x7f0806b1;

        public static final int ic_profile_background = 0x7f0806b2;

        public static final int ic_profile_feelers = 0x7f0806b3;

        public static final int ic_profile_pic_menu = 0x7f0806b4;

        public static final int ic_profile_placeholder = 0x7f0806b5;

        public static final int ic_promo = 0x7f0806b6;

        public static final int ic_promo_added = 0x7f0806b7;

        public static final int ic_promo_guds_visible = 0x7f0806b8;

        public static final int ic_promo_menu = 0x7f0806b9;

        public static final int ic_promo_pause = 0x7f0806ba;

        public static final int ic_promo_play = 0x7f0806bb;

        public static final int ic_promo_play_arrow = 0x7f0806bc;

        public static final int ic_promo_play_circle = 0x7f0806bd;

        public static final int ic_promo_player_paly = 0x7f0806be;

        public static final int ic_promo_player_pause = 0x7f0806bf;

        public static final int ic_promo_share = 0x7f0806c0;

        public static final int ic_promo_type_selector = 0x7f0806c1;

        public static final int ic_promo_unselected = 0x7f0806c2;

        public static final int ic_promo_whatsapp_share = 0x7f0806c3;

        public static final int ic_promos = 0x7f0806c4;

        public static final int ic_promos_background_gradient = 0x7f0806c5;

        public static final int ic_quality_settings = 0x7f0806c6;

        public static final int ic_radio = 0x7f0806c7;

        public static final int ic_radio_on = 0x7f0806c8;

        public static final int ic_rate_this = 0x7f0806c9;

        public static final int ic_rate_this_theme = 0x7f0806ca;

        public static final int ic_rating = 0x7f0806cb;

        public static final int ic_rating_bar_comments_drawable = 0x7f0806cc;

        public static final int ic_rating_bar_drawable = 0x7f0806cd;

        public static final int ic_rating_comments_like = 0x7f0806ce;

        public static final int ic_rating_comments_unlike = 0x7f0806cf;

        public static final int ic_rating_empty = 0x7f0806d0;

        public static final int ic_rating_secondary = 0x7f0806d1;

        public static final int ic_rating_this_empty = 0x7f0806d2;

        public static final int ic_rating_this_fill = 0x7f0806d3;

        public static final int ic_rating_this_secondary = 0x7f0806d4;

        public static final int ic_razorpay_logo = 0x7f0806d5;

        public static final int ic_reaction_group = 0x7f0806d6;

        public static final int ic_reaction_lol = 0x7f0806d7;

        public static final int ic_reaction_love = 0x7f0806d8;

        public static final int ic_reaction_super = 0x7f0806d9;

        public static final int ic_rectangle_6842__1_ = 0x7f0806da;

        public static final int ic_rectangle_shape = 0x7f0806db;

        public static final int ic_rectangle_stroke = 0x7f0806dc;

        public static final int ic_rectangle_stroke_notification = 0x7f0806dd;

        public static final int ic_rectangle_stroke_schedule = 0x7f0806de;

        public static final int ic_rectangle_stroke_studio = 0x7f0806df;

        public static final int ic_rectangle_stroke_yellow = 0x7f0806e0;

        public static final int ic_repeat_all = 0x7f0806e1;

        public static final int ic_repeat_off = 0x7f0806e2;

        public static final int ic_repeat_one = 0x7f0806e3;

        public static final int ic_resized_lol = 0x7f0806e4;

        public static final int ic_resized_luv = 0x7f0806e5;

        public static final int ic_resized_nah = 0x7f0806e6;

        public static final int ic_resized_omg = 0x7f0806e7;

        public static final int ic_resized_thumb_lol = 0x7f0806e8;

        public static final int ic_resized_thumb_luv = 0x7f0806e9;

        public static final int ic_resized_thumb_nah = 0x7f0806ea;

        public static final int ic_resized_thumb_omg = 0x7f0806eb;

        public static final int ic_resized_thumb_wow = 0x7f0806ec;

        public static final int ic_resized_wow = 0x7f0806ed;

        public static final int ic_resume_offline = 0x7f0806ee;

        public static final int ic_rewind_animation_01 = 0x7f0806ef;

        public static final int ic_rewind_animation_02 = 0x7f0806f0;

        public static final int ic_rewind_animation_03 = 0x7f0806f1;

        public static final int ic_rewind_animation_04 = 0x7f0806f2;

        public static final int ic_rewind_animation_05 = 0x7f0806f3;

        public static final int ic_rewind_animation_06 = 0x7f0806f4;

        public static final int ic_rewind_animation_07 = 0x7f0806f5;

        public static final int ic_rewind_animation_08 = 0x7f0806f6;

        public static final int ic_rewind_animation_09 = 0x7f0806f7;

        public static final int ic_rewind_animation_10 = 0x7f0806f8;
    }
}
