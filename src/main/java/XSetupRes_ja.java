/*
 * Supplies the Japanese display texts of a setup tool as a ListResourceBundle. Its one static
 * table pairs lookup keys with translated strings for tabs, panels, buttons, confirmation dialogs,
 * probe results, error messages and screen saver settings. The ResourceBundle machinery calls
 * getContents to load that table, and callers then fetch each text by its key. Some values carry
 * "(&X)" mnemonic markers or "\n" line breaks, and a few error texts end in a colon and space so
 * more text can follow them.
 */
import java.util.ListResourceBundle;

/**
 * The "_ja" suffix on the class name is what lets ResourceBundle.getBundle pick this class for a
 * Japanese locale within its bundle family. ListResourceBundle turns the table into a key map on
 * the first lookup. A key absent here is looked up in the parent bundle, if one is set, and a key
 * found nowhere raises MissingResourceException.
 */
public class XSetupRes_ja extends ListResourceBundle {

 /**
  * Hands back the shared static array itself rather than a copy. ListResourceBundle reads it once
  * to fill its map, so changes made to the array after that first load are not seen by later
  * lookups.
  */
 public Object[][] getContents() {
	 return contents;
 }

 
 /**
  * The public no-argument constructor is required because ResourceBundle.getBundle creates bundle
  * classes reflectively through it. Removing it or making it non-public would stop this locale
  * from loading.
  */
 public XSetupRes_ja() {
 }
 /**
  * Each row is a two-element {key, value} pair, and a key must match the caller's string exactly,
  * including case and inner spaces such as "OK ButtonStr". For example, "Unknown Str" and
  * "Unknown" are separate keys even though both map to the same text, so each needs its own row.
  * Keys should stay unique, because the loading map keeps only one value per key. A null key or
  * value makes ListResourceBundle throw NullPointerException when the table is loaded. Row order
  * has no effect on lookup, so the blank lines and the "Screen saver" group comment only organise
  * entries for readers. The trailing comma after the last row is legal in a Java array
  * initializer, so rows can be appended without editing the line above.
  */
 static final Object[][] contents =
 {
	 { "Already Running Str" , "アプリケーションはすでに実行中です。終了します。"},
	 { "XAccelerated FrameStr"    , "XSetup" },
	 { "VideoBoard TabStr"             , "ビデオボード" },
	 { "VideoCards PanelStr"           , "ビデオカード" },
	 { "Resolutions PanelStr"          , "解像度" },
	 { "NumberOfColors PanelStr"       , "色" },
	 { "InputDevice TabStr"            , "入力" },
	 { "Keyboards PanelStr"            , "キーボードの使用言語" },
	 { "Mouse PanelStr"                , "マウスの設定" },
	 { "Protocol PanelStr"             , "プロトコル" },
	 { "ProtocolName1 RadioButtonStr"  , "PS/2" },
	 { "ProtocolName2 RadioButtonStr"  , "Microsoft" },
	 { "Device PanelStr"               , "デバイス" },
	 { "DeviceName1 RadioButtonStr"    , "PS/2" },
	 { "DeviceName2 RadioButtonStr"    , "COM1" },
     { "DeviceName3 RadioButtonStr"    , "COM2" },
	 { "DeviceName4 RadioButtonStr"    , "USB" },
	{ "Emulate3Button CheckboxStr"    , "3ボタンのエミュレート" },
	 { "MouselessButton CheckboxStr"    , "マウスなしモード" },
	 { "Monitor TabStr"                , "MONITOR" },
	 { "MonitorTypes PanelStr"          , "モニタのタイプ" },

	
	 { "RefreshRate PanelStr"      , "更新間隔" },
     { "Hz"                         , "Hz" },
	 { "Interlaced"                  , "インタレース" } ,   
     
	 { "OK ButtonStr"               , "OK(&O)"},
	 { "Cancel ButtonStr"           , "キャンセル(&C)"},
	 { "Test ButtonStr"             , "テスト(&T)"},
	 { "Default ButtonStr"          , "デフォルト"},
	 { "Apply ButtonStr"            , "適用(&A)" },
     { "Probe ButtonStr"            , "調査" },
     { "Help ButtonStr"             , "ヘルプ(&H)" },



	 { "SaveConfirm FrameStr" , "保存の確認" },
	 { "SaveConfirm DialogStr" , "現在の環境設定を保存しますか?" },

	  
	 { "SaveInputConfirm FrameStr" , "入力保存の確認" },
	 { "SaveInputConfirm DialogStr" , "現在の入力パネルの設定を保存しますか？"  },
     

	 { "Default DialogStr" , "Xaccel.iniが見つからないか、壊れています。\nデフォルト設定を使用します。"  },
	 
    

	{ "Probe FrameStr" , "検出結果" },
	{ "Probe Warning FrameStr" , "検出に関する警告" },
	{ "Probe Warning DialogStr" , "警告! ビデオカードを検出すると、システムがハングアップまたは\nリブートする可能性があります。\n\n［はい］を押すと検出操作を続行します。［いいえ］を押すと\n操作を中止します。 "},
    { "Probe Results DialogStr" , "ビデオカードの検出結果" },
	
	{ "Vesa Info Str" , "Vesa情報:" },
    { "TotalMemory Str" , "全メモリ" },
    { "VesaVersion Str" , "Vesaバージョン:" },
    { "Manufacturer Str" , "製造元" },
    { "Video BIOS Str" , "Hexadecimal Video BIOSダンプ:" },
	{ "Unknown Str", "不明" },
    
	{ "Monitor Probe Results DialogStr" , "モニター検出結果" },
    { "Model Name Str" , "モデル名" },
	{ "Product ID Str" , "製品ID:" },


	 { "TestMode FrameStr"            , "テストモード" },
     { "TestWarning DialogStr" , " 警告! 間違ったビデオボードまたはモニタを選択すると、\n システムがハングアップまたはリブートする可能性があります。" },
	 { "TestConfirm DialogStr" , " 一時的に新しいモードが設定されます。\n これによって、設定した内容が正しく機能するかどうか確認できます。\n ［テスト］を押すと、選択した設定をテストできます。\n テストパターンが10秒間表示されます。" },
	 { "RestartGUI FrameStr" , "GUIの再起動" },
    { "RestartGui DialogStr" , "変更を有効にするには、GUIを再起動する必要があります。\nここでGUIを再起動しますか？" },
	
	{ "FileNotFound ErrorStr" , "ファイルが見つかりません\n ファイル名: "},
    { "IOException ErrorStr" , "ファイルI/Oエラー\n ファイル名: "},
	{ "NoKeyMaps ErrorStr" , "キーマップディレクトリが見つかりません : "},
    { "VDAFileNotFound ErrorStr" , "モニタが見つかりません!\n他のモニタを選択してください。" },
    
    { "XQAFileNotFound ErrorStr" , "ビデオボードが見つかりません!\n他のボードを選択してください。" },
    { "FileFormat ErrorStr"      , "ファイルのフォーマットエラー" },


	{ "Yes ButtonStr"      , "はい"},
	{"No ButtonStr"     , "いいえ"},
    { "NoTest ButtonStr" , "テストなしで保存" },
	{ "OK Dialog ButtonStr"  , "OK"},
    { "Cancel Dialog ButtonStr" , "キャンセル" },
    { "Test Dialog ButtonStr" , "テスト" },

	{ "TestPatError DialogStr" , "テストパターンの表示エラー" },
	{ "RestartError DialogStr" , "GUIの再起動エラー" },

	{ "True Color" , "トゥルーカラー" },
	{ "256 Colors" , "256色" },
	{ "16 Colors" , "16色" },
	{ "VidAdapterInfo" , "ビデオアダプタの情報" },
	{ "Current Resolution" , "現在の解像度" },
	{ "Manufacture" , "製造元" },
	{ "Vesa Version" , "Vesaバージョン" },
	{ "Unknown" , "不明" },
	{ "Total Memory" , "全メモリ" },
	{ "Vesa Unsupported" , "Vesa未サポート" },
	
    { "Details" , "詳細" },
	{ "Video Board Information" , "ビデオボード情報" },
	{ "XFree86 Standard VGA driver" , "XFree86標準VGAドライバ" },
	{ "XFree86 Super VGA, VESA driver" , "XFree86 Super VGA, VESAドライバ" },
	{ "Module" , "モジュール" },
	{ "Vendor" , "ベンダ名" },
	{ "Board" , "ボード" },
	{ "Graphics Chip" , "グラフィックチップ" },
	{ "Ramdac" , "Ramdac" },
	{ "Video Memory" , "ビデオメモリ" },
	{ "Bus Type" , "バスタイプ" },


	{ "Access Control" , "アクセス制御" },
	{ "Enable" , "有効" },
	{ "Disable" , "使用不可にする" },
	{ "Disable Access Control" , "アクセス制御を使用不可にする" },
	{ "Enable Access Control" , "Access制御を使用可能にする" },
	{ "Minutes" , "分" },
	{ "Seconds" , "秒" },
	{ "Milli seconds" , "ミリ秒" },
	{ "Wait" , "待機" },
	{ "Screen Saver" , "スクリーンセーバー" },
	{ "Screen Saver Timeout" , "スクリーンセーバータイムアウト" },
	{ "Screen Saver Timeout in Minutes" , 
	  "スクリーンセーバーのタイムアウト(分単位)" },

	{ "Mouse" , "マウス" },
	{ "Left handed" , "左きき用" },
	{ "Right handed" , "右きき用" },
	{ "Pointer" , "ポインタ" },
	{ "Double-click speed" , "ダブルクリックの速度(&D)" },
	{ "Pointer speed" , "ポインタの速度(&S)" },
	{ "Slow" , "遅く(S)" },
	{ "Fast" , "速く" },
	{ "Keyboard" , "キーボード" },
	{ "Cursor blink rate" , "カーソルの点滅速度" },
	{ "Auto-repeat" , "自動リピート" },
	{ "Bell" , "Bell" },
	{ "Beep" , "ビープ" },
	{ "Window Manager" , "ウィンドウマネージャ" },
	{ "Focus follows pointer" , "ポインタ移動に合わせてフォーカス移動" },
	{ "Auto raise" , "自動的に最上位" },
	{ "Auto raise delay" , "自動的に最上位にするディレイ" },
	{ "Window" , "ウィンドウ" },
	{ "Move" , "移動" },
	{ "Window Move" , "ウィンドウの移動" },
	{ "Transparent" , "Transparent" },
	{ "Opaque" , "Opaque" },
	{ "Window Traversal" , "ウィンドウトラバーサル" },
	{ "Key sequence" , "キーシーケンス" },
	{ "Key code" , "キーコード" },
	{ "Taskbar" , "タスクバー" },
	{ "Show Clock" , "クロックの表示" },
	{ "Always on top" , "常に手前に表示(&T)" },
	{ "Auto hide" , "自動的に隠す" },

    // Screen saver
	{ "ScreenSaverStr" , "スクリーンセーバー" },
	{ "ssSettingsStr" , "スクリーンセーバーの設定" },
	{ "ssNoStr" , "スクリーンセーバーなし" },
	{ "ssNoneStr" , "(なし)" },
	{ "ssBlackStr" , "black" },
	{ "ssBlankStr" , "空" },
	{ "ssRandomStr" , "ランダムスクリーンセーバー" },
	{ "ssDefaultStr" , "デフォルトスクリーンセーバー" },
	{ "ssStartAfterStr" , "開始までの時間" },
	{ "ssIdleTimeoutPeriodStr" , "アイドルタイムアウト" },
	{ "ssTimeInfoStr" , "時間はすべて分単位で入力します" },
	{ "ssMinutesWaitStr" , "待機時間(分)" },
	{ "ssWaitStr" , "待機" },
	{ "ssMinutesStr" , "分" },
	{ "ssUsePowerManagementStr" , "パワーマネージメントを使用" },
	{ "ssPowerManagementStr" , "パワーマネージメントの設定" },
	{ "ssTurnOffStr" , "スクリーンセーバーの起動によるモニタの電源切断後の経過時間" },
	{ "ssShutdownStr" , "スクリーンセーバーの起動によるモニタのシャットダウン後の経過時間" },
	{ "ssTurnOffMonitorStr" , "モニタの電源を切る" },
	{ "ssShutdownMonitorStr" , "モニタをシャットダウンする" },
	{ "ssPasswordStr" , "パスワードが必要" },
	{ "ssPasswordProtectedStr" , "パスワードによる保護" },
	{ "ssPreview" , "プレビュー" },
    { "ssScreenSwitchStr" , "画面切り替えを許可" },
    { "ssDisabled" , "使用不可" },
    { "ssDisable" , "スクリーンセーバーを無効にする" },







 };
 
}
