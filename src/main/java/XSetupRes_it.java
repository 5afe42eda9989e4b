/*
 * Supplies the Italian display text for a graphical setup tool. The tool covers video boards,
 * monitors, input devices, the screen saver, the window manager and the taskbar. The text is held
 * as key-to-text pairs in one static table. The class plugs into Java's ResourceBundle lookup: a
 * request for the base name XSetupRes under an Italian locale resolves to this class. The class
 * passes its table to ListResourceBundle through getContents. Callers then fetch each label,
 * button caption, dialog title or error message by its exact key, and keys absent here fall back
 * to the parent bundle chain.
 */
import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor, the implicit one here, so that
 * ResourceBundle.getBundle can create it by reflection. The _it suffix on the name is what ties it
 * to the Italian locale, so renaming the class breaks the lookup. Only getContents is overridden;
 * key storage, lookup and fallback to a parent bundle all come from ListResourceBundle.
 */
public class XSetupRes_it extends ListResourceBundle {
	/**
	 * Returns the shared static table itself, not a copy. ListResourceBundle reads it once, when
	 * it first builds its internal key map, so later changes to the array would not reach lookups
	 * made through an already loaded bundle. A row whose key or value is null makes that first
	 * load fail with a NullPointerException.
	 */
	public Object [][] getContents () {
		return contents;
	}
	/**
	 * Each row is a {key, Italian text} pair. Keys are matched exactly, spaces and case included,
	 * so "RestartGUI FrameStr" and "RestartGui DialogStr" must be requested with their differing
	 * capitals. If two rows shared a key, the later row would win when the map is built. An
	 * embedded \n breaks a message into lines. For example, the probe warning text shows as five
	 * lines: the warning, its continuation, one blank line, then the two lines asking for Sì or
	 * No. The two file error messages end in "Nome file: ", so a name appended after them is
	 * separated by that space. Values such as "&Annulla" keep their ampersand as written; any
	 * meaning given to it is left to the code that displays the text.
	 */
	static final Object [][] contents = {
		{"Already Running Str", "L'applicazione è già in esecuzione. Uscita in corso."},
			
		{"XAccelerated FrameStr", "XSetup"},
		{"VideoBoard TabStr", "Scheda video"},
		{"VideoCards PanelStr", "Schede video"},
		{"Resolutions PanelStr", "Risoluzione"},
		{"NumberOfColors PanelStr", "Colori"},
		{"InputDevice TabStr", "Input"},
		{"Keyboards PanelStr", "Lingue della tastiera"},
		{"Mouse PanelStr", "Impostazioni del mouse"},
		{"Protocol PanelStr", "Protocolli"},
		{"ProtocolName1 RadioButtonStr", "PS/2"},
		{"ProtocolName2 RadioButtonStr", "Microsoft"},
		{"Device PanelStr", "Dispositivi"},
		{"DeviceName1 RadioButtonStr", "PS/2"},
		{"DeviceName2 RadioButtonStr", "COM1"},
		{"DeviceName3 RadioButtonStr", "COM2"},
		{"DeviceName4 RadioButtonStr", "USB"},
		{"Emulate3Button CheckboxStr", "Emula 3 pulsanti"},
		{"MouselessButton CheckboxStr", "Modalità senza mouse"},
		{"Monitor TabStr", "Monitor"},	
		{"MonitorTypes PanelStr", "Tipi di monitor"},
		{"RefreshRate PanelStr", "Frequenza di aggiornamento"},
		{"Hz", "Hz"},
		{"Interlaced", "Interlacciato"},
		{"OK ButtonStr", "&OK"},
		{"Cancel ButtonStr", "&Annulla"},
		{"Test ButtonStr", "T&est"},	
		{"Default ButtonStr", "Default"},
		{"Apply ButtonStr", "&Applica"},
		{"Probe ButtonStr", "Monitoraggio"},
		{"Help ButtonStr", "&?"},
		{"SaveConfirm FrameStr", "Salva conferma"},
		{"SaveConfirm DialogStr", "Salvare la configurazione attuale?"},
		{"SaveInputConfirm FrameStr", "Conferma di salvataggio input"},
		{"SaveInputConfirm DialogStr", "Salvare l'attuale configurazione del pannello di input?"},
		{"Default DialogStr", "Xaccel.ini non trovato o danneggiato\nUso delle impostazioni di default"},		
		{"Probe FrameStr", "Risultati dell'analisi"},
		{"Probe Warning FrameStr", "Avvertenza dell'analisi"},
		{"Probe Warning DialogStr", "Avvertenza: il monitoraggio della scheda video può causare\nil blocco o il riavvio del sistema.\n\nPremere Sì per continuare l'analisi o premere No\nper interrompere l'operazione. "},
		{"Probe Results DialogStr", "Risultati dell'analisi della scheda video"},
		{"Vesa Info Str", "Informazioni Vesa:"},	
		{"TotalMemory Str", "Memoria totale:"},
		{"VesaVersion Str", "Versione Vesa:"},
		{"Manufacturer Str", "Produttore:"},
		{"Video BIOS Str", "Dump del BIOS del video esadecimale:"},
		{"Unknown Str", "Sconosciuto"},	
		{"Monitor Probe Results DialogStr", "Risultati del controllo monitor"},
		{"Model Name Str", "Nome modello:"},
		{"Product ID Str", "ID prodotto:"},
		{"TestMode FrameStr", "Modalità test"},
		{"TestWarning DialogStr", " Avvertenza: la selezione di una scheda video e/o di un monitor\n errato può causare il blocco o il riavvio del sistema."},
		{"TestConfirm DialogStr", " I valori saranno temporaneamente impostati sulla nuova modalità\n per poter controllare se la modalità funziona correttamente.\n  Premere Test per effettuare il test della configurazione selezionata.\n Il modello per il test verrà visualizzato per 10 secondi."},
		{"RestartGUI FrameStr", "Riavvia GUI"},
		{"RestartGui DialogStr", "Occorre riavviare GUI per rendere effettive le modifiche.\nRiavviare GUI ora?"},
		{"FileNotFound ErrorStr", "File non trovato\n Nome file: "},			
		{"IOException ErrorStr", "Errore di I/O del file\n Nome file: "},				
		{"NoKeyMaps ErrorStr", "Impossibile trovare la directory di assegnazione della firma: "},
		{"VDAFileNotFound ErrorStr", "Monitor non trovato.\nSelezionare un altro monitor."},
		{"XQAFileNotFound ErrorStr", "Scheda video non trovata.\nSelezionare un'altra scheda video."},		
		{"FileFormat ErrorStr", "Errore di formato del file"},
		{"Yes ButtonStr", "Sì"},
		{"No ButtonStr", "No"},
		{"NoTest ButtonStr", "Salva senza effettuare il test"},
		{"OK Dialog ButtonStr", "OK"},
		{"Cancel Dialog ButtonStr", "Annulla"},
		{"Test Dialog ButtonStr", "Test"},
		{"TestPatError DialogStr", "Errore di visualizzazione del modello per il test"},
		{"RestartError DialogStr", "Errore di riavvio di GUI"},		
		// Vesa tree 
		{"True Color", "True Color"}, 
		{"256 Colors", "256 colori"}, 
		{"16 Colors", "16 colori"}, 

		// Main 
		{ "VidAdapterInfo", "Informazioni sulla scheda video" },

		// Matserview 
		{"Current Resolution", "Risoluzione attuale" }, 
		{"Manufacture", "Produttore" },
		{"Vesa Version" , "Versione Vesa" }, 
		{"Unknown" , "Sconosciuto" },
		{"Total Memory" , "Memoria totale" }, 
		{"Vesa Unsupported" , "Vesa non supportato" }, 

		// Extended common 
		{"Details" , "Dettagli" }, 
		{"Video Board Information" , "Informazioni sulla scheda video"}, 

		// Dev Info 
		{"XFree86 Standard VGA driver" ,"Driver XFree86 Standard VGA" }, 
		{"XFree86 Super VGA, VESA driver" , "Driver XFree86 Super VGA, VESA" },
		{"Module" , "Modulo" }, 
		{"Vendor" , "Produttore" },
		{"Board" , "Scheda" }, 
		{"Graphics Chip" , "Chip di grafica" }, 
		{"Ramdac" , "Ramdac" }, 
		{"Video Memory" , "Memoria video" }, 
		{"Bus Type" , "Tipo di bus" }, 

		// VirtScreen 
		{"Access Control" , "Controllo dell'accesso" },
		{"Enable" , "Abilita" }, 
		{"Disable" , "Disabilita" }, 
		{"Disable Access Control" , "Disabilita il controllo dell'accesso" }, 
		{"Enable Access Control" , "Attiva controllo degli accessi" }, 
		{"Minutes" , "Minuti" }, 
		{"Seconds" , "Secondi" }, 
		{"Milli seconds" , "Millisecondi" }, 
		{"Wait" , "Attesa" }, 
		{"Screen Saver" , "Screen Saver" }, 
		{"Screen Saver Timeout" , "Timeout dello screen saver" }, 
		{"Screen Saver Timeout in Minutes" , "Timeout dello screen saver in minuti" }, 
		//PointerPanel 
		{"Mouse" , "Mouse" }, 
		{"Left handed" , "Mano sinistra" }, 
		{"Right handed" , "Mano destra" }, 
		{"Pointer"  , "Puntatore" }, 
		{"Double-click speed" , "&Velocità doppio clic" }, 
		{"Pointer speed", "Velocità puntatore" },        
		{"Slow"  , "Lenta" }, 
		{"Fast"  , "Veloce" }, 

		//XFree Conf
		{"Keyboard" , "Tastiera" }, 
		{"Cursor blink rate" , "Intermittenza cursore" }, 
		{"Auto-repeat"  , "Ripetizione automatica" }, 
		{"Bell"  , "Campana"}, 
		{"Beep"  , "Segnale acustico"}, 
		{"Window Manager" , "Gestore delle finestre"}, 
		{"Focus follows pointer" , "L'elemento attivo segue il puntatore"}, 
		{"Auto raise" , "Primo piano automatico"}, 
		{"Auto raise delay" , "Ritardo di primo piano automatico"}, 
		{"Window" , "Finestra"}, 
		{"Move" , "Sposta"},
		{"Window Move" , "Spostamento di finestre"}, 
		{"Transparent", "Trasparente" },
		{"Opaque" , "Opaco"},
		{"Window Traversal" , "Percorrimento finestre"}, 
		{"Key sequence" , "Sequenza di tasti"},
		{"Key code" , "Codice di tasto"}, 

		//Taskbar
		{"Taskbar" , "Barra delle applicazioni"}, 
		{"Show Clock" , "Mostra orologio"}, 
		{"Always on top" , "S&empre in primo piano"},
		{"Auto hide" , "Nascondi automaticamente"},
	
		//Screen Saver
		{"ScreenSaverStr", "Screen Saver"},
		{"ssSettingsStr", "Impostazioni dello screen saver"},
		{"ssNoStr", "Nessuno screen saver"},
		{"ssNoneStr", "(Nessuno)"},
		{"ssBlackStr", "Nero"},
		{"ssBlankStr", "Vuota"},
		{"ssRandomStr", "Screen saver casuale"},
		{"ssDefaultStr", "Screen saver di default"},
		{"ssStartAfterStr", "Avvia dopo"},	
		{"ssIdleTimeoutPeriodStr", "Timeout di inattività:"},
		{"ssTimeInfoStr", "Tutti i tempi sono espressi in minuti" },
		{"ssMinutesWaitStr", "Minuti da attendere" },
		{"ssWaitStr", "Attesa" },
		{"ssMinutesStr", "minuti" },
		{"ssUsePowerManagementStr", "Usa risparmio energia" },		
		{"ssPowerManagementStr", "Impostazioni del risparmio energia" },
		{"ssTurnOffStr", "Tempo dopo l'avvio dello screen saver per la disattivazione del monitor" },
		{"ssShutdownStr", "Tempo dopo l'avvio dello screen saver per lo spegnimento del monitor" },
		{"ssTurnOffMonitorStr", "Disattiva monitor" },
		{"ssShutdownMonitorStr", "Spegni monitor" },
		{"ssPasswordStr", "Richiedi parola d'ordine" },
		{"ssPasswordProtectedStr", "Protezione" },
		{"ssPreview", "Anteprima" },
		{"ssScreenSwitchStr", "Consenti commutazione schermo" },
		{"ssDisabled", "Disabilitato" },
		{"ssDisable", "Disabilita screen saver" }
	};
}
