package app.ids;

public final class LayoutIds {
    /**
     * Set once in the static block, so it is fixed for the process.
     */
    public static final int layoutId;

    static {
        layoutId = 2131558470;
    }
}
