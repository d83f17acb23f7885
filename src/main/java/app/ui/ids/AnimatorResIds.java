/*
 * Holds int identifiers for animator and motion-spec entries as public static final fields read by
 * name. Once the four static-block assignments are counted, the values run consecutively from
 * 2130837505 to 2130837523 in declaration order.
 */
package app.ui.ids;

public abstract class AnimatorResIds {

    public final static int design_appbar_state_list_animator = 2130837505;
    /**
     * Blank final: the class compiles only because the static block assigns it exactly once.
     */
    public final static int design_fab_hide_motion_spec;
    public final static int design_fab_show_motion_spec;
    public final static int linear_indeterminate_line1_head_interpolator = 2130837508;
    public final static int linear_indeterminate_line1_tail_interpolator = 2130837509;
    public final static int linear_indeterminate_line2_head_interpolator = 2130837510;
    public final static int linear_indeterminate_line2_tail_interpolator = 2130837511;
    public final static int mtrl_btn_state_list_anim = 2130837512;
    public final static int mtrl_btn_unelevated_state_list_anim = 2130837513;
    public final static int mtrl_card_state_list_anim = 2130837514;
    public final static int mtrl_chip_state_list_anim = 2130837515;
    public final static int mtrl_extended_fab_change_size_motion_spec = 2130837516;
    public final static int mtrl_extended_fab_hide_motion_spec = 2130837517;
    public final static int mtrl_extended_fab_show_motion_spec = 2130837518;
    public final static int mtrl_extended_fab_state_list_animator = 2130837519;
    public final static int mtrl_fab_hide_motion_spec = 2130837520;
    public final static int mtrl_fab_show_motion_spec = 2130837521;
    public final static int mtrl_fab_transformation_sheet_collapse_spec;
    public final static int mtrl_fab_transformation_sheet_expand_spec;

    // Assigned here rather than inline, so these are not compile-time constants.
    static {
        // Runs once, at class initialization. Because these four fields are not constant
        // expressions, other code cannot use them as switch case labels or annotation values.
        design_fab_hide_motion_spec = 2130837506;
        design_fab_show_motion_spec = 2130837507;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
        mtrl_fab_transformation_sheet_expand_spec = 2130837523;
    }
}
