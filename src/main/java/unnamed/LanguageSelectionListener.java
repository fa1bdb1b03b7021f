package unnamed;

/** Told of the language picked in LanguageDialog (by its shown name). */
public interface LanguageSelectionListener {
    void onLanguageSelected(String languageName);
}
