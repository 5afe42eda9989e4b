import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XSetup$3
    implements ActionListener
{

    public void actionPerformed(ActionEvent actionevent)
    {
        // Stores choice 1 in the shared dialog before disposing it, so the opener can tell this
        // button from the others.
        testModeDialog.ret = 1;
        testModeDialog.dialog.dispose();
    }

    private final XSetup.TestModeDialog testModeDialog;

    XSetup$3(XSetup.TestModeDialog testmodedialog)
    {
        testModeDialog = testmodedialog;
    }
}
