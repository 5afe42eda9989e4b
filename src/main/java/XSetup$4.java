import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XSetup$4
    implements ActionListener
{

    public void actionPerformed(ActionEvent actionevent)
    {
        // Stores choice 2 in the shared dialog before disposing it, so the opener can tell this
        // button from the others.
        testModeDialog.ret = 2;
        testModeDialog.dialog.dispose();
    }

    private final XSetup.TestModeDialog testModeDialog;

    XSetup$4(XSetup.TestModeDialog testmodedialog)
    {
        testModeDialog = testmodedialog;
    }
}
