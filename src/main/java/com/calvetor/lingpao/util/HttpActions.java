/*
 * Holds the relative page names of the server's JSON endpoints, each of the form
 * json-lookup-<name>.html with no host or scheme, so a full address needs a host prefix. The
 * fields are public and non-final, so code anywhere can overwrite one at runtime and all later
 * readers see the new value. Several fields share a value. They are still separate variables, so
 * reassigning one leaves the others unchanged.
 */
package com.calvetor.lingpao.util;

/**
 * <p/>
 * http任务的请求名
 */

public class HttpActions {
    public static String lineQuery = "json-lookup-pullMri.html";
    public static String loginAction = "json-lookup-login.html";
    /**
     * Same page as stockAction and StockFreezeAction. Changing the value here does not change
     * those two fields.
     */
    public static String receiptAction = "json-lookup-stock.html";
    public static String stockAction = "json-lookup-stock.html";
    public static String stockDetailAction = "json-lookup-stockdetail.html";
    public static String StockFreezeAction = "json-lookup-stock.html";//冻结
    /**
     * The page name differs from selStockFreezeAction's only by the trailing T, so take care to
     * keep the two apart when editing.
     */
    public static String StockUnFreezeAction = "json-lookup-holdSelStockDetailT.html";//临时解冻
    public static String selStockFreezeAction = "json-lookup-holdSelStockDetail.html";//查询冻结库存

    public static String selStockFreezeReason = "json-lookup-selHoldReaon.html";//获取冻结信息含有holdId
    /**
     * Names a different page from selStockFreezeReason above; the two differ only by the trailing
     * T.
     */
    public static String selStockFreezeReasonT = "json-lookup-selHoldReaonT.html";

    public static String commitStockFreezeReason = "json-lookup-hold.html";
    public static String lineScanAction = "json-lookup-lineScan.html";
    public static String tranSubmit = "json-lookup-transfers.html";
    public static String pdaAction = "json-lookup-pdadownload.html";
    /**
     * versionAction and settingAction hold the same selSetting page name, as independent fields.
     */
    public static String versionAction = "json-lookup-selSetting.html";
    public static String settingAction = "json-lookup-selSetting.html";
    public static String selModel = "json-lookup-lineScanSelModel.html";
    public static String selLine = "json-lookup-lineStockSelNoReceiving.html";
    public static String operLine = "json-lookup-lineStockReceive.html";
    public static String ex = "json-lookup-check.html";
    /**
     * Differs from ex_switch further down only by the trailing C in checkSelSwitchC.
     */
    public static String ex_con = "json-lookup-checkSelSwitchC.html";
    public static String ex_w = "json-lookup-checkReasonNo.html";
    public static String ex_wq = "json-lookup-checkReasonCo.html";
    public static String check = "json-lookup-checkp.html";
    public static String selCheck = "json-lookup-selCheckP.html";
    public static String checkBeforeAdd = "json-lookup-checkPdAdd.html";
    public static String checkadd = "json-lookup-addCheck.html";
    public static String isLoc = "json-lookup-isExitHingLoc.html";
    public static String ex_find_receive = "json-lookup-checkReceiving.html";
    public static String ex_find_no_receive = "json-lookup-checkSelNoReceiving.html";
    public static String st_receipt_ch = "json-lookup-receiveCheck.html";
    public static String st_receipt_no = "json-lookup-receiveNoCheck.html";
    public static String st_receipt_bubmit = "json-lookup-receive.html";

    public static String selBoxin = "json-lookup-assembleStock.html";//整箱入库查询信息
    public static String boxin = "json-lookup-assembleStockSure.html";
    public static String boxout = "json-lookup-devannStockSure.html";
    public static String boxoutcheck = "json-lookup-devannStockCheck.html";
    public static String selStockMove = "json-lookup-selStockMove.html";
    public static String selStockMoveDetail = "json-lookup-selStockMoveDetail.html";
    public static String stockMove = "json-lookup-stockMove.html";

    /**
     * 汽车线外入库
     */
    public static String carinbound = "json-lookup-carInbound.html";//提交汽车线外入库信息

    //-----------------------揉绳开始-----------------------------
    public static String rf = "json-lookup-selCyProduct.html";//查询揉绳信息
    public static String rf_action = "json-lookup-cyProduct.html";//揉绳信息提交
    public static String qualityChangeuery = "json-lookup-selQualityChange.html";
    public static String qualityChangeSubmit = "json-lookup-qualityChange.html";
    public static String qualityChangeStateInit = "json-lookup-selQualityStatus.html";
    public static String qualityChangeueryReason = "json-lookup-selQualityChangeReason.html";

    public static String ex_switch = "json-lookup-checkSelSwitch.html";

    //-----------------------基础上架-----------------------------
    public static String putAway = "json-lookup-putAway.html";
    public static String putAwayCheck = "json-lookup-putAwayCheck.html";
    public static String selPutAway = "json-lookup-selPutAway.html";
    public static String selTranStorage = "json-lookup-transfersSelStorage.html";
    public static String selTran = "json-lookup-selTransfers.html";
    public static String rf_delet = "json-lookup-cyProductDelStoDetail.html";
    /**
     * Same value as selpickingid in the picking group; reassigning one leaves the other as it is.
     */
    public static String selPutAwaySetting = "json-lookup-putAwayInTsSetting.html";
    public static String selPutAwayPartId = "json-lookup-putAwaySelStoragePartId.html";
    public static String selWholeNum = "json-lookup-overPickingsSelPackageQty.html";
    public static String selWhole = "json-lookup-selOverPickings.html";
    public static String whole = "json-lookup-overPickings.html";
    public static String st_wq_product = "json-lookup-productInbound.html";
    public static String st_wq_other = "json-lookup-otherInbound.html";
    public static String st_bound = "json-lookup-cyInboundSelSto.html";
    public static String st_bound_submit = "json-lookup-cyInbound.html";

    //-----------------------拣货相关-----------------------------
    public static String selpicking = "json-lookup-sortingSelTask.html";//查询零散件
    public static String selpickingsubmit = "json-lookup-sorting.html";//分拣提交
    /**
     * Same value as selPutAwaySetting above, held in a separate field.
     */
    public static String selpickingid = "json-lookup-putAwayInTsSetting.html";//盘点单号查询
    public static String checkX = "json-lookup-PdPackageNo.html";//包装件盘点提交
    public static String checkK = "json-lookup-selCheckSelectS.html";//扣件盘点扫描标签提交
    public static String checkCheck = "json-lookup-selCheckConfirm.html";//确认库存
    public static String checkP = "json-lookup-selCheckSelect.html";//盘点确认提交
    /**
     * The page name differs from selpickingsubmit only by the all suffix.
     */
    public static String selpickingsubmitall = "json-lookup-sortingall.html";


}
