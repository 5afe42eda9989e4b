/*
 * Maps each message key of the program to its English text through the standard ListResourceBundle
 * lookup; getContents passes the static table to the base class, which builds the key index from
 * it. Keys are exact strings, spaces and case included. A key missing from every bundle in the
 * chain makes getString throw MissingResourceException, so a new key belongs here even when a
 * translation already carries it. ChildJvmTest shows the fallback at work: under user.language=fi
 * it expects the tabs and buttons in this English text.
 */
import java.util.ListResourceBundle;

/**
 * English resources, the base bundle: ResourceBundle falls back to it for every locale without a
 * bundle of its own, and the translations fall back to it for a key that they lack. It holds every
 * key that the program reads.
 */
public class XSetupRes extends ListResourceBundle
{

    /**
     * ListResourceBundle builds its lookup from this; the same static array is returned on every
     * call, so callers must not change its rows.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, English text}. An embedded "\n" marks a line break, and
     * StrFormat.formatLine keeps such breaks while wrapping each piece at 60 characters. Values
     * ending in ": " keep their trailing space. The "&" in a button label is part of the stored
     * value, while ChildJvmTest expects the buttons to read "OK", "Cancel", "Test", "Default" and
     * "Help". The refused-start output that ChildJvmTest expects carries the values of both
     * "XAccelerated FrameStr" and "Already Running Str". VideoPanel titles its three panels with
     * the "VideoCards", "NumberOfColors" and "Resolutions" panel keys.
     */
    static final Object contents[][] = {
            {
                "Already Running Str", "Application is already running. Exiting."
            }, {
                "XAccelerated FrameStr", "XSetup"
            }, {
                "VideoBoard TabStr", "Video Board"
            }, {
                "VideoCards PanelStr", "Video Boards"
            }, {
                "Resolutions PanelStr", "Resolution"
            }, {
                "NumberOfColors PanelStr", "Colors"
            }, {
                "InputDevice TabStr", "Input"
            }, {
                "Keyboards PanelStr", "Keyboard Languages"
            }, {
                "Mouse PanelStr", "Mouse Settings"
            }, {
                "Protocol PanelStr", "Protocols"
            }, {
                "ProtocolName1 RadioButtonStr", "PS/2"
            }, {
                "ProtocolName2 RadioButtonStr", "Microsoft"
            }, {
                "Device PanelStr", "Devices"
            }, {
                "DeviceName1 RadioButtonStr", "PS/2"
            }, {
                "DeviceName2 RadioButtonStr", "COM1"
            }, {
                "DeviceName3 RadioButtonStr", "COM2"
            }, {
                "DeviceName4 RadioButtonStr", "USB"
            }, {
                "Emulate3Button CheckboxStr", "Emulate 3 Button Mouse"
            }, {
                "MouselessButton CheckboxStr", "Mouseless Mode"
            }, {
                "Monitor TabStr", "Monitor"
            }, {
                "MonitorTypes PanelStr", "Monitor Types"
            }, {
                "RefreshRate PanelStr", "Refresh Rate"
            }, {
                "Hz", "Hz"
            }, {
                "Interlaced", "Interlaced"
            }, {
                "OK ButtonStr", "&OK"
            }, {
                "Cancel ButtonStr", "&Cancel"
            }, {
                "Test ButtonStr", "&Test"
            }, {
                "Default ButtonStr", "&Default"
            }, {
                "Apply ButtonStr", "&Apply"
            }, {
                "Probe ButtonStr", "&Probe"
            }, {
                "Help ButtonStr", "&Help"
            }, {
                "SaveConfirm FrameStr", "Save Confirmation"
            }, {
                "SaveConfirm DialogStr", "Save the current configuration?"
            }, {
                "SaveInputConfirm FrameStr", "Save Input Confirmation"
            }, {
                "SaveInputConfirm DialogStr", "Save the current input configuration?"
            }, {
                "Probe Warning FrameStr", "Probe Warning"
            }, {
                "Probe Warning DialogStr", "Warning! Probing the video board may hang or \nrestart the system.\n\nPress 'Yes' to continue probing or 'No'\nto cancel the operation. "
            }, {
                "Manufacturer Str", "Manufacturer: "
            }, {
                "Unknown Str", "Unknown"
            }, {
                "Monitor Probe Results DialogStr", "Monitor Probe Results"
            }, {
                "Model Name Str", "Model Name: "
            }, {
                "Product ID Str", "Product ID: "
            }, {
                "TestMode FrameStr", "Test Mode"
            }, {
                "TestWarning DialogStr", " Warning! A wrong video board and/or monitor may hang or\n restart the system."
            }, {
                "TestConfirm DialogStr", " Your settings will be set to the new mode temporarily,\n so that they can be tested.\n Press 'Test' to test the selected configuration.\n The test pattern is shown for 10 seconds."
            }, {
                "RestartGUI FrameStr", "Restart GUI"
            }, {
                "RestartGui DialogStr", "The changes take effect only after the GUI restarts. \nRestart the GUI now?"
            }, {
                "FileNotFound ErrorStr", "File not found\n File name: "
            }, {
                "IOException ErrorStr", "File I/O error\n File name: "
            }, {
                "NoKeyMaps ErrorStr", "Keymap directory not found: "
            }, {
                "VDAFileNotFound ErrorStr", "Monitor not found!\nSelect another monitor."
            }, {
                "XQAFileNotFound ErrorStr", "Video board not found!\nSelect another board."
            }, {
                "Yes ButtonStr", "Yes"
            }, {
                "No ButtonStr", "No"
            }, {
                "NoTest ButtonStr", "Save without testing"
            }, {
                "OK Dialog ButtonStr", "OK"
            }, {
                "Cancel Dialog ButtonStr", "Cancel"
            }, {
                "Test Dialog ButtonStr", "Test"
            }, {
                "TestPatError DialogStr", "Error showing the test pattern."
            }, {
                "RestartError DialogStr", "Error restarting the GUI."
            }, {
                "True Color", "True Color"
            }, {
                "256 Colors", "256 Colors"
            }, {
                "16 Colors", "16 Colors"
            }, {
                "Unknown", "Unknown"
            }, {
                "Vesa Unsupported", "Vesa not supported"
            }, {
                "ScreenSaverStr", "Screen Saver"
            }, {
                "ssSettingsStr", "Screen Saver Settings"
            }, {
                "ssMinutesWaitStr", "Minutes to wait"
            }, {
                "ssUsePowerManagementStr", "Use power management"
            }, {
                "ssPowerManagementStr", "Power Management Settings"
            }, {
                "ssDisable", "Disable screen saver"
            }
        };

    /**
     * Public and argument-free so that ResourceBundle.getBundle can instantiate the class by
     * reflection; it is also the bundle found for locales such as fi, which ChildJvmTest shows
     * reading English.
     */
    public XSetupRes()
    {
    }

}
