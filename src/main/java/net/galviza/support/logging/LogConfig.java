package net.galviza.support.logging;

/**
 * Allows to configure logger.
 */

public final class LogConfig {

    /**
     * Defaults: two methods of context, offset zero, thread info and side border shown.
     */
    private int methodCount = 2;
    private int methodOffset = 0;
    private boolean showThreadInfo = true;
    private boolean borderEnabled = true;

    /**
     * Configures if the thread information should be printed out.
     * @param showThreadInfo Show thread name or not.
     * @return Config instance for chaining.
     */
    public LogConfig setShowThreadInfo(boolean showThreadInfo) {
        this.showThreadInfo = showThreadInfo;
        return this;
    }

    /**
     * Disable side border.
     */
    public LogConfig disableBorder() {
        // One-way switch; nothing in this class turns the border back on.
        this.borderEnabled = false;
        return this;
    }

    /**
     * Sets how many methods you want to print out for context
     * @param methodCount Method count.
     * @return Config instance for chaining.
     */
    public LogConfig setMethodCount(int methodCount) {
        // Negative counts clamp to zero, so getMethodCount never returns below 0; e.g. -3 is
        // stored as 0.
        if (methodCount < 0) {
            methodCount = 0;
        }

        this.methodCount = methodCount;
        return this;
    }

    /**
     * Get method count.
     */
    public int getMethodCount() {
        return methodCount;
    }

    /**
     * Get method offset.
     */
    public int getMethodOffset() {
        return methodOffset;
    }

    /**
     * Check if the thread info will be shown for each printed message.
     */
    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    /**
     * Check if side border is enabled.
     */
    public boolean isBorderEnabled() {
        return borderEnabled;
    }

}
