/*
 * Maps view names to int view ids that the adapters pass to findViewById: imgIcon and txtAppName
 * for grid cells, imgFront and name for recycler rows. Each constant is a compile-time int, so
 * javac copies its value into every class that reads it. A changed value therefore takes effect
 * only after those classes are recompiled. A value must equal the id that the inflated layout
 * gives the view, or findViewById returns null and the adapter's following setText or image load
 * fails.
 */
package app.res;

/**
 * Final and holding only static fields, so it serves purely as a namespace for constants.
 */
public final class ViewIds {
    /**
     * Values rise down the list except for name, and no two constants share a value, so one lookup
     * can never match two different views.
     */
    public static final int action_bar = 2131230739;
    public static final int action_bar_activity_content = 2131230740;
    public static final int action_bar_container = 2131230741;
    public static final int action_bar_root = 2131230742;
    public static final int action_bar_spinner = 2131230743;
    public static final int action_bar_subtitle = 2131230744;
    public static final int action_bar_title = 2131230745;
    public static final int action_container = 2131230746;
    public static final int action_context_bar = 2131230747;
    public static final int action_divider = 2131230748;
    public static final int action_image = 2131230749;
    public static final int action_menu_divider = 2131230750;
    public static final int action_menu_presenter = 2131230751;
    public static final int action_mode_bar = 2131230752;
    public static final int action_mode_bar_stub = 2131230753;
    public static final int action_mode_close_button = 2131230754;
    public static final int action_text = 2131230755;
    public static final int actions = 2131230756;
    public static final int activity_chooser_view_content = 2131230758;
    public static final int add = 2131230764;
    public static final int alertTitle = 2131230776;
    public static final int async = 2131230781;
    public static final int auto = 2131230782;
    public static final int blocking = 2131230789;
    public static final int bottom = 2131230798;
    public static final int buttonPanel = 2131230824;
    public static final int center = 2131230827;
    public static final int checkbox = 2131230833;
    public static final int chronometer = 2131230834;
    public static final int container = 2131230841;
    public static final int content = 2131230842;
    public static final int contentPanel = 2131230843;
    public static final int coordinator = 2131230847;
    public static final int custom = 2131230857;
    public static final int customPanel = 2131230858;
    public static final int decor_content_parent = 2131230860;
    public static final int default_activity_button = 2131230861;
    public static final int design_bottom_sheet = 2131230863;
    public static final int design_menu_item_action_area = 2131230864;
    public static final int design_menu_item_action_area_stub = 2131230865;
    public static final int design_menu_item_text = 2131230866;
    public static final int design_navigation_view = 2131230867;
    public static final int edit_query = 2131230876;
    public static final int end = 2131230877;
    public static final int expand_activities_button = 2131230882;
    public static final int expanded_menu = 2131230883;
    public static final int fill = 2131230884;
    public static final int filled = 2131230887;
    public static final int fixed = 2131230891;
    public static final int forever = 2131230892;
    public static final int ghost_view = 2131230904;
    public static final int glide_custom_view_target_tag = 2131230905;
    public static final int group_divider = 2131230911;
    public static final int home = 2131230915;
    public static final int icon = 2131230920;
    public static final int icon_group = 2131230921;
    public static final int image = 2131230925;
    /**
     * Read by AppRecyclerAdapter.AppViewHolder for the image that receives both the icon and the
     * click listener.
     */
    public static final int imgFront = 2131230944;
    /**
     * Read by AppGridAdapter.getView for the cell's icon image.
     */
    public static final int imgIcon = 2131230946;
    public static final int info = 2131230960;
    public static final int italic = 2131230962;
    public static final int item_touch_helper_previous_elevation = 2131230963;
    public static final int labeled = 2131230967;
    public static final int largeLabel = 2131230968;
    public static final int layToolbar = 2131230969;
    public static final int left = 2131230970;
    public static final int line1 = 2131230975;
    public static final int line3 = 2131230976;
    public static final int listMode = 2131230978;
    public static final int list_item = 2131230980;
    public static final int llCurrentToolbar = 2131230987;
    public static final int mainLayout = 2131231009;
    public static final int masked = 2131231012;
    public static final int message = 2131231017;
    public static final int mini = 2131231019;
    public static final int moreAppGrid = 2131231020;

    /**
     * Sits out of order ahead of the mtrl entries, with a value above theirs; this changes nothing
     * because code refers to it only by name. AppViewHolder reads it for the row's text.
     */
    public static final int name = 2131231024;
    public static final int mtrl_child_content_container = 2131231021;
    public static final int mtrl_internal_children_alpha_tag = 2131231022;
    public static final int multiply = 2131231023;
    public static final int navigation_header_container = 2131231034;
    public static final int none = 2131231041;
    public static final int normal = 2131231042;
    public static final int notification_background = 2131231043;
    public static final int notification_main_column = 2131231044;
    public static final int notification_main_column_container = 2131231045;
    public static final int outline = 2131231055;
    public static final int parallax = 2131231058;
    public static final int parentPanel = 2131231061;
    public static final int parent_matrix = 2131231062;
    public static final int pin = 2131231067;
    public static final int progress_circular = 2131231071;
    public static final int progress_horizontal = 2131231072;
    public static final int radio = 2131231075;
    public static final int right = 2131231095;
    public static final int right_icon = 2131231097;
    public static final int right_side = 2131231098;
    public static final int save_image_matrix = 2131231116;
    public static final int save_non_transition_alpha = 2131231117;
    public static final int save_scale_type = 2131231118;
    public static final int screen = 2131231122;
    public static final int scrollIndicatorDown = 2131231124;
    public static final int scrollIndicatorUp = 2131231125;
    public static final int scrollView = 2131231126;
    public static final int scrollable = 2131231128;
    public static final int search_badge = 2131231129;
    public static final int search_bar = 2131231130;
    public static final int search_button = 2131231131;
    public static final int search_close_btn = 2131231132;
    public static final int search_edit_frame = 2131231133;
    public static final int search_go_btn = 2131231134;
    public static final int search_mag_icon = 2131231135;
    public static final int search_plate = 2131231136;
    public static final int search_src_text = 2131231137;
    public static final int search_voice_btn = 2131231138;
    public static final int select_dialog_listview = 2131231139;
    public static final int selected = 2131231140;
    public static final int shortcut = 2131231142;
    public static final int smallLabel = 2131231147;
    public static final int snackbar_action = 2131231149;
    public static final int snackbar_text = 2131231150;
    public static final int spacer = 2131231153;
    public static final int split_action_bar = 2131231154;
    public static final int src_atop = 2131231157;
    public static final int src_in = 2131231158;
    public static final int src_over = 2131231159;
    public static final int start = 2131231161;
    public static final int stretch = 2131231170;
    public static final int submenuarrow = 2131231171;
    public static final int submit_area = 2131231172;
    public static final int tabMode = 2131231173;
    public static final int tag_transition_group = 2131231188;
    public static final int tag_unhandled_key_event_manager = 2131231189;
    public static final int tag_unhandled_key_listeners = 2131231190;
    public static final int text = 2131231191;
    public static final int text2 = 2131231192;
    public static final int textSpacerNoButtons = 2131231195;
    public static final int textSpacerNoTitle = 2131231196;
    public static final int text_input_password_toggle = 2131231199;
    public static final int textinput_counter = 2131231200;
    public static final int textinput_error = 2131231201;
    public static final int textinput_helper_text = 2131231202;
    public static final int time = 2131231204;
    public static final int title = 2131231205;
    public static final int titleDividerNoCustom = 2131231206;
    public static final int title_template = 2131231208;
    public static final int toolbar = 2131231209;
    public static final int toolbar_title = 2131231211;
    public static final int top = 2131231212;
    public static final int topPanel = 2131231217;
    public static final int touch_outside = 2131231218;
    public static final int transition_current_scene = 2131231219;
    public static final int transition_layout_save = 2131231220;
    public static final int transition_position = 2131231221;
    public static final int transition_scene_layoutid_cache = 2131231222;
    public static final int transition_transform = 2131231223;
    /**
     * Read by AppGridAdapter.getView for the text view that shows the application name.
     */
    public static final int txtAppName = 2131231224;

    /**
     * The numbers are not contiguous, as the jump after txtAppName shows, and need not be, since
     * every reader uses the named constant rather than the raw value.
     */
    public static final int uniform = 2131231274;
    public static final int unlabeled = 2131231275;
    public static final int up = 2131231276;
    public static final int view1 = 2131231280;
    public static final int view_offset_helper = 2131231286;
    public static final int visible = 2131231288;
    public static final int wrap_content = 2131231293;
}
