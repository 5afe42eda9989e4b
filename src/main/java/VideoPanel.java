import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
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

/**
 * Settings panel for the video board, its number of colors and the resolution. The board decides
 * the X server: the three XFree86 boards that XSetup names, or a board description file (.xqa) of
 * the accelerated server, named by its path under nwgfx/ace/boards/.
 */
public class VideoPanel extends JPanel implements XSetupPath {

	XSetup xisetup;

	/* The resolutions of the chosen board at the chosen depth; entries the monitor lacks are disabled */
	ExtendedListModel model;

	JList boardList;
	JList resolutionList;
	Vector boardVec;

	/* One choice per depth a board can offer; only those of the chosen board are shown */
	String[] depthChoices = { XSetup.vga16DefaultDepth, XSetup.svgaDefaultDepth, XSetup.vesaTrueColorDepth };
	JRadioButton[] depthButton;

	/**
	 * Empty rather than null, so the equals and contains checks work before the first showBoard.
	 */
	String board = "";
	String depth = "";
	String resolution = "";
	Vector depths = new Vector();
	Vector boardResolutions = new Vector();
	ReadXqaFile xqaFile;

	/* False while the program itself moves a selection, so the listeners ignore it */
	boolean userChoice = true;

	public VideoPanel(XSetup xi) throws NullPointerException {
		xisetup = xi;
		setBorder(new EmptyBorder(0, 0, 0, 0));

		boardVec = new Vector();
		boardVec.addElement(XSetup.VGA_);
		boardVec.addElement(XSetup.SVGA_);
		boardVec.addElement(XSetup.VESA_);
		// The .xqa boards follow the three XFree86 boards. A missing directory adds nothing.
		listBoards(new File(XSetup.javaHome + "nwgfx/ace/boards/"), "");

		JPanel boardPanel = new JPanel(new BorderLayout());
		boardPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), XSetup.I18nObj.getI18nStr("VideoCards PanelStr")));
		boardList = new JList(boardVec);
		boardList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		boardList.addListSelectionListener(new BoardListener());
		boardPanel.add(new JScrollPane(boardList), BorderLayout.CENTER);

		JPanel depthPanel = new JPanel(new BorderLayout());
		depthPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), XSetup.I18nObj.getI18nStr("NumberOfColors PanelStr")));
		Box depthBox = Box.createVerticalBox();
		ButtonGroup depthGroup = new ButtonGroup();
		DepthListener depthListener = new DepthListener();
		depthButton = new JRadioButton[depthChoices.length];
		for (int i = 0; i < depthChoices.length; i++) {
			// depthChoices must be numeric strings; the label is ResObject's color text for that
			// depth.
			depthButton[i] = new JRadioButton(new ResObject(0, 0, Integer.parseInt(depthChoices[i]), 0).GetColorsString());
			depthButton[i].setActionCommand(depthChoices[i]);
			depthButton[i].addActionListener(depthListener);
			depthGroup.add(depthButton[i]);
			depthBox.add(depthButton[i]);
		}
		depthPanel.add(depthBox, BorderLayout.CENTER);

		JPanel resolutionPanel = new JPanel(new BorderLayout());
		resolutionPanel.setBorder(new TitledBorder(LineBorder.createBlackLineBorder(), XSetup.I18nObj.getI18nStr("Resolutions PanelStr")));
		model = new ExtendedListModel(new Vector());
		resolutionList = new JList(model);
		resolutionList.setSelectionModel(new VideoPanelSelectionModel(this));
		resolutionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// A resolution the monitor lacks is drawn disabled.
		resolutionList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// This reads the model field as it is now; showResolutions replaces that field
				// along with the list's model.
				setEnabled(model.isElementEnabled(index));
				return this;
			}
		});
		resolutionList.addListSelectionListener(new ResolutionListener());
		resolutionPanel.add(new JScrollPane(resolutionList), BorderLayout.CENTER);

		Box depthColumn = Box.createVerticalBox();
		depthColumn.add(depthPanel);
		depthColumn.add(Box.createVerticalGlue());
		JPanel settingsPanel = new JPanel(new BorderLayout(15, 15));
		settingsPanel.add(depthColumn, BorderLayout.WEST);
		settingsPanel.add(resolutionPanel, BorderLayout.CENTER);

		setLayout(new BorderLayout(15, 15));
		add(boardPanel, BorderLayout.WEST);
		add(settingsPanel, BorderLayout.CENTER);
		// Sized while every depth choice still shows; XSetup sizes the tabs from getSize().
		setSize(getPreferredSize());

		// XSetup sets the real board once it knows the server type.
		showBoard(XSetup.VGA_);
	}

	/**
	 * Adds every .xqa file below dir, named by its path relative to nwgfx/ace/boards/, for example
	 * "vendor/board.xqa".
	 */
	private void listBoards(File dir, String prefix) {
		String names[] = dir.list();
		if (names == null)
			return;
		// Names are sorted, so the list order does not depend on the file system; each
		// subdirectory's boards come in at the subdirectory's sorted place.
		Arrays.sort(names);
		for (int i = 0; i < names.length; i++) {
			if (new File(dir, names[i]).isDirectory())
				listBoards(new File(dir, names[i]), prefix + names[i] + "/");
			else if (names[i].toLowerCase().endsWith(".xqa"))
				boardVec.addElement(prefix + names[i]);
		}
	}

	/**
	 * Shows the board with its depths and resolutions. The current depth and resolution stay when
	 * the board offers them; otherwise the board's first ones are taken.
	 */
	private void showBoard(String b) {
		board = b;
		depths = new Vector();
		// Null for the three XFree86 boards; showResolutions reads it only for an .xqa board.
		xqaFile = null;
		if (b.equals(XSetup.VGA_))
			depths.addElement(XSetup.vga16DefaultDepth);
		else if (b.equals(XSetup.SVGA_))
			depths.addElement(XSetup.svgaDefaultDepth);
		else if (b.equals(XSetup.VESA_)) {
			depths.addElement(XSetup.svgaDefaultDepth);
			if (xisetup.vesaInfo.IsTrueColorValid())
				depths.addElement(XSetup.vesaTrueColorDepth);
		} else {
			xqaFile = new ReadXqaFile();
			// When the read fails, depths stays empty, so every depth button hides and depth keeps
			// its old value.
			if (xqaFile.readXqaFile(b)) {
				Vector v = xqaFile.getDepths();
				for (int i = 0; i < v.size(); i++)
					if (!depths.contains(v.elementAt(i)))
						depths.addElement(v.elementAt(i));
			} else
				XSetup.showOkDialog("XAccelerated FrameStr", "XQAFileNotFound ErrorStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		}
		// A depth the board offers is kept. This is how a depth given to setSelectedDepth earlier
		// takes effect.
		if (!depths.contains(depth) && !depths.isEmpty())
			depth = (String) depths.firstElement();

		// The flag keeps BoardListener from treating this selection as the user's and calling
		// setVideoBoard again.
		userChoice = false;
		boardList.setSelectedValue(b, true);
		userChoice = true;
		for (int i = 0; i < depthButton.length; i++) {
			depthButton[i].setVisible(depths.contains(depthChoices[i]));
			depthButton[i].setSelected(depthChoices[i].equals(depth));
		}
		showResolutions();
	}

	/**
	 * Reloads the resolution list for the current board and depth, all entries enabled.
	 */
	private void showResolutions() {
		boardResolutions = new Vector();
		if (board.equals(XSetup.VGA_))
			boardResolutions.addElement(XSetup.defaultVGAResolution);
		else if (board.equals(XSetup.SVGA_))
			boardResolutions.addAll(Arrays.asList(XSetup.resolutionsArray));
		else if (board.equals(XSetup.VESA_)) {
			int maxWidth = 0;
			for (int i = 0; i < XSetup.resolutionsArray.length; i++) {
				String r = XSetup.resolutionsArray[i];
				// maxWidth is the widest entry of resolutionsArray; for example "1024x768" gives
				// 1024. Every entry must be "WIDTHxHEIGHT".
				maxWidth = Math.max(maxWidth, Integer.parseInt(r.substring(0, r.indexOf('x'))));
			}
			// depth must be numeric here; for VESA it always comes from the depth constants.
			Vector modes = xisetup.vesaInfo.GetResolutionList(Integer.parseInt(depth), maxWidth);
			for (int i = 0; i < modes.size(); i++) {
				ResObject r = (ResObject) modes.elementAt(i);
				String s = r.GetWidthString() + "x" + r.GetHeightString();
				// Each size is listed once, in the order it first appears among the modes.
				if (!boardResolutions.contains(s))
					boardResolutions.addElement(s);
			}
		} else if (xqaFile != null) {
			// This is null when the board has no modes at this depth, which leaves the list empty.
			Vector v = xqaFile.getResolutions(depth);
			if (v != null)
				boardResolutions.addAll(v);
		}

		// An empty list leaves resolution unchanged, so it can be offered again by the next board
		// or depth.
		if (!boardResolutions.contains(resolution) && !boardResolutions.isEmpty())
			resolution = (String) boardResolutions.firstElement();
		// A fresh model has every entry enabled, so disabling done by setSupportedResolutions has
		// to be applied again after this.
		model = new ExtendedListModel(boardResolutions);
		resolutionList.setModel(model);
		// This goes through setResolution, so ResolutionListener does not mark the change as
		// unsaved.
		setResolution(resolution);
	}

	public String getVideoBoard() {
		return board;
	}

	/**
	 * The chosen board decides the X server; only the accelerated server has Monitor tab settings.
	 */
	public void setVideoBoard(String b) {
		showBoard(b);
		// Any board other than the three XFree86 boards is an .xqa board of the accelerated
		// server.
		int type = XSetup.ACCELX;
		if (b.equals(XSetup.VGA_))
			type = XSetup.XFVGA16;
		else if (b.equals(XSetup.SVGA_))
			type = XSetup.XFSVGA;
		else if (b.equals(XSetup.VESA_))
			type = XSetup.XFVESA;
		xisetup.setServerType(type);
		xisetup.setMonitorTab(type == XSetup.ACCELX);
	}

	public String getResolution() {
		return resolution;
	}

	/**
	 * Takes "WIDTHxHEIGHT"; a resolution the board lacks is kept for the next setVideoBoard.
	 */
	public void setResolution(String r) {
		resolution = r;
		userChoice = false;
		// resolution takes r even when the list does not contain it.
		resolutionList.setSelectedValue(r, true);
		userChoice = true;
	}

	public String getDepth() {
		return depth;
	}

	/**
	 * Takes bits per pixel as a numeric string; a depth the board lacks is kept for the next
	 * setVideoBoard.
	 */
	public void setSelectedDepth(String d) {
		depth = d;
		// A depth the board lacks changes neither the buttons nor the list.
		if (depths.contains(d)) {
			for (int i = 0; i < depthButton.length; i++)
				depthButton[i].setSelected(depthChoices[i].equals(d));
			showResolutions();
		}
	}

	/**
	 * The board's whole list at the chosen depth, whatever setSupportedResolutions disabled.
	 */
	public Vector getSupportedResolutions() {
		// This returns a copy, so callers cannot change the panel's list.
		return new Vector(boardResolutions);
	}

	/**
	 * Enables only the given resolutions; a disabled current resolution moves to the first given
	 * one.
	 */
	public void setSupportedResolutions(Vector supported) {
		for (int i = 0; i < model.getSize(); i++)
			model.setElementEnabled(i, supported.contains(model.getElementAt(i)));
		// An empty vector disables every entry but leaves resolution as it was.
		if (!supported.contains(resolution) && !supported.isEmpty())
			setResolution((String) supported.firstElement());
	}

	/**
	 * The default board, depth and resolution of the current server type; the accelerated server
	 * keeps its board and takes its first depth and resolution.
	 */
	public void setDefault() {
		int type = xisetup.getServerType();
		String b = board;
		// These are cleared so that, for the accelerated server, showBoard falls back to the
		// board's first depth and resolution.
		depth = "";
		resolution = "";
		if (type == XSetup.XFVGA16) {
			b = XSetup.VGA_;
			depth = XSetup.vga16DefaultDepth;
			resolution = XSetup.defaultVGAResolution;
		} else if (type == XSetup.XFSVGA) {
			b = XSetup.SVGA_;
			depth = XSetup.svgaDefaultDepth;
			resolution = XSetup.defaultSVGAResolution;
		} else if (type == XSetup.XFVESA) {
			b = XSetup.VESA_;
			// VESA defaults to true color only when the VESA info reports it valid.
			depth = xisetup.vesaInfo.IsTrueColorValid() ? XSetup.vesaTrueColorDepth : XSetup.svgaDefaultDepth;
			resolution = XSetup.defaultSVGAResolution;
		}
		setVideoBoard(b);
	}

	/* A board the user chooses; the monitor's rates and resolutions are checked against it again */
	class BoardListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			String b = (String) boardList.getSelectedValue();
			// This ignores selections the program makes, drags still in progress, a cleared
			// selection, and picking the board already shown.
			if (!userChoice || e.getValueIsAdjusting() || b == null || b.equals(board))
				return;
			setVideoBoard(b);
			xisetup.set_updated(true);	// change needs saving
			xisetup.monitorPanel.validateRadioButtons();
		}
	}

	class DepthListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Clicking the selected button again changes nothing and does not mark the settings as
			// changed.
			if (e.getActionCommand().equals(depth))
				return;
			depth = e.getActionCommand();
			showResolutions();
			xisetup.set_updated(true);	// change needs saving
			xisetup.monitorPanel.validateRadioButtons();
		}
	}

	/* Only an enabled entry becomes the resolution */
	class ResolutionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			int i = resolutionList.getMinSelectionIndex();
			// A disabled entry never becomes the resolution, even when it is clicked.
			if (!userChoice || e.getValueIsAdjusting() || i == -1 || !model.isElementEnabled(i))
				return;
			resolution = (String) model.getElementAt(i);
			xisetup.set_updated(true);	// change needs saving
		}
	}
}
