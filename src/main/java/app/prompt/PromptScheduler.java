package app.prompt;

import android.text.format.DateUtils;

import com.health.app.obvalin.helper.ConfigHelper;


/** When the rating and notification prompts may show: not for VIP users, once a day, while the remote settings allow. */
public final class PromptScheduler {
    public static final PromptScheduler INSTANCE = new PromptScheduler();
    public static final PromptScheduler Companion = INSTANCE;
    private PromptScheduler() {
    }

    public PromptScheduler getInstance() {
        return this;
    }

    public static boolean isAdFree() {
        return ConfigHelper.isUnlocked();
    }

    public static boolean isOnCooldown(long lastShown) {
        return DateUtils.isToday(lastShown);
    }

    public static boolean isEnabled() {
        return ConfigHelper.getInstance().config.visible;
    }

    public static boolean shouldShowPrompt() {
        return !isAdFree() && isEnabled();
    }
}
