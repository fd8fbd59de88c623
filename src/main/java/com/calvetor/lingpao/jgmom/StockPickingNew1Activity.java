package com.calvetor.lingpao.jgmom;

/**
 * 新拣货上线领料（菜单 elinereceive）：即 StockPickingNew5Activity 的界面，
 * 以菜单所开的类名出现，绑定由 StockPickingNew1Activity_ViewBinding 完成。
 */
public class StockPickingNew1Activity extends StockPickingNew5Activity {
}
