/*
 * Groups the values of one request in public fields with no methods, so callers set and read them
 * directly. Most values are Strings, including counts such as NUM, Qty, real_qt and PICK_NUM. IDs
 * can arrive as the Ids array or as the taskIds and taskId lists, which are three separate fields.
 * Extra filter values live in the nested param object held in Param, which stays null until a
 * caller assigns one.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

public class ReplenisOffBean  implements Serializable {
                /**
                 * 料箱事件 所用的实体类
                 *
                 */

                /**
                 * taskIds : 转移单的列表ID
                 * TM_MATERIAL_ID : 物料ID
                 * SN : 二维码/序列号
                 * NUM : 数量
                 * Qty : 随车辆的数量
                 * userName : 提交人姓名
                 * S_POINT_NO : 点号
                 * real_qt: 实际领取数量
                 * TT_AGV_POINT_ID : 点ID
                 * transitOrder : AGV转载单
                 * locId : 搬运单ID
                 */

                public String Message; //010弹框内容

                public String SN;//二维码/序列号

                public String NUM;//数量

                public String Qty;//随车辆的数量

                public String userName;//提交人姓名

                public String S_POINT_NO;//点号

                public String TT_AGV_POINT_ID;//点ID

                public String transitOrder;//AGV转载单

                public String APPATATUS_NO;//车辆编号

                public String RealBatchNo;//单据模块的 工位编码 011传过来

                public String eBoardNo;//eBoard点编码 011传过来

                public String CompulsoryReason;//001状态占用原因

                public String locId;//搬运单ID 011号

                public String TM_MATERIAL_ID ; //物料ID

                public String real_qt;//实际领取数量

                /**
                 * real_qt and PICK_NUM are separate fields, so a value placed in one is not
                 * visible through the other.
                 */
                public String PICK_NUM; //也是实际领用数量
                public String CHAIN_NUM;//传给001吊具编号;
                public String SheetJitPartId;
                public String CREATE_BY;

                public String[] Ids;
                public List<String> taskIds;
                public List<String> taskId;
                /**
                 * param is Serializable too, which Java serialization of this class needs whenever
                 * Param is non-null. All of its fields are Strings that start as null.
                 */
                public param Param;

                public String  CARD_NO ;//车辆信息表卡片编码 传给探测安迪号用的
                public String APPATATUS_INFO_NO; //车辆信息表里的设备编号

                public static class param implements Serializable {


                        public String lineId;
                        public String plantId;
                        public String status;
                        public String shiftNo;
                        public String TM_PART_ID;
                        public String LOC_ID;
                        public String WAREHOUSE_ID;
                         public String TM_SUPPL_ID;
                         public String productDate;
                         public String TT_SHEET_PULL_DETAIL_ID;
                         public String TT_SHEET_PULL_ID;
                         public String REAL_QTY;
                         public String SHEET_NO;
                         public String TM_LINE_ID;
                         public String TM_PLANT_ID;
                         public String type;
                         /**
                          * SHEET_NO and sheetNo are distinct fields, as are TM_PLANT_ID and
                          * plantId, so a reader sees only the one the writer filled.
                          */
                         public String sheetNo;
                         public String partId;
                         public String sWareHouseId;
                         public String D_WAREHOUSE_ID;
                         public String BATCH_NO;


                 }

                //终检清单
                public String NO;
        }
