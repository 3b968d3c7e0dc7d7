/*
 * Holds the view ids that screens look up by hand as plain int constants, one per view. Each field
 * just copies the R.id entry of the same name, so code can name these views through one class.
 */
package rings.seven.show;

/**
 * Ids of the views that screens look up themselves instead of binding them.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int image_view = R.id.image_view;
    public static final int video_view = R.id.video_view;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_address = R.id.tv_address;
    public static final int tv_accept = R.id.tv_accept;
    public static final int tv_reject = R.id.tv_reject;
    public static final int empty_view = R.id.empty_view;
    public static final int container = R.id.container;
    public static final int center_view = R.id.center_view;
    public static final int btn_save = R.id.btn_save;
    public static final int btn_preview = R.id.btn_preview;
    public static final int menu1 = R.id.menu1;
    public static final int menu2 = R.id.menu2;

    /**
     * Private so the class, which only carries constants, is never instantiated.
     */
    private ViewIds() {
    }
}
