package types;

/** The languages the app can be shown in: key is what is stored, label is the language's own name. */
public enum ItemText {
    ENGLISH("en", "en", "", "English"),
    SPANISH("es", "es", "", "Español"),
    PORTUGUESE("pt", "pt", "", "Português"),
    FRENCH("fr", "fr", "", "Français"),
    GERMAN("de", "de", "", "Deutsch"),
    ITALIAN("it", "it", "", "Italiano"),
    RUSSIAN("ru", "ru", "", "Русский"),
    JAPANESE("ja", "ja", "", "日本語"),
    KOREAN("ko", "ko", "", "한국어"),
    CHINESE_SIMPLIFIED("zh_CN", "zh", "CN", "简体中文"),
    CHINESE_TRADITIONAL("zh_TW", "zh", "TW", "繁體中文");

    public final String key;
    public final String languageCode;
    public final String countryCode;
    public final String label;

    ItemText(String key, String languageCode, String countryCode, String label) {
        this.key = key;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.label = label;
    }
}
