import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;

/**
 * Test helper, run in a child JVM: starts XSetup through XSetup.main, prints its tab titles and
 * the labels of its buttons, then presses the main window's button named by the first argument and
 * the dialog buttons named by the others. Prints "script done" when XSetup did not exit itself.
 */
public class XSetupChild {
  public static void main(String[] args) throws Exception {
    // main builds the frame, whose content pane is the XSetup.
    XSetup.main(new String[0]);
    XSetup xs = (XSetup) XSetup.frame.getContentPane();
    Ui.onEdt(() -> {
      for (int i = 0; i < xs.tabs.getTabCount(); i++)
        System.out.println("tab: " + xs.tabs.getTitleAt(i));
      printButtons(xs);
      return null;
    });
    // later, because the button may open a modal dialog; press then answers each one in turn.
    if (args.length > 0)
      Ui.later(() -> Ui.button(xs, args[0]).doClick());
    for (int i = 1; i < args.length; i++)
      Ui.press(args[i]);
    Ui.idle();
    System.out.println("script done");
    // Exits explicitly, since the open frame would keep the JVM running.
    System.exit(0);
  }

  static void printButtons(Container c) {
    for (Component child : c.getComponents())
      if (child instanceof JButton)
        System.out.println("button: " + ((JButton) child).getText());
      else if (child instanceof Container)
        printButtons((Container) child);
  }
}
