/*
 * Supplies German display strings as a ListResourceBundle, a table of key/value pairs that
 * ResourceBundle lookup turns into a map. When a bundle is requested under this class's name
 * without the "_de" suffix and the locale resolves to German, ResourceBundle.getBundle can pick
 * this class. It creates the class through its public no-argument constructor and calls
 * getContents on the first lookup. From then on, getString returns the German value for an English
 * key. Values are plain text, sometimes with line breaks or button markers, and no formatting
 * placeholders appear.
 */
import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies handleGetObject and getKeys from the array that getContents returns.
 * The "_de" suffix of the class name ties the bundle to the German locale. When a key is absent
 * here, lookup continues in the parent bundle found for the base name, if one exists. If no bundle
 * has the key, getString throws MissingResourceException; through XSetupI18n.getI18nStr that
 * becomes a printed message and process exit.
 */
public class XSetupRes_de extends ListResourceBundle
{

    /**
     * Returns the shared static array itself. ListResourceBundle reads it on the first lookup and
     * builds its map from it, so later changes to the array are not seen by that bundle instance.
     * Every row must be a pair with a String key and a non-null value. A null key or value makes
     * building the map throw NullPointerException, and a non-String key throws ClassCastException.
     * If a key appears twice, the later row replaces the earlier one.
     */
    public Object[][] getContents()
    {
        // Each call hands back the same array object, so the bundle and any other caller of
        // getContents share one table.
        return contents;
    }

    /**
     * Keys must match exactly, including case and spaces: "RestartGUI FrameStr" and "RestartGui
     * DialogStr" differ in capitalization, so each caller must use the form given here. Octal
     * escapes such as \374, \366, \344 and \304 stand for the Latin-1 characters ü, ö, ä and Ä,
     * which keeps the source ASCII. Embedded \n splits a value into lines. Main button labels
     * carry an ampersand before one letter, while the "Dialog ButtonStr" variants carry none.
     * Error prefixes such as "FileNotFound ErrorStr" end in a colon and a space, so any appended
     * text follows them directly.
     */
    static final Object contents[][] = {
            {
                "Already Running Str", "Anwendung wird bereits ausgef\374hrt. Beendigung."
            }, {
                "XAccelerated FrameStr", "XSetup"
            }, {
                "VideoBoard TabStr", "Videokarte"
            }, {
                "VideoCards PanelStr", "Videokarten"
            }, {
                "Resolutions PanelStr", "Aufl\366sung"
            }, {
                "NumberOfColors PanelStr", "Farben"
            }, {
                "InputDevice TabStr", "Eingabe"
            }, {
                "Keyboards PanelStr", "Tastatursprachen"
            }, {
                "Mouse PanelStr", "Mauseinstellungen"
            }, {
                "Protocol PanelStr", "Protokolle"
            }, {
                "ProtocolName1 RadioButtonStr", "PS/2"
            }, {
                "ProtocolName2 RadioButtonStr", "Microsoft"
            }, {
                "Device PanelStr", "Ger\344te"
            }, {
                "DeviceName1 RadioButtonStr", "PS/2"
            }, {
                "DeviceName2 RadioButtonStr", "COM1"
            }, {
                "DeviceName3 RadioButtonStr", "COM2"
            }, {
                "DeviceName4 RadioButtonStr", "USB"
            }, {
                "Emulate3Button CheckboxStr", "Maus mit 3 Schaltfl\344chen emulieren"
            }, {
                "MouselessButton CheckboxStr", "Modus ohne Maus"
            }, {
                "Monitor TabStr", "Monitor"
            }, {
                "MonitorTypes PanelStr", "Monitortypen"
            }, {
                "RefreshRate PanelStr", "Aktualisierungsrate"
            }, {
                "Hz", "Hz"
            }, {
                "Interlaced", "Interlaced"
            }, {
                "OK ButtonStr", "&OK"
            }, {
                "Cancel ButtonStr", "A&bbrechen"
            }, {
                "Test ButtonStr", "&Testen"
            }, {
                "Default ButtonStr", "Sta&ndard"
            }, {
                "Apply ButtonStr", "&Anwenden"
            }, {
                "Probe ButtonStr", "&Probe"
            }, {
                "Help ButtonStr", "&Hilfe"
            }, {
                "SaveConfirm FrameStr", "Speicherbest\344tigung"
            }, {
                "SaveConfirm DialogStr", "Aktuelle Konfiguration speichern?"
            }, {
                "SaveInputConfirm FrameStr", "Best\344tigung von Speicherung der Eingabe"
            }, {
                "SaveInputConfirm DialogStr", "Aktuelle Eigabefensterkonfiguration speichern?"
            }, {
                "Default DialogStr", "Xaccel.ini nicht gefunden oder fehlerhaft\nStandardeinstellungen werden verwendet"
            }, {
                "Probe FrameStr", "Ermittlungsergebnisse"
            }, {
                "Probe Warning FrameStr", "Ermittlungswarnung"
            }, {
                "Probe Warning DialogStr", "Achtung! Videokartenermittlung kann Systemabsturz oder \n-neustart zur Folge haben.\n\nMit 'Ja' die Ermittlung fortsetzen oder mit 'Nein'\nden Vorgang abbrechen. "
            }, {
                "Probe Results DialogStr", "Videokartenermittlung - Ergebnisse"
            }, {
                "Vesa Info Str", "Vesa-Informationen:"
            }, {
                "TotalMemory Str", "Gesamter Arbeitsspeicher:"
            }, {
                "VesaVersion Str", "Vesa-Version:"
            }, {
                "Manufacturer Str", "Hersteller:"
            }, {
                "Video BIOS Str", "Hexadezimaler Video-BIOS-Dump:"
            }, {
                "Unknown Str", "Unbekannt"
            }, {
                "Monitor Probe Results DialogStr", "Monitorermittlung - Ergebnisse"
            }, {
                "Model Name Str", "Modellname:"
            }, {
                "Product ID Str", "Produkt-ID:"
            }, {
                "TestMode FrameStr", "Testmodus"
            }, {
                "TestWarning DialogStr", " Achtung! Falsche Videokarte und/oder falscher Monitor hat\n eventuell Systemabsturz oder -neustart zur Folge."
            }, {
                "TestConfirm DialogStr", " Ihre Einstellungen werden tempor\344r auf neuen Modus gesetzt,\n damit sie getestet werden k\366nnen.\n Zum Testen der ausgew\344hlten Konfiguration 'Testen' dr\374cken.\n Anzeigedauer des Testmusters ist 10 Sek."
            }, {
                "RestartGUI FrameStr", "GUI neu starten"
            }, {
                "RestartGui DialogStr", "Die \304nderungen treten erst nach Neustart von GUI in Kraft. \nGUI neu starten?"
            }, {
                "FileNotFound ErrorStr", "Datei nicht gefunden\n Dateiname: "
            }, {
                "IOException ErrorStr", "Datei-E/A-Fehler\n Dateiname: "
            }, {
                "NoKeyMaps ErrorStr", "Schl\374sselzuordnungsverzeichnis nicht gefunden: "
            }, {
                "VDAFileNotFound ErrorStr", "Monitor nicht gefunden!\nAnderen Monitor ausw\344hlen."
            }, {
                "XQAFileNotFound ErrorStr", "Videokarte nicht gefunden!\nAndere Karte ausw\344hlen."
            }, {
                "FileFormat ErrorStr", "Dateiformatfehler"
            }, {
                "Yes ButtonStr", "Ja"
            }, {
                "No ButtonStr", "Nein"
            }, {
                "NoTest ButtonStr", "Speichern ohne Testen"
            }, {
                "OK Dialog ButtonStr", "OK"
            }, {
                "Cancel Dialog ButtonStr", "Abbrechen"
            }, {
                "Test Dialog ButtonStr", "Testen"
            }, {
                "TestPatError DialogStr", "Fehler beim Anzeigen des Testmusters."
            }, {
                "RestartError DialogStr", "Fehler beim Neustarten von GUI."
            }, {
                "True Color", "True Color"
            }, {
                "256 Colors", "256 Farben"
            }, {
                "16 Colors", "16 Farben"
            }, {
                "VidAdapterInfo", "Informationen zum Video-Adapter"
            }, {
                "Current Resolution", "Aktuelle Aufl\366sung"
            }, {
                "Manufacture", "Hersteller"
            }, {
                "Vesa Version", "Vesa-Version"
            }, {
                "Unknown", "Unbekannt"
            }, {
                "Total Memory", "Gesamter Arbeitsspeicher"
            }, {
                "Vesa Unsupported", "Vesa nicht unterst\374tzt"
            }, {
                "Details", "Details"
            }, {
                "Video Board Information", "Videokarteninformationen"
            }, {
                "XFree86 Standard VGA driver", "XFree86-Standard-VGA-Treiber"
            }, {
                "XFree86 Super VGA, VESA driver", "XFree86-Super-VGA, VESA-Treiber"
            }, {
                "Module", "Modul"
            }, {
                "Vendor", "Verk\344ufer"
            }, {
                "Board", "Karte"
            }, {
                "Graphics Chip", "Grafik-Chip"
            }, {
                "Ramdac", "Ramdac"
            }, {
                "Video Memory", "Videospeicher"
            }, {
                "Bus Type", "Bus-Typ"
            }, {
                "Access Control", "Zugriffssteuerung"
            }, {
                "Enable", "Aktivieren"
            }, {
                "Disable", "Deaktivieren"
            }, {
                "Disable Access Control", "Zugriffssteuerung deaktivieren"
            }, {
                "Enable Access Control", "Zugriffssteuerung aktivieren"
            }, {
                "Minutes", "Minuten"
            }, {
                "Seconds", "Sekunden"
            }, {
                "Milli seconds", "Msek."
            }, {
                "Wait", "Warten"
            }, {
                "Screen Saver", "Bildschirmschoner"
            }, {
                "Screen Saver Timeout", "Zeit\374berschreitung des Bildschirmschoners"
            }, {
                "Screen Saver Timeout in Minutes", "Zeit\374berschreitung (in Min.) des Bildschirmschoners"
            }, {
                "Mouse", "Maus"
            }, {
                "Left handed", "Linksh\344ndig"
            }, {
                "Right handed", "Rechtsh\344ndig"
            }, {
                "Pointer", "Zeiger"
            }, {
                "Double-click speed", "&Doppelklickgeschwindigkeit"
            }, {
                "Pointer speed", "&Zeigergeschwindigkeit"
            }, {
                "Slow", "Langsam"
            }, {
                "Fast", "Schnell"
            }, {
                "Keyboard", "Tastatur"
            }, {
                "Cursor blink rate", "Cursor-Blinkgeschwindigkeit"
            }, {
                "Auto-repeat", "Autom. Wiederholung"
            }, {
                "Bell", "Glocke"
            }, {
                "Beep", "Signal"
            }, {
                "Window Manager", "Fenster-Manager"
            }, {
                "Focus follows pointer", "Fokus folgt Zeiger"
            }, {
                "Auto raise", "Autom. erh\366hen"
            }, {
                "Auto raise delay", "Verz\366gerung beim autom. Erh\366hung"
            }, {
                "Window", "Fenster"
            }, {
                "Move", "Verschieben"
            }, {
                "Window Move", "Fensterverschiebung"
            }, {
                "Transparent", "Transparent"
            }, {
                "Opaque", "Undurchsichtig"
            }, {
                "Window Traversal", "Durch Fenster"
            }, {
                "Key sequence", "Schl\374sselabfolge"
            }, {
                "Key code", "Schl\374sselcode"
            }, {
                "Taskbar", "Taskleiste"
            }, {
                "Show Clock", "Uhr anzeigen"
            }, {
                "Always on top", "Immer im &Vordergrund"
            }, {
                "Auto hide", "Autom. verstecken"
            }, {
                "ScreenSaverStr", "Bildschirmschoner"
            }, {
                "ssSettingsStr", "Einstellungen f\374r Bildschirmschoner"
            }, {
                "ssNoStr", "Kein Bildschirmschoner"
            }, {
                "ssNoneStr", "(Keine)"
            }, {
                "ssBlackStr", "Schwarz"
            }, {
                "ssBlankStr", "Leer"
            }, {
                "ssRandomStr", "Willk\374rlicher Bildschirmschoner"
            }, {
                "ssDefaultStr", "Standard-Bildschirmschoner"
            }, {
                "ssStartAfterStr", "Starten nach"
            }, {
                "ssIdleTimeoutPeriodStr", "Inaktivit\344ts-Zeit\374berschreitung:"
            }, {
                "ssTimeInfoStr", "Alle Zeitangaben in Minuten"
            }, {
                "ssMinutesWaitStr", "Wartezeit"
            }, {
                "ssWaitStr", "Warten"
            }, {
                "ssMinutesStr", "Minuten"
            }, {
                "ssUsePowerManagementStr", "Energieverwaltung verwenden"
            }, {
                "ssPowerManagementStr", "Einstellungen f\374r Energieverwaltung"
            }, {
                "ssTurnOffStr", "Zeitraum nach dem Starten des Bildschirmschoners, nach dem der Monitor abgeschaltet wird"
            }, {
                "ssShutdownStr", "Zeitraum nach dem Starten des Bildschirmschoners, nach dem der Monitor in den Standby-Modus versetzt wird"
            }, {
                "ssTurnOffMonitorStr", "Monitor abschalten"
            }, {
                "ssShutdownMonitorStr", "Monitor in den Standby-Modus versetzen"
            }, {
                "ssPasswordStr", "Passwort erforderlich"
            }, {
                "ssPasswordProtectedStr", "Passwortgesch\374tzt"
            }, {
                "ssPreview", "Vorschau"
            }, {
                "ssScreenSwitchStr", "Bildschirmumschaltung zulassen"
            }, {
                "ssDisabled", "Deaktiviert"
            }, {
                "ssDisable", "Bildschirmschoner deaktivieren"
            }
        };

    /**
     * ResourceBundle.getBundle creates this class through this public no-argument constructor once
     * it finds the class by name. Making it non-public or adding parameters would stop the class
     * from loading as a bundle. Lookup would then fall back to another candidate or fail with
     * MissingResourceException.
     */
    public XSetupRes_de()
    {
    }

}
