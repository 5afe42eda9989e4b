import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * Shows a JavaHelp help set, found by name on the class path, in a help window.
 */
public class Help {

  /**
   * Returns false when the help set cannot be found or loaded; a topic id of null shows the help
   * set's home page.
   */
  public static boolean launchHelp(String helpSetName, String topicID) {
    // The class's own loader is searched, so the help set has to be on this program's class path.
    ClassLoader loader = Help.class.getClassLoader();
    URL url = HelpSet.findHelpSet(loader, helpSetName);
    if (url == null)
      return false;
    try {
      HelpBroker broker = new HelpSet(loader, url).createHelpBroker();
      // The topic is set before the window shows, so it opens at that topic; an unknown id throws.
      if (topicID != null)
        broker.setCurrentID(topicID);
      broker.setDisplayed(true);
    } catch (HelpSetException e) {
      return false;
    }
    return true;
  }
}
