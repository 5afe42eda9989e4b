/*
 * Supplies English display names for keyboard languages through the standard ListResourceBundle
 * lookup: each key is a language name with "I18nStr" appended, and its value is the text to show.
 * getContents hands the static table to the base class, which builds its key lookup from it.
 * Lookups are exact and case-sensitive, so a key such as "Canadian FrenchI18nStr" must keep its
 * space and capitals.
 */
import java.util.ListResourceBundle;

/**
 * The keyboard language names that InputPanel lists, in English. XSetup.main loads this bundle as
 * keyI18nObj.
 */
public class KeySetRes extends ListResourceBundle
{

    /**
     * ListResourceBundle builds its lookup from this; returning the static array means every
     * instance shares one table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys and values can differ in case, as "German-austrianI18nStr" gives "German-Austrian", so
     * a key cannot be rebuilt just by appending "I18nStr" to the shown text.
     */
    static final Object contents[][] = {
            { "BelgiumI18nStr", "Belgium" },
            { "BrazilI18nStr", "Brazil" },
            { "Canadian FrenchI18nStr", "Canadian French" },
            { "ChineseI18nStr", "Chinese" },
            { "CzechI18nStr", "Czech" },
            { "DanishI18nStr", "Danish" },
            { "DutchI18nStr", "Dutch" },
            { "EnglishI18nStr", "English" },
            { "FinnishI18nStr", "Finnish" },
            { "FrenchI18nStr", "French" },
            { "GermanI18nStr", "German" },
            { "German-austrianI18nStr", "German-Austrian" },
            { "GreekI18nStr", "Greek" },
            { "HungarianI18nStr", "Hungarian" },
            { "IcelandicI18nStr", "Icelandic" },
            { "ItalianI18nStr", "Italian" },
            { "JapaneseI18nStr", "Japanese" },
            { "KoreanI18nStr", "Korean" },
            { "Latin AmericaI18nStr", "Latin America" },
            { "NetherlandsI18nStr", "Netherlands" },
            { "NorwegianI18nStr", "Norwegian" },
            { "PolishI18nStr", "Polish" },
            { "PortugueseI18nStr", "Portuguese" },
            { "RussianI18nStr", "Russian" },
            { "SlovakI18nStr", "Slovak" },
            { "SpanishI18nStr", "Spanish" },
            { "SwedishI18nStr", "Swedish" },
            { "Swiss FrenchI18nStr", "Swiss French" },
            { "Swiss-GermanI18nStr", "Swiss-German" },
            { "Swedish-swedenI18nStr", "Swedish-Sweden" },
            { "TurkishI18nStr", "Turkish" },
            { "United kingdomI18nStr", "United Kingdom" },
            { "US EnglishI18nStr", "US English" },
            { "US InternationalI18nStr", "US International" },
        };

    /**
     * ResourceBundle.getBundle creates the bundle by reflection, which needs this public
     * no-argument constructor.
     */
    public KeySetRes()
    {
    }

}
