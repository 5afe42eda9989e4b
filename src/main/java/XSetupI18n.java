/*
 * Loads a named ResourceBundle once, at construction, and returns its strings by key. When the
 * bundle or a key is missing, it prints a message and ends the process with status 1 instead of
 * throwing, so callers never receive a MissingResourceException.
 */
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class XSetupI18n
{

    XSetupI18n(String bundleName)
    {
        resBundleStr = new String(bundleName);
        try
        {
            bundle = ResourceBundle.getBundle(bundleName);
            return;
        }
        catch(MissingResourceException e)
        {
            System.out.println("Missing Resource bundle : " + bundleName);
        }
        System.out.println("Exiting.");
        System.exit(1);
    }

    public String getI18nStr(String key)
    {
        String value = new String();
        try
        {
            value = bundle.getString(key);
            return value;
        }
        catch(MissingResourceException e)
        {
            System.out.println("Resource not found : " + key);
        }
        System.out.println("Exiting.");
        System.exit(1);
        // Reached only if System.exit returns; the method still needs a return on this path.
        return value;
    }

    private ResourceBundle bundle;
    private String resBundleStr;
}
