/*
 * Swing panel for choosing a keyboard layout and mouse settings, then writing them to
 * configuration files. The constructor scans a keyboards directory for xmodmap files and turns
 * their suffixes into localized names through the row-aligned arrays languageArray and
 * keymapArray, then fills the list with those names. setCurrentKeyboard can then select the row
 * whose file checksum matches the keymap in use. Listeners keep the protocol radio buttons and the
 * device check boxes paired, and each user change sets updated and enables the apply button, which
 * must be supplied through applyButton(JButton) before any input arrives. apply then passes the
 * chosen protocol, device, options and keymap code to helper classes that write the files.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.Collator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class InputPanel extends JPanel
    implements XSetupPath, ListSelectionListener
{
    /**
     * The four device constants index deviceButton and deviceArray together: 0 is USB, 1 PS/2, 2
     * COM1 and 3 COM2. The loops that enable, disable or clear boxes start at 1, so box 0 is left
     * alone by them.
     */
    private final int MAX_DEVICE_    =  4;
    private final int USB_DEVICE     =  0;
    private final int PS2_DEVICE     =  1;
    private final int COM1_DEVICE    =  2;
    private final int COM2_DEVICE    =  3;

    /**
     * Protocol constants index protocolButton. The listeners pair index 0 with the PS/2 device and
     * index 1 with the serial ports.
     */
    private final int MAX_PROTOCOL_  =  2;
    private final int PS2_PROTOCOL   =  0;
    private final int MS_PROTOCOL    =  1;

    /**
     * Shared setup object whose server type decides whether keyboard strings come from the short
     * or the long column of keymapArray.
     */
    private XSetup xisetup;
    /**
     * deviceString and protocolString hold what apply writes. Listeners and setters update them
     * along with the buttons, so they can differ from the buttons when a setter is given a name
     * that no button carries.
     */
    String deviceString = "";
    String protocolString = "";
    String keyboardString;

    JCheckBox deviceButton[];
    JRadioButton protocolButton[];
    JCheckBox emulate3Button;
    JCheckBox mouselessButton;

    /**
     * Action commands of the device check boxes, in the same order as the device constants; the
     * visible labels are the localized strings built in the constructor.
     */
    static String deviceArray[] = { "USBMS", "PS/2", "COM1", "COM2" };
    /**
     * Localized keyboard names, row-aligned with keymapArray: entry i names the keymap in
     * keymapArray[i]. Both arrays hold 34 entries, so any change must be made to both at the same
     * index.
     */
    static String languageArray[] = {
       XSetup.keyI18nObj.getI18nStr( "BelgiumI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "BrazilI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "Canadian FrenchI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "ChineseI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "CzechI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "DanishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "DutchI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "EnglishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "FinnishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "FrenchI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "GermanI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "German-austrianI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "GreekI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "HungarianI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "IcelandicI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "ItalianI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "JapaneseI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "KoreanI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "Latin AmericaI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "NetherlandsI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "NorwegianI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "PolishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "PortugueseI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "RussianI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "SlovakI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "SpanishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "SwedishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "Swiss FrenchI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "Swiss-GermanI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "Swedish-swedenI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "TurkishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "United kingdomI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "US EnglishI18nStr" ),
       XSetup.keyI18nObj.getI18nStr( "US InternationalI18nStr" )
     };
    /**
     * Keymap file names accepted by KeyboardNameFilter, filled by listDirectory and shared by all
     * instances. setCurrentKeyboard reads it, so it relies on a panel having been constructed
     * first.
     */
    private static String entries[];

    /**
     * Column 0 is the short code matched against file name endings and returned for other servers;
     * column 1 is the name returned for ACCELX. The code nl occurs twice, at rows 6 and 19, and
     * every lookup stops at its first match, so a short nl always resolves to row 6.
     */
    String keymapArray[][] = {
         //short, long
         { "be", "XKM.BE" },
         { "br", "XKM.BR" },
         { "cf", "XKM.CF" },
         { "zh", "zh_ZH.xkm" },
         { "cs", "cs_CS.xkm" },
         { "dk", "XKM.DK" },
         { "nl", "nl_NL.xkm" },
         { "en", "en_EN.xkm" },
         { "fj", "fi_FI.xkm" },
         { "fr", "XKM.FR" },
         { "gr", "XKM.GR" },
         { "de", "de_AT.xkm" },
         { "el", "el_GR.xkm" },
         { "hu", "hu_HU.xkm" },
         { "is", "is_IS.xkm" },
         { "it", "XKM.IT" },
         { "jp", "XKM.JP" },
         { "ko", "ko_KO.xkm" },
         { "la", "XKM.LA" },
         { "nl", "XKM.NL" },
         { "no", "XKM.NO" },
         { "pl", "pl_PL.xkm" },
         { "pt", "XKM.PT" },
         { "ru", "XKM.RU" },
         { "sk", "sk_SK.xkm" },
         { "es", "XKM.ES" },
         { "sw", "XKM.SW" },
         { "sf", "XKM.SF" },
         { "sg", "XKM.SG" },
         { "wv", "wv_WV.xkm" },
         { "tr", "tr_TR.xkm" },
         { "uk", "XKM.UK" },
         { "us", "XKM.US" },
         { "ui", "XKM.UI" }
      };

    public String getDevice()
    {
        return deviceString;
    }

    public String getProtocol()
    {
        return protocolString;
    }

    public String getKeyboardType()
    {
        // The accelerated server selects the long file name column; any other the short code.
        if( xisetup.getServerType() == XSetup.ACCELX )
            return getKeyboardType( true );
        else
            return getKeyboardType(  false );
    }

    /**
     * Looks up the selected list label in languageArray without regard to case and returns column
     * 1 when kernel is true, column 0 otherwise; the result is also cached in keyboardString. If
     * no label matches, index stays 0 and the first row, be or XKM.BE, is returned. For example, a
     * selection equal to languageArray[32] yields us or XKM.US.
     */
    public String getKeyboardType(boolean kernel)
    {
        int index = 0;
        String language = (String) listbox.getSelectedValue();
        for( int i = 0 ; i < languageArray.length ; i++ )
        {
            if( language.toLowerCase().compareTo(languageArray[i].toLowerCase()) == 0 )
            {
                index = i;
                break;
            }
        }
        if( kernel )
            keyboardString = keymapArray[ index ] [ 1 ];
        else
            keyboardString = keymapArray[ index ] [ 0 ];
        return keyboardString;
    }

    public boolean getEmulate3Button()
    {
        return emulate3Button.isSelected();
    }

    public boolean isMouselessMode()
    {
        return mouselessButton.isSelected();
    } 

    /**
     * Only boxes 1 to 3 are touched, so the USB box keeps the disabled state the constructor gave
     * it.
     */
    private void enableDevices()
    {
        for( int i=1 ; i < deviceButton.length ; i++ )
        {
            deviceButton[i].setEnabled( true );
        }
    }

    private void disableDevices()
    {
        for( int i=1 ; i < deviceButton.length ; i++ )
        {
            deviceButton[i].setEnabled(false);
        }
    }

    private void unSelectDevices()
    {
        for( int i=1 ; i < deviceButton.length ; i++ )
        {
            deviceButton[i].setSelected( false );
        }
    }

    /**
     * Exchange sort of entries that ignores case. Pass i compares entries[i] with every later
     * entry and swaps when the later one sorts first, so after pass i entries[i] holds the
     * smallest remaining name. Example: {xmodmap.us, XMODMAP.be} becomes {XMODMAP.be, xmodmap.us}
     * because b sorts before u.
     */
    private void sortArray()
    {
        int length = entries.length;
        String oString, nString;
        for( int i=0 ; i < length ; i++ )
        {
            for( int j=i+1 ; j < length ; j++ )
            {
                oString = entries[i];
                nString = entries[j];
                if( oString.toLowerCase().compareTo( nString.toLowerCase()) > 0 )
                { 
                    entries[i] = nString;
                    entries[j] = oString;
                }
            }
        }
    }


    /**
     * Orders the list labels by the default locale's collation keys instead of raw character
     * codes, comparing each position with every later one.
     */
    private void sortVector( Vector v )
    {
        int length = v.size();
        String oString, nString;
        Collator collator = Collator.getInstance( Locale.getDefault() );
        for( int i=0 ; i < length ; i++ )
        {
            for( int j=i+1 ; j < length ; j++ )
            {
                oString = (String) v.elementAt( i );
                nString = (String) v.elementAt( j );
                if( collator.getCollationKey( oString ).compareTo( collator.getCollationKey(nString ) ) > 0 )
                {
                    // An out-of-order pair is exchanged by inserting both strings and then
                    // removing the old entries, which leaves the vector's size unchanged. For
                    // adjacent indexes this is a plain swap, and in every case index i ends up
                    // holding the string that collates first.
                    v.insertElementAt( nString, i );
                    v.insertElementAt( oString, j );
                    v.removeElementAt(i+1);
                    v.removeElementAt(j+1);
                }
            }
        }
    }


    /**
     * Rows are the labels produced by listDirectory in collator order. The key and selection
     * handlers use the selected row index directly as a keymapArray row, while getKeyboardType
     * matches by label instead.
     */
    JList listbox;
    /**
     * Supplied later through applyButton(JButton). Every listener, apply and setDefault call
     * setEnabled on it, so it must be set before the panel receives user input.
     */
    JButton applyButton;

    /**
     * Set by each user change and by setDefault, and cleared only by apply; apply does nothing
     * while it is false.
     */
    boolean updated = false;

    native int IsUSBMousePresent();

    class DeviceListener implements ActionListener
    { 
        public void actionPerformed( ActionEvent e )
        {
          // The action command is the short device name from deviceArray, such as COM1, not the
          // localized label.
          deviceString = e.getActionCommand();
          updated = true;
          applyButton.setEnabled( true );
          JCheckBox jc = (JCheckBox) e.getSource();

          // unchecking a box while USB is selected falls back to USB
          if( false == jc.isSelected() )
          {
              if( deviceButton[ USB_DEVICE ].isSelected() )  
              {
                  deviceString = deviceButton[ USB_DEVICE ].getActionCommand();
                  // The fallback also resets protocolString to the first protocol, but no radio
                  // button is changed here.
                  protocolString = protocolButton[ PS2_PROTOCOL ].getActionCommand();
                  return;
              }
          }

          // Boxes 1 to 3 behave as one choice: all are cleared and the clicked box is checked
          // again, so clicking a checked box leaves it checked instead of clearing it.
          unSelectDevices();

          jc.setSelected( true );

          // The protocol follows the device. PS/2 takes the first protocol and any other checked
          // device takes the second, and the matching radio button is selected so both groups
          // agree.
          if( deviceButton[ PS2_DEVICE ].isSelected() )
          {
              protocolString = XSetup.I18nObj.getI18nStr( "ProtocolName1 RadioButtonStr" );
              protocolButton[ PS2_PROTOCOL ].setSelected( true );
          }
          else
          {
              protocolString = XSetup.I18nObj.getI18nStr( "ProtocolName2 RadioButtonStr" );
              protocolButton[ MS_PROTOCOL ].setSelected( true );
          }
      }
    }

    class ProtocolListener implements ActionListener
    { 
        public void actionPerformed( ActionEvent e )
        {
          JComponent c = (JComponent) e.getSource();
          protocolString = e.getActionCommand();
          updated = true;
          applyButton.setEnabled( true );

          // The device follows the protocol, mirroring DeviceListener: after boxes 1 to 3 are
          // cleared, the first protocol checks PS/2 and the second checks COM1.
          unSelectDevices();
          if( protocolButton[ PS2_PROTOCOL ].isSelected() )
          {
              deviceString = deviceButton[ PS2_DEVICE ].getActionCommand();
              deviceButton[ PS2_DEVICE ].setSelected( true );
          }
          else
          {
              deviceString = deviceButton[ COM1_DEVICE ].getActionCommand();
              deviceButton[ COM1_DEVICE ].setSelected( true );
          }
        }

    }

    class Emulate3ButtonListener implements ActionListener
    { 
        public void actionPerformed( ActionEvent e )
        {
            // Only marks the panel changed; getEmulate3Button reads the box state when apply runs.
            updated = true;
            applyButton.setEnabled( true );
        }
    }

    class MouselessButtonListener implements ActionListener
    { 
        public void actionPerformed( ActionEvent e )
        {
            // Reapplying the box's own state enables or disables the protocol, device and
            // three-button controls to match. When the box is unchecked, it also recomputes
            // deviceString and protocolString from the buttons.
            setMouselessMode( isMouselessMode() );
            updated = true;
            applyButton.setEnabled( true );
        }
    }

    public void valueChanged( ListSelectionEvent e )
    {
        // Work continues only for events fired while the selection is still adjusting and with a
        // valid first index. The final non-adjusting event and events with index -1 return here.
        if( !e.getValueIsAdjusting() || (e.getFirstIndex() == -1 ))
        {

            return;
        }
        // The selected row index picks the keymapArray row, using the long column for ACCELX and
        // the short one otherwise.
        int selectionIndex = listbox.getSelectedIndex();
        if( xisetup.getServerType() == XSetup.ACCELX )
            keyboardString = keymapArray[ selectionIndex] [ 1 ];
        else
            keyboardString = keymapArray[ selectionIndex] [ 0 ];

        updated = true;
        applyButton.setEnabled( true );
    }

    /**
     * Length of the longest keyboard label. listDirectory resets and fills it, and the constructor
     * uses it to size the list cells.
     */
    int maxLenKeyboardString=0; 
    /**
     * Builds the keyboard list from the keyboards directory and then the mouse controls. It throws
     * NullPointerException when no keymap label is found, so callers must be ready for
     * construction to fail. The starting state is list row 0 and the first protocol selected, with
     * deviceString USBMS and no device box checked.
     */
    public InputPanel( XSetup setup )  throws NullPointerException
    { 
        xisetup = setup;
        updated = false; 
        setBorder(new EmptyBorder(0,0,0,0));

        Vector v;
        int i;
        JPanel panel1 = new JPanel( new BorderLayout() );
        panel1.setBorder( new TitledBorder( LineBorder.createBlackLineBorder(),
                                                               XSetup.I18nObj.getI18nStr( "Keyboards PanelStr" ) ) );
        // keyboardString starts as be, the short code of row 0.
        keyboardString = keymapArray[ 0 ][ 0 ];   //default keyboard
        v = listDirectory( XSetup.javaHome + "nwgfx/locale/keyboards" );
        if( !v.isEmpty() )
        {
            listbox = new JList( v );
            StringBuffer strbuf = new StringBuffer();
            // The prototype is a run of 5 characters as long as the longest label, so each cell is
            // sized for that many characters; with a longest label of 12 characters it is
            // 555555555555.
            for( i = 0 ; i < maxLenKeyboardString ; i++ )
                strbuf.append("5");
            listbox.setPrototypeCellValue( strbuf );
            // Row 0 is selected at once so getKeyboardType has a selected value before the user
            // picks one.
            listbox.setSelectedIndex( 0 );
            listbox.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
            panel1.add( new JScrollPane( listbox ), "Center" );
        }
        else
            throw new NullPointerException();
        listbox.addListSelectionListener( this );
        listbox.addKeyListener( new ListboxKeyAdapter( this ) );

        int maxProtocols = MAX_PROTOCOL_;
        int maxDevices = MAX_DEVICE_;

        String protocolArray[] = new String[maxProtocols];
        protocolArray[0] = XSetup.I18nObj.getI18nStr( "ProtocolName1 RadioButtonStr" );
        protocolArray[1] = XSetup.I18nObj.getI18nStr( "ProtocolName2 RadioButtonStr" );

        // Labels for the four device boxes in device-constant order; index 0 takes the DeviceName4
        // string, so label keys and indexes do not line up by number.
        String deviceArray1[] = new String[ maxDevices ]; 
        deviceArray1[0] = XSetup.I18nObj.getI18nStr( "DeviceName4 RadioButtonStr" );
        deviceArray1[1] = XSetup.I18nObj.getI18nStr( "DeviceName1 RadioButtonStr" );
        deviceArray1[2] = XSetup.I18nObj.getI18nStr( "DeviceName2 RadioButtonStr" );
        deviceArray1[3] = XSetup.I18nObj.getI18nStr( "DeviceName3 RadioButtonStr" );

        // deviceString starts as USBMS even though no device box is checked yet.
        deviceString = deviceArray[ USB_DEVICE ]; 
        protocolString = protocolArray[ 0 ]; 

        JPanel panel3 = new JPanel();
        panel3.setBorder( new TitledBorder( LineBorder.createBlackLineBorder(),
                                                             XSetup.I18nObj.getI18nStr( "Mouse PanelStr" ) ) );

        JPanel panel31 = new JPanel();
        panel31.setBorder( new TitledBorder( LineBorder.createBlackLineBorder(),
                                                                         XSetup.I18nObj.getI18nStr( "Protocol PanelStr" ) ) );
        ActionListener actionListener1 = new ProtocolListener(); 
        Box  boxVertical1 = Box.createVerticalBox();
        ButtonGroup bgroup1 = new ButtonGroup();
        protocolButton = new JRadioButton[ maxProtocols ];
        boxVertical1.add(Box.createVerticalGlue());

        for(i = 0 ; i < maxProtocols ; i++ )
        {
            protocolButton[ i ] = new JRadioButton( protocolArray[ i ] );
            protocolButton[ i ].addActionListener( actionListener1 );
            // The action command is the localized label itself, so setProtocol must be given the
            // same localized string to match a button.
            protocolButton[ i ].setActionCommand( protocolArray[ i ] );
            bgroup1.add( protocolButton[ i ] );
            boxVertical1.add( protocolButton[ i ] );
            boxVertical1.add(Box.createVerticalGlue());
        }
        protocolButton[ 0 ].setSelected( true );
            boxVertical1.add(Box.createVerticalGlue());
        panel31.add( boxVertical1 );

        JPanel panel32 = new JPanel();
        panel32.setBorder( new TitledBorder( LineBorder.createBlackLineBorder(),
                                                                         XSetup.I18nObj.getI18nStr( "Device PanelStr" ) ) );
        ActionListener actionListener2 = new DeviceListener();
        Box  boxVertical2 = Box.createVerticalBox();
        deviceButton = new JCheckBox[ maxDevices ]; 
        boxVertical2.add(Box.createVerticalGlue());
        for(i = 0 ; i < maxDevices ; i++ )
        {
            deviceButton[ i ] = new JCheckBox( deviceArray1[ i ], false );
            deviceButton[ i ].addActionListener( actionListener2 );
            // Device boxes are in no ButtonGroup. unSelectDevices in the listeners and in
            // setDevice keeps a single choice among boxes 1 to 3, and each box's action command is
            // its short name from deviceArray.
            deviceButton[ i ].setActionCommand( deviceArray[ i ] );
            boxVertical2.add( deviceButton[ i ]);
            boxVertical2.add(Box.createVerticalGlue());
        }
        boxVertical2.add(Box.createVerticalGlue());
        panel32.add(boxVertical2); 
        // The USB box cannot be clicked; only setDevice with USBMS checks it.
        deviceButton[ 0 ].setEnabled( false );

        emulate3Button = new JCheckBox( XSetup.I18nObj.getI18nStr( "Emulate3Button CheckboxStr" ), false ); 
        ActionListener emulate3buttonlistener = new Emulate3ButtonListener(); 
        emulate3Button.setActionCommand( XSetup.I18nObj.getI18nStr( "Emulate3Button CheckboxStr" ) ); 
        emulate3Button.addActionListener( emulate3buttonlistener ); 
        Container panel33 = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
        panel33.add( Box.createVerticalGlue() );
        panel33.add( emulate3Button );
        panel33.add( Box.createVerticalGlue() );

        mouselessButton = new JCheckBox( XSetup.I18nObj.getI18nStr( "MouselessButton CheckboxStr" ), false ); 
        ActionListener mouselessbuttonlistener = new MouselessButtonListener(); 
        mouselessButton.setActionCommand( XSetup.I18nObj.getI18nStr( "MouselessButton CheckboxStr" ) ); 
        mouselessButton.addActionListener( mouselessbuttonlistener ); 
        Container panel34 = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
        panel34.add( Box.createVerticalGlue() );
        panel34.add( mouselessButton );
        panel34.add( Box.createVerticalGlue() );

        Box mouseBox = Box.createVerticalBox();
        mouseBox.add(Box.createVerticalGlue());
        mouseBox.add(panel31);
        mouseBox.add(Box.createVerticalGlue());
        mouseBox.add(panel32);
        mouseBox.add(Box.createVerticalGlue());
        mouseBox.add( panel33 );
        mouseBox.add(Box.createVerticalGlue());
        mouseBox.add( panel34 );
        mouseBox.add(Box.createVerticalGlue());

        Box mouseRow = Box.createHorizontalBox();
        mouseRow.add( Box.createHorizontalGlue() );
        mouseRow.add( mouseBox );
        mouseRow.add( Box.createHorizontalGlue() );
        panel3.setLayout( new BorderLayout() );
        panel3.add( mouseRow, "Center" ); 

        Box mainRow = Box.createHorizontalBox();
        mainRow.add(Box.createGlue());
        mainRow.add(panel1);
        mainRow.add(Box.createGlue());
        mainRow.add(panel3);
        mainRow.add(Box.createGlue());
        setLayout( new BorderLayout( 15, 15 ) );
        add( mainRow, "Center" );
    }



    /**
     * Static nested class with an explicit panel reference. It updates keyboardString on typed
     * keys and on arrow and page keys, and jumps to labels by their first character.
     */
    static class ListboxKeyAdapter extends KeyAdapter 
    {
        private final InputPanel inputPanel;
        private StringBuffer searchString;

        ListboxKeyAdapter( InputPanel inputpanel )
        {
            inputPanel = inputpanel;
            searchString = new StringBuffer("");
        }

        public void keyTyped( KeyEvent e )
        {
            // keyTyped fires for character keys and takes the row selected at that moment.
            // Navigation keys are handled in keyReleased because the list has already moved the
            // selection when the key is released.
            int selectionIndex = inputPanel.listbox.getSelectedIndex();
            if( inputPanel.xisetup.getServerType() == XSetup.ACCELX )
                inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 1 ];
            else
                inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 0 ];
            inputPanel.updated = true;
            inputPanel.applyButton.setEnabled( true );
        }

        public void keyReleased( KeyEvent e )
        {
            int keyCode = e.getKeyCode();
            int selectionIndex = inputPanel.listbox.getSelectedIndex();
            if( keyCode == KeyEvent.VK_UP ||
                keyCode == KeyEvent.VK_DOWN ||
                keyCode == KeyEvent.VK_PAGE_UP ||
                keyCode == KeyEvent.VK_PAGE_DOWN  )
            {
                if( inputPanel.xisetup.getServerType() == XSetup.ACCELX )
                    inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 1 ];
                else
                    inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 0 ];
                inputPanel.updated = true;
                inputPanel.applyButton.setEnabled( true );
            } 
            
            // Letters and digits jump to the first row whose label starts with that character. The
            // search string holds only the latest key, so typing two letters does not narrow the
            // search; with rows Danish and Dutch, pressing D selects Danish each time.
            if( (keyCode >= KeyEvent.VK_A  && keyCode <= KeyEvent.VK_Z) ||
                 (keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9) )
            {
                searchString.setLength( 0 );
                searchString.append( String.valueOf(e.getKeyChar()).toLowerCase());
                // The loop walks the list rows, the keyboards found on disk in collator order.
                for( int j = 0 ; j < inputPanel.listbox.getModel().getSize() ; j++ )
                {
                    if( ((String) inputPanel.listbox.getModel().getElementAt( j )).toLowerCase().startsWith(
                        searchString.toString()) )
                    {
                        // keyboardString comes from selectionIndex, which was read on entry,
                        // before the selection moves to row j.
                        if( inputPanel.xisetup.getServerType() == XSetup.ACCELX )
                            inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 1 ];
                        else
                            inputPanel.keyboardString = inputPanel.keymapArray[ selectionIndex] [ 0 ];
                        inputPanel.listbox.setSelectedIndex( j );
                        inputPanel.listbox.ensureIndexIsVisible( j );
                        inputPanel.updated = true;
                        inputPanel.applyButton.setEnabled( true );
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the localized labels of the keymap files in path, sorted by collator, and sets
     * entries and maxLenKeyboardString as side effects. A missing directory shows an error dialog
     * and returns an empty vector, which makes the constructor throw.
     */
    private Vector listDirectory( String path )
    {
        File f = new File( path );
        String temp;
        Vector v = new Vector();
        maxLenKeyboardString = 0;

        if( !f.isDirectory() )
        {
            XSetup.showOkDialog( "XAccelerated FrameStr", 
                                                "NoKeyMaps ErrorStr",  path, 
                                                "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE );
            return v;
        }
        entries = f.list( new KeyboardNameFilter() );

        // entries is sorted by file name first, so setCurrentKeyboard scans it in that order; the
        // labels are sorted separately below.
        sortArray();
        for( int i = 0 ; i < entries.length ; i++ )
        {
            // Each file maps to the first keymap row whose short code ends its name, so xmodmap.us
            // yields languageArray[32]. The break keeps one label per file, but two files ending
            // in the same code yield the same label.
            for( int j = 0 ; j < keymapArray.length ; j++ )
            {
                if( entries[ i ].toLowerCase().endsWith( keymapArray[ j ][ 0 ].toLowerCase() ) )
                {
                    temp = new String( languageArray[ j ] );
                    if( temp.length() > maxLenKeyboardString )
                        maxLenKeyboardString = temp.length();
                    v.addElement( temp );
                    break;
                }
            }
        }
        sortVector( v );
        return v;
    } 

    // Rotating 16-bit checksum of a file; 0 if the file cannot be read
    private class Sum
    {
        String fileName;
        int sum, length;
        Sum( String strFileName )
        {
            fileName = new String( strFileName );
            sum = 0;
            length = 0;
        }
        /**
         * Reads the file in 512-byte blocks while available reports data and stops after a short
         * read. For each byte the 16-bit sum is rotated right by one bit, the byte is added, and
         * the result is masked to 16 bits. Example: sum 3 and byte 65 give 0x8001 after the
         * rotation and 0x8042 after the addition.
         */
        int CalcSum()
        {
            FileInputStream fs = null;
            try
            {
                fs = new FileInputStream(fileName);
            }
            catch(Exception e)
            {
                // A file that cannot be opened yields 0, the same value as an empty file, and
                // callers treat 0 as not read.
                return 0;
            }
            DataInputStream ds = new DataInputStream(fs);
            byte bytes[] = new byte[ 512 ];
            int i, read;
            try
            {
                while( ds.available() != 0 )
                {
                    read = ds.read( bytes );
                    length += read;
                    for(i = 0 ; i < read ; i++ )
                    {
                        if( (sum & 1) == 1 )
                            sum = (sum >> 1) + 0x8000;
                        else
                            sum = (sum >> 1);
                        // Bytes above 127 are added as negative values; the mask that follows
                        // keeps the sum in 0 to 0xffff.
                        sum += bytes[i];
                        sum &= 0xffff;
                    }
                    if( read < bytes.length )
                        break;
                }
            }
            catch(Exception e)
            {
                return 0;
            }
            finally
            {
                // Once the stream is open it is closed on each path, including the early return
                // after a read failure; a failing close is ignored.
                try { ds.close(); } catch(IOException e) { }
            }
            return sum;
        }
    }

    private class KeyboardNameFilter implements FilenameFilter
    {
        /**
         * Accepts names that, ignoring case, start with xmodmap and end with any short code from
         * keymapArray, for example XMODMAP.US; other files in the directory are skipped.
         */
        public boolean accept(File dir, String name)
        {
            name = name.toLowerCase();
            for( int i = 0 ; i < keymapArray.length ; i++ )
            {
                if( name.endsWith( keymapArray[ i ][ 0 ].toLowerCase() ) &&
                     name.startsWith("xmodmap") )
                    return true;
            }
            return false;
        }
    }

    /**
     * Selects the list row for the keymap in use by comparing checksums. The sum of xmodmap.def,
     * or of xmodmap.us when that sum is 0, is compared with the sum of each file in entries. This
     * needs entries filled by the constructor, and if no file matches the selection is left as it
     * was.
     */
    public void setCurrentKeyboard()
    {  
        Sum xmodmapsum = new Sum( XSetup.javaHome + "nwgfx/xmodmap.def" );
        int xsum = xmodmapsum.CalcSum();
        if( xsum == 0 )
        {
            xmodmapsum = new Sum( XSetup.javaHome + "nwgfx/locale/keyboards" + "/xmodmap.us" );
            xsum = xmodmapsum.CalcSum();
        }
        for( int i = 0 ; i < entries.length ; i++ )
        {
            Sum entriessum = new Sum( XSetup.javaHome + "nwgfx/locale/keyboards" + "/" + entries[ i ] );
            int esum = entriessum.CalcSum();
            if( xsum == esum )
            {
                String fname = entries[ i ];
                // The suffix after the last dot must equal a short code exactly; for xmodmap.US it
                // is us, which is row 32. A name without a dot yields the whole name, since
                // lastIndexOf returns -1.
                String suffix = fname.substring( fname.lastIndexOf(".") + 1 ).toLowerCase();
                for( int j = 0 ; j < keymapArray.length ; j++ )
                {
                    if( keymapArray[ j ][ 0 ].equals(suffix) )
                    {
                        listbox.setSelectedValue( languageArray[ j ], true );
                        return;
                    }
                }
                // Only the first file with a matching sum is examined; if its suffix matches no
                // code, the search ends without changing the selection.
                break;
            }
        }
        return;
    }

    public boolean getUpdated()
    { 
        return updated; 
    }

    /**
     * Writes the current settings through helper classes in a fixed order. The order is mouse
     * config, keymap copy, the XaccelIni mouse entry, the xservrc file for two server types and
     * then the pre_srv.ncf file. It does nothing unless updated is set.
     */
    public void apply()
    {
        InputDeviceData inputData = new InputDeviceData(); 

        if( false == updated )
        {
            return; 
        }

        // updated is cleared and the button disabled before any write, so a write that fails below
        // shows a dialog but leaves the panel marked as applied.
        updated = false; 
        applyButton.setEnabled( false ); 

        inputData.writeMouseCfgFile( getProtocol(), getDevice(), getEmulate3Button(), isMouselessMode() ); 

        // The server type is forced to XFVGA16 around the copy so getKeyboardType returns the short
        // code, then restored.
        int serverType = xisetup.getServerType();
        xisetup.setServerType( XSetup.XFVGA16 );
        inputData.copyXmodmapFile(  getKeyboardType() ); 
        xisetup.setServerType( serverType );

        String tmpDevice;
        // In mouseless mode the XaccelIni and xservrc writes get MOUSELESS as the device and the
        // selected protocol. The earlier mouse config write gets the real device plus the mode
        // flag instead.
        if( this.isMouselessMode() )
            tmpDevice = "MOUSELESS";
        else
            tmpDevice = getDevice(); 

        new XaccelIni().writeMouse(getProtocol(),  tmpDevice, getEmulate3Button() );  

        try
        {
            // If reading fails, a dialog is shown and serverType keeps the value restored from
            // xisetup above. The xservrc write below then depends on that value.
            serverType = XservrcFile.readXservrcFile(); 
        }
        catch(FileNotFoundException e)
        {
            XSetup.showOkDialog( "XAccelerated FrameStr", 
                                                "FileNotFound ErrorStr",
                                                XSetup.javaHome + "nwgfx/xservrc",
                                                "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE );
        }
        catch(IOException e)
        {
            XSetup.showOkDialog( "XAccelerated FrameStr", 
                                                "IOException ErrorStr",
                                                XSetup.javaHome + "nwgfx/xservrc",
                                                "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE );
        }

        // The xservrc file is rewritten only for the XFree86 VGA16 and SVGA servers.
        if( serverType == XSetup.XFVGA16 || serverType == XSetup.XFSVGA )
        {
            try
            {
                XservrcFile.writeXservrc( serverType, getProtocol(), tmpDevice ); 
            }
            catch(IOException e)
            {
                XSetup.showOkDialog( "XAccelerated FrameStr", 
                                                     "IOException ErrorStr",
                                                     XSetup.javaHome + "nwgfx/xservrc",
                                                     "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE );
            }
        }
        try 
        {
            // In mouseless mode pre_srv.ncf gets MOUSELESS for both protocol and device.
            if( this.isMouselessMode() )
                XpresrvFile.writeXpresrvFile("MOUSELESS",  "MOUSELESS" );
            else
                XpresrvFile.writeXpresrvFile( getProtocol(), getDevice() ); 
        }
        catch(IOException e)
        {
            XSetup.showOkDialog( "XAccelerated FrameStr", 
                                                 "IOException ErrorStr",
                                                 XSetup.javaHome + "nwgfx/pre_srv.ncf",
                                                 "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE );
        }
    }

    public void setEmulate3Button( boolean mmode )
    { 
        emulate3Button.setSelected( mmode ); 
    }

    public void toggleEmulate3Button( boolean mmode )
    { 
        // Changes only whether the box can be clicked, not whether it is checked.
        emulate3Button.setEnabled( mmode ); 
    }

    /**
     * Checked mouseless mode disables the three-button box, every protocol button and device boxes
     * 1 to 3. Unchecked, it re-enables them all, the three-button box regardless of server type.
     */
    public void setMouselessMode( boolean mmode )
    { 
        mouselessButton.setSelected( mmode ); 
        if( mmode )
        {
            emulate3Button.setEnabled( false );
            for( int i = 0 ; i < protocolButton.length ; i++ )
            {
                protocolButton[ i ].setEnabled( false );
            }
            disableDevices();
        }
        else
        {
            int i;
            emulate3Button.setEnabled( true );
            for( i = 0 ; i < protocolButton.length ; i++ )
            {
                protocolButton[ i ].setEnabled( true );
            }
            enableDevices();
            // Leaving mouseless mode rereads deviceString from the first checked box among 1 to 3.
            // A checked USB box is not consulted, and with no box checked deviceString is left
            // unchanged.
            for( i = 1 ; i < MAX_DEVICE_ ; i++ )
            {
                if( deviceButton[ i ].isSelected() )
                {
                    deviceString= deviceButton[ i ].getActionCommand();
                    break;
                }
            }
            // protocolString is reread from the selected radio button; the ButtonGroup allows at
            // most one.
            for( i = 0 ; i < MAX_PROTOCOL_ ; i++ )
            {
                if( protocolButton[ i ].isSelected() )
                {
                    protocolString = protocolButton[ i ].getActionCommand();
                    break;
                }
            }
        }
    }

    public void disableMouselessButton()
    { 
        mouselessButton.setEnabled( false );
    }

    public void enableMouselessButton()
    { 
        mouselessButton.setEnabled( true );
    }

    public void setApplyButton()
    { 
        // Makes the button's enabled state match updated.
        applyButton.setEnabled( updated ); 
    }

    public void applyButton( JButton apply )
    { 
        applyButton = apply; 
    }


// Note we do not allow client to set the keyboard to uncommon types 
// unless they already exist
    public void setKeyboardType( String type )
    {
        // A type starting with xkm. is matched against column 1 and anything else against column
        // 0, ignoring case, so XKM.US and us both select row 32's label. Long names such as
        // en_EN.xkm do not start with xkm., so they are compared with short codes and match
        // nothing. keyboardString keeps type even when no row matches, and the list selection then
        // stays as it was.
        keyboardString = type;
        int column = 0;
        if( type.toLowerCase().startsWith( "xkm." )  )
            column = 1;

        for( int i = 0 ; i < keymapArray.length ; i++ )
        {
            if( keymapArray[ i ][ column ].toLowerCase().compareTo( type.toLowerCase() ) == 0 )
            {
                String language = languageArray[ i ];
                listbox.setSelectedValue( language,  true );
                listbox.ensureIndexIsVisible( listbox.getSelectedIndex() ); 		
                break;
            }
        }
    }

    public void setKeyboardType()
    {
        // Only scrolls the current selection into view; it changes no value.
        listbox.ensureIndexIsVisible( listbox.getSelectedIndex() ); 		
    }

    public void setProtocol( String type )
    {
        // protocolString takes type even when no button matches. Buttons are matched against their
        // localized labels without regard to case, and the ButtonGroup clears the other button.
        protocolString = type;
        for( int i = 0 ; i < protocolButton.length ; i++ )
        {
            if( protocolButton[ i ].getActionCommand().toLowerCase().compareTo( type.toLowerCase() ) == 0 )
            {
                protocolButton[ i ].setSelected( true ); 		
                break;
            }
        }
    }

    public void setDevice(String type)
    {
        // Names are compared with the deviceArray action commands, so USBMS, PS/2, COM1 or COM2 in
        // any case. deviceString takes type even when no box matches. unSelectDevices does not
        // clear box 0, so once it is checked here it stays checked.
        deviceString = type;
        // Boxes 1 to 3 act as a single choice, so the box of the previous device is cleared.
        unSelectDevices();
        for( int i = 0 ; i < deviceButton.length ; i++ )
        {
            if( deviceButton[ i ].getActionCommand().toLowerCase().compareTo( type.toLowerCase() ) == 0 )
            {
                deviceButton[ i ].setSelected( true ); 		
                break;
            }
        }
    }

    public void setDefault()
    {
        // setMouselessMode(false) runs before setProtocol and setDevice, and their values then
        // overwrite the strings it recomputes.
        setKeyboardType( "us" );
        setMouselessMode( false  );
        setProtocol ( XSetup.I18nObj.getI18nStr( "ProtocolName1 RadioButtonStr" ) );
        // The default device is PS/2, the pair of the first protocol, and the only box checked.
        setDevice( deviceArray[ PS2_DEVICE] );
        setEmulate3Button( false );
        // The three-button option is enabled by default only for the accelerated server.
        if( xisetup.getServerType() == XSetup.ACCELX )
        {
            toggleEmulate3Button( true );
        }
        else 
        {
            toggleEmulate3Button( false );
        }
        // Defaults count as a change, so the next apply writes them.
        updated = true;
        applyButton.setEnabled( true );
    }
}
