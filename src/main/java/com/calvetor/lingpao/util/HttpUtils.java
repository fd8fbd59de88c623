/*
 * Holds the server addresses the app talks to and one helper that posts form data to a server. A
 * static initializer picks the base host once, from a saved preference or the built-in default.
 * Every endpoint field is then built by joining that host with a fixed route, at class-load time
 * and in textual order. postRequest does not use those fields: it joins its own base URL with an
 * action path and sends the map as a form POST with credentials. It returns either the response
 * body or a one-element JSON array whose "note" carries an error message.
 */
package com.calvetor.lingpao.util;

import android.text.TextUtils;
import android.util.Log;

import com.calvetor.lingpao.global.MyApplication;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

public class HttpUtils {

    /**
     * Tag passed to LogUtil by postRequest when it logs the URL, the parameters and the response.
     */
    private static String TAG = HttpUtils.class.getSimpleName();

    /**
     * Default base host, used only when no saved address is found. It carries a scheme and port
     * and has no trailing slash, because each route below starts with "/api/".
     */
    public static String CURR_HOST = "http://10.38.140.15:13147";

    /**
     * Base host assigned exactly once, in the static block below. Reassigning it later leaves
     * every URL field already built unchanged, because those strings were concatenated at class
     * load.
     */
    public static String HOST;

    // 优先使用已保存的服务器地址，否则使用默认地址
    static {
        // Read during class initialization, so the first touch of HttpUtils triggers this
        // preference lookup through the application context. The default of "" makes an empty
        // result mean no address was saved.
        String host = SPUtils.get(MyApplication.getmContext(), Constant.HOST, "");
        // TextUtils.isEmpty treats both null and "" as empty, so either result falls through to
        // the default host.
        if (!TextUtils.isEmpty(host)) {
            // The saved value is parsed as a JSON array of strings, and only its first element is
            // used as the host. A stored "[]" makes params.get(0) throw during class
            // initialization, which surfaces as ExceptionInInitializerError on first use of the
            // class. Malformed JSON fails at this point in the same way.
            ArrayList<String> params = JsonUtils.gson.fromJson(host, new TypeToken<List<String>>() {
            }.getType());
            // Whatever string the saved array holds first becomes HOST verbatim, so it must carry
            // its own scheme and port and must not end in "/". Every route below already starts
            // with one.
            HOST = params.get(0);
            // Logged at error level, apparently so the chosen host stands out in the log. The
            // branch that saved a host is labelled 1.
            Log.e("看看1","static initializer: "+HOST);
        } else {
            // Fallback path: with nothing saved, every endpoint below is built on CURR_HOST.
            HOST = CURR_HOST;
            // Error-level log for the fallback branch, labelled 2, so the two cases can be told
            // apart in the log.
            Log.e("看看2","static initializer: "+HOST);
        }
        // Info-level record of the final host. It is written whichever branch ran.
        Log.i("HttpUtils","static initializer:"+HOST);
    }


    /**
     * Java runs static initializers and field initializers in source order, so the static block
     * above runs before this line and HOST is already set. If these fields moved above the static
     * block, HOST would still be null and each URL would begin with the text "null".
     */
    public static String url_updata_apk = HOST + "/api/PdaCommon/GetDefaultVersion";

    /**
     * Login route. Like every field below, it is fixed once the class has loaded, so a change to
     * the saved host takes effect only in a fresh process.
     */
    public static String url_loging = HOST + "/api/Account/Login";



    //------------------------------外协----------------------------------------------------------
    // 获取外协接收单据信息
    public static String url_get_jitreceiveinfo =  HOST+"/api/PdaOutsidePull/GetJitReceiveinfo";
    // 外协接收单据信息提交
    public static String url_whole_re = HOST+"/api/PdaOutsidePull/SaveJitReceiveinfo";
    // 获取外协核对单据列表
    public static String url_get_jitcheckinfo = HOST+"/api/PdaOutsidePull/GetJitCheckinfo";
    // 获取原因列表
    public static String url_get_Reasion_by_type = HOST + "/api/PdaCommon/GetReasionByTYpe";
    // 提交核对信息
    public static String url_submit_check = HOST + "/api/PdaOutsidePull/SaveJitCheckinfo";
    // 外协上架界面获取单据列表
    public static String url_get_putAwayinfo = HOST + "/api/PdaOutsidePull/GetPutAwayinfo";
    // 外协上架获取仓库列表⬇
    public static String url_get_putaway_storage = HOST + "/api/PdaOutsidePull/GetPutAwayStorage";
    /**
     * Numbered variant of the storage-list route above. Each number is a separate server route,
     * not an alias, so callers pick one explicitly.
     */
    public static String url_get_putaway_storage1 = HOST + "/api/PdaOutsidePull/GetPutAwayStorage1";
    /**
     * Second numbered variant of the same route. It is built the same way, as HOST plus a fixed
     * path.
     */
    public static String url_get_putaway_storage2 = HOST + "/api/PdaOutsidePull/GetPutAwayStorage2";
    // 外协上架保存上架任务
    public static String url_save_task_putaway = HOST + "/api/PdaOutsidePull/SaveTaskPutAwayInfo";
    //--------------------------------------------------------------------------------------------

    //------------------------------内拉----------------------------------------------------------
    // 线边扫描验证
    public static String url_check_line_sacn = HOST + "/api/PdaInsidePull/CheckLineScanInfo";
    // 提交线边扫描信息
    public static String url_save_line_scan = HOST + "/api/PdaInsidePull/SaveLineScanInfo";
    // 获取配货扫描任务列表
    public static String url_get_pull_line_sacninfo = HOST + "/api/PdaInsidePull/GetPullLineScanInfo";
    // 提交配货扫描任务
    public static String url_svae_pull_line_info = HOST + "/api/PdaInsidePull/SavePullLineScanInfo";
    // 获取拉动交接按单任务列表
    public static String url_get_pull_task_picking = HOST + "/api/PdaInsidePull/GetPullTaskPickingInfo";
    // 提交拉动交接按单信息
    public static String url_save_pull_tase_picking = HOST + "/api/PdaInsidePull/SavePullTaskPickingInfo";
    //--------------------------------------------------------------------------------------------

    //------------------------------原材料----------------------------------------------------------
    // 验证ERC码
    public static String url_validate_erc_code = HOST + "/api/PdaCyProduct/ValidateERCode";
    // 存储验证信息
    public static String url_save_validate_erc_code = HOST + "/api/PdaCyProduct/SaveCyReceiveinfo";
    //--------------------------------------------------------------------------------------------

    //------------------------------VMI----------------------------------------------------------
    //获取仓库列表
    public static String url_get_ware_house_list = HOST + "/api/PdaCommon/GetWareHouseList";
    //获取工厂列表
    public static String url_get_plant_list = HOST + "/api/PdaCommon/GetPlantList";
    //获取零件列表
    public static String url_get_part_list = HOST + "/api/PdaCommon/GetPartList";
    //获取供应商列表
    public static String url_get_supplier_list = HOST + "/api/PdaCommon/GetSupplList";
    //获取存放管理组
    public static String url_get_keep_group_list = HOST + "/api/PdaCommon/GetKeepGroupList";
    //VMI保存收货信息
    public static String url_get_save_part_receive = HOST + "/api/PdaVmi/SavePartReceive";
    //获取零件收货信息列表
    public static String url_get_part_receive_list = HOST + "/api/PdaVmi/GetPartReceiveList";
    //提交接收单
    public static String url_save_part_check_list = HOST + "/api/PdaVmi/SavePartCheckList";
    //VMI获取上架单列表
    public static String url_get_part_task_list = HOST + "/api/PdaVmi/GetPartTaskListSj";
    //VMI获取库存列表
    public static String url_get_put_away_storage = HOST + "/api/PdaVmi/GetPutAwayStorage";
    //VMI保存上架信息
    public static String url_save_part_task = HOST + "/api/PdaVmi/SavePartTaskSJ";
    //VMI获取JIT配货清单
    public static String url_get_sheet_jit = HOST + "/api/PdaVmi/GetSheetJitPartList";
    //VMI JIT配货全部下发
    public static String url_save_sheet_jit = HOST + "/api/PdaVmi/SheetJitSendAll";

    //VMI校验盘点扫描信息
    public static String url_check_storage_scan_info = HOST + "/api/PdaVmi/CheckStorageScanInfo";
    //VMI存储盘点扫描信息
    public static String url_save_storage_scan_info = HOST + "/api/PdaVmi/SaveStorageScanInfo";

    //JIT配货打包清单查询
    public static String url_get_jit_hu_info = HOST + "/api/PdaOutsidePull/GetJitHuinfo";
    //JIT打包保存
    public static String url_save_jit_hu_info  = HOST + "/api/PdaOutsidePull/SaveJitHuinfo";
    //获取用户仓库
    public static String url_get_user_ware_house = HOST + "/api/PdaOutsidePull/GetUserWareHouse";

    //获取整托清单
    public static String url_get_srm_huinfo = HOST + "/api/PdaOutsidePull/GetSrmHuinfo";
    //保存整托签收
    public static String url_save_zg_huinfo = HOST + "/api/PdaOutsidePull/SaveZgHuinfo";

    //获取库存清单
    public static String url_get_stock_huinfo = HOST + "/api/PdaVmi/GetStockHuinfo";
    //配货下发
    public static String url_send_sheet_jit_hu  =HOST + "/api/PdaVmi/SendSheetJitHu";
    //获取库存货物清单信息
    public static String url_stock_huinfo = HOST + "/api/PdaWhmStock/GetStockHuinfo";
    //放包
    public static String url_stock_fb = HOST + "/api/PdaWhmStock/FB";
    //缓包
    public static String url_stock_hb = HOST + "/api/PdaWhmStock/HB";
    //获取放包备注
    public static String url_stock_fbbz = HOST + "/api/PdaWhmStock/GetFBBZ";

    //-------------------------------------------------------------------------------------------

    //------------------------------良品库----------------------------------------------------------
    // 良品库盘点-查询
    public static String get_app_check = HOST + "/api/PartCheck/GetAppCheckFindByNo";
    // 良品库盘点-修改
    public static String save_partcheck_edit = HOST + "/api/PartCheck/AppGPEdit";
    // 良品库入库-查询
    public static String get_put_storage_list = HOST + "/api/ZZJ/GetAppWarehousingDataByNo";
    // 良品库入库-提交
    public static String save_put_storage_list = HOST + "/api/ZZJ/SaveAppWarehousing";
    // 良品库出库-查询
    public static String get_out_storage_list = HOST + "/api/ZZJ/GetAppZZJOutBoxInfoCode";
    // 良品库出库-提交
    public static String save_out_storage_list = HOST + "/api/ZZJ/SaveZZJAppOut";
    //--------------------------------------------------------------------------------------------

    //------------------------------拉动----------------------------------------------------------
    // 领用转包（获取包装信息）
    public static String save_turnthe_bag_list = HOST + "/api/PdaInsidePull/GetPackageInfo";
    // 领用转包（提交）
    public static String save_turnthe_bagtj_list = HOST + "/api/PdaInsidePull/TurnPackage";
    //--------------------------------------------------------------------------------------------

    //------------------------------外协----------------------------------------------------------
    // 外协刚核对
    public static String SAVE_BHXJ_BAG_LIST = HOST + "/api/PdaOutsidePull/GetBHXJ";
    // 外协刚核对提交
    public static String SAVE_BHXJTIJIAO_BAG_LIST = HOST + "/api/PdaOutsidePull/BHXJ";
    // 外协刚扫件（B/H）提交
    public static String SAVE_BHSJXJTIJIAO_BAG_LIST = HOST + "/api/PdaOutsidePull/BHSJ";
    //外协打包刚接收包装(扫码刚验证查询)
    public static String url_GetPbaPacking = HOST+"/api/TtPartReceive/GetPbaPacking";
    //外协打包刚接收包装(提交)
    public static String url_PdaSavePackingReceives = HOST+"/api/TtPartReceive/PdaSavePackingReceives";
    //获取打包刚接收(刚核对)
    public static String url_GetJitPackgeCheckinfo = HOST+"/api/PdaOutsidePull/GetJitPackgeCheckinfo";
    //提交打包刚接收(刚核对)
    public static String url_SavePdaPackingJitCheckinfo = HOST+"/api/PdaOutsidePull/SavePdaPackingJitCheckinfo";
    //--------------------------------------------------------------------------------------------

    //------------------------------收货----------------------------------------------------------
    //获取收货管理信息
    public static String SAVE_BHSJXJ_BAG_LIST = HOST + "/api/PdaPartReceive/GetPdaReceiveInfo";
    // 小包明细刚收货
    public static String SAVE_MINGXSH_BAG_LIST = HOST + "/api/PdaPartReceive/SaveReceiveDetail";
    // 小包明细刚、强制收货
    public static String SAVE_MINGXSH_BAG1_LIST = HOST + "/api/PdaPartReceive/SaveReceiveDetailForced";
    // 小包明细刚、强制收货（校验）
    public static String SAVE_MINGXSHJAOIY_BAG1_LIST = HOST + "/api/PdaPartReceive/ForcedSingleReceiptCheck";
    // 扫描包装码
    public static String SAVE_SMBZPICI_BAG_LIST = HOST + "/api/PdaCommon/GetScanHuCode";
    // 整单刚收货
    public static String SAVE_ZHENDANSHHUO_BAG_LIST = HOST + "/api/PdaPartReceive/SaveReceive";
    // 整单刚、强制收货
    public static String SAVE_ZHENDANSHHUO_BAG1_LIST = HOST + "/api/PdaPartReceive/SaveReceiveForced";
    // 整单刚、强制收货（校验）
    public static String SAVE_ZHENDANSHHUOJIAOY_BAG1_LIST = HOST + "/api/PdaPartReceive/ForcedWholeReceiptCheck";
    //-------------------------------------------------------------------------------------------

    //上架
    // 收货入库列表
    public static String SAVE_SJRKLB_BAG1_LIST = HOST + "/api/PdaPutAway/GetPutAwayInfo";
    // 收货上架库存
    public static String SAVE_SJRUKUCK_BAG1_LIST = HOST + "/api/PdaPutAway/GetPutAwayStorage";
    // 收货上架提交
    public static String SAVE_SJRUK_BAG1_LIST = HOST + "/api/PdaPutAway/SaveTaskPutAwayInfo";
    // 上传文件
    public static String SAVE_SJRUK_BAG2_LIST = HOST + "/api/DeviceMaintainApi/UploadFileBY_PDA";
    //-------------------------------------------------------------------------------------------

    //-------------------------拉动接收————---------------------------------------------------------
    // 拉动按单交接获取拉动单据信息
    public static String SAVE_BLJHCX_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullPickingInfo";
    // 获取供应商批次
    public static String SAVE_HQGYSPC_BAG1_LIST = HOST + "/api/PdaInsidePull/GetSupplBatchStock";
    // 获取拉动工单任务
    public static String SAVE_HQGJHMINX_BAG1_LIST = HOST + "/api/PdaInsidePull/GetSheetPullTask";
    // 提交拉动按单交接信息
    public static String SAVE_LHTIJIAORW_BAG1_LIST = HOST + "/api/PdaInsidePull/SavePullPickingInfo";
    //-------------------------拉动工单接收————-----------------------------------------------------
    // 拉动工单接收任务查询
    public static String SAVE_XBSHCX_BAG1_LIST = HOST + "/api/PdaInsidePull/GetSheetPullReceiveTask";
    // 拉动工单接收提交
    public static String SAVE_XIANBIANTJ_BAG1_LIST = HOST + "/api/PdaInsidePull/SaveReceiveTask";
    //-------------------------------------------------------------------------------------------

    //--------------------------E看板----------------------------------------------------------
    // 通过用户查看看板信息
    public static String SAVE_EKANBANCX_BAG1_LIST = HOST + "/api/APP_E_BOARD/GetByQuery";
    // 根据拉动单号绑定看板
    public static String SAVE_EKANBANG_BAG1_LIST = HOST + "/api/APP_E_BOARD/BindData";
    // 器具绑定看板
    public static String SAVE_EKANPLBANGDIN_BAG1_LIST = HOST + "/api/APP_E_BOARD/AppliancesBindData";
    // 获取解绑编号
    public static String SAVE_JIEBNAGJH_BAG1_LIST = HOST + "/api/APP_E_BOARD/GetByUnBindQuery";
    // 看板解绑
    public static String SAVE_EKANBJIEBANG_BAG1_LIST = HOST + "/api/APP_E_BOARD/UnBindData";
    // 发货查询
    public static String SAVE_CPFHCXUN_BAG1_LIST = HOST + "/api/APP_E_BOARD/GetByDeliveryQuery";
    // 发货
    public static String SAVE_CPFFAHUOFAH_BAG1_LIST = HOST + "/api/APP_E_BOARD/Delivery";
    //-------------------------------------------------------------------------------------------

    //--------------------------拉动交接----------------------------------------------------------
    // 拉动卡交接获取拣配信息
    public static String SAVE_BLJHCXNEW_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullCardPickingInfo";
    // 获取供应商仓库
    public static String SAVE_BLJTJIANGYS_BAG1_LIST = HOST + "/api/PartStorage/GetSuppStorageList";
    // 拉动按单交接获取供应商批次
    public static String SAVE_BLJHQGYSFH_BAG1_LIST = HOST + "/api/WhmStockDetail/GetStockBatch";
    // 拉动卡分配批次
    public static String SAVE_LHTIJIANHBCUN_BAG1_LIST = HOST + "/api/PdaInsidePull/AlloctBatchPullCard";
    // 获取拉动卡明细任务
    public static String SAVE_LHTIJDANJUJIAZTNH_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullCardDetailTask";
    //-------------------------------工单---------------------------------------------------------
    // 工单接收查询
    public static String SAVE_XIANBIANCXU_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullCardReceiveInfo";
    // 工单接收查询列表
    public static String SAVE_XIANBIANCXU1_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullCardReceiveTaskList";
    // 工单接收详情查询
    public static String SAVE_XIANBIANCXUXQCX_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullCardReceiveTask";
    // 工单接收提交
    public static String SAVE_XIANBIANTJH_BAG1_LIST = HOST + "/api/PdaInsidePull/ReceiveBySheetPullCard";
    //-------------------------------------------------------------------------------------------

    //---------------------------盘点--------------------------------------------------------
    // 盘点工厂
    public static String SAVE_PANDIANGONGC_BAG1_LIST = HOST + "/api/Plant/PlantSelect";
    // 工厂接口
    public static String SAVE_PANBLJBGCHANG_BAG1_LIST = HOST + "/api/Plant";
    // 获取供应商仓库
    public static String SAVE_TJGDHSUXNYS_BAG1_LIST = HOST + "/api/PartStorage/GetSuppStorageList2";
    // 仓库接口
    public static String SAVE_CANGKJIEKOU_BAG1_LIST = HOST + "/api/Storage/GetWareHousListAll2";
    // 仓库接口
    public static String SAVE_CANGKJIEKOU1_BAG1_LIST = HOST + "/api/Storage/GetWareHousListAllNQ";
    // 库位接口
    public static String SAVE_CANGKJIEKOU2_BAG1_LIST = HOST + "/api/Storage/GetDlocList";
    // 库存明细接口
    public static String SAVE_CANGKJIEKOU3_BAG1_LIST = HOST + "/api/PadWhmStock/GetWhmStockDetail";
    // 扫描包装码
    public static String SAVE_CANGKJIEKOU5_BAG1_LIST = HOST + "/api/PdaCommon/GetScanHuCode";
    // 生产线接口
    public static String SAVE_BLCHANXNJK_BAG1_LIST = HOST + "/api/Line/GetLineDataByPlant";
    // 生产线接口1
    public static String SAVE_BLCHANXNJK1_BAG1_LIST = HOST + "/api/Line/GetSelectByUser";
    // 获取供应商批次
    public static String SAVE_BLJPEITJPICI_BAG1_LIST = HOST + "/api/WhmStockDetail/GetStockBatch";
    // 按类型名获取代码列表
    public static String SAVE_BANCICHANXU_BAG1_LIST = HOST + "/api/CodeList/GetByTypeName";
    // 获取盘点任务列表
    public static String SAVE_PANDCHAXUNLB_BAG1_LIST = HOST + "/api/PdaPddMom/GetFindPDDBy";
    // 获取拉动明细拣配信息
    public static String SAVE_PANBLCXUNJKO_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullDetailPickingInfo";
    // 获取调拨明细拣配信息
    public static String SAVE_PANDIAOBOCHXUN_BAG1_LIST = HOST + "/api/PdaInsidePull/GetAdjustDetailPickingInfo";
    // 获取拉动拣配任务
    public static String SAVE_XIANBCXJK_BAG1_LIST = HOST + "/api/PdaInsidePull/GetPullPickingTask";
    // 按任务获取拉动拣配信息
    public static String SAVE_XIANBCXJK_BAG3_LIST = HOST + "/api/PdaInsidePull/GetPullPickingByTask";
    // 按编号查询拉动卡
    public static String SAVE_JIANHCHAXUN_BAG_LIST = HOST + "/api/PullCard/GetByNo";
    // 按编号解绑拉动卡
    public static String SAVE_JIANHCHAXUN_BAG1_LIST = HOST + "/api/PullCard/UnBindByNo";
    // 保存拉动拣配任务
    public static String SAVE_XIANBCXJK_BAG2_LIST = HOST + "/api/PdaInsidePull/SavePullPickingTask";
    // 获取调拨拣配任务列表
    public static String SAVE_XIADBRKCHX_BAG1_LIST = HOST + "/api/PdaInsidePull/GetAdjustPickingTask";
    // 拉动工单分配批次
    public static String SAVE_JJHHHBAOCUN_BAG1_LIST = HOST + "/api/PdaInsidePull/AlloctBatchSheetPull";
    // 获取明细
    public static String SAVE_PANDIANMXJK_BAG1_LIST = HOST + "/api/PdaPddMom/GetPddDetailedList";
    // 开始盘点
    public static String SAVE_PANDIANKSH_BAG1_LIST = HOST + "/api/PdaPddMom/KSPD";
    // 结束盘点
    public static String SAVE_PANDIAJEISH_BAG1_LIST = HOST + "/api/PdaPddMom/JSPD";
    // 关闭盘点
    public static String SAVE_PANDIAGUANBI_BAG1_LIST = HOST + "/api/PdaPddMom/CLOSEPD";
    // 获取具体物料信息
    public static String SAVE_PANDWULMINGX_BAG1_LIST = HOST + "/api/PdaPddMom/GetPddDetailedSingle";
    // 盘点明细扫描保存
    public static String SAVE_PANWUMXBAO_BAG1_LIST = HOST + "/api/PdaPddMom/SavePd";
    // 抽盘
    public static String SAVE_CHOUPANBAOCUN_BAG1_LIST = HOST + "/api/PdaPddMom/SaveCheck";
    // 获取具体物料信息
    public static String SAVE_PANDXINZWULCX_BAG1_LIST = HOST + "/api/PdaPddMom/GetMaterialPddMom";
    // 添加盘点物料
    public static String SAVE_PANDIANTIANJBAOCUN_BAG1_LIST = HOST + "/api/PdaPddMom/Addpart";
    // 删除盘点物料
    public static String SAVE_PDASHANCHUJK_BAG1_LIST = HOST + "/api/PdaPddMom/DeletePd";
    // 审核界面
    public static String SAVE_PDASHENHEJK_BAG1_LIST = HOST + "/api/PdaPddMom/PdaSubjectData";
    // 未审核原因
    public static String SAVE_PDASHENHEJK1_BAG1_LIST = HOST + "/api/PdaPddMom/PdaUnCheckReason";
    //--------器具绑定--------------中转--------
    // 零件器具列表
    public static String SAVE_PDABDWULLBCX_BAG1_LIST = HOST + "/api/PdaAppliance/GetPartApplianceList";
    // 器具绑定
    public static String SAVE_PDAQIJCPBD_BAG1_LIST = HOST + "/api/PdaAppliance/Bind";
    // 器具转号
    public static String SAVE_PDAQIJCPBD_BAG2_LIST = HOST + "/api/PartAppliances/TurnNo";
    // 器具全部解绑
    public static String SAVE_PDAJIEBANGD_BAG1_LIST = HOST + "/api/PdaAppliance/UnBindAll";
    // 器具调整位置
    public static String SAVE_PDATZWEIZHI_BAG1_LIST = HOST + "/api/PdaAppliance/AdjustSeq";
    // 器具单独解绑
    public static String SAVE_PDADANDUJBANG_BAG1_LIST = HOST + "/api/PdaAppliance/UnBind";
    // 中转码查询
    public static String SAVE_PDABCHPFHFYCX_BAG1_LIST = HOST + "/api/PdaTransit/GetTransitInfo";
    // 中转扫描看板
    public static String SAVE_PDAFYDCHXUN_BAG1_LIST = HOST + "/api/PdaTransit/ScanBoard";
    // 中转发货
    public static String SAVE_PDAFAYUTIJAO_BAG1_LIST = HOST + "/api/PdaTransit/Delivery";
    //--------------设备安全巡检---------------------------------------------------
    // 点检校验设备--
    public static String SAVE_PDADIANJSM_BAG1_LIST = HOST + "/api/DeviceApi/FindDeviceByNo";
    // 按编号查询保养--
    public static String SAVE_PDABCXHN_BAG1_LIST = HOST + "/api/DeviceMaintainApi/FindMaintainByNo";
    // 获取设备保养条码--
    public static String SAVE_PDABCXHN_CHXUNDX_LIST = HOST + "/api/DeviceApi/GetDeviceMaintainBarCode";
    // 按用户查询设备--
    public static String SAVE_PDABCXHN_CHXUNDX1_LIST = HOST + "/api/DeviceMaintainApi/FindDeviceByUser";
    // 按用户查询吊具--
    public static String SAVE_PDABCXHN_CHXUNDX2_LIST = HOST + "/api/FixtureMaintainApi/FindDeviceByUser";
    // 按编号查询吊具--
    public static String SAVE_PDABCXHN_CHXUNDX3_LIST = HOST + "/api/Fixture/FindByNo";
    // 系统是否已经考核
    public static String SAVE_PDABCXHN_CHXUNDX4_LIST = HOST + "/api/DeviceMaintainApi/JudgeMaintainByNo";
    // 系统是否已经考核-吊具
    public static String SAVE_PDABCXHN_CHXUNDX5_LIST = HOST + "/api/FixtureMaintainApi/JudgeMaintainByNo";
    // 吊具带出设备点检
    public static String SAVE_PDABCXHN_CHXUNDX6_LIST = HOST + "/api/FixtureMaintainApi/GetContentDetail";
    // 常用吊具选项设置
    public static String SAVE_PDABCXHN_CHXUNDX7_LIST = HOST + "/api/FixtureMaintainApi/SaveConfig";
    // 添加吊具维修
    public static String SAVE_PDABCXHN_CHXUNDX8_LIST = HOST + "/api/FixtureRepair/Add";



    // 设备小点检
    public static String SAVE_PDADJIANJIAN_LIST = HOST + "/api/DeviceMaintainApi/GetContentDetail";
    // 自定义保存选项
    public static String SAVE_PDADQBLHJT_LIST = HOST + "/api/DeviceMaintainApi/SaveConfig";

    // 获取所有设备类型
    public static String SAVE_PDAQUXIANGUZLXJT_LIST = HOST + "/api/DeviceType/GetTypeALL";
    // 获取具体机型
    public static String SAVE_PDAQXQXHS_LIST = HOST + "/api/DeviceList/GetPageData";
    // 获取责任人
    public static String SAVE_PDABQRENZRE_LIST = HOST + "/api/DeviceMaintainApi/FindUserByDevice";
    // 查看是否已报修维修
    public static String SAVE_PDACXSYGRQBC_LIST = HOST + "/api/DeviceRepair/GetReapirByMaintainId";
    // 添加维修
    public static String SAVE_PDAQXTIJIAO_LIST = HOST + "/api/DeviceRepair/AddList";
    // 保养是否被考核
    public static String SAVE_PDABYWXQXPD_LIST = HOST + "/api/DeviceMaintainApi/JudgeAct";
    // 备件下拉列表
    public static String SAVE_PDABEIJANXIAL_LIST = HOST + "/api/DeviceSparePart/GetDropDown?query=";
    // 按类型和组获取设备
    public static String SAVE_PDAYTUXIALA_LIST = HOST + "/api/DeviceList/GetSelectByTypeAndGroup";
    // 保养日期查询界面
    public static String SAVE_PDABYRQICX_LIST = HOST + "/api/DeviceMaintainApi/GetBY_DetailByNo";
    //-------------------AGV-----------------------------------------------
    //AGV呼叫
    public static String SAVE_PDAHJAGVCX_LIST = HOST + "/api/PdaAgv/CallAgv";
    //交互排序查询
    public static String SAVE_PDAJIAOHPXCX_LIST = HOST + "/api/PdaAgv/GetAgvPointSort";
    //保存交互排序信息
    public static String SAVE_PDABAOCUNXINXI_LIST = HOST + "/api/PdaAgv/SaveAgvPointSort";
    // AGV点位列表查询
    public static String SAVE_PDACOFCSS_LIST = HOST + "/api/PdaAgv/GetAgvPointList";
    // AGV绑定
    public static String SAVE_PDACBANGDING_LIST = HOST + "/api/PdaAgv/Bind";
    // AGV解绑
    public static String SAVE_PDACJIEBANG_LIST = HOST + "/api/PdaAgv/UnBind";
    // 绑定器具号
    public static String SAVE_PDACJIEBANG1_LIST = HOST + "/api/PdaInsidePull/BindAppatatusNo";
    // 拉动卡到站
    public static String SAVE_PDACJIEBANG2_LIST = HOST + "/api/PdaInsidePull/PullCardArrive";


    /**
     * Base for postRequest only. It is independent of HOST, so the saved server address does not
     * affect it. It ends with "/", so action paths are appended without a leading slash.
     */
    public static String s_url = "http://10.73.10.122:8082/pda/lookup/pda/";

    /**
     * 连接服务器，以表单方式提交参数并返回JSON格式数据
     *
     * @param s_Action      接口路径（拼接在s_url之后）
     * @param nameValuePair 表单参数
     * @return 服务器返回内容，失败时返回带错误说明的JSON
     */
    public static String postRequest(String s_Action, Map<String, String> nameValuePair) {

        // The network check comes first, so an offline device gets an answer at once, without
        // building a client or waiting on timeouts. The empty branch simply continues.
        if (NetworkUtil.getNetworkStatus()) {

        } else {
            // All failure results share this shape: a JSON array holding one object with a "note"
            // message and "networkflag" set to true. Callers can therefore parse success and
            // failure the same way and look for "note".
            return "[{\"note\":\"网络异常!请检查网络!\",\"networkflag\":true}]";
        }

        // Plain concatenation with no separator added. An action of "abc" yields the base URL
        // immediately followed by abc, so the action should not begin with "/".
        String url = s_url + s_Action;

        HttpPost httpRequest = new HttpPost(url);
        // Logs the full target URL before any network work starts.
        LogUtil.i(TAG, "" + url);

        try {
            // A new HttpClient and state are created on every call, so credentials, timeouts and
            // connections do not carry over between requests.
            HttpClient client = new HttpClient();
            // Credentials are read from ActivityUtil's static fields at call time. A user change
            // therefore applies to the next request without further setup.
            UsernamePasswordCredentials creds = new UsernamePasswordCredentials(ActivityUtil.userName, ActivityUtil.password);
            // AuthScope.ANY offers these credentials to any host, port and realm that issues a
            // challenge.
            client.getState().setCredentials(AuthScope.ANY, creds);
            // 120 * 1000 = 120000 ms, so connecting may take up to two minutes. The literal key is
            // the connection-timeout parameter name that commons-httpclient reads.
            client.getParams().setParameter("http.connection.timeout", 120 * 1000);
            // The socket read timeout is also 120000 ms. A server that stalls mid-response raises
            // an IOException after two minutes of silence.
            client.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, 120 * 1000);
            // The PostMethod that is actually sent targets the same URL that was logged above.
            PostMethod post = new PostMethod(url);
            // The inner try exists so the finally block releases the connection on every exit: the
            // success return, the non-200 return, or an exception.
            try {
            // Makes the form body encode as UTF-8, so non-ASCII parameter values reach the server
            // intact.
            post.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, "utf-8");
            // 提交方式
            NameValuePair[] data = new NameValuePair[nameValuePair.size()];
            // Copies the map into the array in the map's own iteration order, so field order on
            // the wire depends on the Map implementation. A null map throws NullPointerException
            // at the size() call above; an empty map sends an empty form.
            Iterator<String> iterator = nameValuePair.keySet().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                String key = iterator.next();
                data[i] = new NameValuePair(key, nameValuePair.get(key));
                // The counter advances once per key, so it ends equal to nameValuePair.size() and
                // every array slot is filled.
                i++;
            }
            // Logs the map's toString, every key and value included, before sending.
            LogUtil.i(TAG, nameValuePair.toString());
            // Passing a NameValuePair array makes commons-httpclient send the body as
            // application/x-www-form-urlencoded.
            post.setRequestBody(data);
            // Lets the method answer an authentication challenge with the credentials set on the
            // client state.
            post.setDoAuthentication(true);
            // Up to 3 retries on recoverable I/O errors. The false flag means a request whose body
            // was already fully sent is not resent.
            post.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));

            // Blocks until the response status arrives or a timeout fires. On Android the call
            // must run off the main thread, or the platform rejects the network access.
            int statusCode = client.executeMethod(post);
            // Only status 200 counts as success. Any other code, including other 2xx codes and
            // redirects, gets the generic error JSON below.
            if (statusCode == HttpStatus.SC_OK) {
                // The body bytes are decoded as UTF-8, both for the log and for the returned
                // string.
                LogUtil.i(TAG, "" + new String(post.getResponseBody(), "utf-8"));
                return new String(post.getResponseBody(), "utf-8");
            } else {
                // The status code itself is discarded. The caller sees only the generic note.
                return "[{\"note\":\"未知错误!请联系开发人员!\",\"networkflag\":true}]";
            }
            } finally {
                // Returns the connection to the client's connection manager. It runs after the
                // return value has been computed, including after the body has been read on
                // success.
                post.releaseConnection();
            }

        } catch (ClientProtocolException e) {
            // ClientProtocolException is a subclass of IOException, so this catch must stay ahead
            // of the IOException catch below. In the reverse order the code would not compile.
            return "[{\"note\":\"网络协议异常(ClientProtocolException)!\",\"networkflag\":true}]";
        } catch (IOException e) {
            // Timeouts, refused connections and read failures end here as the same one-element
            // error array. Runtime exceptions are not caught and propagate to the caller.
            return "[{\"note\":\"后台或网络(IOException)异常!\",\"networkflag\":true}]";
        }
    }

}
