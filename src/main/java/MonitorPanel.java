/*
 * Builds a Swing panel where the user picks a monitor type and a refresh rate, and can probe the
 * attached monitor. The constructor reads the monitor cache file into two parallel vectors:
 * display names in monitorVec for the list, and VDA file names in vdaVec at the same index. A
 * selection by mouse, arrow keys or a letter key sets listString and calls validateRadioButtons.
 * That reads the VDA file, intersects its resolutions for the current rate with the video panel's,
 * and enables only the rates that file lists for the chosen resolution. Clicking a rate recomputes
 * that intersection and pushes it to the video panel.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MonitorPanel extends JPanel implements XSetupPath, ListSelectionListener {

	FileReader  monitorcacheReader;
	String      listString;

	String      refreshString;
	String      interlacedString;
	/**
	 * Resolutions that vdafile reports for the current refresh rate; it is replaced on each
	 * validation or rate click, and getSupportedResolutions hands out a clone so callers cannot
	 * change it.
	 */
	Vector      vdaSupportedResolutions;
	ReadVdaFile vdafile;
	EdidInfo    edidInfo;
	
	/**
	 * Static, so it is shared by all instances; it is true from the moment ProbeAction opens a
	 * probe dialog until that dialog's OK button disposes it.
	 */
	static boolean probeDialogActive = false;
	JDialog        probeDialog 		= null;
	
	JList       listbox;
	/**
	 * Kept parallel to monitorVec: list row i shows monitorVec element i and maps to VDA file name
	 * vdaVec element i, because readMonitorcacheFile appends to both for every non-empty line.
	 */
	Vector      vdaVec;
	Vector      monitorVec;

	/**
	 * Length of the longest display name, counting its trailing space; the constructor uses it to
	 * build the list's prototype cell.
	 */
	int            maxLenMonitorString;

	JRadioButton[] refreshButton;
	JButton        edidProbe;

	/**
	 * The action command of each radio button is its entry here, and setSupportedRefreshRates
	 * matches VDA rates against these strings; the constructor replaces the last entry with its
	 * translated label.
	 */
	String[] refreshChoices = {
		"43", "56", "60", "65", "70", "72", "75", "85", "Interlaced"
		};

	XSetup   xisetup;

	/**
	 * Shows an error dialog and then throws NullPointerException when the cache file is missing,
	 * unreadable or lists no monitor, so callers must catch that exception to detect a failed
	 * setup.
	 */
	public MonitorPanel(XSetup xi) throws NullPointerException {
		xisetup = xi;
		maxLenMonitorString=0;
		edidInfo = null;

		refreshString="";
		listString = "";
		
		refreshChoices[8]=xisetup.I18nObj.getI18nStr("Interlaced");
		vdafile = new ReadVdaFile();
 		vdaSupportedResolutions = new Vector();

		setBorder(new EmptyBorder(0, 0, 0, 0));

		JPanel panel1 = new JPanel();
		panel1.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(),xisetup.I18nObj.getI18nStr("MonitorTypes PanelStr")));
		panel1.setLayout(new BorderLayout());

		monitorVec = new Vector();
		vdaVec = new Vector();
		try {	
			monitorcacheReader 	= new FileReader(XSetup.javaHome+"nwgfx/ace/etc/monitorCache");
		} catch (FileNotFoundException e) {
			xisetup.showOkDialog("XAccelerated FrameStr","FileNotFound ErrorStr",XSetup.javaHome+"nwgfx/ace/etc/monitorCache","OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
			throw new NullPointerException();
		}

		try {
			readMonitorcacheFile(monitorcacheReader);
			// A cache file with no non-empty lines lists no monitor, which fails like a missing one.
			if (vdaVec.isEmpty())
				throw new NullPointerException();
			// Starts listString at the first VDA name, to match row 0, which is selected below.
			listString = (String) vdaVec.elementAt(0);
		} catch (IOException e) {
			xisetup.showOkDialog("XAccelerated FrameStr","IOException ErrorStr",XSetup.javaHome+"nwgfx/ace/etc/monitorCache","OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
			throw new NullPointerException();
		}

		RefreshListener refreshListener = new RefreshListener();
		listbox = new JList(monitorVec);
		int i;
		StringBuffer sb = new StringBuffer();
		// The prototype cell is a run of 'z' as long as the longest name and sets the list width;
		// for a longest name "Generic 15 " (11 chars) it is "zzzzzzzzzzz".
		for (i=0; i<maxLenMonitorString; i++) {
			sb.append("z");
		}
		listbox.setPrototypeCellValue(sb);
		// The selection listener is added only after this line, so this initial selection neither
		// validates the rates nor marks the setup as changed.
		listbox.setSelectedIndex(0);
		listbox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane listboxScroller = new JScrollPane(listbox);
		listbox.addListSelectionListener(this);
		listbox.addKeyListener(new ListboxKeyAdapter(this));
		listboxScroller.setSize(listboxScroller.getMinimumSize());
		panel1.add(listboxScroller, BorderLayout.CENTER);
		panel1.setSize(panel1.getPreferredSize());

		/* Create refresh panel */
		JPanel refreshPanel = new JPanel();
		refreshPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(),xisetup.I18nObj.getI18nStr("RefreshRate PanelStr")));

		refreshButton = new JRadioButton[refreshChoices.length];

		refreshPanel.setLayout(new BorderLayout());
		Box box3 = Box.createVerticalBox();
		ButtonGroup refreshRadioGroup = new ButtonGroup();
		box3.add(Box.createVerticalGlue());

		// Stops before the last choice, because only the numeric rates get the "Hz" suffix; the
		// interlaced button is built below with its label alone.
		for (i = 0; i < refreshChoices.length - 1; i++) {
			refreshButton[i] = new JRadioButton(refreshChoices[i]+xisetup.I18nObj.getI18nStr("Hz"));
			refreshButton[i].addActionListener(refreshListener);
			refreshButton[i].setActionCommand(refreshChoices[i]);
			refreshButton[i].setEnabled(true);
			refreshRadioGroup.add(refreshButton[i]);
			box3.add(refreshButton[i]);
			box3.add(Box.createVerticalGlue());
		}
		i = refreshChoices.length - 1;
		refreshButton[i] = new JRadioButton(refreshChoices[i]);
		refreshButton[i].addActionListener(refreshListener);
		refreshButton[i].setActionCommand(refreshChoices[i]);
		refreshButton[i].setEnabled(true);
		refreshRadioGroup.add(refreshButton[i]);
		box3.add(refreshButton[i]);
		box3.add(Box.createVerticalGlue());
		box3.add(Box.createVerticalGlue());
		// This pre-selects the first button, but refreshString stays empty until setRefreshRate
		// runs or the user clicks a rate, because setSelected fires no ActionEvent.
		refreshButton[0].setSelected(true);
		Box box4 = Box.createHorizontalBox();
		box4.add(Box.createHorizontalGlue());
		box4.add(box3);
		box4.add(Box.createHorizontalGlue());
		refreshPanel.add(Box.createHorizontalGlue(), BorderLayout.WEST);
		refreshPanel.add(box4, BorderLayout.CENTER);
		refreshPanel.add(Box.createHorizontalGlue(), BorderLayout.EAST);

		int refreshPanelWidth = xisetup.GetWindowWidthWithTitle(xisetup.I18nObj.getI18nStr("RefreshRate PanelStr"));
	        xisetup.resizeToIncludeTitle(refreshPanel,refreshPanelWidth);
		refreshPanel.invalidate();

		Box buttonPanel = Box.createVerticalBox();
		buttonPanel.add(refreshPanel);
		buttonPanel.add(Box.createVerticalGlue());

		Box buttonBox = Box.createHorizontalBox();
		JButton probeButton = new JButton(NW_Mnemonic.cleanString(xisetup.I18nObj.getI18nStr("Probe ButtonStr")));
		ActionListener monitorActionListener = new ProbeAction();
		probeButton.addActionListener(monitorActionListener);
		
		// getMnemonic returns the character after the first single '&', or 0 if there is none; for
		// "&Probe" it returns 'P', and cleanString at the line above gives "Probe".
		char c = NW_Mnemonic.getMnemonic(xisetup.I18nObj.getI18nStr("Probe ButtonStr"));
		if( c != 0){
			probeButton.setMnemonic(c);
		}
		
		buttonBox.add(probeButton);

		buttonPanel.add(buttonBox, BorderLayout.SOUTH);
		buttonPanel.add(Box.createVerticalGlue());
		
		buttonPanel.setSize(refreshPanelWidth+10,buttonPanel.getPreferredSize().height);

		setLayout(new BorderLayout(15, 15));
		add(panel1, BorderLayout.WEST);
		add(buttonPanel, BorderLayout.CENTER);
		Dimension size1 = panel1.getSize();
		Dimension size2 = buttonPanel.getSize();
		// The panel is as wide as both halves plus 10 and as tall as the taller of the two.
		setSize(new Dimension(size1.width + size2.width + 10, (size1.height > size2.height ? size1.height : size2.height)));
		this.invalidate();
		this.repaint();
	}

	/**
	 * Returns the VDA file name, not the display name, of the selected row; with no selection the
	 * index is -1 and elementAt throws ArrayIndexOutOfBoundsException.
	 */
	public String getMonitorType() {
		int i;
		i = listbox.getSelectedIndex();
		listString = (String) vdaVec.elementAt(i);
		return listString;
	}

	/**
	 * Holds the last rate that was clicked, passed to setRefreshRate, or picked by
	 * setSupportedRefreshRates; it is empty until one of these happens.
	 */
	public String getRefreshRate() {
		return refreshString;
	}

	public Vector getSupportedResolutions() {		
		return (Vector) vdaSupportedResolutions.clone();
	}
	
	/**
	 * Splits each non-empty line on whitespace and appends to the vectors without clearing them.
	 * For "m1.vda Big  Screen 17" it stores VDA name "m1.vda" and display name "Big Screen 17 ",
	 * with single spaces and a trailing one. A line holding only whitespace adds an empty string
	 * to both vectors. The readers are closed only when reading finishes without an exception.
	 */
	void readMonitorcacheFile(FileReader fr) throws IOException {
		BufferedReader rdr;
		String s;

		rdr = new BufferedReader(fr);
		maxLenMonitorString=0;
		while ((s = rdr.readLine()) != null) {
		    if (s.length() == 0) continue;
		    StringTokenizer st1 = new StringTokenizer(s);
	
		    // first token is the VDA file name, the rest is the monitor name
		    StringBuffer monitname = new StringBuffer();
		    StringBuffer vdaname = new StringBuffer();
		    for (int j = 0; st1.hasMoreTokens(); j++) {
			if (j == 0)
			   vdaname.append(st1.nextToken());
			else
			{
			   monitname.append(st1.nextToken());
			   monitname.append(" ");
			}
		    }
		    monitorVec.addElement(monitname.toString());
		    if (monitname.length() > maxLenMonitorString) 
			maxLenMonitorString = monitname.length();
		    vdaVec.addElement(vdaname.toString());
		}	
                rdr.close();
                fr.close();
	}

	/**
	 * listString takes s1 even when no row matches, and the selection then stays unchanged.
	 * Validation runs here explicitly because a programmatic setSelectedIndex fires a
	 * non-adjusting event, which valueChanged ignores.
	 */
	public void setMonitorType(String s1) {
		int i;

		listString = s1;
		i = 0;
		while (i < vdaVec.size()) {
			if (((String) vdaVec.elementAt(i)).compareTo(s1) == 0)
			{
			    listbox.setSelectedIndex(i);
                            listbox.ensureIndexIsVisible(i);
			    break;
			}
			i++;
		}
		validateRadioButtons();
	}

	/**
	 * Compares case-insensitively against the action commands. The rate is stored even if no
	 * button matches or the matching button is disabled, and then no button becomes selected.
	 * Unlike a click, this does not recompute the video panel's resolutions.
	 */
	public void setRefreshRate(String refreshrate) {
	  	int i;
		refreshString = refreshrate;
		i = 0;
		while (i < refreshChoices.length) {
			if (refreshButton[i].getActionCommand().toLowerCase().compareTo(refreshrate.toLowerCase()) == 0)
			{
				if (refreshButton[i].isEnabled()) 
					refreshButton[i].setSelected(true);
				break;	
			}
			i++;
		}
	}
	
	/**
	 * Enables the button of each rate that vdafile lists for the resolution and that appears in
	 * refreshChoices; other rates are ignored. It selects refreshString if that rate is listed,
	 * else the first matching rate, and setting currRate to -2 blocks any later selection.
	 * Example: with rates ["60","75"] and refreshString "85", 60 is enabled, selected and stored,
	 * and 75 is only enabled. With refreshString "75", 60 is only enabled and 75 is selected.
	 */
	public void setSupportedRefreshRates(String resolution) {
		String rate;
		int j,k,currRate=-1;
		
		Vector rateList = vdafile.getVdaRefreshRates(resolution);

		// de-select and disable all refresh rates
		for(k=0;k<refreshButton.length;k++){
                        refreshButton[k].setEnabled(false);
			refreshButton[k].setSelected(false);
		}
		
		// select the current refresh rate if supported, otherwise the first supported one
		currRate = rateList.indexOf(refreshString);
		
		for(k=0;k<rateList.size();k++){

			rate = (String) rateList.elementAt(k);

			for(j=0;j<refreshChoices.length;j++){

				if(rate.equals(refreshChoices[j])){

				refreshButton[j].setEnabled(true);

				if(currRate == -1 || currRate == k){

					refreshButton[j].setSelected(true);
					currRate = -2;
					refreshString = rate;	
				}
				break;
			}	   
			   
			}
		}
	}

	/**
	 * If the VDA file for listString cannot be read, all rate buttons are disabled and the
	 * resolution lists stay as they were. If the intersection is empty, neither the rate buttons
	 * nor the video panel change.
	 */
	void validateRadioButtons() {
		if (vdafile.readVdaFile(listString) == false) {
			xisetup.showOkDialog("XAccelerated FrameStr", "VDAFileNotFound ErrorStr","OK Dialog ButtonStr",JOptionPane.ERROR_MESSAGE);
			for (int i = 0; i < refreshButton.length; i++) {
				refreshButton[i].setEnabled(false);
			}
		} else {
			String s = getRefreshRate();

			vdaSupportedResolutions = vdafile.getVdaResolutions(s);		
			// Calculate the intersection set of vdaSupportedResolution Vector 
			// and videoPanel.getSupportedResolution Vector
			Vector supportedResolutions = xisetup.normalize(vdaSupportedResolutions,xisetup.videoPanel.getSupportedResolutions());
			String resolution = xisetup.videoPanel.getResolution();

			if(!supportedResolutions.isEmpty()){
				if(supportedResolutions.contains(resolution)){
					// get the refresh rates supported by resolution
					setSupportedRefreshRates(resolution);
				}else{
					// set the supported refresh rates as the ones supported 
					// by First resolution in List 
					setSupportedRefreshRates((String)supportedResolutions.firstElement());				
				}
				// update the supported resolutions in videoPanel 
				xisetup.videoPanel.setSupportedResolutions(supportedResolutions);
			}
		}
	}

	/**
	 * Acts only on events fired while the selection is still adjusting, as during a mouse press or
	 * drag; keyboard changes are handled by ListboxKeyAdapter.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
		 	if (e.getFirstIndex() != -1) {
				int i = listbox.getSelectedIndex();
				listString = (String) vdaVec.elementAt(i);
				validateRadioButtons();
				xisetup.set_updated(true);	// change needs saving
			}
		}
	}

	/**
	 * Stores the clicked button's action command, which is a number string or the translated
	 * interlaced label. It then pushes the intersection to the video panel even when it is empty,
	 * which validateRadioButtons does not do.
	 */
	class RefreshListener implements ActionListener {

		public RefreshListener() {}	
		
		public void actionPerformed(ActionEvent event) {
			refreshString = event.getActionCommand();
			xisetup.set_updated(true);	// change needs saving
			
			vdaSupportedResolutions = vdafile.getVdaResolutions(refreshString);
			// Calculate the intersection set of vdaSupportedResolution Vector 
			// and videoPanel.getSupportedResolution Vector
			Vector supportedResolutions = xisetup.normalize(vdaSupportedResolutions,xisetup.videoPanel.getSupportedResolutions());
			// update the supported resolutions in videoPanel 
			xisetup.videoPanel.setSupportedResolutions(supportedResolutions);
		}
	}
	

	/**
	 * Arrow and page keys act on release, after the list has moved its selection. A letter key
	 * selects the first monitor whose display name starts with that letter, ignoring case; the
	 * loop can be bounded by vdaVec because both vectors always have the same size.
	 */
	static class ListboxKeyAdapter extends KeyAdapter {
	    private final MonitorPanel monitorPanel;
	
	    public ListboxKeyAdapter(MonitorPanel other) {
		monitorPanel = other;
	    }
            public void keyReleased(KeyEvent e){
	        int k,j;
		k = e.getKeyCode();
		j = monitorPanel.listbox.getSelectedIndex();
		if (k == KeyEvent.VK_UP || k == KeyEvent.VK_DOWN ||
		    k == KeyEvent.VK_PAGE_UP || k == KeyEvent.VK_PAGE_DOWN ) {
		    monitorPanel.listString = (String) monitorPanel.vdaVec.elementAt(j);
		    monitorPanel.xisetup.set_updated(true);	// change needs saving
		    monitorPanel.validateRadioButtons();
		}
		if (k >= KeyEvent.VK_A && k <= KeyEvent.VK_Z )
		{
		    // jump to the first monitor whose name starts with the typed letter
		    for (int i = 0; i < monitorPanel.vdaVec.size(); i++)
		    {
			String s1 = (String) monitorPanel.monitorVec.elementAt(i);
			if (s1.toLowerCase().startsWith(String.valueOf(e.getKeyChar()).toLowerCase()))
			{
			    monitorPanel.listString = (String) monitorPanel.vdaVec.elementAt(i);
			    monitorPanel.listbox.setSelectedIndex(i);
			    monitorPanel.listbox.ensureIndexIsVisible(i);
			    monitorPanel.xisetup.set_updated(true);	// change needs saving
			    monitorPanel.validateRadioButtons();
			    break;
			}
		    }
		    return;
		}
	    }
	/**
	 * Runs for every typed character, so a letter key validates the current row here and again in
	 * keyReleased; with no selection, elementAt(-1) throws.
	 */
	public void keyTyped(KeyEvent e){
		int j;

		j = monitorPanel.listbox.getSelectedIndex();
		monitorPanel.listString = (String) monitorPanel.vdaVec.elementAt(j);
		monitorPanel.xisetup.set_updated(true);	// change needs saving
		monitorPanel.validateRadioButtons();
				
	}
 }

 /**
  * Acts only when showYesNoDialog returns 0. It creates EdidInfo on the first probe and reuses it
  * afterwards, and disposes a still-open probe dialog before opening a new one.
  */
 class ProbeAction implements ActionListener {

		public ProbeAction(){}	
		
		public void actionPerformed(ActionEvent event) {

			int selection = xisetup.showYesNoDialog("Probe Warning FrameStr","Probe Warning DialogStr",JOptionPane.INFORMATION_MESSAGE);
			
			if(selection == 0){ 
					if (edidInfo == null)
					    edidInfo = new EdidInfo(xisetup);

					if(probeDialogActive)
						probeDialog.dispose();
					new EdidProbeDialog();   
					probeDialogActive = true;
				}
		}
	}
 
	/**
	 * Fills a read-only text area with the manufacturer, model name and product ID from edidInfo,
	 * each after its translated label. It uses a non-modal JDialog, so the panel stays usable and
	 * a later probe can find this dialog still open.
	 */
	class EdidProbeDialog{
		
		EdidProbeDialog(){
			
			JTextArea probe = new JTextArea();
			
			probe.setBorder(BorderFactory.createLoweredBevelBorder());
			probe.setFont(new Font("Monospaced", Font.PLAIN, 14));

			probe.append("\n");

			String s = new String(edidInfo.GetManufacturer());
			probe.append(new String(xisetup.I18nObj.getI18nStr("Manufacturer Str").concat(s)));
			probe.append("\n");

			String mdlname = new String(edidInfo.GetMonitorName());
			probe.append(new String(xisetup.I18nObj.getI18nStr("Model Name Str").concat(mdlname)));
			probe.append("\n");

			probe.append(new String(xisetup.I18nObj.getI18nStr("Product ID Str").concat(edidInfo.GetModelID())));

			probe.append("\n");
			probe.setEditable(false);

			int probeDialogWidth = xisetup.GetWindowWidthWithTitle(xisetup.I18nObj.getI18nStr("Monitor Probe Results DialogStr"));  

			JScrollPane probeScrollPane = new JScrollPane(probe);

			probeDialog = new JDialog(xisetup.frame, xisetup.I18nObj.getI18nStr("Monitor Probe Results DialogStr"));
			probeDialog.getContentPane().add(probeScrollPane);
			
			JPanel buttonPanel = new JPanel();
			JButton button_ok = new JButton(xisetup.I18nObj.getI18nStr("OK Dialog ButtonStr"));
			buttonPanel.add(button_ok);
			
			ActionListener ok_listener = new ProbeActionListener();
			button_ok.addActionListener(ok_listener);
			
			probeDialog.getContentPane().add("South",buttonPanel);
			probeDialog.pack();

			// Pads the title width by 40 so the translated title fits in the dialog.
			xisetup.resizeToIncludeTitle(probeDialog,probeDialogWidth + 40);
			probeDialog.show();
		}
		
	}
	
	/**
	 * Closing through OK clears the static flag, so the next probe does not try to dispose this
	 * dialog.
	 */
	class ProbeActionListener implements ActionListener {

		public ProbeActionListener(){}	
		
		public void actionPerformed(ActionEvent event) {
			probeDialog.dispose();
			probeDialogActive = false;
		}
		
	}
	
}
