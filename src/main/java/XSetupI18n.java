import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class XSetupI18n
{

    XSetupI18n(String s)
    {
        resBundleStr = new String(s);
        try
        {
            // A missing bundle ends the whole process with status 1, so this constructor never
            // returns with a null bundle.
            bundle = ResourceBundle.getBundle(s);
            return;
        }
        catch(MissingResourceException missingresourceexception)
        {
            System.out.println("Missing Resource bundle : " + s);
        }
        System.out.println("Exiting.");
        System.exit(1);
    }

    public String getI18nStr(String s)
    {
        String s1 = new String();
        try
        {
            // Any key missing from the bundle also ends the process with status 1. The return
            // after System.exit only satisfies the compiler.
            s1 = bundle.getString(s);
            return s1;
        }
        catch(MissingResourceException missingresourceexception)
        {
            System.out.println("Resource not found : " + s);
        }
        System.out.println("Exiting.");
        System.exit(1);
        return s1;
    }

    private ResourceBundle bundle;
    private String resBundleStr;
}
