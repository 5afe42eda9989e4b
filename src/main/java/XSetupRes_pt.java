/*
 * Supplies the Portuguese text for the setup program's user interface as a fixed table of key and
 * translated-string pairs. A caller asks ResourceBundle.getBundle for the base name with a
 * Portuguese locale. getBundle finds this class by its _pt suffix, creates it through the implicit
 * public no-argument constructor, and reads the table through getContents. Lookups by key then
 * return the Portuguese value, and keys absent here are searched in any parent bundle that
 * getBundle chains behind this one. Nothing changes after class loading, because the static table
 * is the only data.
 */
import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work. On the first getObject, getString or getKeys call it
 * calls getContents once, copies every pair into its own hash map, and answers later lookups from
 * that map. The class name must stay the base name plus _pt and the class must stay public, or
 * getBundle will not pick it for a Portuguese locale and will use a more general bundle instead. A
 * key missing from this table and from every parent bundle makes getString throw
 * MissingResourceException.
 */
public class XSetupRes_pt extends ListResourceBundle
{
  /**
   * ListResourceBundle expects each row to hold exactly a String key at index 0 and its value at
   * index 1. A null key or value in any row makes its map building throw NullPointerException.
   * When two rows share a key, the later row wins because it is put into the map last.
   */
  public Object[][] getContents() {
     // Returns the static table itself rather than a copy, so every call sees the same array.
     // Since the superclass reads it only once, the map built on the first lookup is what all
     // later lookups use.
     return contents;
  }
  /**
   * Keys are English phrases, spaces included, and a caller must pass the exact key, with the same
   * case and spacing, to get a value; only the values are translated. Non-ASCII letters are
   * written as backslash-u escapes, which the compiler turns into characters before parsing, so
   * the escaped form of Resolução reads correctly at run time while the source stays ASCII.
   * Multi-line values use a newline escape for breaks and join their pieces with plus signs, which
   * the compiler folds into one constant string. Ampersands, as in O&K and &Cancelar, are stored
   * as ordinary characters because the bundle does not interpret them. The file-not-found and file
   * I/O error values end with a colon and space, so a name appended after them is set apart.
   */
  static final Object[][] contents = 
  {

      {"Already Running Str", "O aplicativo j\u00e1 est\u00e1 executando, saindo agora."},
      {"XAccelerated FrameStr", "XSetup"},
      
      {"VideoBoard TabStr", "Placa de v\u00eddeo"},
      {"VideoCards PanelStr", "Cart\u00f5es de v\u00eddeo"},
      {"Resolutions PanelStr", "Resolu\u00e7\u00e3o"},
      {"NumberOfColors PanelStr", "Cores"},

      {"InputDevice TabStr", "Entrada"},
      {"Keyboards PanelStr", "Idiomas de teclado"},
      {"Mouse PanelStr", "Configura\u00e7\u00f5es de mouse"},
      {"Protocol PanelStr", "Protocolos"},
      {"ProtocolName1 RadioButtonStr", "PS/2"},
      {"ProtocolName2 RadioButtonStr", "Microsoft"},
      {"Device PanelStr", "Dispositivos"},
      {"DeviceName1 RadioButtonStr", "PS/2"},
      {"DeviceName2 RadioButtonStr", "COM1"},
      {"DeviceName3 RadioButtonStr", "COM2"},
      {"DeviceName4 RadioButtonStr", "USB"},
      {"Emulate3Button CheckboxStr", "Igualar 3-bot\u00f5es"},
      {"MouselessButton CheckboxStr", "Modo sem mouse"},

      {"Monitor TabStr", "Monitor"},
      {"MonitorTypes PanelStr", "Tipos de monitor"},
      {"RefreshRate PanelStr", "Taxa de atualiza\u00e7\u00e3o"},
      {"Hz", "Hz"},
      {"Interlaced", "Entrela\u00e7ado"},

      {"OK ButtonStr", "O&K"},
      {"Cancel ButtonStr", "&Cancelar"},
      {"Test ButtonStr", "&Testar"},
      {"Default ButtonStr", "Padr\u00e3o"},
      {"Apply ButtonStr", "Apl&icar"},
      {"Probe ButtonStr", "Exame"},
      {"Help ButtonStr", "&Ajuda"},

      {"SaveConfirm FrameStr", "Gravar confirma\u00e7\u00e3o"},
      {"SaveConfirm DialogStr", "Gravar configura\u00e7\u00e3o atual?"},
      {"SaveInputConfirm FrameStr", "Gravar confirma\u00e7\u00e3o de entrada"},
      {"SaveInputConfirm DialogStr", 
		"Gravar configura\u00e7\u00e3o atual do painel de entrada?"},
      {"Default DialogStr", 
		"Xaccel.ini n\u00e3o encontrado ou corrompido\n" +
		"Usando configura\u00e7\u00f5es padr\u00e3o"},

      {"Probe FrameStr", "Resultados da an\u00e1lise"},
      {"Probe Warning FrameStr", "Aviso da an\u00e1lise"},
      {"Probe Warning DialogStr", 
		"Aviso! An\u00e1lise do cart\u00e3o de v\u00eddeo pode resultar na parada ou\n" +
    	"reinicializa\u00e7\u00e3o do sistema.\n\n"+
		"Pressione Sim para continuar com a opera\u00e7\u00e3o de An\u00e1lise ou N\u00e3o para\n" +
		"abortar a opera\u00e7\u00e3o. "},

      {"Probe Results DialogStr", "Resultados da an\u00e1lise do cart\u00e3o de v\u00eddeo"}, 
      {"Vesa Info Str", "Informa\u00e7\u00f5es sobre o Vesa:"},
      {"TotalMemory Str", "Mem\u00f3ria total:" },
      {"VesaVersion Str", "Vers\u00e3o Vesa:"},
      {"Manufacturer Str", "Fabricante:" },
      {"Video BIOS Str", "Dump de BIOS do v\u00eddeo hexadecimal:"},
      {"Unknown Str", "Desconhecido"},

      {"Monitor Probe Results DialogStr", "Resultados da an\u00e1lise do monitor"}, 
      {"Model Name Str", "Modelo:" },
      {"Product ID Str", "ID do Produto:"},

      {"TestMode FrameStr", "Testar o Modo"},
      {"TestWarning DialogStr", 
	        " Aviso! A sele\u00e7\u00e3o de placa de v\u00eddeo e/ou monitor incorretos\n" +
			"  pode resultar na parada ou reinicializa\u00e7\u00e3o do sistema."},

      {"TestConfirm DialogStr", 
	        " As suas configura\u00e7\u00f5es ser\u00e3o definidas para um novo modo temporariamente,\n" +
			" para que voc\u00ea possa determinar se funciona corretamente.\n" +
			" Pressione Testar para testar a configura\u00e7\u00e3o selecionada.\n" +
			" O modelo do teste ser\u00e1 mostrado por 10 segundos." },

      {"RestartGUI FrameStr", "Reiniciar GUI"},
      {"RestartGui DialogStr", 
			"\u00c9 necess\u00e1rio reiniciar o GUI antes de ver as mudan\u00e7as.\n" +
			"Reiniciar o GUI agora?"},
      {"FileNotFound ErrorStr", "Arquivo n\u00e3o encontrado\n Nome do arquivo: "}, 
      {"IOException ErrorStr", "Erro de E/S de arquivo\n Nome do arquivo: "},
      {"NoKeyMaps ErrorStr", "Incapaz de encontrar o diret\u00f3rio de mapa de c\u00f3digo : "},
      {"VDAFileNotFound ErrorStr", "Monitor n\u00e3o encontrado!\nSelecione qualquer outro monitor."},
      {"XQAFileNotFound ErrorStr", "Placa de v\u00eddeo n\u00e3o encontrada!\nSelecione qualquer outra placa."},
      {"FileFormat ErrorStr", "Erro de formato de arquivo"},

      {"Yes ButtonStr", "Sim"},
      {"No ButtonStr", "N\u00e3o"},
      {"NoTest ButtonStr", "Gravar sem testar"},
      {"OK Dialog ButtonStr", "OK"},
      {"Cancel Dialog ButtonStr", "Cancelar"},
      {"Test Dialog ButtonStr", "Teste"},

      {"TestPatError DialogStr", "Erro ao mostrar modelo de teste" },
      {"RestartError DialogStr", "Erro ao reiniciar o GUI" },

      {"True Color","True Color"},
      {"256 Colors", "256 Cores"},
      {"16 Colors","16 Cores"},

      {"VidAdapterInfo", "Informa\u00e7\u00f5es sobre o Adaptador de V\u00eddeo"},
      {"Current Resolution", "Resolu\u00e7\u00e3o atual"},
      {"Manufacture", "Fabricante"},
      {"Vesa Version", "Vers\u00e3o Vesa"},
      {"Unknown", "Desconhecido"},
      {"Total Memory", "Mem\u00f3ria total"},
      {"Vesa Unsupported", "Vesa n\u00e3o suportado"},
      {"Details", "Detalhes"},
      {"Video Board Information", "Informa\u00e7\u00f5es sobre a placa de v\u00eddeo"},
      {"XFree86 Standard VGA driver", "Driver VGA Padr\u00e3o XFree86"},
      {"XFree86 Super VGA, VESA driver", "Driver VESAm XFree86 Super VGA"},
      {"Module", "M\u00f3dulo"},
      {"Vendor", "Fornecedor"},
      {"Board","Placa"},
      {"Graphics Chip", "Chip de gr\u00e1ficos"},
      {"Ramdac","Ramdac"},
      {"Video Memory","Mem\u00f3ria de v\u00eddeo"},
      {"Bus Type","Tipo de Barramento"},
      // Access control
      {"Access Control", "Controlar Acesso"},
      {"Enable", "Habilitar"},
      {"Disable", "Desabilitar"},
      {"Disable Access Control", "Desabilitar controle de acesso"},
      {"Enable Access Control", "Ativar Controle de Acesso"},
      {"Minutes", "Minutos"},
      {"Seconds", "Segundos"},
      {"Milli seconds", "Milissegundos"},
      {"Wait", "Aguardar"},
      {"Screen Saver", "Prote\u00e7\u00e3o de Tela"},
      {"Screen Saver Timeout", "Tempo de espera da prote\u00e7\u00e3o de tela"},
      {"Screen Saver Timeout in Minutes", "Tempo de espera da prote\u00e7\u00e3o de tela em minutos"},
      {"Mouse", "Mouse"},
      {"Left handed", "Canhoto"},
      {"Right handed", "Destro"},
      {"Pointer", "Ponteiro"},
      {"Double-click speed", "&Velocidade ao clicar duas vezes"},
      {"Pointer speed", "Velocidade do ponteiro"},
      {"Slow", "Baixa"},
      {"Fast", "Alta"},
      {"Keyboard", "Teclado"},
      {"Cursor blink rate", "Taxa de intermit\u00eancia do cursor"},
      {"Auto-repeat", "Repeti\u00e7\u00e3o autom\u00e1tica"},
      {"Bell", "Campainha"},
      {"Beep", "Bip"},
      {"Window Manager", "Gerenciador de janela"},
      {"Focus follows pointer", "Enfoque segue o ponteiro"},
      {"Auto raise", "Eleva\u00e7\u00e3o autom\u00e1tica"},
      {"Auto raise delay", "Retardo na eleva\u00e7\u00e3o autom\u00e1tica"},
      {"Window", "Janela"},
      {"Move", "Mover"},
      {"Window Move", "Movimento da janela"},
      {"Transparent", "Transparente"},
      {"Opaque", "Opaco"},
      {"Window Traversal", "Janela transversal"},
      {"Key sequence", "Sequ\u00eancia de tecla"},
      {"Key code", "C\u00f3digo de tecla"},
      {"Taskbar", "Barra de ferramentas"},
      {"Show Clock", "Mostrar rel\u00f3gio"},
      {"Always on top", "Sempre &Vis\u00edvel"},
      {"Auto hide", "Ocultar autom\u00e1tico"},

      {"ScreenSaverStr",       "Prote\u00e7\u00e3o de Tela"},
      {"ssSettingsStr",        "Configura\u00e7\u00f5es da Prote\u00e7\u00e3o de Tela"},
      {"ssNoStr",              "Sem Prote\u00e7\u00e3o de Tela"},
      {"ssNoneStr",            "(Nenhum)"},
      {"ssBlackStr",           "Preto"},
      {"ssBlankStr",           "Em branco"},
      {"ssRandomStr",          "Prote\u00e7\u00e3o de Tela Aleat\u00f3ria"},
      {"ssDefaultStr",         "Prote\u00e7\u00e3o de Tela Padr\u00e3o"},
      {"ssStartAfterStr",      "Iniciar ap\u00f3s"},
      {"ssIdleTimeoutPeriodStr", "Tempo de Espera de Inatividade:"},
      {"ssTimeInfoStr",        "Todos os per\u00edodos s\u00e3o digitados em minutos"},
      {"ssMinutesWaitStr",     "Minutos de Espera"},
      {"ssWaitStr",            "Aguardar"},
      {"ssMinutesStr",         "minutos"},
      {"ssUsePowerManagementStr",  "Usar gerenciamento de energia"},
      {"ssPowerManagementStr", "Configura\u00e7\u00f5es de Gerenciamento de Alimenta\u00e7\u00e3o"},
      {"ssTurnOffStr",         "Tempo ap\u00f3s in\u00edcio da prote\u00e7\u00e3o de tela para desativar o monitor"},
      {"ssShutdownStr",        "Tempo ap\u00f3s in\u00edcio da prote\u00e7\u00e3o de tela para desligar o monitor"},
      {"ssTurnOffMonitorStr",  "Desativar monitor"},
      {"ssShutdownMonitorStr", "Desligar monitor"},
      {"ssPasswordStr",        "Senha Obrigat\u00f3ria"},
      {"ssPasswordProtectedStr", "Protegida por Senha"},
      {"ssPreview",            "Visualizar"},
      {"ssScreenSwitchStr",    "Permitir Troca de Tela"},
      {"ssDisabled",            "Desabilitado"},
      {"ssDisable",             "Desabilitar Prote\u00e7\u00e3o de Tela"}
  };
}
