import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class XSetup$2
    implements ActionListener
{

    public void actionPerformed(ActionEvent actionevent)
    {
        // Stores choice 0 in the shared dialog before disposing it, so the code that opened the
        // dialog can read ret afterwards.
        testModeDialog.ret = 0;
        testModeDialog.dialog.dispose();
    }

    private final XSetup.TestModeDialog testModeDialog;

    XSetup$2(XSetup.TestModeDialog testmodedialog)
    {
        testModeDialog = testmodedialog;
    }
}
